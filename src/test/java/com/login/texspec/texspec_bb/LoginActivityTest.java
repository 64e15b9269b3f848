/*
 * Robolectric tests of the launch and login path against a local ServiceStandIn HTTP server. Each
 * test starts a fresh server on a free port, points Config.serverURL at it and makes AsyncTask
 * work run inline. A click followed by one idle of the main looper therefore completes a request
 * and its callback. Tests then read the latest toast, the session preferences and the next started
 * activity.
 */
package com.login.texspec.texspec_bb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.common.texspec.texspec_bb.Config;
import com.perferencemanager.texspec.texspec_bb.UserSessionManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import service.ServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	private ServiceStandIn service;

	@Before
	public void startService() throws Exception {
		// Port 0 lets the system pick a free port, so tests do not collide; url() reports the port
		// actually bound.
		service = new ServiceStandIn(0);
		// Config.serverURL is static, so each test sets it again; the error-page test replaces it
		// partway through.
		Config.serverURL = service.url();
		// doInBackground now runs at once on the calling thread instead of on a pool. Only
		// onPostExecute remains posted to the main looper, where one idle delivers it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopService() {
		// Releases the port and the server thread after each test.
		service.stop();
	}

	/** Starts the app from its launcher and follows it to the screen it opens. */
	private LoginActivity start() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launch intent is handed to the splash screen the way the system would deliver it.
		Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The splash screen must finish itself, and the one intent it started must name
		// LoginActivity.
		assertTrue(splash.isFinishing());
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// The login screen is built from the splash screen's own intent.
		return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
	}

	/**
	 * Package-private so RegistationActivityTest can log in with the same steps.
	 */
	static void login(LoginActivity login, String name, String password) {
		((EditText) login.findViewById(R.id.login_username)).setText(name);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		login.findViewById(R.id.login_button).performClick();
		// Delivers the posted reply callback, so toasts and started activities are in place before
		// the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launcherSetsDeviceIdAndOpensLogin() {
		// Must be set before launch, since SplashScreen reads ANDROID_ID in onCreate into its
		// static deviceID.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "device-7");
		start();
		assertEquals("device-7", SplashScreen.deviceID);
	}

	@Test
	public void knownUserLogsInWithKeyboardDone() {
		// The server finds users by name and accepts a login when the stored PassWord equals the
		// Password sent.
		service.users.put("asha", Map.of("PassWord", "secret"));
		LoginActivity login = start();
		((EditText) login.findViewById(R.id.login_username)).setText("asha");
		EditText password = login.findViewById(R.id.login_password);
		password.setText("secret");
		// The Done action on the password field must log in just as the button does.
		password.onEditorAction(EditorInfo.IME_ACTION_DONE);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Login Successfully", ShadowToast.getTextOfLatestToast());
		// Mode 0 is MODE_PRIVATE; opening the same file name shows what UserSessionManager
		// committed.
		SharedPreferences session = login.getSharedPreferences(UserSessionManager.PREFER_NAME, 0);
		assertTrue(session.getBoolean(UserSessionManager.IS_USER_LOGIN, false));
		assertEquals("asha", session.getString(UserSessionManager.KEY_NAME, null));
		assertEquals("secret", session.getString(UserSessionManager.KEY_PASSWORD, null));
		assertEquals(MainActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void loginStopsOnEmptyFieldsUnknownUserErrorPageAndNoNetwork() throws Exception {
		service.users.put("asha", Map.of("PassWord", "secret"));
		LoginActivity login = start();
		// The same screen is reused for an empty name, an empty password and then a name the
		// server does not know, and each must produce its own toast.
		login(login, "", "secret");
		assertEquals("Please fill user name", ShadowToast.getTextOfLatestToast());
		login(login, "asha", "");
		assertEquals("Please fill password", ShadowToast.getTextOfLatestToast());
		login(login, "nobody", "secret");
		assertEquals("Username does not exist", ShadowToast.getTextOfLatestToast());
		// None of the three failures may start another screen.
		assertNull(shadowOf(login).getNextStartedActivity());

		// a server answering an error page instead of JSON
		HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Answers status 500 with an HTML body; a response length of 0 means a chunked body of any
		// length.
		page.createContext("/", exchange -> {
			exchange.sendResponseHeaders(500, 0);
			exchange.getResponseBody().write("<html>Server Error</html>".getBytes());
			exchange.close();
		});
		page.start();
		// The next login goes to the error page, and the screen must then open nothing.
		Config.serverURL = "http://127.0.0.1:" + page.getAddress().getPort() + "/";
		login(login, "asha", "secret");
		// Delay 0 stops the server at once; only that one login needed it.
		page.stop(0);
		assertNull(shadowOf(login).getNextStartedActivity());

		// A null active network is what a device without a connection reports; the screen must
		// then show the network toast and stay open.
		shadowOf(login.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		login(login, "asha", "secret");
		assertEquals("Please check your network connection", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
	}

	@Test
	public void registerButtonOpensRegistration() {
		LoginActivity login = start();
		// performClick runs the listener synchronously, so the started intent can be read without
		// idling the looper.
		login.findViewById(R.id.user_register).performClick();
		assertEquals(RegistationActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void touchOutsideFieldsHidesKeyboardOnBothScreens() {
		assertTouchHidesKeyboard(start(), R.id.login_username);
		// Built directly; both layouts must have a view with the id loginhide to receive the
		// touch.
		assertTouchHidesKeyboard(Robolectric.setupActivity(RegistationActivity.class), R.id.emp_username);
	}

	private void assertTouchHidesKeyboard(Activity activity, int field) {
		EditText text = activity.findViewById(field);
		text.requestFocus();
		// Robolectric's Activity reports its focused view only when told
		shadowOf(activity).setCurrentFocus(text);
		InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
		// The keyboard is shown first, so the final assert proves that the touch hid it.
		keyboard.showSoftInput(text, 0);
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		long now = SystemClock.uptimeMillis();
		activity.findViewById(R.id.loginhide).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
	}

	@Test
	public void mainScreenShowsItsLayout() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// android.R.id.content holds what setContentView added, so one child means the layout was
		// inflated.
		assertEquals(1, ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildCount());
	}
}
