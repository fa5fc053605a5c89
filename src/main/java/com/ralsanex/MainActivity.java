package com.ralsanex;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.devspark.sidenavigation.ISideNavigationCallback;
import com.devspark.sidenavigation.SideNavigationView;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * Lists the story titles of one category. The side menu switches category, and the menu toggles
 * the theme, opens rating and opens settings.
 */
public class MainActivity extends SherlockActivity implements
		ISideNavigationCallback {
	public static final String EXTRA_MODE = "com.devspark.sidenavigation.sample.extra.MODE";
	public static final String EXTRA_TITLE = "com.devspark.sidenavigation.sample.extra.MTGOBJECT";
	public static final String EXTRA_RESOURCE_ID = "com.devspark.sidenavigation.sample.extra.RESOURCE_ID";
	private ImageView icon;
	private SideNavigationView sideNavigationView;
	ListView lv;
	/**
	 * Stays 0 (Fun) unless the starting intent carries a "category" extra.
	 */
	int selected_category=0;
	String [] story_list ;
	String selected_story;
	private LinkDB linkdb;
	private ShareDB sharedb;
	String table_name;
	private Menu g_menu;

	private MySimpleArrayAdapter arrayAdapter;


	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		icon = (ImageView) findViewById(android.R.id.icon);
		sideNavigationView = (SideNavigationView) findViewById(R.id.side_navigation_view);
		sideNavigationView.setMenuItems(R.menu.side_navigation_menu);
		sideNavigationView.setMenuClickCallback(this);
		linkdb = new LinkDB(getApplicationContext());
		sharedb = new ShareDB(getApplicationContext());

		// Dashboard does not put this extra, so this branch runs only for other senders.
		if (getIntent().hasExtra(EXTRA_TITLE)) {
			String title = getIntent().getStringExtra(EXTRA_TITLE);
			int resId = getIntent().getIntExtra(EXTRA_RESOURCE_ID, 0);

			setTitle(title);
			icon.setImageResource(resId);

			sideNavigationView.setMode(SideNavigationView.Mode.LEFT);
		}

		/* Extract the bundle */
		extractbundle();

		/* Initialise the listview and its content */
		lv = (ListView) findViewById(android.R.id.list);
	    arrayAdapter = new MySimpleArrayAdapter(this, linkdb.getStoryList(selected_category),
				linkdb.getTableName(selected_category), linkdb.getCatCount(selected_category),sharedb.getTheme(),sharedb.getFontSize());
		lv.setAdapter(arrayAdapter);

		/* setting the on item click listener for the listview */
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The chosen story travels through the "Current" preferences rather than intent
				// extras, and MyFragment reads "category" from the same file. commit() writes
				// synchronously, so the values are stored before Stories starts.
				SharedPreferences app_preferences = getApplicationContext()
						.getSharedPreferences("Current", MODE_PRIVATE);
				SharedPreferences.Editor editor = app_preferences.edit();
				editor.putInt("category", selected_category);
				editor.putInt("index", position);
				editor.commit(); 

				Intent intent = new Intent(MainActivity.this, Stories.class);
				startActivity(intent);
			}
		});

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	public void setlistview() {
		story_list = linkdb.getStoryList(selected_category);
		table_name = linkdb.getTableName(selected_category);
     	arrayAdapter = new MySimpleArrayAdapter(this, story_list,
				table_name, linkdb.getCatCount(selected_category),sharedb.getTheme(),sharedb.getFontSize());
		lv.setAdapter(arrayAdapter);
		// Here 1 means dark and any other value means light.
		if(sharedb.getTheme()==1){
	    	 getWindow().getDecorView().setBackgroundColor(Color.parseColor("#202020"));
		}else{
	    	 getWindow().getDecorView().setBackgroundColor(Color.parseColor("#ffffff"));
		}

		// Refreshes the sun or moon icon after a theme change. g_menu stays null until
		// onPrepareOptionsMenu has run once.
		if (g_menu != null) {
			onPrepareOptionsMenu(g_menu);
		}
	}
	
	/* Extract the bundle */
	public void extractbundle(){
		
		Bundle extras = getIntent().getExtras();
		// Missing extras or a missing key both leave category 0.
		if (extras != null) {
			selected_category = extras.getInt("category", 0);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The icon shows the current theme: moon for 1, sun otherwise. The menu is kept so that
		// setlistview can refresh it.
		MenuItem themeItem = menu.findItem(R.id.sun);
		
		if(sharedb.getTheme()==1){ 
			themeItem.setIcon(R.drawable.moon);
		}else{
			themeItem.setIcon(R.drawable.sun);
		}
		g_menu = menu;
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The action bar home button opens and closes the side menu instead of navigating up.
		case android.R.id.home:
			/** If we press the action back button we are showing the side menu */
			sideNavigationView.toggleMenu();
			break;
			
		/** If we press the sun icon we are changing between light and dark theme */
		case R.id.sun:
			setTheme();
			break;
			
			/** If we press the rate us */
		case R.id.rate_us:
            String myUrl = "https://play.google.com/store/apps/details?id=com.ralsanex";
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(myUrl)));
            break;
            
            /** If we press the mode item we open the settings */
		case R.id.mode:
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
		break;

		default:
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

	/**
	 * This method is called when the item in the side view list is clicked
	 */

	@Override
	public void onSideNavigationItemClick(int itemId) {
		// Reloads the list, the background and the icon for the new category.
		selected_category = linkdb.getSideMenuSelect(itemId);
		setlistview();

	}
	/**
	 * Method is called when the back button is pressed
	 */

	@Override
	public void onBackPressed() {
		// Back first closes an open side menu. Otherwise it returns to Dashboard, where CLEAR_TOP
		// reuses the existing instance and removes the activities above it.
		if (sideNavigationView.isShown()) {
			sideNavigationView.hideMenu();
		}else{
			Intent newintent = new Intent(this, Dashboard.class);
			newintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(newintent);
			finish();
		}
	}

	/**
	 * On Resume reload the list view and apply the stored theme
	 */

	@Override
	public void onResume() {
		super.onResume();
		setlistview();
	}

	/**
	 * On Start of the MainActivity method we are calling google analytics
	 */

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	/**
	 * On Stop of the MainActivity method we are stopping the analytics
	 */

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	/**
	 * Flips between 1 and 0. Any stored value other than 1 becomes 1. onResume then rebuilds the
	 * list with the new colours.
	 */
	public void setTheme(){
		if(sharedb.getTheme()==1){
			sharedb.setTheme((float) 0);
		}else{
			
			sharedb.setTheme((float) 1);	
		}
		onResume();
	}

}
