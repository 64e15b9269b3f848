package com.login.texspec.texspec_bb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

/**
 * The launcher: reads the device's id for the service requests and opens the login screen.
 */
public class SplashScreen extends Activity {

	public static String deviceID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		deviceID = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		startActivity(new Intent(SplashScreen.this, LoginActivity.class));
		finish();
	}
}
