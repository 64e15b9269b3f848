/*
 * Sends a form-encoded POST, with optional extra headers, on a new AsyncTask for each call.
 * doInBackground builds and runs the request on a worker thread and returns the body text.
 * onPostExecute then passes that text to the listener on the main thread, so the listener may
 * update views. One lazily created instance serves all callers.
 */
package com.solvara.texspec.texspec_bb;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Posts form-encoded requests off the main thread and hands the reply body, empty on a failure,
 * to the listener on the main thread.
 */
public class NetworkService {

	private static NetworkService instance=null;

	public static NetworkService getInstance() {
		if (instance == null) {
			instance = new NetworkService();
		}
		return instance;
	}

	public void httpPost(final String url, final List<NameValuePair> nameValuePairs,
			final HashMap<String, String> headers, final NetworkResponseListener listener) {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				try {
					HttpPost post = new HttpPost(url);
					post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					// Headers are optional; with a null map only the form entity is sent.
					if (headers != null) {
						for (Map.Entry<String, String> header : headers.entrySet()) {
							post.addHeader(header.getKey(), header.getValue());
						}
					}
					// A new client is built for each request, and the body is read in full
					// whatever the HTTP status, so an error page reaches the listener as plain
					// text.
					return EntityUtils.toString(new DefaultHttpClient().execute(post).getEntity());
				} catch (Exception e) {
					// Any failure, from encoding to I/O, ends here.
					e.printStackTrace();
					return "";
				}
			}

			@Override
			protected void onPostExecute(String response) {
				// The only callback, called for every outcome, so the listener must itself tell an
				// empty or non-JSON body from a real reply.
				listener.onSuccessResponse(response);
			}
		}.execute();
	}
}
