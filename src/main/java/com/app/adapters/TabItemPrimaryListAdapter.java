/*
 * Builds the tab pages for a product screen from a configuration string cut into "---" segments,
 * of which segments 24, 25 and 26 each give one tab as "title,link". A tab is kept only when its
 * title is neither empty nor "hidden". One fragment per kept tab is created in order: a
 * TabGridItem when DefaultActivity.StyleId is "6", otherwise a TabListItem, each given that tab's
 * own product lists. getPageTitle reads the kept titles from TITLEFIX, and setPrimaryItem asks the
 * CustomPager to remeasure itself for the page that becomes current.
 */
package com.app.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.app.utilities.CustomPager;
import com.melsatec.wim.DefaultActivity;
import com.melsatec.wim.TabGridItem;
import com.melsatec.wim.TabListItem;

import java.util.ArrayList;
import java.util.List;

public class TabItemPrimaryListAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;
	/**
	 * These fields are static, so every new adapter overwrites the values left by the previous one
	 * and all instances share them.
	 */
	static Long categoryID;
	static Activity activity;
	static String ItemAPI;
	static String ItemAPI2;
	static String ItemAPI3;
	static String From;
	
	static String[] tabval; // for main content tab data
	static String[] tabval1; // for main content tab data respectively
	static String[] tabval2; // for main content tab data respectively
	static String[] tabval3; // for main content tab data respectively
	static String tabtitle1; // for main content tab data concat 1 2 3
	static String tabtitle2; // for main content tab data concat 1 2 3
	static String tabtitle3; // for main content tab data concat 1 2 3
	static String tablink1; // for main content tab data concat 1 2 3
	static String tablink2; // for main content tab data concat 1 2 3
	static String tablink3; // for main content tab data concat 1 2 3
	
	static String tabtitleitemdetail; // for main content tab data concat 1 2 3
	/**
	 * Holds the visible titles in tab order, so index i matches the i-th fragment added in the
	 * constructor.
	 */
	String[] TITLEFIX;
	
	/**
	 * Starts at 1, so a first setPrimaryItem call for position 0 triggers a remeasure, while one
	 * for position 1 does not.
	 */
	private int mCurrentPosition = 1;

	public TabItemPrimaryListAdapter(FragmentManager fragMan, String menutab, Activity act,String from, Long category_ID, ArrayList<Long> Produk_ID,
			ArrayList<String> Menu_name, ArrayList<String> Menu_image,ArrayList<String> Menu_price2,
			ArrayList<String> Menu_price_res2, ArrayList<String> Menu_price_gro2,
			ArrayList<String> menu1_view,ArrayList<String> menu1_like,ArrayList<Long> Produk2_ID,
			ArrayList<String> Menu2_name, ArrayList<String> Menu2_image,
			ArrayList<String> Menu2_price2,
			ArrayList<String> Menu2_price_res2, ArrayList<String> Menu2_price_gro2,
			ArrayList<String> menu2_view,ArrayList<String> menu2_like,ArrayList<Long> Produk3_ID,
			ArrayList<String> Menu3_name, ArrayList<String> Menu3_image,
			ArrayList<String> Menu3_price2,
			ArrayList<String> Menu3_price_res2, ArrayList<String> Menu3_price_gro2,
			ArrayList<String> menu3_view,ArrayList<String> menu3_like) {
		super(fragMan);
		// Requires at least 27 segments, because indexes 24 to 26 are read below.
		tabval = menutab.split("---"); // split the title tab with ---
		// Each of these segments must give two fields, since index 1 is read later. String.split
		// drops trailing empty fields, so a segment such as "Menu," gives only one field.
		tabval1 = tabval[24].split(","); //split the title tab with ,
		tabval2 = tabval[25].split(",");
		tabval3 = tabval[26].split(",");
		// The title keeps a trailing comma, so the three parts can be joined and split again. For
		// example, "Menu,default" gives tabtitle1 = "Menu,".
		if (!tabval1[0].equals("") && !tabval1[0].equals("hidden")) 
		{
			tabtitle1 = tabval1[0]+",";
		}
		else
		{
			tabtitle1 = "";
		}
		if (!tabval2[0].equals("") && !tabval2[0].equals("hidden")) 
		{
			tabtitle2 = tabval2[0]+",";
		}
		else
		{
			tabtitle2 = "";
		}
		if (!tabval3[0].equals("") && !tabval3[0].equals("hidden")) 
		{
			tabtitle3 = tabval3[0]+",";
		}
		else
		{
			tabtitle3 = "";
		}
		
		// Links are stored with the same empty or "hidden" rule but are not used to build the
		// fragments here.
		if (!tabval1[1].equals("") && !tabval1[1].equals("hidden")) 
		{
			tablink1 = tabval1[1];
		}
		else
		{
			tablink1 = "";
		}
		if (!tabval2[1].equals("") && !tabval2[1].equals("hidden")) 
		{
			tablink2 = tabval2[1];
		}
		else
		{
			tablink2 = "";
		}
		if (!tabval3[1].equals("") && !tabval3[1].equals("hidden")) 
		{
			tablink3 = tabval3[1];
		}
		else
		{
			tablink3 = "";		}

		tabtitleitemdetail = tabtitle1+tabtitle2+tabtitle3;
		
		// For example, titles "A,", "" and "C," join to "A,C," and split to ["A","C"], two entries
		// that match the two fragments added below. If every tab is hidden, the result is [""]
		// while no fragment is added.
		TITLEFIX = tabtitleitemdetail.split(",");
		
		this.fragments = new ArrayList<Fragment>();
		// The style chooses the fragment class only. Which tabs appear depends just on the titles
		// worked out above.
		if (DefaultActivity.StyleId.equals("6"))
		{
		if (!tabtitle1.equals("")) this.fragments.add(new TabGridItem(act, from, Produk_ID, Menu_name,
				Menu_image, Menu_price2,
				Menu_price_res2, Menu_price_gro2,menu1_view,menu1_like,category_ID));
		if (!tabtitle2.equals("")) this.fragments.add(new TabGridItem(act, from, Produk2_ID, Menu2_name,
				Menu2_image, Menu2_price2,
				Menu2_price_res2, Menu2_price_gro2,menu2_view, menu2_like,category_ID));
		if (!tabtitle3.equals("")) this.fragments.add(new TabGridItem(act, from, Produk3_ID, Menu3_name,
				Menu3_image, Menu3_price2,
				Menu3_price_res2, Menu3_price_gro2,menu3_view, menu3_like,category_ID));
		}
		else
		{
		if (!tabtitle1.equals("")) this.fragments.add(new TabListItem(act, from, Produk_ID, Menu_name,
				Menu_image, Menu_price2,
				Menu_price_res2, Menu_price_gro2,menu1_view,menu1_like,category_ID));
		if (!tabtitle2.equals("")) this.fragments.add(new TabListItem(act, from, Produk2_ID, Menu2_name,
				Menu2_image, Menu2_price2,
				Menu2_price_res2, Menu2_price_gro2,menu2_view, menu2_like,category_ID));
		if (!tabtitle3.equals("")) this.fragments.add(new TabListItem(act, from, Produk3_ID, Menu3_name,
				Menu3_image, Menu3_price2,
				Menu3_price_res2, Menu3_price_gro2,menu3_view, menu3_like,category_ID));
		}
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return this.fragments.get(position);
	}
	

	/**
     *
     * Return specific tab (fragment) title
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside TITLEFIX even if it has fewer entries than there are
        // pages.
        return TITLEFIX[position % TITLEFIX.length];
    }
    
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    	// Adjust adapter by adjusting each tab sizes depending on its fragment
                super.setPrimaryItem(container, position, object);
                // The pager is only remeasured when the current page changes, which avoids
                // remeasuring on every repeated call for the same page.
                if (position != this.mCurrentPosition) {
                        Fragment fragment = (Fragment) object;
                        CustomPager pager = (CustomPager) container;
                        // A fragment whose view is not yet created is skipped without updating
                        // mCurrentPosition, so a later call for the same position tries again.
                        if (fragment != null && fragment.getView() != null) {
                                this.mCurrentPosition = position;
                                pager.measureCurrentView(fragment.getView());
                        }
                }
        }
}
