/*
 * Sends the name/value pairs either as a form-encoded POST body or as a GET query string. It reads
 * the whole response body as UTF-8 and parses it as one JSON object. Any failure along the way, in
 * connecting, reading or parsing, ends in a printed stack trace and a null result, so callers must
 * test for null.
 */
package com.app.utilities;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;

/** Sends a request with name/value pairs and parses the answer as a JSON object (null on failure). */
public class JSONParser {

	public JSONParser() {
	}

	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			DefaultHttpClient httpclient = new DefaultHttpClient();
			// Both the connect and the read timeout are 15000 ms, so a silent server makes the
			// call return null after about 15 seconds.
			HttpConnectionParams.setConnectionTimeout(httpclient.getParams(), 15000);
			HttpConnectionParams.setSoTimeout(httpclient.getParams(), 15000);
			HttpUriRequest request;
			// Only the exact string "POST" sends a body; any other method value, including "post",
			// is sent as GET.
			if (method.equals("POST")) {
				HttpPost httpPost = new HttpPost(url);
				httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				request = httpPost;
			} else {
				String paramString = URLEncodedUtils.format(params, "UTF-8");
				// An empty parameter list leaves the URL untouched. Otherwise the separator
				// depends on an existing query: "a?x=1" with b=2 becomes "a?x=1&b=2", and "a"
				// becomes "a?b=2".
				if (paramString.length() > 0)
					url += (url.contains("?") ? "&" : "?") + paramString;
				request = new HttpGet(url);
			}
			HttpResponse httpResponse = httpclient.execute(request);
			BufferedReader in = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent(), "UTF-8"));
			StringBuilder str = new StringBuilder();
			String line;
			// readLine drops line endings, so one newline is put back after each line before
			// parsing.
			while ((line = in.readLine()) != null)
				str.append(line).append('\n');
			in.close();
			return new JSONObject(str.toString());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
