/*
 * Shows the stories of one category as swipeable pages with a tab strip, an action bar menu and a
 * side navigation menu. init_all_values reads the saved category and page from the preferences
 * file "Current". It builds the pager adapter from LinkDB's title and count for that category and
 * colors the screen by the ShareDB theme, running in onCreate and again in every onResume. The
 * page listener writes the current page back under "index", so the same story reopens later. A
 * side menu pick restarts MainActivity with the chosen category, and the theme menu item flips the
 * theme and rerenders the screen.
 */
package com.ralsanex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.devspark.sidenavigation.ISideNavigationCallback;
import com.devspark.sidenavigation.SideNavigationView;
import com.google.analytics.tracking.android.EasyTracker;

public class Stories extends SherlockFragmentActivity implements ISideNavigationCallback{
	
    public static final String EXTRA_RESOURCE_ID = "com.storiestime.extra.RESOURCE_ID";
    public static final String EXTRA_TITLE = "com.storiestime.extra.MTGOBJECT";
    public static final String EXTRA_MODE = "com.storiestime.extra.MODE";
    int currentPage;
    int selected_category=0;
    private Menu g_menu;
    private ShareDB sharedb;
	private SideNavigationView sideNavigationView;
	private ImageView icon;
	String myUrl="https://play.google.com/store/apps/details?id=com.ralsanex"; 
    String[] story_list,detail_array,title_array;
    String title;
    int index;
    MyFragmentPagerAdapter pagerAdapter;
   	private SharedPreferences prefs;
    private LinkDB linkdb;
	Intent selectedstories;
	ViewPager pager;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stories_main);
        linkdb = new LinkDB(getApplicationContext());
        sharedb = new ShareDB(getApplicationContext());
        // Must run before the page listener is set, because it assigns pager.
        init_all_values(); //all texts and other settings are configured
        
 		//on change of pager view
 		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
 			
			@Override
			public void onPageSelected(int position) {
				 currentPage=position;
					// Reads the stored index so that a write happens only when the selected page
					// differs from it; reselecting the stored page costs no commit.
					prefs = getSharedPreferences("Current", MODE_PRIVATE);
					index=prefs.getInt("index",0);
		    		if(index!=currentPage){
	   		   			SharedPreferences.Editor editor = prefs.edit();
	   		   			editor.putInt("index",currentPage);
	   		   			editor.commit();
	 			}				
			}
			@Override
			public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {}
			@Override
			public void onPageScrollStateChanged(int state) {}
		});
 		
 		sideNavigationView = (SideNavigationView) findViewById(R.id.side_navigation_view);
		sideNavigationView.setMenuItems(R.menu.side_navigation_menu);
		sideNavigationView.setMenuClickCallback(this);

		// Only when the intent carries EXTRA_TITLE is the title taken from it and the side menu
		// put in left mode.
		if (getIntent().hasExtra(EXTRA_TITLE)) {
			
		      String subtitle = getIntent().getStringExtra(EXTRA_TITLE);
		      int resId = getIntent().getIntExtra(EXTRA_RESOURCE_ID, 0);
		      setTitle(subtitle);
		      icon.setImageResource(resId);
		      sideNavigationView.setMode(SideNavigationView.Mode.LEFT);
		  }
		 getSupportActionBar().setDisplayHomeAsUpEnabled(true);    
    }

	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	public boolean onPrepareOptionsMenu(Menu menu)
    {
    	// The icon follows the stored theme: moon for 1, sun for anything else.
    	MenuItem themeItem = menu.findItem(R.id.sun);
    	if (sharedb.getTheme() == 1){
    		themeItem.setIcon(R.drawable.moon);
    	}
    	else{
    		themeItem.setIcon(R.drawable.sun);
    	}
    	// Kept so init_all_values can refresh the theme icon after a toggle; it stays null until
    	// the menu is first prepared.
    	g_menu = menu;
		return true;
    }
	
	  public void init_all_values(){
	       /*Font setting for Stories */ 
		  	
		  	pager = (ViewPager)findViewById(R.id.pager);
		  	pager.setBackgroundColor(Color.BLACK);
		  	
		 
			Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/Bamini.ttf");
			FragmentManager fm=getSupportFragmentManager();         
			pagerAdapter=new MyFragmentPagerAdapter(fm);
			PagerTabStrip tabStrip = (PagerTabStrip) findViewById(R.id.pager_tab_strip);
			SharedPreferences app_preferences =getApplicationContext().getSharedPreferences("Current", MODE_PRIVATE);
			// The index and category keys share the "Current" file with ShareDB; when they are
			// missing, page 0 of category 0 opens.
			index=app_preferences.getInt("index",0);
        	selected_category= app_preferences.getInt("category",0); /*category*/
        	title=linkdb.getCategory(selected_category);
        	pagerAdapter.setTitle(title);
        	pager.setAdapter(pagerAdapter);
        	pagerAdapter.setN(linkdb.getCatCount(selected_category));
        	pager.setCurrentItem(index);
			// Only the tab strip's TextView children get the asset font; its other children are
			// left unchanged.
			for (int i = 0; i<tabStrip.getChildCount(); i++) {
			    View nextChild = tabStrip.getChildAt(i);
			    if (nextChild instanceof TextView) {
			        TextView textViewToConvert = (TextView) nextChild;
			        textViewToConvert.setTypeface(tf);
			    }
			}
			currentPage=index;  
	        // Theme 1 gives a grey strip with dark text on a dark window; otherwise the strip is
	        // blue with white text on a white window.
	        if (sharedb.getTheme() == 1){
	        	tabStrip.setBackgroundColor(Color.parseColor("#686868"));
	        	tabStrip.setTabIndicatorColor(Color.parseColor("#202020"));
				tabStrip.setTextColor(Color.parseColor("#202020"));
				getWindow().getDecorView().setBackgroundColor(Color.parseColor("#202020"));
			}
        	else{
        		tabStrip.setBackgroundColor(Color.parseColor("#33b5e5"));
        		tabStrip.setTabIndicatorColor(Color.parseColor("#FFFFFF"));
				tabStrip.setTextColor(Color.parseColor("#ffffff"));
				getWindow().getDecorView().setBackgroundColor(Color.parseColor("#ffffff"));
			}
			// Re-prepares an existing menu so the sun/moon icon matches the theme after a toggle;
			// it is skipped before the first menu exists.
			if (g_menu != null) { onPrepareOptionsMenu(g_menu); }
		    
	}
    
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()){
            case android.R.id.home:
    			// The home (up) button opens or closes the side menu instead of navigating up.
    			sideNavigationView.toggleMenu();
                break;
            case R.id.sun:
                setTheme();
                break;
            case R.id.rate_us:
  				startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse(myUrl)));
                break;  
            case R.id.mode :
            	Intent intent = new Intent(this, Settings.class);
            	startActivity(intent);
            	break; 
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }
    
	@Override
	public void onBackPressed() {
		// Back first closes an open side menu; the activity is left only when the menu is hidden.
		if (sideNavigationView.isShown()) {
			sideNavigationView.hideMenu();
			} else {
              super.onBackPressed();
			}
		}
	@Override
	public void onStart() {
		super.onStart();
	    EasyTracker.getInstance(this).activityStart(this);
	}
	@Override
	public void onStop(){
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	@Override
	public void onResume(){
        init_all_values();
        super.onResume();
    }
    
    /**
     * Flips the stored theme between 0 and 1, then calls onResume, which reruns init_all_values to
     * recolor the screen, rebuild the pager and refresh the menu icon.
     */
    public void setTheme(){
    	if (sharedb.getTheme() == 1){
    		sharedb.setTheme((float) 0);
        }
    	else{
    		sharedb.setTheme((float) 1);
    	}
        onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
	public void onSideNavigationItemClick(int itemId) {
		// Sends MainActivity the category that LinkDB maps to the clicked item and finishes this
		// screen, so Back does not return to the old category.
		selectedstories = new Intent(Stories.this, MainActivity.class);
		selectedstories.putExtra("category", linkdb.getSideMenuSelect(itemId));
		startActivity(selectedstories);
		finish();
	}	
}
