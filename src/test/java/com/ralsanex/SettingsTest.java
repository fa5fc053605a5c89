/*
 * Checks the Settings screen and the SendMail feedback form under Robolectric. The seek bar and
 * the theme switch write through ShareDB, the link buttons start store, share and feedback
 * intents, and the form sends an email through a chooser.
 */
package com.ralsanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings, its links and the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Clicks the view with that id and returns the intent the click started, or null if it started
	 * none.
	 */
	private Intent clickAndNext(Settings settings, int id) {
		settings.findViewById(id).performClick();
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void seekBarStoresTheFontSizeAndOnOffFlipsTheTheme() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		((SeekBar) settings.findViewById(R.id.seekBar1)).setProgress(30);
		// Progress 30 must be stored as font size 30 and applied to the feedback text's size and
		// to the label.
		assertEquals(30f, new ShareDB(settings).getFontSize(), 0f);
		assertEquals(30f, ((TextView) settings.findViewById(R.id.feedback)).getTextSize(), 0.01f);
		assertEquals("vOj;J msT : 30", ((TextView) settings.findViewById(R.id.textView2)).getText().toString());

		// Each click of onoff flips the stored theme, first from 0 to 1, then back to 0.
		settings.findViewById(R.id.onoff).performClick();
		assertEquals(1f, new ShareDB(settings).getTheme(), 0f);
		settings.findViewById(R.id.onoff).performClick();
		assertEquals(0f, new ShareDB(settings).getTheme(), 0f);
	}

	@Test
	public void linksOpenTheStoreShareAndFeedback() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		// rateus and storiesapp open store pages by package id, shareus sends plain text ending
		// with this app's link, and feedback opens SendMail.
		Intent rate = clickAndNext(settings, R.id.rateus);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertTrue(rate.getData().toString().endsWith("id=com.ralsanex"));
		Intent other = clickAndNext(settings, R.id.storiesapp);
		assertEquals(Intent.ACTION_VIEW, other.getAction());
		assertTrue(other.getData().toString().endsWith("id=com.storiestime"));
		Intent share = clickAndNext(settings, R.id.shareus);
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.ralsanex"));
		assertEquals(SendMail.class.getName(), clickAndNext(settings, R.id.feedback).getComponent().getClassName());
	}

	@Test
	public void feedbackGoesToAnEmailChooserWithTheSubjectPrefix() {
		// First send with only the body filled, so the subject is only the prefix.
		SendMail mail = Robolectric.buildActivity(SendMail.class).setup().get();
		((MultiAutoCompleteTextView) mail.findViewById(R.id.multiAutoCompleteTextView1)).setText("Nice stories");
		mail.findViewById(R.id.button1).performClick();
		// The email is wrapped in a chooser intent under EXTRA_INTENT, and the form finishes after
		// sending.
		Intent chooser = shadowOf(mail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("message/rfc822", email.getType());
		assertEquals("Tamil Kathaigal-2.2 : ", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Nice stories", email.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(mail.isFinishing());

		// Second send with only a subject, which is appended after the prefix.
		mail = Robolectric.buildActivity(SendMail.class).setup().get();
		((AutoCompleteTextView) mail.findViewById(R.id.autoCompleteTextView1)).setText("Typo");
		mail.findViewById(R.id.button1).performClick();
		email = shadowOf(mail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Tamil Kathaigal-2.2 : Typo", email.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
