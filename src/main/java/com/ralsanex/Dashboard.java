package com.ralsanex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.tjeannin.apprate.AppRate;

/**
 * Home screen of category buttons. Each button's click opens MainActivity with the category index
 * that LinkDB.getDashMenu returns for the button id.
 */
@TargetApi(11)
public class Dashboard extends Activity {

	/**
	 * These are the different view elements which are used in the dashboard layout file. View
	 * elements are buttons and a scoll view.
	 */
	private ScrollView mScroll;

	ShareDB sharedb;
	LinkDB linkdb;
	Intent selectedstories;
	/**
	 * Only ever incremented here, so once one back press has shown the toast, the next back press
	 * exits, however much later it comes.
	 */
	int backButtonCount = 0;
	int imagealpha = 180;

	/**
	 * This method is called when Dashboard activity is first loaded.
	 * In this method initializing of different buttons and scrollview is done.
	 */

	@TargetApi(11)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);
		linkdb = new LinkDB(getApplicationContext());
		sharedb = new ShareDB(getApplicationContext());
		initializeButton();
		
		/** If user prefer to rate the app */
		new AppRate(this).setShowIfAppHasCrashed(false)
		.setMinLaunchesUntilPrompt(4).setMinDaysUntilPrompt(3).init();
		
		/*
		 * Initialsing the ScrollView and setting its Layout to be at the bottom
		 */
		mScroll = (ScrollView) findViewById(R.id.mScroll);
		// The child's measured height is 0 until the first layout pass, so the scroll to the
		// bottom waits for this callback.
		ViewTreeObserver vto = mScroll.getViewTreeObserver(); 
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
		    @Override 
		    public void onGlobalLayout() { 
		    	 // Removed on the first call so that later layout passes do not jump the scroll
		    	 // back to the bottom.
		    	 mScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this); 
				 int scrollHeight = mScroll.getChildAt(0).getMeasuredHeight(); 
				 mScroll.scrollTo(0, scrollHeight); 
		    } 
		}); 
	}

	/**
	 * This Method initialize the button and set the typeface of button 
	 */

	public void initializeButton() {

		// Button initialisation

		final Button birbalbutton = (Button) findViewById(R.id.Birbal);
		final Button thenalibutton = (Button) findViewById(R.id.Thenali);
		final Button mullabutton = (Button) findViewById(R.id.Mulla);
		final Button panchbutton = (Button) findViewById(R.id.Panch);
		final Button moralbutton = (Button) findViewById(R.id.Moral);
		final Button childbutton = (Button) findViewById(R.id.Child);
		final Button zenbutton = (Button) findViewById(R.id.Zen);
		final Button funbutton = (Button) findViewById(R.id.Fun);
		final Button vikrambutton = (Button) findViewById(R.id.Vikram);

		/* setting the Typeface to the buttons */

		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Bamini.ttf");
		birbalbutton.setTypeface(tf);
		thenalibutton.setTypeface(tf);
		mullabutton.setTypeface(tf);
		panchbutton.setTypeface(tf);
		moralbutton.setTypeface(tf);
		childbutton.setTypeface(tf);
		zenbutton.setTypeface(tf);
		funbutton.setTypeface(tf);
		vikrambutton.setTypeface(tf);

		// These labels are the same literals as LinkDB.category. For example, the Moral button
		// maps to index 1, which is category[1].
		birbalbutton.setText("mf;gu; gPu;ghy;");
		thenalibutton.setText("njdhyp uhkd;");
		mullabutton.setText("Ky;yh");
		panchbutton.setText("gQ;rje;jpu fijfs;");
		moralbutton.setText("ePjp fijfs;");
		childbutton.setText("rpW fijfs;");
		zenbutton.setText("n[d; fijfs;");
		funbutton.setText("eifr;Rit");
		vikrambutton.setText("tpf;fpukhjpj;jd;");

	}

	/**
	 * On Start of the Dashboard method we are calling google analytics
	 */

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	/**
	 * On Stop of the Dashboard method we are stopping the analytics
	 */

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * On Resume of the Dashboard set the Theme according to stored value
	 */

	@Override
	protected void onResume() {
		
		// Only 0 gives the white background. Any other stored value gives #202020.
		if(sharedb.getTheme()==0){  
	    	getWindow().getDecorView().setBackgroundColor(Color.parseColor("#ffffff"));
		}else{
		    getWindow().getDecorView().setBackgroundColor(Color.parseColor("#202020"));
		}
		
		super.onResume();
	}
	
	/**
	 * If we click any button from the dashboard
	 */

	public void onButtonClicker(View v) {

		selectedstories = new Intent(this, MainActivity.class);
		// getDashMenu returns 0 for any id it does not list, including R.id.Fun, and 0 is the Fun
		// category.
		selectedstories.putExtra("category", linkdb.getDashMenu(v.getId()));
		startActivity(selectedstories);
	}

	/**
	 * If we press the back button twice from the dashboard it will close the application 
	 */

	@Override
	public void onBackPressed() {
		// Second press: go to the home screen, finish this activity and end the process.
		if (backButtonCount >= 1) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			System.exit(0);
		} else {
			Toast.makeText(this, "Press back button once again to close the application.",
					Toast.LENGTH_SHORT).show();
			backButtonCount++;
		}
	}

}
