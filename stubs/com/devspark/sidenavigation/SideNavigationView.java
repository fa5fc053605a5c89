// Stand-in for the side navigation library's view (no registry serves the library): a column of
// the menu resource's entries over the screen, hidden until toggled, its views built in code.
package com.devspark.sidenavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class SideNavigationView extends LinearLayout {

	public enum Mode {
		LEFT, RIGHT
	}

	private ISideNavigationCallback callback;

	public SideNavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.parseColor("#e0202020"));
		setVisibility(GONE);
	}

	/** Fills the menu with the id, title and icon of each item of the menu resource. */
	public void setMenuItems(int menuRes) {
		removeAllViews();
		Menu menu = new PopupMenu(getContext(), this).getMenu();
		new MenuInflater(getContext()).inflate(menuRes, menu);
		for (int i = 0; i < menu.size(); i++) {
			final MenuItem item = menu.getItem(i);
			TextView entry = new TextView(getContext());
			entry.setText(item.getTitle());
			entry.setTextColor(Color.WHITE);
			entry.setTextSize(20);
			entry.setPadding(24, 16, 24, 16);
			entry.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
			entry.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					hideMenu();
					if (callback != null) {
						callback.onSideNavigationItemClick(item.getItemId());
					}
				}
			});
			addView(entry);
		}
	}

	public void setMenuClickCallback(ISideNavigationCallback callback) {
		this.callback = callback;
	}

	/** The side of the screen that the entries stand on. */
	public void setMode(Mode mode) {
		setGravity(mode == Mode.RIGHT ? Gravity.RIGHT : Gravity.LEFT);
	}

	public void toggleMenu() {
		setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
	}

	public void hideMenu() {
		setVisibility(GONE);
	}
}
