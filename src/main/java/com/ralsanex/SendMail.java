/*
 * Lets the user write a subject and a message and hands them to an installed mail app through a
 * chooser, then closes itself. onCreate finds the views, sets the asset font and labels, and wires
 * the send button. onResume calls setTheme, which reads the font size and theme held by ShareDB
 * and applies them, so changes made on the settings screen show here when this screen comes back.
 */
package com.ralsanex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

public class SendMail extends Activity{
  	AutoCompleteTextView textSubject;
   	MultiAutoCompleteTextView textMessage;
   	Button buttonSend;
  	private TextView heading;
  	/**
  	 * Built from the application context; its constructor reloads the stored font size and theme
  	 * before setTheme reads them.
  	 */
  	private ShareDB sharedb;
  	private float fontSize;
  	
  	@Override
  	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.mail);
    	sharedb = new ShareDB(getApplicationContext());
    	Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/Bamini.ttf");
    	heading  = (TextView)findViewById(R.id.textView1);
    	buttonSend =(Button)findViewById(R.id.button1);
    	textSubject = (AutoCompleteTextView)findViewById(R.id.autoCompleteTextView1);
    	textMessage = (MultiAutoCompleteTextView)findViewById(R.id.multiAutoCompleteTextView1);
    	
    	heading.setTypeface(tf);
    	heading.setText("fUj;Jf;fis mDg;g");
    	buttonSend.setTypeface(tf);
    	buttonSend.setText("mDg;G");
    
    	buttonSend.setOnClickListener(new View.OnClickListener() {
      		public void onClick(View v) {
        		// A fixed prefix goes before the user's subject, so an empty subject field still
        		// sends the prefix alone.
        		String subject = "Tamil Kathaigal-2.2 : " + textSubject.getText().toString();
        		String message = textMessage.getText().toString();
			
        		Intent email = new Intent(Intent.ACTION_SEND); 
        		email.putExtra(Intent.EXTRA_EMAIL, new String[]{ "feedback@mail.example"});
        		email.putExtra(Intent.EXTRA_SUBJECT, subject);
        		email.putExtra(Intent.EXTRA_TEXT, message);
        		// The message/rfc822 type marks the content as a mail message, so the chooser
        		// offers mail-handling apps.
        		email.setType("message/rfc822");
        		startActivity(Intent.createChooser(email, "Choose an Email client :"));
        		// Finishing right after launching the chooser means that coming back from the mail
        		// app leads to the previous screen, not to this form.
        		finish();
      		}
    	});
	}
  	
  	/**
  	 * setTheme runs before super.onResume, so every view already has the current size and colors
  	 * when the screen resumes.
  	 */
  	public void onResume(){
        setTheme();
        super.onResume();
  	}
  	void setTheme(){
  		fontSize = sharedb.getFontSize();
  		heading.setTextSize(fontSize);
    	textSubject.setTextSize(fontSize);
    	textMessage.setTextSize(fontSize);
    	buttonSend.setTextSize(fontSize);

    	// Theme 0 gives black text on white; any other stored value gives grey text on a dark
    	// background.
    	if (sharedb.getTheme() == 0){
            heading.setTextColor(Color.parseColor("#000000"));
            textMessage.setTextColor(Color.parseColor("#000000"));
            textSubject.setTextColor(Color.parseColor("#000000"));
            getWindow().getDecorView().setBackgroundColor(Color.parseColor("#ffffff"));
  		}
  		else{
            heading.setTextColor(Color.parseColor("#545454"));
            textMessage.setTextColor(Color.parseColor("#545454"));
            textSubject.setTextColor(Color.parseColor("#545454"));
            getWindow().getDecorView().setBackgroundColor(Color.parseColor("#202020"));
  		}
  	}
}
