// Stand-in for the rate-prompt library (no registry serves it): counts launches, keeps the first
// launch's date and, once both minimums are reached, asks in a dialog to rate the app.
package com.tjeannin.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRate implements DialogInterface.OnClickListener {
	private static final String PREFS = "apprate_prefs";
	private static final long DAY = 24 * 60 * 60 * 1000L;

	private final Activity hostActivity;
	private final SharedPreferences preferences;
	private boolean showIfHasCrashed = true;
	private long minLaunchesUntilPrompt;
	private long minDaysUntilPrompt;

	public AppRate(Activity hostActivity) {
		this.hostActivity = hostActivity;
		preferences = hostActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public AppRate setShowIfAppHasCrashed(boolean showIfCrash) {
		showIfHasCrashed = showIfCrash;
		return this;
	}

	public AppRate setMinLaunchesUntilPrompt(long minLaunchesUntilPrompt) {
		this.minLaunchesUntilPrompt = minLaunchesUntilPrompt;
		return this;
	}

	public AppRate setMinDaysUntilPrompt(long minDaysUntilPrompt) {
		this.minDaysUntilPrompt = minDaysUntilPrompt;
		return this;
	}

	/** Counts this launch and shows the prompt when it is due. */
	public void init() {
		if (!showIfHasCrashed) {
			recordCrashes();
			if (preferences.getBoolean("app_has_crashed", false)) {
				return;
			}
		}
		if (preferences.getBoolean("dont_show_again", false)) {
			return;
		}
		long launches = preferences.getLong("launch_count", 0) + 1;
		long firstLaunch = preferences.getLong("date_firstlaunch", 0);
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
		}
		preferences.edit().putLong("launch_count", launches)
				.putLong("date_firstlaunch", firstLaunch).commit();
		if (launches >= minLaunchesUntilPrompt
				&& System.currentTimeMillis() >= firstLaunch + minDaysUntilPrompt * DAY) {
			new AlertDialog.Builder(hostActivity).setTitle("Rate this app")
					.setMessage("If you enjoy this app, please take a moment to rate it.")
					.setPositiveButton("Rate it", this).setNeutralButton("Later", this)
					.setNegativeButton("No, thanks", this).show();
		}
	}

	/** Notes an uncaught exception in the preferences, then hands it on; installed once. */
	private void recordCrashes() {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		CrashRecorder recorder = current instanceof CrashRecorder ? (CrashRecorder) current
				: new CrashRecorder(current);
		recorder.preferences = preferences;
		Thread.setDefaultUncaughtExceptionHandler(recorder);
	}

	private static class CrashRecorder implements Thread.UncaughtExceptionHandler {
		private final Thread.UncaughtExceptionHandler previous;
		private SharedPreferences preferences;

		CrashRecorder(Thread.UncaughtExceptionHandler previous) {
			this.previous = previous;
		}

		@Override
		public void uncaughtException(Thread thread, Throwable ex) {
			preferences.edit().putBoolean("app_has_crashed", true).commit();
			if (previous != null) {
				previous.uncaughtException(thread, ex);
			}
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = preferences.edit();
		if (which == DialogInterface.BUTTON_POSITIVE) {
			hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
					"https://play.google.com/store/apps/details?id=" + hostActivity.getPackageName())));
			editor.putBoolean("dont_show_again", true);
		} else if (which == DialogInterface.BUTTON_NEGATIVE) {
			editor.putBoolean("dont_show_again", true);
		} else {
			editor.putLong("launch_count", 0);
		}
		editor.commit();
		dialog.dismiss();
	}
}
