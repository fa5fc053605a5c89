/*
 * Supplies a ViewPager with n pages, each a new MyFragment whose arguments hold its 1-based page
 * number, and labels each page with the stored title and that same number.
 */
package com.ralsanex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * One MyFragment per story of the category. Page 0 is story 1, since "current_page" is 1-based.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
	int n;
	String title;

	public MyFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Stories sets the count after setAdapter, so the pager is told that it changed.
	 */
	public void setN(int n) {
		this.n = n;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		MyFragment myFragment = new MyFragment();
		Bundle data = new Bundle();
		data.putInt("current_page", position + 1);
		myFragment.setArguments(data);
		return myFragment;
	}

	@Override
	public int getCount() {
		// Zero until setN runs, so the pager shows no pages before then.
		return n;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// For example, title "X" at position 4 gives "X 5", matching the page number that getItem
		// passes.
		return title + " " + (position + 1);
	}
}
