/*
 * Shows one story page: onCreate reads the category saved under "Current" and the page number from
 * the fragment arguments, and onCreateView loads that category's title and detail arrays through
 * LinkDB. It then draws the title in a TextView and the body as HTML in a WebView, using the theme
 * and font size from ShareDB. ShareDB is created in onResume, which onCreateView calls itself
 * before it reads any setting.
 */
package com.ralsanex;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mayuonline.tamilandroidunicodeutil.TamilUtil;

public class MyFragment extends Fragment {
	public static final String ARG_PAGE = "ARG_PAGE";

	private LinkDB linkdb;
	private ShareDB sharedb;
	WebView webView;
	TextView heading;
	private RelativeLayout relativeLayout;
	Typeface fonttype;
	SharedPreferences app_preferences;
	int mCurrentPage;
	int mCurrentPage1;
	String text_color;
	int selected_category;
	String selected_story;
	String[] title_array, detail_array;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		linkdb = new LinkDB(getActivity().getApplicationContext());
		app_preferences = getActivity().getSharedPreferences("Current", Context.MODE_PRIVATE);
		// The category comes from the shared preference that MainActivity's list click writes, not
		// from the arguments, so all pages in one pager show the same category.
		selected_category = app_preferences.getInt("category", 0);

		// The page number is 1-based: it is used as mCurrentPage - 1 below, so page 1 shows
		// element 0 of the title and detail arrays.
		mCurrentPage = getArguments().getInt("current_page", 0);
		
		fonttype = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/Bamini.ttf");

	}

	@Override public void onResume() {
	    super.onResume(); 
	    sharedb = new ShareDB(getActivity().getApplicationContext());
	}
	
	@TargetApi(14)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.myfragment_layout, container, false);
		// The fragment's own onResume runs after onCreateView, so it is called here to create
		// sharedb before getFontSize and getTheme are read below.
		onResume();
		relativeLayout = (RelativeLayout) v.findViewById(R.id.fragmentback);
		title_array = linkdb.getStoryList(selected_category);
		detail_array = linkdb.getStoryDetails(selected_category);
		webView = (WebView) v.findViewById(R.id.tv);
		heading = (TextView) v.findViewById(R.id.heading);
		heading.setTypeface(fonttype);
       
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// The float size is cast to int, which drops any fraction; a stored 18.7 becomes a default
		// font size of 18.
		webView.getSettings().setDefaultFontSize( (int) (sharedb.getFontSize() / 1) );


		
		// Theme 1 gives the dark scheme (#202020 backgrounds, #545454 text in the HTML); any other
		// value gives white with black text.
		if(sharedb.getTheme()==1){
			
			text_color = "color:#545454;";
		    heading.setTextColor(getResources().getColor(R.color.text_color));

			heading.setBackgroundColor(Color.parseColor("#202020"));
			webView.setBackgroundColor(Color.parseColor("#202020"));
			relativeLayout.setBackgroundColor(Color.parseColor("#202020"));
		}else{
			text_color = "color:#000000;";
		    heading.setTextColor(getResources().getColor(R.color.text_color));
			heading.setBackgroundColor(Color.parseColor("#ffffff"));
			webView.setBackgroundColor(Color.parseColor("#ffffff"));
			relativeLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		}
	
		heading.setText(TamilUtil.convertToTamil(0, title_array[mCurrentPage - 1]));
		final String mimeType = "text/html";
		final String encoding = "utf-8";
		// The page declares the asset font as @font-face, and text_color from the theme branch
		// goes into the body style.
		final String htmlText =  "<html><head>"
			     + "<style type=\"text/css\">"
			     + "@font-face { font-family: MyCustomFont; src: url(\"file:///android_asset/fonts/Bamini.ttf\") }"
			     + "body { font-family: MyCustomFont;font-size: medium;" + text_color + "}"
			     + "</style></head>"
			     +  "<body style=\"text-align:justify;  line-height:45px;\">"
			     +  "<p ><br/>"+  TamilUtil.convertToTamil(0,detail_array[mCurrentPage - 1])  +"</p> "
			     + "</body></html>";
		
	webView.loadDataWithBaseURL("file:///android_asset/", htmlText, mimeType, encoding, null);

		return v;

	}



}
