/*
 * Shows related items as a vertical ExpandableHeightListView and opens ItemDetail when a row is
 * tapped. Data comes through the constructor and is also stored in the argument Bundle.
 * onCreateView restores it from that Bundle when the activity field is null, picks which price
 * list to show, then either attaches the adapter or shows an alert when the list is empty.
 */
package com.melsatec.wim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.adapters.GlobalListAdapter;
import com.app.utilities.ExpandableHeightListView;
import com.app.utilities.Utils;

import java.util.ArrayList;

public class TabHome2 extends Fragment {
	private Activity activity;
	/**
	 * Static, so it is shared by every instance and replaced each time a view is created.
	 */
	static GlobalListAdapter rla;
	/**
	 * A Long here, stored with putSerializable and cast back on restore; it reaches ItemDetail as
	 * a Long extra.
	 */
	Long categoryID;
	String From;
	ArrayList<Long> relItem_ID;
	ArrayList<String> relItem_name, relItem_image,
			relItem_price2, relItem_price_res2,
			relItem_price_gro2;

	public TabHome2() {
	}

	/**
	 * Each list is copied into the Bundle through the ArrayList copy constructor, so none of them
	 * may be null.
	 */
	public TabHome2(Activity act, String from, ArrayList<Long> rel_Item_ID, ArrayList<String> rel_Item_name, ArrayList<String> rel_Item_image,
			ArrayList<String> rel_Item_price2, ArrayList<String> rel_Item_price_res2, ArrayList<String> rel_Item_price_gro2, Long category_ID) {
		this.activity = act;
		this.relItem_ID = rel_Item_ID;
		this.relItem_name = rel_Item_name;
		this.relItem_image = rel_Item_image;
		this.relItem_price2 = rel_Item_price2;
		this.relItem_price_res2 = rel_Item_price_res2;
		this.relItem_price_gro2 = rel_Item_price_gro2;
		this.categoryID = category_ID;
		this.From = from;
		Bundle args = new Bundle();
		args.putSerializable("relItem_ID", new ArrayList<Long>(rel_Item_ID));
		args.putStringArrayList("relItem_name", new ArrayList<String>(rel_Item_name));
		args.putStringArrayList("relItem_image", new ArrayList<String>(rel_Item_image));
		args.putStringArrayList("relItem_price2", new ArrayList<String>(rel_Item_price2));
		args.putStringArrayList("relItem_price_res2", new ArrayList<String>(rel_Item_price_res2));
		args.putStringArrayList("relItem_price_gro2", new ArrayList<String>(rel_Item_price_gro2));
		args.putSerializable("categoryID", category_ID);
		args.putString("From", from);
		setArguments(args);
	}

	@SuppressWarnings("unchecked")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (activity == null) { // made again by the system (a rotation or a restore): it takes back what it was given
			Bundle args = getArguments();
			activity = getActivity();
			relItem_ID = (ArrayList<Long>) args.getSerializable("relItem_ID");
			relItem_name = args.getStringArrayList("relItem_name");
			relItem_image = args.getStringArrayList("relItem_image");
			relItem_price2 = args.getStringArrayList("relItem_price2");
			relItem_price_res2 = args.getStringArrayList("relItem_price_res2");
			relItem_price_gro2 = args.getStringArrayList("relItem_price_gro2");
			categoryID = (Long) args.getSerializable("categoryID");
			From = args.getString("From");
		}
		super.onCreateView(inflater, container, savedInstanceState);
		View Rootview = inflater.inflate(R.layout.fragment_tabhome2, container, false);
		ProgressBar prgLoading = (ProgressBar) Rootview.findViewById(R.id.prgLoading);
		TextView txtAlert = (TextView) Rootview.findViewById(R.id.txtAlert);
		ExpandableHeightListView listitem = (ExpandableHeightListView) Rootview.findViewById(R.id.listItem);
		final String ListPara = DefaultActivity.StyleId + "," + DefaultActivity.BackgroundId3 + "," + DefaultActivity.menu1 + ","
				+ DefaultActivity.menu2 + "," + DefaultActivity.menu3 + "," + DefaultActivity.menu4 + "," + DefaultActivity.menu5
				+ "," + DefaultActivity.menu6 + "," + DefaultActivity.text5 + "," + DefaultActivity.text6 + ","
				+ DefaultActivity.text7 + "," + DefaultActivity.text8 + "," + DefaultActivity.text9 + ","
				+ DefaultActivity.text10;
		// Same price choice as the home grid, in "itemlist" mode: LayoutId "3" always uses
		// relItem_price2. Otherwise priceshowing "2" picks res2, "3" picks gro2, and anything else
		// picks price2.
		if (DefaultActivity.LayoutId.equals("3")) {
			rla = new GlobalListAdapter(activity, ListPara, "itemlist", relItem_ID, relItem_name, relItem_price2, relItem_image, null, null);
		} else {
			if (DefaultActivity.priceshowing.equals("1")) {
				rla = new GlobalListAdapter(activity, ListPara, "itemlist", relItem_ID, relItem_name, relItem_price2, relItem_image, null, null);
			} else if (DefaultActivity.priceshowing.equals("2")) {
				rla = new GlobalListAdapter(activity, ListPara, "itemlist", relItem_ID, relItem_name, relItem_price_res2, relItem_image, null, null);
			} else if (DefaultActivity.priceshowing.equals("3")) {
				rla = new GlobalListAdapter(activity, ListPara, "itemlist", relItem_ID, relItem_name, relItem_price_gro2, relItem_image, null, null);
			} else {
				rla = new GlobalListAdapter(activity, ListPara, "itemlist", relItem_ID, relItem_name, relItem_price2, relItem_image, null, null);
			}
		}
		// When the list is empty the alert is shown and the list view keeps no adapter.
		if (relItem_ID.size() < 1) {
			txtAlert.setVisibility(View.VISIBLE);
			Utils.setTextViewStyle("text", txtAlert, DefaultActivity.alert, 14, DefaultActivity.text3, false, false, false, false, 0, 0, 0, "");
		} else {
			listitem.setVisibility(View.VISIBLE);
			listitem.setAdapter(rla);
		}
		// The data is already in hand when the view is built, so the loading indicator is hidden
		// whether or not there are items.
		prgLoading.setVisibility(View.GONE);
		// position indexes relItem_ID and relItem_name directly, so they must match the adapter's
		// rows.
		listitem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent iDetail = new Intent(activity, ItemDetail.class);
				iDetail.putExtra("Item_ID", relItem_ID.get(position));
				iDetail.putExtra("Item_name", relItem_name.get(position));
				iDetail.putExtra("Category_ID", categoryID);
				iDetail.putExtra("From_Act", From);
				activity.startActivity(iDetail);
			}
		});
		return Rootview;
	}
}
