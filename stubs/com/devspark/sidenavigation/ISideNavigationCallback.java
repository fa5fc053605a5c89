// Stand-in for the side navigation library's callback (no registry serves the library).
package com.devspark.sidenavigation;

public interface ISideNavigationCallback {

	/** Called with the menu item's id when an entry of the side menu is clicked. */
	void onSideNavigationItemClick(int itemId);
}
