/*
 * Login screen that checks the entered credentials and asks the service to sign the user in. The
 * login button or the keyboard's Done action runs validate, which requires both fields to be
 * non-empty, copies them into the Dealersdetails singleton and calls callToService. callToService
 * shows a progress dialog and calls UserManager.login with this activity as listener. onSuccess
 * must then cancel the dialog and, on the success message, save the session and open MainActivity.
 */
package com.login.texspec.texspec_bb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.common.texspec.texspec_bb.Common;
import com.common.texspec.texspec_bb.Dealersdetails;
import com.common.texspec.texspec_bb.KeyBoardHideShow;
import com.perferencemanager.texspec.texspec_bb.UserSessionManager;
import com.velleza.texspec.texspec_bb.UserManager;
import com.velleza.texspec.texspec_bb.UserResponseListener;

public class LoginActivity extends Activity implements UserResponseListener {

	public UserSessionManager userSessionManager;
	/**
	 * These static fields are shared across all instances and are read through the static
	 * accessors below.
	 */
	private static String Username;
	private static String Password;
	public static String pName;
	static String deviceid;
	static String enddate;
	EditText username;
	EditText password;
	private ProgressDialog mprProgressDialog;
	Button loginButton, regButton;
	

	public static String getlicDeciceid() {
		return deviceid;
	}

	public static String getlicdate() {
		return enddate;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_screen);

		try {
			// Attaches the keyboard-hiding touch listeners to every view under the loginhide
			// layout.
			new KeyBoardHideShow().setupUI(findViewById(R.id.loginhide), this);
			userSessionManager = new UserSessionManager(
					getApplicationContext());
			mprProgressDialog = Common.getInstance().createProgressDialog(
					LoginActivity.this);

			username = findViewById(R.id.login_username);
			password = findViewById(R.id.login_password);
			password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event) {
					// loginButton is assigned later in onCreate, but this code runs only on user
					// input, after it is set. Returning false keeps the editor's default Done
					// handling.
					if (actionId == EditorInfo.IME_ACTION_DONE) {
						loginButton.performClick();
					}
					return false;
				}
			});

			regButton = findViewById(R.id.user_register);
			regButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent registation = new Intent(LoginActivity.this,
							RegistationActivity.class);
					startActivity(registation);
				}
			});

			loginButton = findViewById(R.id.login_button);
			loginButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					validate();
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	protected void validate() {
		try {

			if (username.getText().toString().length() > 0
					&& username.getText().toString() != null) {
				if (password.getText().toString().length() > 0
						&& password.getText().toString() != null) {
					// Config.loginRequest builds its XML from this singleton, so these values must
					// be set before callToService runs.
					Dealersdetails.getInstance().setUsername(
							username.getText().toString());

					Dealersdetails.getInstance().setPassword(
							password.getText().toString());
					callToService();

				} else
					Toast.makeText(getApplicationContext(),
							"Please fill password", Toast.LENGTH_LONG).show();
			} else
				Toast.makeText(getApplicationContext(),
						"Please fill user name", Toast.LENGTH_LONG).show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void callToService() {
		try {
			// Without a network connection only a toast is shown and no dialog is opened, so
			// nothing is left to cancel.
			if (Common.getInstance().checkNetworkConnection(
					getApplicationContext())) {

				mprProgressDialog.show();
				UserManager.getInstance().login(this, this);

			} else
				Toast.makeText(this, "Please check your network connection",
						Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setUsername(String Username) {

		LoginActivity.Username = Username;
	}

	public static String getUsername() {

		return Username;
	}

	public static void setPassword(String Password) {

		LoginActivity.Password = Password;
	}

	public static String getPassword() {

		return Password;
	}

	@Override
	public void onSuccess(UserDetails response) {
		try {
			mprProgressDialog.cancel();
			// Messages are matched case-insensitively, and any text other than the two known ones
			// is simply shown. A null message throws inside the try and is only printed, with the
			// dialog already cancelled.
			if (response.message.equalsIgnoreCase("Username does not exist")) {
				Toast.makeText(this, response.message, Toast.LENGTH_LONG)
						.show();
			}
			else if (response.message.equalsIgnoreCase("Login Successfully")) {
				Toast.makeText(this, response.message, Toast.LENGTH_LONG)
						.show();
				// The argument order here is password first, then username.
				userSessionManager.createUserLoginSession(password.getText()
						.toString(), username.getText().toString());
				Intent main = new Intent(LoginActivity.this, MainActivity.class);
				startActivity(main);
				// Finishing removes the login screen, so Back from MainActivity does not return
				// here.
				finish();

			} else
				Toast.makeText(this, response.message, Toast.LENGTH_LONG)
						.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String response) {

	}

}
