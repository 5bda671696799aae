/*
 * Shows the locally stored order lines with their total, and lets the user drop one line, clear
 * all of them, or fill in a reservation form and send the order. onCreate binds the views, opens
 * DBHelper and attaches the adapter before getDataFromDatabase copies every row into four parallel
 * static lists that the adapter and sendData read by index. Each database change is followed by
 * getDataFromDatabase, so the lists, total text and visibility match the table. sendData posts the
 * form plus the order as text and empties the table only when the server answers success 1.
 */
package com.melsatec.wim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.utilities.DBHelper;
import com.app.utilities.JSONParser;
import com.app.utilities.Utils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Like the login screen, this keeps its views in static fields so that the static Style can reach
 * them.
 */
public class RequestList extends Activity {
	static RelativeLayout lytBackground, lytTitlebar;
	static TextView txtTitle, txtOrderList, txtAlert, txtTotal, txtReservation, txtCheckLater;
	static ImageButton imgNavBack;
	static ListView listOrder;
	static Button btnClear, btnContinue, btnSend;
	static ScrollView sclForm;
	static EditText edtName, edtPhone, edtPinBB, edtDetail;
	static CheckBox chkLater;
	static ProgressDialog prgDialog;
	static DBHelper dbhelper;

	/**
	 * These four lists are parallel: index i in each describes the same table row. They are only
	 * refilled together, by getDataFromDatabase.
	 */
	static ArrayList<Long> Menu_ID = new ArrayList<Long>();
	static ArrayList<String> Menu_name = new ArrayList<String>();
	static ArrayList<Integer> Quantity = new ArrayList<Integer>();
	static ArrayList<Double> Sub_total = new ArrayList<Double>();
	/**
	 * This is the sum of the Sub_total values, recomputed from zero on each reload.
	 */
	static double Total_price;
	OrderListAdapter mola;
	JSONParser jsonParser = new JSONParser();
	/**
	 * The pattern prints at most two decimals and drops trailing zeros: 12.5 gives "12.5", 10.0
	 * gives "10", and 3.456 gives "3.46".
	 */
	DecimalFormat formatData = new DecimalFormat("#.##");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
		setContentView(R.layout.request_list);
		lytBackground = (RelativeLayout) findViewById(R.id.lytBackground);
		lytTitlebar = (RelativeLayout) findViewById(R.id.lytTitlebar);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		imgNavBack = (ImageButton) findViewById(R.id.imgNavBack);
		txtOrderList = (TextView) findViewById(R.id.txtOrderList);
		txtAlert = (TextView) findViewById(R.id.txtAlert);
		listOrder = (ListView) findViewById(R.id.listOrder);
		txtTotal = (TextView) findViewById(R.id.txtTotal);
		btnClear = (Button) findViewById(R.id.btnClear);
		btnContinue = (Button) findViewById(R.id.btnContinue);
		sclForm = (ScrollView) findViewById(R.id.sclForm);
		txtReservation = (TextView) findViewById(R.id.txtReservation);
		edtName = (EditText) findViewById(R.id.edtName);
		edtPhone = (EditText) findViewById(R.id.edtPhone);
		edtPinBB = (EditText) findViewById(R.id.edtPinBB);
		edtDetail = (EditText) findViewById(R.id.edtDetail);
		txtCheckLater = (TextView) findViewById(R.id.txtCheckLater);
		chkLater = (CheckBox) findViewById(R.id.chkLater);
		btnSend = (Button) findViewById(R.id.btnSend);

