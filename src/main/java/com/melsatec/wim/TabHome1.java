/*
 * Builds a home tab with a two-column menu grid, a single horizontal row of related items and two
 * ad web views. The constructor keeps the caller's lists in fields and puts copies of them in the
 * argument Bundle. onCreateView reads that Bundle back only when the activity field is null, which
 * happens after the no-argument constructor was used. Both adapters get one comma-joined string of
 * DefaultActivity style values. Taps open ItemDetail or ItemList, or go through
 * Utils.GlobalListIntent.
 */
package com.melsatec.wim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.adapters.GlobalListAdapter;
import com.app.utilities.Utils;

import java.util.ArrayList;

public class TabHome1 extends Fragment {
	private Activity activity;
	String categoryID, From;
	ArrayList<Long> relItem_ID, id_menu;
	ArrayList<String> relItem_name, val_menu, name_menu, des_menu, img_menu, tab_menu,
			relItem_image, relItem_price2,
			relItem_price_res2, relItem_price_gro2;
	/**
	 * Static, so every instance of this class shares it. It is set from relItem_ID's size by the
	 * constructor and on restore, and gridViewSetting uses it as the column count and to compute
	 * the row width.
	 */
	static int size;
	/**
	 * Static adapters that each call to onCreateView replaces; mma serves the menu grid and rla
	 * serves the related-item row.
	 */
	static GlobalListAdapter mma, rla;

	/**
	 * The framework uses this constructor when it recreates the fragment; every field stays null,
	 * so onCreateView takes the restore branch.
	 */
	public TabHome1() {
	}

	/**
	 * The suppression covers this.size, which writes a static field through an instance. None of
	 * the list arguments may be null, because size() and the ArrayList copy constructors would
	 * throw NullPointerException.
	 */
	@SuppressWarnings("static-access")
	public TabHome1(Activity act, String from, ArrayList<Long> Id_menu, ArrayList<String> Val_menu, ArrayList<String> Name_menu, ArrayList<String> Des_menu,
			ArrayList<String> Img_menu, ArrayList<String> Tab_menu, ArrayList<Long> rel_Item_ID, ArrayList<String> rel_Item_name,
			ArrayList<String> rel_Item_image, ArrayList<String> rel_Item_price2, ArrayList<String> rel_Item_price_res2,
			ArrayList<String> rel_Item_price_gro2, String category_ID) {
		this.activity = act;
		this.id_menu = Id_menu;
		this.val_menu = Val_menu;
		this.name_menu = Name_menu;
		this.des_menu = Des_menu;
		this.img_menu = Img_menu;
		this.tab_menu = Tab_menu;
		this.relItem_ID = rel_Item_ID;
		this.relItem_name = rel_Item_name;
		this.relItem_image = rel_Item_image;
		this.relItem_price2 = rel_Item_price2;
		this.relItem_price_res2 = rel_Item_price_res2;
		this.relItem_price_gro2 = rel_Item_price_gro2;
		this.categoryID = category_ID;
		this.From = from;
		this.size = rel_Item_ID.size();
		Bundle args = new Bundle();
		// Bundle has no put method for ArrayList<Long>, so the Long lists go in through
		// putSerializable and come back through an unchecked cast. Every list is stored as a new
		// ArrayList copy, so later edits to the caller's lists don't reach the saved arguments.
		args.putSerializable("id_menu", new ArrayList<Long>(Id_menu));
		args.putStringArrayList("val_menu", new ArrayList<String>(Val_menu));
		args.putStringArrayList("name_menu", new ArrayList<String>(Name_menu));
		args.putStringArrayList("des_menu", new ArrayList<String>(Des_menu));
		args.putStringArrayList("img_menu", new ArrayList<String>(Img_menu));
		args.putStringArrayList("tab_menu", new ArrayList<String>(Tab_menu));
		args.putSerializable("relItem_ID", new ArrayList<Long>(rel_Item_ID));
		args.putStringArrayList("relItem_name", new ArrayList<String>(rel_Item_name));
		args.putStringArrayList("relItem_image", new ArrayList<String>(rel_Item_image));
		args.putStringArrayList("relItem_price2", new ArrayList<String>(rel_Item_price2));
		args.putStringArrayList("relItem_price_res2", new ArrayList<String>(rel_Item_price_res2));
		args.putStringArrayList("relItem_price_gro2", new ArrayList<String>(rel_Item_price_gro2));
		args.putString("categoryID", category_ID);
		args.putString("From", from);
		setArguments(args);
	}

