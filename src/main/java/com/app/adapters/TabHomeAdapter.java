/*
 * Builds the home screen tabs for a pager from segments 21 to 23 of a "---" delimited
 * configuration string, each read as a "title,link" pair. A tab is added whenever its title is
 * neither empty nor "hidden". An empty or "default" link yields a TabHome1 fed with the menu lists
 * and the second product lists; any other link yields a TabHtmlView in "infobilling" mode loading
 * that link. TITLEFIX is rebuilt from the shown titles so it matches the fragment list by index.
 * setPrimaryItem asks the CustomPager container to measure each newly current page.
 */
package com.app.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.app.utilities.CustomPager;
import com.melsatec.wim.TabHome1;
import com.melsatec.wim.TabHtmlView;

import java.util.ArrayList;
import java.util.List;

public class TabHomeAdapter extends FragmentPagerAdapter {
    String TITLEFIX[];
    private int mCurrentPosition=1;
    /**
     * Static and public, so every instance reads the list made by the most recently constructed
     * adapter, and other classes can reach it directly.
     */
    public static List<Fragment> fragments;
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
    static String From;
    static Activity activity;
    static Long categoryID;
    /**
     * Declared static like the parsing fields, so any value stored here is shared by all
     * instances.
     */
    static String ItemAPI,ItemAPI2,ItemAPI3;

    public TabHomeAdapter(FragmentManager fragMan, String menutab, Activity act, String from, ArrayList<Long> id_menu, ArrayList<String> val_menu, ArrayList<String> name_menu, ArrayList<String> des_menu, ArrayList<String> img_menu, ArrayList<String> tab_menu, ArrayList<Long> Produk_ID, ArrayList<String> Menu_name, ArrayList<String> Menu_image, ArrayList<String> Menu_price2, ArrayList<String> Menu_price_res2, ArrayList<String> Menu_price_gro2, ArrayList<Long> Produk2_ID, ArrayList<String> Menu2_name, ArrayList<String> Menu2_image, ArrayList<String> Menu2_price2, ArrayList<String> Menu2_price_res2, ArrayList<String> Menu2_price_gro2) {
        super(fragMan);
        tabval = menutab.split("---");
        // Requires at least 24 segments, each with a non-empty value after its first comma, since
        // index 1 of every pair is read below whatever the title is.
        tabval1 = tabval[21].split(",");
        tabval2 = tabval[22].split(",");
        tabval3 = tabval[23].split(",");

        // Only the title decides visibility here, so "Home,hidden" still shows a tab titled Home.
        // "Home,default" likewise gives tabtitle1 "Home,".
        if(tabval1[0].equals("")||tabval1[0].equals("hidden")){tabtitle1="";}else{tabtitle1 =tabval1[0]+",";}
        if(tabval2[0].equals("")||tabval2[0].equals("hidden")){tabtitle2="";}else{tabtitle2 =tabval2[0]+",";}
        if(tabval3[0].equals("")||tabval3[0].equals("hidden")){tabtitle3="";}else{tabtitle3 =tabval3[0]+",";}

        // A "hidden" link becomes "", which the branch below treats the same as "default", so such
        // a tab gets TabHome1.
        if(tabval1[1].equals("")||tabval1[1].equals("hidden")){tablink1="";}else{tablink1 =tabval1[1];}
        if(tabval2[1].equals("")||tabval2[1].equals("hidden")){tablink2="";}else{tablink2 =tabval2[1];}
        if(tabval3[1].equals("")||tabval3[1].equals("hidden")){tablink3="";}else{tablink3 =tabval3[1];}

        tabtitleitemdetail = tabtitle1+tabtitle2+tabtitle3;

        // Joined titles such as "Home,Promo," split to ["Home","Promo"]. With no visible tab the
        // result is [""], which keeps the modulo in getPageTitle from dividing by zero.
        TITLEFIX = tabtitleitemdetail.split(",");

        fragments = new ArrayList<Fragment>();

        if(tabtitle1.equals("hidden")||tabtitle1.equals("")) {
        }else if(tablink1.equals("default")||tablink1.equals("")) {
            // Each default slot constructs its own TabHome1 from the same arguments, so two
            // default tabs hold separate fragment instances.
            fragments.add(new TabHome1(act,from,id_menu,val_menu,name_menu,des_menu,img_menu,tab_menu,Produk2_ID,Menu2_name,Menu2_image,Menu2_price2,Menu2_price_res2,Menu2_price_gro2,"1"));
        }else{
            fragments.add(new TabHtmlView(act, "infobilling", tablink1));
        }

        if(tabtitle2.equals("hidden")||tabtitle2.equals("")) {
        }else if(tablink2.equals("default")||tablink2.equals("")) {
            fragments.add(new TabHome1(act,from,id_menu,val_menu,name_menu,des_menu,img_menu,tab_menu,Produk2_ID,Menu2_name,Menu2_image,Menu2_price2,Menu2_price_res2,Menu2_price_gro2,"1"));
        }else{
            fragments.add(new TabHtmlView(act, "infobilling", tablink2));
        }

        if(tabtitle3.equals("hidden")||tabtitle3.equals("")) {
        }else if(tablink3.equals("default")||tablink3.equals("")) {
            fragments.add(new TabHome1(act,from,id_menu,val_menu,name_menu,des_menu,img_menu,tab_menu,Produk2_ID,Menu2_name,Menu2_image,Menu2_price2,Menu2_price_res2,Menu2_price_gro2,"1"));
        }else{
            fragments.add(new TabHtmlView(act, "infobilling", tablink3));
        }
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For any position below getCount, this index is already below TITLEFIX.length, so the
        // modulo returns that tab's own title.
        return TITLEFIX[position % TITLEFIX.length];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Measurement runs only when the primary page changes and the fragment has a view; a page
        // with no view yet is retried on the next call.
        if (position != mCurrentPosition) {
            Fragment fragment = (Fragment) object;
            // This cast assumes the pager hosting the adapter is a CustomPager.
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
