/*
 * Shows a supplied set of items as a three-column grid and opens ItemDetail for the one tapped.
 * The argument constructor keeps the caller's lists in fields and also stores copies of them in
 * the arguments Bundle. When the system recreates the fragment through the empty constructor,
 * activity is null, and onCreateView reloads every field from that Bundle. onCreateView then picks
 * which price list the adapter shows, based on LayoutId and priceshowing, and either attaches the
 * adapter or shows the alert.
 */
package com.melsatec.wim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.adapters.GlobalListAdapter;
import com.app.utilities.Utils;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class TabGridItem extends Fragment {
	
	/**
	 * Null after a system recreation; onCreateView uses that to decide whether to restore from the
	 * arguments.
	 */
	private Activity activity;
	ArrayList<Long> relItem_ID;
	ArrayList<String> relItem_name;
	ArrayList<String> relItem_image;
	ArrayList<String> relItem_price2;
	ArrayList<String> relItem_price_res2;
	ArrayList<String> relItem_price_gro2;
	ArrayList<String> relItem_view;
	ArrayList<String> relItem_like;
	Long categoryID;
	String From;
	/**
	 * Static, so each onCreateView replaces the one instance shared by every TabGridItem; a grid
	 * keeps whichever adapter it was handed.
	 */
	static GlobalListAdapter rla;
	
	/**
	 * Needed by the platform to recreate the fragment; it leaves every field null until
	 * onCreateView restores them.
	 */
	public TabGridItem() {
	}

	/**
	 * Every list must be non-null because each one is copied. The fields hold the caller's own
	 * list objects, while the Bundle gets separate copies that survive recreation.
	 */
	public TabGridItem(Activity act, String from, ArrayList<Long> rel_Item_ID, ArrayList<String> rel_Item_name, ArrayList<String> rel_Item_image, ArrayList<String> rel_Item_price2,ArrayList<String> rel_Item_price_res2,ArrayList<String> rel_Item_price_gro2, ArrayList<String> menu1_view, ArrayList<String> menu1_like, Long category_ID) {
		
		this.activity = act;
		this.relItem_ID = rel_Item_ID ;
		this.relItem_name = rel_Item_name;
		this.relItem_image = rel_Item_image;
		this.relItem_price2 = rel_Item_price2;
		this.relItem_price_res2 = rel_Item_price_res2;
		this.relItem_price_gro2 = rel_Item_price_gro2;
		this.relItem_view = menu1_view;
		this.relItem_like = menu1_like;
		this.categoryID = category_ID;
		this.From = from;
		Bundle args = new Bundle();
		// The Long list and categoryID go in as Serializable because Bundle has no putter for a
		// list of Long; onCreateView casts them back.
		args.putSerializable("relItem_ID", new ArrayList<Long>(rel_Item_ID));
		args.putStringArrayList("relItem_name", new ArrayList<String>(rel_Item_name));
		args.putStringArrayList("relItem_image", new ArrayList<String>(rel_Item_image));
		args.putStringArrayList("relItem_price2", new ArrayList<String>(rel_Item_price2));
		args.putStringArrayList("relItem_price_res2", new ArrayList<String>(rel_Item_price_res2));
		args.putStringArrayList("relItem_price_gro2", new ArrayList<String>(rel_Item_price_gro2));
		args.putStringArrayList("relItem_view", new ArrayList<String>(menu1_view));
		args.putStringArrayList("relItem_like", new ArrayList<String>(menu1_like));
		args.putSerializable("categoryID", category_ID);
		args.putString("From", from);
		setArguments(args);
	}
	
	@SuppressWarnings("unchecked")
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		if (activity == null) { // made again by the system (a rotation or a restore): it takes back what it was given
			Bundle args = getArguments();
			activity = getActivity();
			// The unchecked cast holds because the constructor stored an ArrayList<Long> under
			// this key.
			relItem_ID = (ArrayList<Long>) args.getSerializable("relItem_ID");
			relItem_name = args.getStringArrayList("relItem_name");
			relItem_image = args.getStringArrayList("relItem_image");
			relItem_price2 = args.getStringArrayList("relItem_price2");
			relItem_price_res2 = args.getStringArrayList("relItem_price_res2");
			relItem_price_gro2 = args.getStringArrayList("relItem_price_gro2");
			relItem_view = args.getStringArrayList("relItem_view");
			relItem_like = args.getStringArrayList("relItem_like");
			categoryID = (Long) args.getSerializable("categoryID");
			From = args.getString("From");
		}

		super.onCreateView(inflater, container, savedInstanceState);
		View Rootview = inflater.inflate(R.layout.fragment_gridview, container, false);	
		
		ProgressBar prgLoading = (ProgressBar)Rootview.findViewById(R.id.prgLoading);
		TextView txtAlert = (TextView)Rootview.findViewById(R.id.txtAlert);
		GridView griditem = (GridView)Rootview.findViewById(R.id.GridItem);
		
		// Sixteen comma-joined settings: the fourteen used by the subcategory list plus
		// background1 and button5.
		String ListPara = DefaultActivity.StyleId + "," +
							DefaultActivity.BackgroundId3 + "," +
							DefaultActivity.menu1 + "," +
							DefaultActivity.menu2 + "," +
							DefaultActivity.menu3 + "," +
							DefaultActivity.menu4 + "," +
							DefaultActivity.menu5 + "," +
							DefaultActivity.menu6 + "," +
							DefaultActivity.text5 + "," +
							DefaultActivity.text6 + "," +
							DefaultActivity.text7 + "," +
							DefaultActivity.text8 + "," +
							DefaultActivity.text9 + "," +
							DefaultActivity.text10 + "," +
							DefaultActivity.background1 + "," +
							DefaultActivity.button5;
		
		// Price list choice: LayoutId "3" always uses price2. Otherwise priceshowing "2" picks
		// price_res2, "3" picks price_gro2, and "1" or anything else picks price2; for example,
		// LayoutId "2" with priceshowing "3" shows price_gro2.
		if (DefaultActivity.LayoutId.equals("3"))
		{
			rla = new GlobalListAdapter(activity, ListPara, "itemlist", relItem_ID, relItem_name, relItem_price2, relItem_image, relItem_view, relItem_like);
		}
		else
		{
			if(DefaultActivity.priceshowing.equals("1"))
			{
				rla = new GlobalListAdapter(activity, ListPara, "itemlist", relItem_ID, relItem_name, relItem_price2, relItem_image, relItem_view, relItem_like);
			}
			else if(DefaultActivity.priceshowing.equals("2"))
			{
				rla = new GlobalListAdapter(activity, ListPara, "itemlist", relItem_ID, relItem_name, relItem_price_res2, relItem_image, relItem_view, relItem_like);
			}
			else if(DefaultActivity.priceshowing.equals("3"))
			{
				rla = new GlobalListAdapter(activity, ListPara, "itemlist", relItem_ID, relItem_name, relItem_price_gro2, relItem_image, relItem_view, relItem_like);
			}
			else
			{
				rla = new GlobalListAdapter(activity, ListPara, "itemlist", relItem_ID, relItem_name, relItem_price2, relItem_image, relItem_view, relItem_like);
			}
		}
		
		Utils.setMarginView("relative", griditem, Utils.pxToDp(5), Utils.pxToDp(5), Utils.pxToDp(5), 0);
		// Raw pixel padding and spacing around a fixed three columns.
		griditem.setPadding(10, 0, 10, 0);
		griditem.setNumColumns(3);
		griditem.setVerticalSpacing(10);
		griditem.setHorizontalSpacing(10);
		
		
		 // With no items the grid gets no adapter and keeps its layout visibility, and only the
		 // alert is shown.
		 if(relItem_ID.size() < 1)
	        {
	       	 txtAlert.setVisibility(View.VISIBLE);
	       	 Utils.setTextViewStyle("text", txtAlert, DefaultActivity.alert, 14 , DefaultActivity.text3, false, false, false, false, 0f, 0f, 0f, "");
	        }
	        else
	        {
	       	 griditem.setVisibility(View.VISIBLE);
	       	 griditem.setAdapter(rla);
	        }
				
		// Hidden in both branches, since the data arrives ready-made and nothing loads here.
		prgLoading.setVisibility(View.GONE);	
		
		// Registered even for an empty grid, where it can never fire; position indexes relItem_ID
		// and relItem_name, the same lists given to the adapter.
		griditem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) 
			{
				Intent iDetail = new Intent(activity, ItemDetail.class);
				iDetail.putExtra("Item_ID", relItem_ID.get(position));
				iDetail.putExtra("Item_name",relItem_name.get(position));
				// categoryID and From are passed through as they were received or restored.
				iDetail.putExtra("Category_ID",categoryID);
				iDetail.putExtra("From_Act",From);
				activity.startActivity(iDetail);
			}
		});
	        
		return Rootview;
	}
}
