/*
 * Drives the splash activity, the Dashboard screen, its rate prompt and the tracker log under
 * Robolectric, checking which activity each step starts and what the back key does. Each test
 * builds its own activities. The rate-prompt test counts Dashboard launches in preferences that
 * start empty for the test, so the order of its launches matters.
 */
package com.ralsanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ScrollView;

import java.security.Permission;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The splash, the dashboard, the rate prompt and the analytics. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	@Test
	public void splashOpensDashboardAfterTwoSeconds() throws Exception {
		StoriesTimeActivity splash = Robolectric.buildActivity(StoriesTimeActivity.class).setup().get();
		assertNull(shadowOf(splash).getNextStartedActivity());
		// The sleep is wall-clock time, and 2500 ms leaves half a second beyond the two seconds in
		// the test name; before then no activity has been started.
		Thread.sleep(2500);
		assertEquals(Dashboard.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void categoryButtonOpensItsListAndBackTwiceLeaves() {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		// Runs the work Dashboard posted to the main looper, so the scroll position read next
		// reflects it; a value above zero means the view was scrolled on start.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((ScrollView) dashboard.findViewById(R.id.mScroll)).getScrollY() > 0);
		Button moral = (Button) dashboard.findViewById(R.id.Moral);
		// The label must equal LinkDB's name for category 1, and the intent the click starts must
		// carry that same 1 as "category".
		assertEquals(new LinkDB().getCategory(1), moral.getText().toString());
		moral.performClick();
		Intent list = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), list.getComponent().getClassName());
		assertEquals(1, list.getIntExtra("category", -1));

		// The first back press only shows a toast and keeps the activity open.
		dashboard.onBackPressed();
		assertNotNull(ShadowToast.getLatestToast());
		assertTrue(!dashboard.isFinishing());
		SecurityManager before = System.getSecurityManager();
		// This manager grants every permission but turns System.exit into a SecurityException, so
		// the exit on the second back press can be observed without ending the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}
		});
		try {
			dashboard.onBackPressed();
			fail("the second back press ends the process");
		} catch (SecurityException expected) {
		} finally {
			// Restored in finally, so later tests get the original manager even when fail throws.
			System.setSecurityManager(before);
		}
		// These intents were recorded although the exit threw, so Dashboard starts the home screen
		// and finishes before it exits.
		assertTrue(shadowOf(dashboard).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(dashboard.isFinishing());
	}

	/**
	 * The app-rate package is instrumented so Robolectric's shadows, such as the alert-dialog
	 * shadow, apply to that package's classes.
	 */
	@Test
	@Config(instrumentedPackages = "com.tjeannin.apprate")
	public void ratePromptAfterFourLaunchesAndThreeDaysUnlessCrashed() {
		Robolectric.buildActivity(Dashboard.class).setup();
		// Launch 1 stores the first-launch date, then the clock moves three days ahead. Launches 2
		// and 3 still show no dialog, so the prompt waits for launch 4.
		ShadowSystemClock.advanceBy(Duration.ofDays(3));
		Robolectric.buildActivity(Dashboard.class).setup();
		Robolectric.buildActivity(Dashboard.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		Robolectric.buildActivity(Dashboard.class).setup();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// Clears the recorded dialog so the next check sees only what launch 5 shows.
		ShadowAlertDialog.reset();
		// Calls the default uncaught-exception handler as a crash would, relying on the handler
		// installed during the launches to record it; launch 5 then shows no dialog.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
				new RuntimeException("crash"));
		Robolectric.buildActivity(Dashboard.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void eachScreenStartAndStopIsTracked() {
		// setup runs create, start and resume, and stop then runs onStop. The tracker's log must
		// therefore open with the start entry and close with the stop entry.
		Robolectric.buildActivity(Dashboard.class).setup().stop();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EasyTracker");
		assertEquals("activityStart Dashboard", logs.get(0).msg);
		assertEquals("activityStop Dashboard", logs.get(logs.size() - 1).msg);
	}
}
