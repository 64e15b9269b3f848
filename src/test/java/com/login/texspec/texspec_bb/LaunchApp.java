/*
 * Builds each screen with Robolectric's setup(), starting from the manifest's launch intent and
 * following getNextStartedActivity until a screen starts nothing more. print then walks the last
 * screen's view tree depth first. It prints each visible TextView's text, or its hint in brackets
 * when the text is empty.
 */
package com.login.texspec.texspec_bb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way its host does: the launcher named in the manifest, then each screen
 * that it opens, and prints the screen reached. Run: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Resolves the activity the manifest marks as the launcher.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = null;
		while (intent != null) {
			System.out.println("starting " + intent.getComponent().getClassName());
			screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			// The intent a screen started during setup is the next one to build; null ends the
			// loop, leaving screen as the last one built.
			intent = shadowOf(screen).getNextStartedActivity();
		}
		System.out.println("screen reached: " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A view that is not visible is skipped together with its whole subtree, so hidden form
		// sections print nothing.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// EditText and Button extend TextView, so they print too; an empty field with the hint
		// Name prints as [Name].
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println("  " + view.getClass().getSimpleName() + ": "
					+ (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
