/*
 * Builds one list row for each story title, drawing the text in the asset font, coloured by theme,
 * with a star that shows and toggles the favourite state kept in storyDB. Rows are numbered
 * backwards for storyDB: row position p stands for story total_story - p.
 */
package com.ralsanex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mayuonline.tamilandroidunicodeutil.TamilUtil;

public class MySimpleArrayAdapter extends ArrayAdapter<String> {
	private float onoff_state = 0;
	private float font_size = 18;
	private final Typeface listtf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Bamini.ttf");
	private final Context context;
	private final String[] values;
	private final String Table;
	private final int total_story;

	public MySimpleArrayAdapter(Context context, String[] values,
			String Table, int total_story, float onoff, float font_size ) {
		// values is the list that ArrayAdapter counts, so it sets how many rows getView is asked
		// for.
		super(context, R.layout.list_row, values);
		this.context = context;
		this.values = values;
		this.Table = Table;
		this.total_story = total_story;
		this.onoff_state = onoff;
		this.font_size = font_size;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		storyDB db = new storyDB(context);
		db.open();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, even when convertView is given.
		View rowView = inflater.inflate(R.layout.list_row, parent, false);
		final TextView textView = (TextView) rowView.findViewById(R.id.title);
		final ImageView imageView = (ImageView) rowView
				.findViewById(R.id.list_image);
		textView.setText(values[position]);
		textView.setTextSize(font_size);
		// This second setText replaces the raw title set two lines above with the
		// TamilUtil-converted text.
		textView.setText(TamilUtil.convertToTamil(0,values[position]));
		textView.setTypeface(listtf);
		
		// onoff_state 1 means the dark theme.
		if(onoff_state==1){
			rowView.setBackgroundColor(Color.parseColor("#202020"));
			textView.setTextColor(Color.parseColor("#545454"));
		}else{
			rowView.setBackgroundColor(Color.parseColor("#ffffff"));
			textView.setTextColor(Color.parseColor("#000000"));
			}

		// Getting Favourites and Updating the listimage by using the storyDB
		// Class

		if (db.isfavourite(Table, total_story - position)) {
			imageView.setImageResource(R.drawable.star2);
		} else {
			imageView.setImageResource(R.drawable.star1);
		}

		// When the star image has been clicked

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				storyDB db = new storyDB(context);
				db.open();

				// The star follows the boolean from favourite(): true shows star2, false star1.
				if (db.favourite(Table,
						total_story - position)) {
					imageView.setImageResource(R.drawable.star2);
				} else {
					imageView.setImageResource(R.drawable.star1);
				}
				db.close();

			}
		});
		db.close();
		return rowView;
	}

}
