package com.ralsanex;

import android.content.Context;

/**
 * Fixed tables indexed by category 0 to 8, in the order Fun, Moral, Birbal, Thenali, Mulla, Zen,
 * Panch, Child, Vikram. category, catCount, storyList, storyDetail and tableName are parallel
 * arrays and must keep this same order.
 */
public class LinkDB {
	/**
	* Variable declaration
    *
    */
	String[] category = {
		"eifr;Rit",
		"ePjp fijfs;",
		"mf;gu; gPu;ghy;",
		"njdhyp uhkd;",
		"Ky;yh",
		"n[d; fijfs;",
		"gQ;rje;jpu fijfs;",
		"rpW fijfs;",
		"tpf;fpukhjpj;jd;" };
	/**
	 * Used as total_story in MySimpleArrayAdapter, where the favourite key is count minus
	 * position. For Fun, row 0 gives key 15.
	 */
	int[] catCount = { 15, 45, 20, 25, 25, 10, 30, 30, 10 };
	int[] storyList = { R.array.funny_stories, R.array.moral_stories,
			R.array.birbal_stories, R.array.thenali_stories,
			R.array.mulla_stories, R.array.zen_stories,
			R.array.panch_stories, R.array.children_stories,
			R.array.vikram_stories };
	int[] storyDetail = { R.array.funny_stories_detail, R.array.moral_stories_detail,
			R.array.birbal_stories_detail, R.array.thenali_stories_detail,
			R.array.mulla_stories_detail, R.array.zen_stories_detail,
			R.array.panch_stories_detail, R.array.children_stories_detail,
			R.array.vikram_stories_detail };
	String tableName[] = {"Fun","Moral","Birbal","Thenali","Mulla","Zen","Panch",
			"Child","Vikram"};
	String[] StoryArticleList;
	String[] StoryArticleDetails;
	private Context context;

/**
* Creates a new instance.
*/
public LinkDB() {
}

/**
*Creates a new instance.
* @param context the context used to read the story resources
*/
public LinkDB(Context context) {
	this.context = context;
}



/**
 * This method returns the category name.
 * 
 * @return String category name
 * @see String
 */
public String getCategory(int number) {
	// An index outside 0 to 8 throws ArrayIndexOutOfBoundsException, here and in the other
	// getters.
	return category[number];

}

public int getCatCount(int number) {
	return catCount[number];

}

/**
 * This method loads the story list.
 * 
 * @return String StoryArticleList[] list of stories
 * @see String
 */
public String[] getStoryList(int number) {

	// Needs an instance built with a Context. The no-argument constructor leaves context null.
	StoryArticleList = context.getResources().getStringArray(storyList[number]);
	return StoryArticleList;
}
/**
 * This method loads the story details.
 * 
 * @return String StoryArticleDetails[] the article details
 * @see String
 */
public String[] getStoryDetails(int number) {

	StoryArticleDetails = context.getResources().getStringArray(storyDetail[number]);
	return StoryArticleDetails;
}

public String getTableName(int number) {
	return tableName[number];

}

/**
 * Side-menu ids not listed here, including the Fun entry, return 0, which is Fun.
 */
public int getSideMenuSelect(int number) {
	int i = 0;
	switch (number) {
	case R.id.Moral_SideMenu:
		i = 1;
		break;
	case R.id.Birbal_SideMenu:
		i = 2;
		break;
	case R.id.Thenali_SideMenu:
		i = 3;
		break;
	case R.id.Mulla_SideMenu:
		i = 4;
		break;
	case R.id.Zen_SideMenu:
		i = 5;
		break;
	case R.id.Panch_SideMenu:
		i = 6;
		break;
	case R.id.Child_SideMenu:
		i = 7;
		break;

	case R.id.Vikram_SideMenu:
		i = 8;
		break;
		
	default:
		break;
	}
	return i;

}

public int getDashMenu(int number) {
	int i = 0;
	switch (number) {
	case R.id.Moral:
		i = 1;
		break;
	case R.id.Birbal:
		i = 2;
		break;
	case R.id.Thenali:
		i = 3;
		break;
	case R.id.Mulla:
		i = 4;
		break;
	case R.id.Zen:
		i = 5;
		break;
	case R.id.Panch:
		i = 6;
		break;
	case R.id.Child:
		i = 7;
		break;
		
	case R.id.Vikram:
		i = 8;
		break;
	default:
		break;
	}
	return i;

}

}
