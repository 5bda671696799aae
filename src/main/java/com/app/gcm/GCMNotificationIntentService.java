/*
 * Handles intents delivered from Google Cloud Messaging and turns each error, deleted-messages or
 * regular message into a status-bar notification. Before posting, sendNotification builds the
 * StringsAPI URL and fetches notifsound synchronously through parseJSONDataString on the service's
 * worker thread. A notification is posted only when notifsound is non-empty. A regular message's
 * text is read as JSON and its data fields are stored in the "NotifData" preferences for
 * DefaultActivity to read. The static notifsound and StringsAPI are shared with the getNotifSound
 * task, which also relies on StringsAPI being set before it runs.
 */
package com.app.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.melsatec.wim.DefaultActivity;
import com.melsatec.wim.R;
import com.melsatec.wim.Strings;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GCMNotificationIntentService extends IntentService {
	public static final int notifyID = 9001;
	NotificationCompat.Builder builder;
	
	/**
	 * Starts from the value in Strings and is replaced by the server's value after each successful
	 * fetch. If a fetch fails, the previous value stays.
	 */
	public static String notifsound = Strings.NotifSound;
	public static final String TAG = "GCMNotificationIntentService";
	/**
	 * Set in sendNotification from the keys in Strings and read by parseJSONDataString, so it must
	 * be assigned before any fetch.
	 */
	public static String StringsAPI;
    
    public GCMNotificationIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        // An intent with no extras produces no notification but still releases the wake lock
        // below.
        if (!extras.isEmpty()) { // has effect of unparcelling Bundle
            /*
             * Filter messages based on message type and ignore any other
             * message types.
             */
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
                    .equals(messageType)) {
                sendNotification("Send error: " + extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
                    .equals(messageType)) {
                sendNotification("Deleted messages on server: "
                        + extras.toString());
                // If it's a regular GCM message, do some work.
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
                    .equals(messageType)) {
            	
            	// The payload is read from the "m" extra. Concatenating with "" turns a missing
            	// extra into the text "null".
            	sendNotification(""+extras.get("m"));
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
    
    // Put the message into a notification and post it.
    private void sendNotification(String msg) {
    	StringsAPI = Strings.StringAPI
				+ "?accesskey=" + Strings.AccessKey
				+ "&user_id=" + Strings.UserId
				+ "&profile_id=" + Strings.ProfileId;
    	
    	// This network call blocks until it finishes or its 15-second timeouts expire, which
    	// delays the notification.
    	parseJSONDataString();
    	
    	if(!notifsound.equals(""))
    	{
	        Intent resultIntent = new Intent(this, DefaultActivity.class);
			resultIntent.putExtra("notifjson", msg);
			
			resultIntent.setAction(Intent.ACTION_MAIN);
			resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			// This overwrites ACTION_MAIN with a timestamp. Intents with different actions are
			// distinct PendingIntents, so FLAG_UPDATE_CURRENT does not replace the extras of an
			// earlier notification.
			resultIntent.setAction(Long.toString(System.currentTimeMillis()));
			PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			
			final NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
	        String title = getString(R.string.app_name);
	
	        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this)
	        .setContentTitle(title)
	        .setContentText(msg)
	        .setSmallIcon(R.drawable.ic_launcher);
	        // Set pending intent
	        mNotifyBuilder.setContentIntent(resultPendingIntent);
	
	        // Set vibrate and light defaults
	        int defaults = 0;
	        defaults = defaults | Notification.DEFAULT_LIGHTS;
	        defaults = defaults | Notification.DEFAULT_VIBRATE;
	        defaults = defaults | 0x10;
	        
	        // notifsound is expected to hold parts separated by "--". Reading index 1 sits inside
	        // the try, so a value without "--" only prints a stack trace.
	        String[] audioscr = notifsound.split("--");
		    
			try{
			    Uri notification = Uri.parse("android.resource://" + getPackageName() + "/2131099649");
			    mNotifyBuilder.setSound(notification);   
			    Uri mo = Uri.parse(audioscr[1]);
			    }
			    catch (Exception e)
			    {
			          e.printStackTrace();
			    }
	        
	        
	        String json = msg; 
	        SharedPreferences prefs = getSharedPreferences("NotifData", MODE_PRIVATE);
	        // Set the default notification option
	        // Requires VIBRATE permission
	        mNotifyBuilder.setDefaults(defaults);
	
	        // notif json parse and go detail
	        if(json != null) {
	            JSONObject jsonObj = null;
	            try {
	                // If msg is not JSON, or lacks any of the four keys, the JSONException skips
	                // the commit. Nothing is stored, and the text stays the raw message.
	                jsonObj = new JSONObject(json);
	                // create an editor for writing values to our preferences
	                SharedPreferences.Editor editor = prefs.edit();
	                editor.putString("datatype", jsonObj.getString("dataType"));
	                editor.putString("dataid", jsonObj.getString("dataId"));
	                editor.putString("datatitle", jsonObj.getString("dataTitle"));
	                editor.putString("datamsg", jsonObj.getString("dataMsg"));
	                editor.putString("msgtarget", "notif");
	                editor.commit();
	                // The notification text is replaced by the dataTitle that was just stored.
	                mNotifyBuilder.setContentText(prefs.getString("datatitle", ""));
	            } catch (JSONException e) {
	                e.printStackTrace();
	            }
	        }
	        else{
	        	 if (!"".equals(prefs.getString("dataid", "")) && !"".equals(prefs.getString("datamsg", "") != null)){
	                  mNotifyBuilder.setContentText("Ada Pesan Baru");
	              }
	        }
	        //set auto cancel when selected
	        mNotifyBuilder.setAutoCancel(true);
	
	        // Post a notification
	        Random random = new Random();
	        int min = 1000;
	
	        // nextInt returns a random value in the range between min and max
	        int notificationId = random.nextInt(9999 - min) + min;
	        mNotificationManager.notify(notificationId, mNotifyBuilder.build());
    	}
    }
    
	
	/*
     * Background Task
     * */
    public class getNotifSound extends AsyncTask<Void, Void, Void>{

        /**
         * Runs the same fetch off the main thread and updates the static notifsound; onPostExecute
         * does nothing further.
         */
        @Override
        protected Void doInBackground(Void... arg) {
            // making http request to get json data
        	parseJSONDataString();
            return null;
        }

        @Override
        protected void onPostExecute(Void parameter) {
           
        }

    }

	//function to parse json data into array
	public void parseJSONDataString(){
		// Expects a body shaped as {"data":[{"string_app":{"notifsound":...}}]}. Only the first
		// element of "data" is read.
		try {
    		HttpClient httpclient = new DefaultHttpClient();
    	    HttpConnectionParams.setConnectionTimeout(httpclient.getParams(), 15000);
    	    HttpConnectionParams.setSoTimeout(httpclient.getParams(), 15000);
    		HttpUriRequest httpget = new HttpGet(StringsAPI);
    		HttpResponse httpresponse = httpclient.execute(httpget);
    		InputStream atomInputStream = httpresponse.getEntity().getContent();
    		BufferedReader in = new BufferedReader(new InputStreamReader(
    				atomInputStream));
    		String line;
    		String str = "";
    		// readLine drops line breaks, so the lines are joined without separators. JSON parsing
    		// is not affected by this.
    		while ((line = in.readLine()) != null)
    		{
    			str += line;
    		}
    		in.close();
    		// The reader and the client are only closed on the success path. An exception thrown
    		// earlier skips both calls.
    		httpclient.getConnectionManager().shutdown();
    		JSONObject jsonObj = new JSONObject(str);

    		JSONArray json = jsonObj.getJSONArray("data");
    		JSONObject elements = json.getJSONObject(0).getJSONObject("string_app");
    		notifsound = elements.getString("notifsound"); 

    	} catch (MalformedURLException e) {
    		e.printStackTrace();
    	} catch (IOException e) {
    		e.printStackTrace();
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
	}
}