	/**
	 * The suppression covers the casts of getSerializable results back to ArrayList<Long>.
	 */
	@SuppressWarnings("unchecked")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (activity == null) { // made again by the system (a rotation or a restore): it takes back what it was given
			Bundle args = getArguments();
			activity = getActivity();
			id_menu = (ArrayList<Long>) args.getSerializable("id_menu");
			val_menu = args.getStringArrayList("val_menu");
			name_menu = args.getStringArrayList("name_menu");
			des_menu = args.getStringArrayList("des_menu");
			img_menu = args.getStringArrayList("img_menu");
			tab_menu = args.getStringArrayList("tab_menu");
			relItem_ID = (ArrayList<Long>) args.getSerializable("relItem_ID");
			relItem_name = args.getStringArrayList("relItem_name");
			relItem_image = args.getStringArrayList("relItem_image");
			relItem_price2 = args.getStringArrayList("relItem_price2");
			relItem_price_res2 = args.getStringArrayList("relItem_price_res2");
			relItem_price_gro2 = args.getStringArrayList("relItem_price_gro2");
			categoryID = args.getString("categoryID");
			From = args.getString("From");
			size = relItem_ID.size();
		}
		super.onCreateView(inflater, container, savedInstanceState);
		View Rootview = inflater.inflate(R.layout.fragment_tabhome1, container, false);

		GridView GridMainMenu = (GridView) Rootview.findViewById(R.id.GridMainMenu);
		TextView txtNewItem = (TextView) Rootview.findViewById(R.id.txtNewItem);
		TextView txtAllItem = (TextView) Rootview.findViewById(R.id.txtAllItem);
		GridView griditem = (GridView) Rootview.findViewById(R.id.GridItem);
		TextView txtAlert = (TextView) Rootview.findViewById(R.id.txtAlert);
		LinearLayout boxfeatImage2 = (LinearLayout) Rootview.findViewById(R.id.blockfeatImage);
		WebView featImage1 = (WebView) Rootview.findViewById(R.id.ftimg);
		WebView featImage2 = (WebView) Rootview.findViewById(R.id.ftimg2);

		GridMainMenu.setPadding(Utils.pxToDp(2), Utils.pxToDp(2), Utils.pxToDp(2), Utils.pxToDp(2));
		GridMainMenu.setNumColumns(2);
		GridMainMenu.setVerticalSpacing(Utils.pxToDp(3));
		GridMainMenu.setHorizontalSpacing(Utils.pxToDp(3));
		// Fourteen DefaultActivity values joined with commas in a fixed order; ListPara below is
		// built from the same values in the same order, and each adapter receives it as one
		// string.
		String ListMenu = DefaultActivity.StyleId + "," + DefaultActivity.BackgroundId3 + "," + DefaultActivity.menu1 + ","
				+ DefaultActivity.menu2 + "," + DefaultActivity.menu3 + "," + DefaultActivity.menu4 + "," + DefaultActivity.menu5
				+ "," + DefaultActivity.menu6 + "," + DefaultActivity.text5 + "," + DefaultActivity.text6 + ","
				+ DefaultActivity.text7 + "," + DefaultActivity.text8 + "," + DefaultActivity.text9 + ","
				+ DefaultActivity.text10;
		// The "home" mode gets the menu ids, names, descriptions and images; val_menu and tab_menu
		// are used only by the click handler further down.
		mma = new GlobalListAdapter(activity, ListMenu, "home", id_menu, name_menu, des_menu, img_menu, null, null);
		GridMainMenu.setVisibility(View.VISIBLE);
		GridMainMenu.setAdapter(mma);

