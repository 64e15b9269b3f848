/*
 * Shows the main_activity layout, with no other setup, no state and no reading of its starting
 * intent.
 */
package com.login.texspec.texspec_bb;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen a successful login opens.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
	}
}
