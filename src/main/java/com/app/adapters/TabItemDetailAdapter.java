/*
 * Builds the tabs of an item detail pager from the first three "---" segments of a configuration
 * string, each read as "title,link". A pair is shown only when both fields are neither empty nor
 * "hidden", and its link chooses the page. "default" gives TabItemDetail with the description,
 * "default2" gives TabRelItem with the related item lists and category, and anything else gives
 * TabHtmlView for that link. The shown titles are joined and re-split into TITLEFIX in the same
 * order as the fragments. setPrimaryItem has the CustomPager container measure the newly current
 * page.
 */
package com.app.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.app.utilities.CustomPager;
import com.melsatec.wim.TabHtmlView;
import com.melsatec.wim.TabItemDetail;
import com.melsatec.wim.TabRelItem;

import java.util.ArrayList;
import java.util.List;

public class TabItemDetailAdapter extends FragmentPagerAdapter {
    String TITLEFIX[];
    private int mCurrentPosition=1;
    /**
     * Filled once by the constructor; getCount, getItem and setPrimaryItem's positions all index
     * into this list.
     */
    private List<Fragment> fragments;
    /**
     * Static, so a later adapter of this class replaces these parsed values for all instances.
     */
    static String[] tabval;
    static String[] tabval1;
    static String[] tabval2;
    static String[] tabval3;
    static String tabtitle1;
    static String tabtitle2;
    static String tabtitle3;
    static String tabtitleitemdetail;
    static String tablink1;
    static String tablink2;
    static String tablink3;

    public TabItemDetailAdapter(FragmentManager fm, String menutab, Activity act, String from, String Menu_description, ArrayList<Long> rel_Item_ID, ArrayList<String> rel_Item_name, ArrayList<String> rel_Item_image, ArrayList<String> rel_Item_price2, ArrayList<String> rel_Item_price_res2, ArrayList<String> rel_Item_price_gro2, ArrayList<String> rel_Item_view, ArrayList<String> rel_Item_like, String category_ID) {

        super(fm);

        // Needs at least three segments, each holding a non-empty value after its first comma. A
        // segment such as "Specs" with no comma makes the reads of index 1 below throw.
        tabval = menutab.split("---");
        tabval1 = tabval[0].split(",");
        tabval2 = tabval[1].split(",");
        tabval3 = tabval[2].split(",");

        // Checking the link here too means a pair with a missing or hidden link gets no title,
        // which keeps the title and fragment counts equal.
        if(tabval1[0].equals("")||tabval1[0].equals("hidden")||tabval1[1].equals("")||tabval1[1].equals("hidden")){tabtitle1="";}else{tabtitle1 =tabval1[0]+",";}
        if(tabval2[0].equals("")||tabval2[0].equals("hidden")||tabval2[1].equals("")||tabval2[1].equals("hidden")){tabtitle2="";}else{tabtitle2 =tabval2[0]+",";}
        if(tabval3[0].equals("")||tabval3[0].equals("hidden")||tabval3[1].equals("")||tabval3[1].equals("hidden")){tabtitle3="";}else{tabtitle3 =tabval3[0]+",";}

        // Links that pass are used verbatim: "default" and "default2" select built-in fragments,
        // and any other text goes to TabHtmlView as its link.
        if(tabval1[1].equals("")||tabval1[1].equals("hidden")){tablink1="";}else{tablink1 =tabval1[1];}
        if(tabval2[1].equals("")||tabval2[1].equals("hidden")){tablink2="";}else{tablink2 =tabval2[1];}
        if(tabval3[1].equals("")||tabval3[1].equals("hidden")){tablink3="";}else{tablink3 =tabval3[1];}

        tabtitleitemdetail = tabtitle1+tabtitle2+tabtitle3;

        // Split drops the trailing empty entry, so "Specs,Related," gives two titles; no shown tab
        // gives [""].
        TITLEFIX = tabtitleitemdetail.split(",");

        fragments = new ArrayList<Fragment>();

        // A kept title always ends with a comma, so it never equals "hidden"; only the empty check
        // decides whether to skip.
        if(tabtitle1.equals("hidden")||tabtitle1.equals("")) {
        }else if(tablink1.equals("default")) {
            fragments.add(new TabItemDetail(act,Menu_description));
        }else if(tablink1.equals("default2")) {
            fragments.add(new TabRelItem(act,from,rel_Item_ID,rel_Item_name,rel_Item_image,rel_Item_price2,rel_Item_price_res2,rel_Item_price_gro2,rel_Item_view,rel_Item_like,category_ID));
        }else{
            fragments.add(new TabHtmlView(act, "", tablink1));
        }

        if(tabtitle2.equals("hidden")||tabtitle2.equals("")) {
        }else if(tablink2.equals("default")) {
            fragments.add(new TabItemDetail(act,Menu_description));
        }else if(tablink2.equals("default2")) {
            fragments.add(new TabRelItem(act,from,rel_Item_ID,rel_Item_name,rel_Item_image,rel_Item_price2,rel_Item_price_res2,rel_Item_price_gro2,rel_Item_view,rel_Item_like,category_ID));
        }else{
            fragments.add(new TabHtmlView(act, "", tablink2));
        }

        if(tabtitle3.equals("hidden")||tabtitle3.equals("")) {
        }else if(tablink3.equals("default")) {
            fragments.add(new TabItemDetail(act,Menu_description));
        }else if(tablink3.equals("default2")) {
            fragments.add(new TabRelItem(act,from,rel_Item_ID,rel_Item_name,rel_Item_image,rel_Item_price2,rel_Item_price_res2,rel_Item_price_gro2,rel_Item_view,rel_Item_like,category_ID));
        }else{
            fragments.add(new TabHtmlView(act, "", tablink3));
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position is below TITLEFIX.length whenever it is below getCount, so the modulo returns
        // the matching title unchanged.
        return TITLEFIX[position % TITLEFIX.length];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Because mCurrentPosition starts at 1, a first call for position 0 measures that page.
        if (position != mCurrentPosition) {
            Fragment fragment = (Fragment) object;
            // The cast requires this adapter to be set on a CustomPager.
            CustomPager pager = (CustomPager) container;
            if (fragment != null && fragment.getView() != null) {
                mCurrentPosition = position;
                pager.measureCurrentView(fragment.getView());
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
