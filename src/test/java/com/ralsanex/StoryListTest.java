/*
 * Opens MainActivity, the story list, for one category under Robolectric. It checks the rows, the
 * star favourites, opening the reader, the side menu, the theme toggle, the menu items and the
 * back key. The helpers open the list with the category extra and flush the main looper, find a
 * row's view by adapter position, and read which drawable a row's star was made from.
 */
package com.ralsanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The story list: titles, favourites, opening a story, side menu, theme, menu items and back. */
@RunWith(RobolectricTestRunner.class)
public class StoryListTest {

	/**
	 * Idling the main looper runs the work posted during start before any row is read.
	 */
	private MainActivity open(int category) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		intent.putExtra("category", category);
		MainActivity list = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	private View row(MainActivity list, int position) {
		ListView lv = (ListView) list.findViewById(android.R.id.list);
		// ListView holds views only for visible rows, so the first visible position is subtracted;
		// with 0 visible first, position 2 is child 2. A row off screen gives null.
		return lv.getChildAt(position - lv.getFirstVisiblePosition());
	}

	private int starOf(View row) {
		// Robolectric records which resource a drawable was created from, so the star's state is
		// read as star1 or star2.
		return shadowOf(((ImageView) row.findViewById(R.id.list_image)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listShowsConvertedTitlesInStoredSize() {
		// Font size 24 is stored before opening, so the titles must show at that size; category 2
		// is expected to hold 20 stories.
		new ShareDB(RuntimeEnvironment.getApplication()).setFontSize(24f);
		MainActivity list = open(2);
		assertEquals(20, ((ListView) list.findViewById(android.R.id.list)).getCount());
		TextView title = (TextView) row(list, 1).findViewById(R.id.title);
		// "கதை 2" in the Bamini font's encoding
		assertEquals("fij 2", title.getText().toString());
		assertEquals(24f, title.getTextSize(), 0.01f);
	}

	@Test
	public void starTogglesFavouriteThatStaysAcrossScreens() {
		// Row 2 of category 0 starts as star1 and a click makes it star2. A newly opened list
		// still shows it starred while row 3 stays plain, and a second click unstars it for later
		// lists too.
		MainActivity list = open(0);
		assertEquals(R.drawable.star1, starOf(row(list, 2)));
		row(list, 2).findViewById(R.id.list_image).performClick();
		assertEquals(R.drawable.star2, starOf(row(list, 2)));
		MainActivity again = open(0);
		assertEquals(R.drawable.star2, starOf(row(again, 2)));
		assertEquals(R.drawable.star1, starOf(row(again, 3)));
		row(again, 2).findViewById(R.id.list_image).performClick();
		assertEquals(R.drawable.star1, starOf(row(again, 2)));
		assertEquals(R.drawable.star1, starOf(row(open(0), 2)));
	}

	@Test
	public void rowClickStoresTheStoryAndOpensTheReader() {
		MainActivity list = open(3);
		ListView lv = (ListView) list.findViewById(android.R.id.list);
		// Clicking row 4 of category 3 stores category 3 and index 4 in "Current", which the
		// reader reads on start, and opens Stories.
		lv.performItemClick(row(list, 4), 4, 4);
		SharedPreferences current = list.getSharedPreferences("Current", Context.MODE_PRIVATE);
		assertEquals(3, current.getInt("category", -1));
		assertEquals(4, current.getInt("index", -1));
		assertEquals(Stories.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sideMenuSwitchesCategoryAndBackClosesItFirst() {
		MainActivity list = open(0);
		View side = list.findViewById(R.id.side_navigation_view);
		// The side menu starts hidden; the home item shows it, and the first back press only hides
		// it.
		assertFalse(side.isShown());
		shadowOf(list).clickMenuItem(android.R.id.home);
		assertTrue(side.isShown());
		list.onBackPressed();
		assertFalse(side.isShown());
		assertFalse(list.isFinishing());
		shadowOf(list).clickMenuItem(android.R.id.home);
		// the sixth entry is Zen, with ten stories
		((android.view.ViewGroup) side).getChildAt(5).performClick();
		// After entry 5 is picked, the menu hides and the list reloads that category, giving 10
		// rows and selected_category 5.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(side.isShown());
		assertEquals(10, ((ListView) list.findViewById(android.R.id.list)).getCount());
		assertEquals(5, list.selected_category);
	}

	@Test
	public void sunFlipsTheThemeAndRedraws() {
		MainActivity list = open(0);
		// The sun item stores theme 1 and paints the window and rows 0xff202020; a second click
		// turns the rows back to white.
		shadowOf(list).clickMenuItem(R.id.sun);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1f, new ShareDB(list).getTheme(), 0f);
		assertEquals(0xff202020, ((ColorDrawable) list.getWindow().getDecorView().getBackground()).getColor());
		assertEquals(0xff202020, ((ColorDrawable) row(list, 0).getBackground()).getColor());
		shadowOf(list).clickMenuItem(R.id.sun);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0xffffffff, ((ColorDrawable) row(list, 0).getBackground()).getColor());
	}

	@Test
	public void rateUsAndSettingsItems() {
		MainActivity list = open(0);
		// rate_us opens this app's store page, and mode opens Settings.
		shadowOf(list).clickMenuItem(R.id.rate_us);
		Intent rate = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertTrue(rate.getData().toString().endsWith("id=com.ralsanex"));
		shadowOf(list).clickMenuItem(R.id.mode);
		assertEquals(Settings.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backReturnsToDashboard() {
		MainActivity list = open(0);
		// Back starts Dashboard with FLAG_ACTIVITY_CLEAR_TOP, so a running Dashboard is reused and
		// the activities above it are closed; the list then finishes.
		list.onBackPressed();
		Intent back = shadowOf(list).getNextStartedActivity();
		assertEquals(Dashboard.class.getName(), back.getComponent().getClassName());
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(list.isFinishing());
	}
}