		// Both calls only open the database, creating the table on first run. An IOException is
		// turned into an Error and a SQLException is rethrown unchanged, so either one ends the
		// activity's start-up.
		dbhelper = new DBHelper(this);
		try {
			dbhelper.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		try {
			dbhelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		prgDialog = new ProgressDialog(this);
		prgDialog.setMessage(DefaultActivity.sending_alert);
		prgDialog.setCancelable(false);

		// The adapter must be set before getDataFromDatabase, which calls
		// mola.notifyDataSetChanged.
		mola = new OrderListAdapter(this);
		listOrder.setAdapter(mola);
		Content();
		getDataFromDatabase();

		imgNavBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The helper is closed before leaving, the same as for the system back key.
				dbhelper.close();
				finish();
			}
		});
		listOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// The position is read from Menu_ID only when the user confirms. The delete is by
			// product id, and the reload then realigns the lists.
			public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
				confirm(DefaultActivity.clear_one_order, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dbhelper.deleteData(Menu_ID.get(position));
						getDataFromDatabase();
					}
				});
			}
		});
		btnClear.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				confirm(DefaultActivity.clear_all_order, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dbhelper.deleteAllData();
						getDataFromDatabase();
					}
				});
			}
		});
		btnContinue.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// This only reveals the form; sending is a separate button.
				sclForm.setVisibility(View.VISIBLE);
			}
		});
		btnSend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Name, phone and detail are required; the PIN field may be empty.
				if (TextUtils.isEmpty(edtName.getText().toString()) || TextUtils.isEmpty(edtPhone.getText().toString())
						|| TextUtils.isEmpty(edtDetail.getText().toString())) {
					Toast.makeText(RequestList.this, DefaultActivity.form_alert, Toast.LENGTH_SHORT).show();
				} else {
					new sendData().execute();
				}
			}
		});
	}

	/**
	 * Passing null as the negative listener means "no" just closes the dialog.
	 */
	void confirm(String message, DialogInterface.OnClickListener yes) {
		new AlertDialog.Builder(this).setTitle(DefaultActivity.confirm).setMessage(message)
				.setCancelable(false).setPositiveButton(DefaultActivity.yes, yes)
				.setNegativeButton(DefaultActivity.no, null).show();
	}

	/**
	 * This styles the static views, so it must run after onCreate binds them; Content calls it
	 * last.
	 */
	public static void Style(Activity thisclass) {
		Home.defaultBackHead(DefaultActivity.BackgroundId1, DefaultActivity.BackgroundId2, DefaultActivity.StyleId, DefaultActivity.background1, DefaultActivity.titlebar1, lytBackground, lytTitlebar);
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2, imgNavBack, Strings.buttontopstyle3, DefaultActivity.button1, DefaultActivity.button2, Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
		Utils.defaultButtonBackground(DefaultActivity.BackgroundId4, btnClear, Strings.buttonstyle1, DefaultActivity.button3, DefaultActivity.button4, 15, 15, 15, 15, 15, 15, 15, 15);
		Utils.defaultButtonBackground(DefaultActivity.BackgroundId4, btnContinue, Strings.buttonstyle1, DefaultActivity.button3, DefaultActivity.button4, 15, 15, 15, 15, 15, 15, 15, 15);
		Utils.defaultButtonBackground(DefaultActivity.BackgroundId4, btnSend, Strings.buttonstyle1, DefaultActivity.button3, DefaultActivity.button4, 15, 15, 15, 15, 15, 15, 15, 15);
		Utils.defaultEditTextBackground(DefaultActivity.BackgroundId4, edtName, DefaultActivity.editext1, 15, 15, 15, 15, 15, 15, 15, 15);
		Utils.defaultEditTextBackground(DefaultActivity.BackgroundId4, edtPhone, DefaultActivity.editext1, 15, 15, 15, 15, 15, 15, 15, 15);
		Utils.defaultEditTextBackground(DefaultActivity.BackgroundId4, edtPinBB, DefaultActivity.editext1, 15, 15, 15, 15, 15, 15, 15, 15);
		Utils.defaultEditTextBackground(DefaultActivity.BackgroundId4, edtDetail, DefaultActivity.editext1, 15, 15, 15, 15, 15, 15, 15, 15);
		txtOrderList.setBackgroundColor(Color.parseColor(DefaultActivity.block1));
		txtReservation.setBackgroundColor(Color.parseColor(DefaultActivity.block1));
	}

	public void Content() {
		Utils.setTextViewStyle("text", txtTitle, DefaultActivity.my_order, 18, DefaultActivity.text1, false, true, false, true, 1, 1, 1, DefaultActivity.shadow1);
		txtTitle.setPadding(Utils.dpToPx(5), 0, 0, 0);
		Utils.setTextViewStyle("text", txtOrderList, DefaultActivity.order_list, 16, DefaultActivity.text2, false, true, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle("text", txtAlert, DefaultActivity.order_alert, 14, DefaultActivity.text3, false, false, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle("text", btnClear, DefaultActivity.clear_order, 14, DefaultActivity.text13, false, true, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle("text", btnContinue, DefaultActivity.continue_order, 14, DefaultActivity.text13, false, true, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle("text", txtReservation, DefaultActivity.reservation, 16, DefaultActivity.text2, false, true, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle("hint", edtName, DefaultActivity.your_name, 14, DefaultActivity.text11, false, false, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle("hint", edtPhone, DefaultActivity.phone_number, 14, DefaultActivity.text11, false, false, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle("hint", edtPinBB, DefaultActivity.pin_bb, 14, DefaultActivity.text11, false, false, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle("hint", edtDetail, DefaultActivity.add_comment, 14, DefaultActivity.text11, false, false, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle("text", txtCheckLater, DefaultActivity.check_order_later, 14, DefaultActivity.text3, false, false, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle("text", chkLater, DefaultActivity.order_later, 14, DefaultActivity.text3, false, true, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle("text", btnSend, DefaultActivity.send_reservation, 14, DefaultActivity.text13, false, true, false, false, 0, 0, 0, "");
		Style(this);
	}

	// Reads the order lines and the total from the database and shows them
	public void getDataFromDatabase() {
		// All four lists and the total are reset together so they cannot drift out of step.
		Menu_ID.clear();
		Menu_name.clear();
		Quantity.clear();
		Sub_total.clear();
		Total_price = 0;
		ArrayList<ArrayList<Object>> data = dbhelper.getAllData();
		for (ArrayList<Object> row : data) {
			// These casts rely on getAllData's element order and types: Long, String, Integer,
			// Double.
			Menu_ID.add((Long) row.get(0));
			Menu_name.add((String) row.get(1));
			Quantity.add((Integer) row.get(2));
			Sub_total.add((Double) row.get(3));
			Total_price += (Double) row.get(3);
		}
		// The adapter reads the static lists directly, so it is notified after they have been
		// refilled.
		mola.notifyDataSetChanged();
		// With a total of 12.5 the text ends in the currency string followed by "12.5".
		Utils.setTextViewStyle("text", txtTotal, DefaultActivity.total_order + " " + DefaultActivity.mata_uang + formatData.format(Total_price), 16, DefaultActivity.text15, false, true, false, false, 0, 0, 0, "");
		// An empty table hides the list, total and buttons and shows txtAlert instead.
		int show = Menu_ID.size() > 0 ? View.VISIBLE : View.GONE;
		listOrder.setVisibility(show);
		txtTotal.setVisibility(show);
		btnClear.setVisibility(show);
		btnContinue.setVisibility(show);
		// The form is closed only when no lines remain; otherwise it keeps whatever visibility it
		// had.
		if (show == View.GONE) sclForm.setVisibility(View.GONE);
		txtAlert.setVisibility(Menu_ID.size() > 0 ? View.GONE : View.VISIBLE);
	}

	// Sends the reservation form with the order lines
	public class sendData extends AsyncTask<Void, Void, Integer> {
		/**
		 * The parameters are filled in onPreExecute because they read views, which must happen on
		 * the main thread.
		 */
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		@Override
		protected void onPreExecute() {
			SharedPreferences prefs = getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
			String order = "";
			for (int i = 0; i < Menu_ID.size(); i++) {
				// The lines are joined by newlines with no trailing newline. Tea x2 at 5.0 and
				// Cake x1 at 3.25 give "Tea x 2 = 5\nCake x 1 = 3.25".
				order += (i > 0 ? "\n" : "") + Menu_name.get(i) + " x " + Quantity.get(i) + " = " + formatData.format(Sub_total.get(i));
			}
			params.add(new BasicNameValuePair("nama", edtName.getText().toString()));
			params.add(new BasicNameValuePair("telepon", edtPhone.getText().toString()));
			params.add(new BasicNameValuePair("pinbb", edtPinBB.getText().toString()));
			params.add(new BasicNameValuePair("keterangan", edtDetail.getText().toString()));
			// A checked box sends "1"; otherwise "0" is sent.
			params.add(new BasicNameValuePair("proses", chkLater.isChecked() ? "1" : "0"));
			// "emailId" is the key LoginUser saves under EMAIL_ID. With no stored login, an empty
			// string is sent.
			params.add(new BasicNameValuePair("email", prefs.getString("emailId", "")));
			params.add(new BasicNameValuePair("pesanan", order));
			params.add(new BasicNameValuePair("total", formatData.format(Total_price)));
			params.add(new BasicNameValuePair("userid", Strings.UserId));
			params.add(new BasicNameValuePair("profileid", Strings.ProfileId));
			prgDialog.show();
		}

		@Override
		protected Integer doInBackground(Void... arg0) {
			try {
				JSONObject json = jsonParser.makeHttpRequest(DefaultActivity.SendDataAPI, "POST", params);
				// A null reply or a missing success key both count as 0. Only the value 1 is
				// treated as success below.
				return json == null ? 0 : json.getInt("success");
			} catch (JSONException e) {
				e.printStackTrace();
				return 0;
			}
		}

		@Override
		protected void onPostExecute(Integer success) {
			prgDialog.dismiss();
			// On success the table is emptied and reloaded, which also hides the list and form
			// because no rows remain, before the confirmation dialog is shown.
			if (success == 1) {
				dbhelper.deleteAllData();
				getDataFromDatabase();
				sclForm.setVisibility(View.GONE);
				new AlertDialog.Builder(RequestList.this).setTitle(DefaultActivity.title_ok_alert)
						.setMessage(DefaultActivity.ok_alert).setIcon(R.drawable.ic_launcher)
						.setPositiveButton("OK", null).show();
			} else {
				// On failure the order stays in the database, so the user can send it again.
				Toast.makeText(RequestList.this, DefaultActivity.failed_alert, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * The adapter has no data of its own. It reads the static parallel lists by position, and its
	 * item and id are simply the position.
	 */
	class OrderListAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public OrderListAdapter(Context context) {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return Menu_ID.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, but all three texts are reset each time, so no stale
			// values remain.
			if (convertView == null) convertView = inflater.inflate(R.layout.request_list_item, parent, false);
			TextView txtName = (TextView) convertView.findViewById(R.id.txtName);
			TextView txtQty = (TextView) convertView.findViewById(R.id.txtQty);
			TextView txtPrice = (TextView) convertView.findViewById(R.id.txtPrice);
			Utils.setTextViewStyle("text", txtName, Menu_name.get(position), 15, DefaultActivity.text3, false, true, false, false, 0, 0, 0, "");
			Utils.setTextViewStyle("text", txtQty, DefaultActivity.number_order + Quantity.get(position) + DefaultActivity.des_order, 14, DefaultActivity.text4, false, false, false, false, 0, 0, 0, "");
			Utils.setTextViewStyle("text", txtPrice, DefaultActivity.mata_uang + formatData.format(Sub_total.get(position)), 14, DefaultActivity.text15, false, true, false, false, 0, 0, 0, "");
			return convertView;
		}
	}

	@Override
	public void onBackPressed() {
		// Closing the helper here matches the title-bar back button.
		dbhelper.close();
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Setting the transition in onPause gives the closing animation when this screen is left.
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
	}
}
