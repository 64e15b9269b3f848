/*
 * Shared helpers behind one lazily created instance: a progress dialog with a fixed wait message
 * for an activity, and a check for a connected active network.
 */
package com.common.texspec.texspec_bb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Common {

	private static Common instance=null;

	public static Common getInstance() {
		if (instance == null) {
			instance = new Common();
		}
		return instance;
	}

	public ProgressDialog createProgressDialog(Activity activity) {
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage("Please wait...");
		return dialog;
	}

	public boolean checkNetworkConnection(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A null active network counts as offline rather than throwing.
		return info != null && info.isConnected();
	}
}
