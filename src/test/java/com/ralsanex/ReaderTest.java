/*
 * Opens the Stories reader under Robolectric after a @Before step stores the chosen story in the
 * "Current" preferences. The tests then check the pager's pages and saved position, the side
 * menu's navigation and the theme toggle.
 */
package com.ralsanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reader: pages, side menu and theme. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	@Before
	public void storeTheChosenStory() {
		// Category 1, index 5 and font size 26 are read by the reader on start, so the tests
		// expect page 5 to be shown at size 26.
		RuntimeEnvironment.getApplication().getSharedPreferences("Current", Context.MODE_PRIVATE).edit()
				.putInt("category", 1).putInt("index", 5).putFloat("fontsize", 26f).commit();
	}

	/**
	 * Finds a page by the tag FragmentPagerAdapter gives the fragments it adds:
	 * "android:switcher:", the pager id and the position. A page not yet created gives null.
	 */
	private MyFragment page(Stories reader, int position) {
		return (MyFragment) reader.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	@Test
	public void opensAtTheStoredStoryAndSavesThePageShown() {
		Stories reader = Robolectric.buildActivity(Stories.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = (ViewPager) reader.findViewById(R.id.pager);
		// The test expects 45 stories in category 1, and stored index 5 shown as position 5, which
		// the adapter numbers as story 6.
		assertEquals(45, pager.getAdapter().getCount());
		assertEquals(5, pager.getCurrentItem());
		// "கதை 6" and "இது கதை 6." in the Bamini font's encoding
		assertEquals("fij 6", page(reader, 5).heading.getText().toString());
		assertTrue(shadowOf(page(reader, 5).webView).getLastLoadDataWithBaseURL().data.contains(",J fij 6."));
		assertEquals(26, page(reader, 5).webView.getSettings().getDefaultFontSize());

		// Moving to the last position, 44, must also store 44 as "index", the value the reader
		// opens at.
		pager.setCurrentItem(44);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("fij 45", page(reader, 44).heading.getText().toString());
		assertEquals(44, reader.getSharedPreferences("Current", Context.MODE_PRIVATE).getInt("index", -1));
	}

	@Test
	public void sideMenuEntryOpensThatCategorysList() {
		Stories reader = Robolectric.buildActivity(Stories.class).setup().get();
		ViewGroup side = (ViewGroup) reader.findViewById(R.id.side_navigation_view);
		// The home item toggles the side menu, and back then closes it without finishing the
		// reader.
		shadowOf(reader).clickMenuItem(android.R.id.home);
		assertTrue(side.isShown());
		reader.onBackPressed();
		assertTrue(!side.isShown() && !reader.isFinishing());
		shadowOf(reader).clickMenuItem(android.R.id.home);
		// the ninth entry is Vikram
		side.getChildAt(8).performClick();
		Intent list = shadowOf(reader).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), list.getComponent().getClassName());
		// Entry 8 asks for category 8, and the reader finishes once it has started the list.
		assertEquals(8, list.getIntExtra("category", -1));
		assertTrue(reader.isFinishing());
	}

	@Test
	public void sunFlipsTheThemeOfThePages() {
		Stories reader = Robolectric.buildActivity(Stories.class).setup().get();
		// The sun item flips the theme ShareDB stores from 0 to 1 and turns both the page heading
		// and the window 0xff202020.
		shadowOf(reader).clickMenuItem(R.id.sun);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1f, new ShareDB(reader).getTheme(), 0f);
		assertEquals(0xff202020, ((ColorDrawable) page(reader, 5).heading.getBackground()).getColor());
		assertEquals(0xff202020, ((ColorDrawable) reader.getWindow().getDecorView().getBackground()).getColor());
	}
}
