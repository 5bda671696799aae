/*
 * Reuses TabRelItem's list, restore and click handling, and changes only the row type passed to
 * GlobalListAdapter.
 */
package com.melsatec.wim;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.util.ArrayList;

/** TabGridItem's products as a list: TabRelItem's list with the item list rows. */
@SuppressLint("ValidFragment")
public class TabListItem extends TabRelItem {

	/**
	 * The system re-creates the fragment through this constructor, and listType is not kept in the
	 * arguments, so it is set here as well.
	 */
	public TabListItem() {
		listType = "itemlist";
	}

	public TabListItem(Activity act, String from, ArrayList<Long> rel_Item_ID, ArrayList<String> rel_Item_name, ArrayList<String> rel_Item_image, ArrayList<String> rel_Item_price2,ArrayList<String> rel_Item_price_res2,ArrayList<String> rel_Item_price_gro2, ArrayList<String> menu1_view, ArrayList<String> menu1_like, Long category_ID) {
		// A null Long arrives as the text "null".
		super(act, from, rel_Item_ID, rel_Item_name, rel_Item_image, rel_Item_price2, rel_Item_price_res2, rel_Item_price_gro2, menu1_view, menu1_like, String.valueOf(category_ID));
		listType = "itemlist";
	}
}
