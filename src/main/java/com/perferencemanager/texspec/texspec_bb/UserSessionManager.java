/*
 * Records a login in the private preferences file named UserSession. The constructor opens the
 * file, and createUserLoginSession writes the logged-in flag, the name and the password together
 * in one commit.
 */
package com.perferencemanager.texspec.texspec_bb;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the logged-in user in SharedPreferences.
 */
public class UserSessionManager {

	public static final String PREFER_NAME = "UserSession";
	public static final String IS_USER_LOGIN = "IsUserLoggedIn";
	public static final String KEY_NAME = "name";
	public static final String KEY_PASSWORD = "password";

	SharedPreferences pref;

	public UserSessionManager(Context context) {
		pref = context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * The arguments come password first, then name. commit writes synchronously and its boolean
	 * result is not checked.
	 */
	public void createUserLoginSession(String password, String name) {
		pref.edit().putBoolean(IS_USER_LOGIN, true).putString(KEY_NAME, name)
				.putString(KEY_PASSWORD, password).commit();
	}
}
