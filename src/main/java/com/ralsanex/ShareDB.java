/*
 * Keeps font size, theme and a changelog number in the private preferences file "Current", caching
 * them in static fields so every instance reads the same values. Constructing with a context
 * reloads all three from the file. Each setter updates the cache and commits at once.
 */
package com.ralsanex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("CommitPrefEdits")
public class ShareDB {
    
    private SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private Context context;
    /**
     * Static, so a value set through one instance is seen by all of them until another instance's
     * constructor reloads from the file.
     */
    static Float mFontSize;
 	static Float mTheme;
 	static int mChangeLog;

    public ShareDB()
    {
    }

    public ShareDB(Context applicationContext) {
        	context = applicationContext;
        	prefs = context.getSharedPreferences("Current",Context.MODE_PRIVATE);
        	editor = prefs.edit();
        	getAllValues();
    }


	public void setFontSize(Float font) {
    	mFontSize=font;
        this.editor.putFloat("fontsize",mFontSize);
        this.editor.commit();
    }

	public Float getFontSize() {
        return mFontSize;
    }
    
    public void setTheme(Float theme){
        mTheme = theme;
        this.editor.putFloat("theme",mTheme);
        this.editor.commit();
    }
    
    public Float getTheme(){
    	return mTheme;
    }
    
    public void setChangeLog(int appVersion){
        mChangeLog = appVersion;
        this.editor.putInt("changelog",mChangeLog);
        this.editor.commit();
    }

	public int getChangeLog() {
        return mChangeLog;
    }
    
    private void getAllValues(){
    	
    	mTheme = this.prefs.getFloat("theme",0);
    	
    	mChangeLog = this.prefs.getInt("changelog",0);
    	
    	// Defaults when a key is missing: theme 0, changelog 0, font size 20.
    	mFontSize = this.prefs.getFloat("fontsize",20.0f);
    	
    }
}
