/*
 * Shows a splash screen whose background matches the stored theme, then after about two seconds
 * opens Dashboard from a background thread and closes itself.
 */
package com.ralsanex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

public class StoriesTimeActivity extends Activity {
    private ShareDB sharedb;
    @Override
    public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        sharedb = new ShareDB(getApplicationContext());

        if (sharedb.getTheme() == 0){
			getWindow().getDecorView().setBackgroundColor(Color.parseColor("#ffffff"));
		}
		else{
			getWindow().getDecorView().setBackgroundColor(Color.parseColor("#202020"));
		}
        
        Thread th = new Thread ()
    	{			    
    		public void run (){
			try {
				sleep(2000);
				} 
			catch (InterruptedException e) {
				e.printStackTrace();
				} 
			finally {
				startActivity(new Intent(StoriesTimeActivity.this,Dashboard.class));
				finish();
				}
			}
    	};
    	th.start();
}
}
