/*
 * Lists related articles and opens the tapped one in ArticleDetail. The constructor keeps the
 * parallel lists in fields and copies them into the arguments Bundle. When the system made the
 * fragment, onCreateView refills the fields from that Bundle. It then builds a GlobalListAdapter
 * with a style string taken from DefaultActivity's statics. An empty ID list shows the styled
 * alert instead of the list.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.adapters.GlobalListAdapter;
import com.app.utilities.Utils;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class TabRelArticle extends Fragment {
	/**
	 * Null only in an instance made by the no-argument constructor, which is how onCreateView
	 * tells that it must restore.
	 */
	private Activity activity;
	ArrayList<Long> relItem_ID;
	/**
	 * Index i in every list describes the same article; the click handler reads the ID and the
	 * name by row position.
	 */
	ArrayList<String> relItem_name, relItem_image, relItem_cat, relItem_view, relItem_like;
	String From;
	/**
	 * Static, so every instance shares it, and each onCreateView replaces the last one.
	 */
	static GlobalListAdapter rla;

	public TabRelArticle() {
	}

	public TabRelArticle(Activity act, String from, ArrayList<Long> rel_Item_ID, ArrayList<String> rel_Item_name, ArrayList<String> rel_Item_image,
			ArrayList<String> rel_Item_cat, ArrayList<String> rel_Item_view, ArrayList<String> rel_Item_like) {
		this.activity = act;
		this.relItem_ID = rel_Item_ID;
		this.relItem_name = rel_Item_name;
		this.relItem_image = rel_Item_image;
		this.relItem_cat = rel_Item_cat;
		this.relItem_view = rel_Item_view;
		this.relItem_like = rel_Item_like;
		this.From = from;
		Bundle args = new Bundle();
		// The copies give the Bundle its own lists; the ID list goes in as Serializable because
		// Bundle has no putter for a Long list.
		args.putSerializable("relItem_ID", new ArrayList<Long>(rel_Item_ID));
		args.putStringArrayList("relItem_name", new ArrayList<String>(rel_Item_name));
		args.putStringArrayList("relItem_image", new ArrayList<String>(rel_Item_image));
		args.putStringArrayList("relItem_cat", new ArrayList<String>(rel_Item_cat));
		args.putStringArrayList("relItem_view", new ArrayList<String>(rel_Item_view));
		args.putStringArrayList("relItem_like", new ArrayList<String>(rel_Item_like));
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
			relItem_cat = args.getStringArrayList("relItem_cat");
			relItem_view = args.getStringArrayList("relItem_view");
			relItem_like = args.getStringArrayList("relItem_like");
			From = args.getString("From");
		}
		super.onCreateView(inflater, container, savedInstanceState);
		View Rootview = inflater.inflate(R.layout.fragment_tabhome2, container, false);
		ProgressBar prgLoading = (ProgressBar) Rootview.findViewById(R.id.prgLoading);
		TextView txtAlert = (TextView) Rootview.findViewById(R.id.txtAlert);
		ListView listitem = (ListView) Rootview.findViewById(R.id.listItem);
		String ListPara = DefaultActivity.StyleId + "," + DefaultActivity.BackgroundId3 + "," + DefaultActivity.menu1 + ","
				+ DefaultActivity.menu2 + "," + DefaultActivity.menu3 + "," + DefaultActivity.menu4 + "," + DefaultActivity.menu5
				+ "," + DefaultActivity.menu6 + "," + DefaultActivity.text5 + "," + DefaultActivity.text6 + ","
				+ DefaultActivity.text7 + "," + DefaultActivity.text8 + "," + DefaultActivity.text9 + ","
				+ DefaultActivity.text10 + "," + DefaultActivity.background1 + "," + DefaultActivity.button5;
		// The adapter takes the category list before the image list, unlike the field order.
		rla = new GlobalListAdapter(activity, ListPara, "relitem,article", relItem_ID, relItem_name, relItem_cat, relItem_image, relItem_view, relItem_like);
		if (relItem_ID.size() < 1) {
			txtAlert.setVisibility(View.VISIBLE);
			// On an empty list only the alert is shown; the list keeps its layout visibility and
			// gets no adapter, but the click listener is still set.
			Utils.setTextViewStyle("text", txtAlert, DefaultActivity.alert, 14, DefaultActivity.text3, false, false, false, false, 0, 0, 0, "");
		} else {
			listitem.setVisibility(View.VISIBLE);
			listitem.setAdapter(rla);
		}
		// Hidden in both branches, since the data is already in hand and nothing is fetched.
		prgLoading.setVisibility(View.GONE);
		listitem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent iDetail = new Intent(activity, ArticleDetail.class);
				iDetail.putExtra("Item_ID", relItem_ID.get(position));
				iDetail.putExtra("Item_name", relItem_name.get(position));
				// Every related article opens as if from an article list, whatever From holds.
				iDetail.putExtra("From_Act", "articlelist");
				activity.startActivity(iDetail);
			}
		});
		return Rootview;
	}
}
