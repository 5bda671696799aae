/*
 * Shows one item image in an ImageView and opens ImageDetail when the image is tapped. The image
 * path, name, position, product id, target and origin are kept in fields and in the argument
 * Bundle. The image is fetched by ImageLoader from DefaultActivity.AppDomain followed by the
 * stored path.
 */
package com.melsatec.wim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.utilities.ImageLoader;

public class TabItemImage extends Fragment {
	private Activity activity;
	private String ContentUrl,Name,From,Target;
	private long ID;
	private int Position;
	/**
	 * Not saved in the Bundle; it is built again from the host activity when the fragment is
	 * recreated.
	 */
	private ImageLoader imageLoader;

	public TabItemImage() {
	}

	public TabItemImage(Activity act, int position, String imgVids, long produk_ID, String menu_name, String targetact, String fromact) {
		this.activity = act;
		this.ContentUrl = imgVids;
		this.Name = menu_name;
		this.Position = position;
		this.ID = produk_ID;
		this.Target = targetact;
		this.From = fromact;
		imageLoader = new ImageLoader(act);
		Bundle args = new Bundle();
		args.putString("ContentUrl", imgVids);
		args.putString("Name", menu_name);
		args.putInt("Position", position);
		args.putLong("ID", produk_ID);
		args.putString("Target", targetact);
		args.putString("From", fromact);
		setArguments(args);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (activity == null) { // made again by the system (a rotation or a restore): it takes back what it was given
			Bundle args = getArguments();
			activity = getActivity();
			ContentUrl = args.getString("ContentUrl");
			Name = args.getString("Name");
			Position = args.getInt("Position");
			ID = args.getLong("ID");
			Target = args.getString("Target");
			From = args.getString("From");
			imageLoader = new ImageLoader(activity);
		}
		View Rootview = inflater.inflate(R.layout.fragment_imgvid, container, false);
		ImageView Imageview = (ImageView) Rootview.findViewById(R.id.imageView);
		// The image view is set GONE before DisplayImage and VISIBLE after it, both within this
		// call, so it is visible when the view is returned.
		Imageview.setVisibility(View.GONE);
		imageLoader.DisplayImage(DefaultActivity.AppDomain + ContentUrl, activity, Imageview);
		// The tap passes the stored path without the AppDomain prefix, plus name, position, target
		// and origin; the id goes as a long under "pro_id".
		Imageview.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent i = new Intent(activity, ImageDetail.class);
				i.putExtra("menu_image", ContentUrl);
				i.putExtra("menu_name", Name);
				i.putExtra("num", Position);
				i.putExtra("target", Target);
				i.putExtra("from", From);
				i.putExtra("pro_id",ID);
				activity.startActivity(i);
			}
		});
		Imageview.setVisibility(View.VISIBLE);
		return Rootview;
	}
}
