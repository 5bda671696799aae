package com.app.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.utilities.CustomPager;
import com.melsatec.wim.TabHtmlContent;
import com.melsatec.wim.TabHtmlView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for up to three HTML tabs. Which three menutab segments it reads depends on
 * "from".
 */
public class TabWebViewAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;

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

	String[] TITLEFIX;

	private int mCurrentPosition = 1;

	public TabWebViewAdapter(FragmentManager fm, String menutab, 
			Activity activ,String act,String val, String name, TextView txtTitle, String from) {
		super(fm);
		
		tabval = menutab.split("---"); // split the title tab with ---
		
		// Segments by source: tab 0-2, bank 3-5, tos 6-8, aboutus 9-11, ourteam 12-14, resi 18-20.
		// Any other "from" leaves tabval1..3 as the last instance set them, or null on first use.
		// Each segment must split into at least two comma parts.
		if(from.equals("bank"))
		{
			tabval1 = tabval[3].split(","); // split the title tab with ,
			tabval2 = tabval[4].split(",");
			tabval3 = tabval[5].split(",");
		}
		else if(from.equals("tos"))
		{
			tabval1 = tabval[6].split(","); // split the title tab with ,
			tabval2 = tabval[7].split(",");
			tabval3 = tabval[8].split(",");
		}
		else if(from.equals("aboutus"))
		{
			tabval1 = tabval[9].split(","); // split the title tab with ,
			tabval2 = tabval[10].split(",");
			tabval3 = tabval[11].split(",");
		}
		else if(from.equals("ourteam"))
		{
			tabval1 = tabval[12].split(","); // split the title tab with ,
			tabval2 = tabval[13].split(",");
			tabval3 = tabval[14].split(",");
		}
		else if(from.equals("resi"))
		{
			tabval1 = tabval[18].split(","); // split the title tab with ,
			tabval2 = tabval[19].split(",");
			tabval3 = tabval[20].split(",");
		}
		else if(from.equals("tab"))
		{
			tabval1 = tabval[0].split(","); // split the title tab with ,
			tabval2 = tabval[1].split(",");
			tabval3 = tabval[2].split(",");
		}
		// An empty or "hidden" title drops that tab. The comma lets TITLEFIX split the joined
		// titles back apart.
		if (!tabval1[0].equals("") && !tabval1[0].equals("hidden")) {
			tabtitle1 = tabval1[0] + ",";
		} else {
			tabtitle1 = "";
		}
		if (!tabval2[0].equals("") && !tabval2[0].equals("hidden")) {
			tabtitle2 = tabval2[0] + ",";
		} else {
			tabtitle2 = "";
		}
		if (!tabval3[0].equals("") && !tabval3[0].equals("hidden")) {
			tabtitle3 = tabval3[0] + ",";
		} else {
			tabtitle3 = "";
		}

		if (!tabval1[1].equals("") && !tabval1[1].equals("hidden")) {
			tablink1 = tabval1[1];
		} else {
			tablink1 = "";
		}
		if (!tabval2[1].equals("") && !tabval2[1].equals("hidden")) {
			tablink2 = tabval2[1];
		} else {
			tablink2 = "";
		}
		if (!tabval3[1].equals("") && !tabval3[1].equals("hidden")) {
			tablink3 = tabval3[1];
		} else {
			tablink3 = "";
		}

		tabtitleitemdetail = tabtitle1 + tabtitle2 + tabtitle3;

		TITLEFIX = tabtitleitemdetail.split(",");

		this.fragments = new ArrayList<Fragment>();

		// A visible tab whose link is "default" or empty shows TabHtmlContent built from act, val
		// and name. Any other link loads in a TabHtmlView. Each visible title yields exactly one
		// fragment, so getCount matches TITLEFIX.
		if ((tablink1.equals("default") || tablink1.equals("")) && !tabtitle1.equals("")) {
			fragments.add(new TabHtmlContent(activ, act, val,name,txtTitle));
		} else {
			if (tabtitle1.equals("hidden") || tabtitle1.equals("")) {
			}
			else
			{
				fragments.add(new TabHtmlView(activ, "infobilling", tablink1));
			}
		}

		if ((tablink2.equals("default") || tablink2.equals("")) && !tabtitle2.equals("")) {
			fragments.add(new TabHtmlContent(activ, act, val,name,txtTitle));
		} else {
			if (tabtitle2.equals("hidden") || tabtitle2.equals("")) {
			}
			else
			{
				fragments.add(new TabHtmlView(activ, "infobilling", tablink2));
			}
		}

		if ((tablink3.equals("default") || tablink3.equals("")) && !tabtitle3.equals("")) {
			fragments.add(new TabHtmlContent(activ, act, val,name,txtTitle));
		} else {
			if (tabtitle3.equals("hidden") || tabtitle3.equals("")) {
			} 
			else {
				fragments.add(new TabHtmlView(activ, "infobilling", tablink3));
			}
		}
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return this.fragments.get(position);
	}

	/**
	 * Return specific tab (fragment) title
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		// TITLEFIX always has at least one entry, so the modulo is safe even with no tabs.
		return TITLEFIX[position % TITLEFIX.length];
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// Adjust adapter by adjusting each tab sizes depending on its fragment
		super.setPrimaryItem(container, position, object);
		// Measures only after the fragment's view exists, retrying on later calls. container must
		// be a CustomPager.
		if (position != this.mCurrentPosition) {
			Fragment fragment = (Fragment) object;
			CustomPager pager = (CustomPager) container;
			if (fragment != null && fragment.getView() != null) {
				this.mCurrentPosition = position;
				pager.measureCurrentView(fragment.getView());
			}
		}
	}
}
