/*
 * Starts the app as the launcher would: it resolves the launch intent from the manifest, builds
 * that activity, waits, then builds the activity it started. It then prints the labels of the
 * children of the scroll view's first child. It asserts nothing, so it fails only on an exception.
 */
package com.ralsanex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: launches the manifest's launcher activity, lets the splash hand over to
 * Dashboard and prints Dashboard's category labels. Run with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralsanex");
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		// Wall-clock wait longer than the splash's hand-over; if nothing was started by then, next
		// is null and the next line throws.
		Thread.sleep(2500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity dashboard = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		// Every child of the scroll view's first child must be a TextView, or the cast in the loop
		// fails.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) dashboard.findViewById(R.id.mScroll)).getChildAt(0);
		System.out.println(dashboard.getClass().getSimpleName() + " shows:");
		for (int i = 0; i < buttons.getChildCount(); i++) {
			System.out.println("  " + ((TextView) buttons.getChildAt(i)).getText());
		}
	}
}
