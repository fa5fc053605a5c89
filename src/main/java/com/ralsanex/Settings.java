/*
 * Settings screen with feedback, rating, sharing and other-app links, a theme switch and a
 * font-size seek bar. Each change is written to ShareDB at once. setTheme then reads the stored
 * values back and reapplies them to the seek bar, label sizes, switch icon and background, so the
 * screen always follows what is stored. onResume calls setTheme so values changed elsewhere are
 * shown on return.
 */
package com.ralsanex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class Settings extends Activity{
	private TextView fontsizeview,storiesapp,feedBack,rateus,theme,shareus;
	private ImageView onoff;
	private ShareDB sharedb;
	private SeekBar seekBar;
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		setContentView(R.layout.settings);
 		sharedb = new ShareDB(getApplicationContext());
		Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/Bamini.ttf");
 		
		fontsizeview = (TextView) findViewById(R.id.textView2);
		feedBack=(TextView)findViewById(R.id.feedback);
		rateus=(TextView)findViewById(R.id.rateus);
		shareus=(TextView)findViewById(R.id.shareus);
		theme = (TextView)findViewById(R.id.Theme);
		storiesapp=(TextView)findViewById(R.id.storiesapp);
		seekBar=(SeekBar)findViewById(R.id.seekBar1);
		onoff=(ImageView)findViewById(R.id.onoff);
		
		feedBack.setTypeface(tf);
		rateus.setTypeface(tf);
		theme.setTypeface(tf);
		storiesapp.setTypeface(tf);
		shareus.setTypeface(tf);
		fontsizeview.setTypeface(tf);

		feedBack.setText("fUj;Jf;fis mDg;g");
		rateus.setText("vq;fis kjpg;gpl");
		shareus.setText("vq;fis gupe;Jiuf;f");
		theme.setText("fhiy Neuk;");
		storiesapp.setText("vd; kw;w ntspaPL");
		
		storiesapp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String myUrl = "https://play.google.com/store/apps/details?id=com.storiestime";
					startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse(myUrl)));
							
				}		
		});
		
		shareus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String myUrl = "https://play.google.com/store/apps/details?id=com.ralsanex";
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, "Try this App" + "\n" + "\n");
				intent.putExtra(Intent.EXTRA_TEXT, "I'm using Tamil Kathaigal app. It contains nice stories. Get it from below link and give a try" + "\n" +myUrl);
				startActivity(intent);
			}		
	});
		
		// Flips the stored theme between 0 and 1; any stored value other than 1 is treated like 0
		// and becomes 1.
		onoff.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View v){
				if (sharedb.getTheme() == 1)
				this.themebutton(0);
				else 
				this.themebutton(1);
				// setTheme runs after themebutton and sets the switch icon from the stored theme,
				// replacing the icon themebutton just chose.
				setTheme();
			}
			public void themebutton(int i) {
		       // The int is widened because ShareDB keeps the theme as a Float.
		       sharedb.setTheme((float) i);
		       if (i==0){
		    		  onoff.setImageResource(R.drawable.off);
			       }
			       else{
			    	  onoff.setImageResource(R.drawable.on);
			       }
		    }
			});
	
		feedBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the mail form; SendMail finishes itself after handing off to a mail app,
				// so the user lands back here.
				Intent sendmail = new Intent(Settings.this,SendMail.class);
			    startActivity(sendmail);
			}
		});
	 
		rateus.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View arg0) {
				  	String myUrl = "https://play.google.com/store/apps/details?id=com.ralsanex";
					startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse(myUrl)));
			  }
		});
	
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Runs for user drags and for setProgress calls that change the value. Each new
			// progress is saved as the font size and reapplied to every label; for example,
			// dragging to 24 stores 24.0 and sets all labels to size 24.
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				fontsizeview.setTextSize(progress);
				fontsizeview.setText("Font Size : "+progress);
				sharedb.setFontSize((float)progress);
				setTheme();
			}
		
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
		});
	}

	public void onResume(){
		setTheme();
		super.onResume();
    }

	void setTheme(){
		float fontSize = sharedb.getFontSize();
   		// The stored float is truncated to an int for the seek bar, so a stored 20.0 shows as
   		// progress 20.
   		seekBar.setProgress((int)fontSize);
   		feedBack.setTextSize(fontSize);
   		theme.setTextSize(fontSize);
   		shareus.setTextSize(fontSize);
   		rateus.setTextSize(fontSize);
   		fontsizeview.setTextSize(fontSize);
   		storiesapp.setTextSize(fontSize);
   		// Overwrites the label text written in onProgressChanged, so the label always ends up in
   		// this form with the whole-number size.
   		fontsizeview.setText("vOj;J msT : "+(int)fontSize);
		
		// Theme 0 shows the on icon over white; any other value shows the off icon over a dark
		// background.
		if (sharedb.getTheme() == 0){
    		onoff.setImageResource(R.drawable.on);
			getWindow().getDecorView().setBackgroundColor(Color.parseColor("#ffffff"));
		}
		else{
    		onoff.setImageResource(R.drawable.off);
			getWindow().getDecorView().setBackgroundColor(Color.parseColor("#202020"));
		}
    }
}