		Utils.setMarginView("relative", txtNewItem, Utils.pxToDp(5), 0, 0, 0);
		Utils.setMarginView("relative", txtAllItem, 0, 0, Utils.pxToDp(5), 0);
		Utils.setTextViewStyle("text", txtNewItem, "New Item", 15, DefaultActivity.text3, false, false, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle("text", txtAllItem, "Lihat Semua >", 15, DefaultActivity.text10, false, false, false, false, 0, 0, 0, "");

		final String ListPara = DefaultActivity.StyleId + "," + DefaultActivity.BackgroundId3 + "," + DefaultActivity.menu1 + ","
				+ DefaultActivity.menu2 + "," + DefaultActivity.menu3 + "," + DefaultActivity.menu4 + "," + DefaultActivity.menu5
				+ "," + DefaultActivity.menu6 + "," + DefaultActivity.text5 + "," + DefaultActivity.text6 + ","
				+ DefaultActivity.text7 + "," + DefaultActivity.text8 + "," + DefaultActivity.text9 + ","
				+ DefaultActivity.text10;
		// Price list choice: when LayoutId is "3", relItem_price2 is used whatever priceshowing
		// holds. Otherwise "2" picks relItem_price_res2, "3" picks relItem_price_gro2, and "1" or
		// any other value picks relItem_price2. Example: LayoutId "1" with priceshowing "3" gives
		// relItem_price_gro2.
		if (DefaultActivity.LayoutId.equals("3")) {
			rla = new GlobalListAdapter(activity, ListPara, "homeitem", relItem_ID, relItem_name, relItem_price2, relItem_image, null, null);
		} else {
			if (DefaultActivity.priceshowing.equals("1")) {
				rla = new GlobalListAdapter(activity, ListPara, "homeitem", relItem_ID, relItem_name, relItem_price2, relItem_image, null, null);
			} else if (DefaultActivity.priceshowing.equals("2")) {
				rla = new GlobalListAdapter(activity, ListPara, "homeitem", relItem_ID, relItem_name, relItem_price_res2, relItem_image, null, null);
			} else if (DefaultActivity.priceshowing.equals("3")) {
				rla = new GlobalListAdapter(activity, ListPara, "homeitem", relItem_ID, relItem_name, relItem_price_gro2, relItem_image, null, null);
			} else {
				rla = new GlobalListAdapter(activity, ListPara, "homeitem", relItem_ID, relItem_name, relItem_price2, relItem_image, null, null);
			}
		}
		// This runs after size has been set, in either the constructor or the restore branch,
		// because it reads size to lay out the row.
		gridViewSetting(griditem);

		boxfeatImage2.setVisibility(View.VISIBLE);
		featImage1.setVisibility(View.VISIBLE);
		// The two ad URLs differ only in adstype, 1 for featImage1 and 2 for featImage2; both take
		// the access key, user and profile ids from Strings.
		String AdsAPI = DefaultActivity.AdsAPI + "?accesskey=" + Strings.AccessKey + "&adstype=1&user_id=" + Strings.UserId
				+ "&profile_id=" + Strings.ProfileId + "&activity=" + "home";
		Utils.coverSummoner("clicked", featImage1, AdsAPI, activity);

		featImage2.setVisibility(View.VISIBLE);
		String AdsAPI2 = DefaultActivity.AdsAPI + "?accesskey=" + Strings.AccessKey + "&adstype=2&user_id=" + Strings.UserId
				+ "&profile_id=" + Strings.ProfileId + "&activity=" + "home";
		Utils.coverSummoner("clicked", featImage2, AdsAPI2, activity);

		// With no related items the alert text is shown and rla is never attached, so the grid
		// stays as laid out but has no rows.
		if (relItem_ID.size() < 1) {
			txtAlert.setVisibility(View.VISIBLE);
			txtAlert.setPadding(Utils.pxToDp(5), Utils.pxToDp(10), Utils.pxToDp(5), Utils.pxToDp(5));
			Utils.setTextViewStyle("text", txtAlert, DefaultActivity.alert, 14, DefaultActivity.text3, false, false, false, false, 0, 0, 0,
					"");
		} else {
			griditem.setVisibility(View.VISIBLE);
			griditem.setAdapter(rla);
		}

		// The tapped position indexes relItem_ID and relItem_name directly, so both lists must
		// stay in step with the rows given to rla.
		griditem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent iDetail = new Intent(activity, ItemDetail.class);
				iDetail.putExtra("Item_ID", relItem_ID.get(position));
				iDetail.putExtra("Item_name", relItem_name.get(position));
				iDetail.putExtra("Category_ID", categoryID);
				iDetail.putExtra("From_Act", From);
				activity.startActivity(iDetail);
			}
		});
		// Opens ItemList with empty category id, keyword and from values and a fixed searchall
		// query; unlike the other handlers it calls the fragment's own startActivity.
		txtAllItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent SAll = new Intent(activity, ItemList.class);
				SAll.putExtra("category_id", "");
				SAll.putExtra("category_name", DefaultActivity.semua_pro);
				SAll.putExtra("searchall", "&p_order=&show_all=Ya");
				SAll.putExtra("from", "");
				SAll.putExtra("keyword", "");
				startActivity(SAll);
			}
		});

		// The menu position is handed to Utils.GlobalListIntent along with val_menu, name_menu and
		// tab_menu, so those lists must line up with the ids given to mma.
		GridMainMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Utils.GlobalListIntent(activity, val_menu, name_menu, tab_menu, position, "home");
			}
		});

		return Rootview;
	}

	/**
	 * Lays the grid out as one row with size columns, each 92 dp converted to pixels. Example:
	 * size 5 at density 2.0 gives a 184 px column and a 920 px total width. With size 0 both the
	 * width and the column count are 0.
	 */
	private void gridViewSetting(GridView gridview) {
		int width = 92;
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		// The int cast truncates, so a fractional density such as 1.5 drops any part below one
		// pixel.
		int totalWidth = (int) (size * width * density);
		int singleItemWidth = (int) (width * density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(totalWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		gridview.setLayoutParams(params);
		gridview.setColumnWidth(singleItemWidth);
		// The spacing is 12 raw pixels, not scaled by density, and totalWidth does not include it.
		gridview.setHorizontalSpacing(12);
		gridview.setNumColumns(size);
	}

	/**
	 * Clears four of the related-item lists in place. On the constructor path these fields hold
	 * the caller's own lists, so the caller sees them emptied too.
	 */
	void clearData() {
		relItem_ID.clear();
		relItem_name.clear();
		relItem_price_gro2.clear();
		relItem_image.clear();
	}
}
