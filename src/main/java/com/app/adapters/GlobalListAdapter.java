/*
 * Supplies the rows of an Android list from several lists handed in by the caller, passing those
 * lists whole, along with the row position and the row's child views, to Utils.ModelListAdapter.
 * The constructor keeps the lists and builds two image loaders. getCount takes the row count from
 * the id list alone. getView inflates or recycles a row, collects its views in a ViewHolder, then
 * picks a model code string from two settings, the first comma-separated field of the style string
 * and the screen string. A row for which no branch matches is returned without any Utils call.
 */
package com.app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.utilities.ImageLoader;
import com.app.utilities.ImageLoaderThumb;
import com.app.utilities.Utils;
import com.melsatec.wim.R;

import java.util.ArrayList;

/**
 * Lint's NewApi check is silenced for the whole class, so calls in it are not flagged against the
 * minimum API level; getView repeats the same suppression on itself.
 */
@SuppressLint("NewApi")
public class GlobalListAdapter extends BaseAdapter{
	
	/**
	 * Used both to reach the layout inflater service and as the context given to every
	 * Utils.ModelListAdapter call; the same object also built the two image loaders.
	 */
	private Activity activity;
	/**
	 * actval picks the branch inside each theme block and, in its comma form, carries the extra
	 * field for the relitem case. styleid is split for its first field to pick the theme and is
	 * also passed whole to Utils. Both are set only in the constructor and read on every getView
	 * call.
	 */
	private String actval, styleid;
	/**
	 * valid alone decides getCount; its values are never read in this class, only passed on to
	 * Utils.
	 */
	private ArrayList<Long> valid;
	/**
	 * These five lists go unchanged to Utils together with the row position; nothing in this class
	 * indexes them or checks their lengths.
	 */
	private ArrayList<String> valname, valdes, valimage, valtext1, valtext2; 
	/**
	 * One loader of each kind is made per adapter, and the same two instances go into every Utils
	 * call, so all rows bound by this adapter share them.
	 */
	private ImageLoaderThumb imageLoaderThumb; 
	private ImageLoader imageLoader;
	
	/**
	 * Keeps references to the caller's lists, not copies, so later changes to those lists are seen
	 * by getCount and by the next getView calls. A null val_id only surfaces in getCount, and a
	 * null act_val or style_id only surfaces in getView, where they are split.
	 */
	public GlobalListAdapter(Activity act, String style_id, String act_val, ArrayList<Long> val_id, ArrayList<String> val_name, ArrayList<String> val_des, ArrayList<String> val_image, ArrayList<String> val_text1, ArrayList<String> val_text2) {
		activity = act;
		actval = act_val;
		styleid = style_id;
		valid = val_id;
		valname = val_name;
		valdes = val_des;
		valimage = val_image;
		valtext1=val_text1;
		valtext2=val_text2;
		// Both loaders are built once, here, from the activity, rather than once per row.
		imageLoaderThumb=new ImageLoaderThumb(act);
		imageLoader=new ImageLoader(act);
	}
		
	@Override
	public int getCount() {		
		// The count follows valid only; the other lists are not consulted, so for example five ids
		// give five rows whatever the other lists hold.
		return valid.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not an element of any list; a caller
		// gets back the index it passed in.
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		// The id is the position, not the value stored in valid, so row 3 reports id 3 whatever
		// valid.get(3) holds.
		return position;
	}

	/**
	 * Order of work: obtain a view and its holder, look up every child view, split the two setting
	 * strings, then make at most one Utils call whose first argument is the model code for the
	 * current theme and screen. InflateParams is suppressed because of the null root used in the
	 * inflate call below.
	 */
	@SuppressLint({ "InflateParams", "NewApi" })
	public View getView(final int position, View vi, ViewGroup parent)
    {
		// Declared final and assigned in exactly one branch of the if below, so every later line
		// sees one definite holder.
		final ViewHolder holder;

        // A null vi means the list has no row to recycle, so a new one is inflated; otherwise the
        // row handed back already carries its holder in the tag.
        if (vi == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);            
            // With a null root, layout parameters on the XML root element are not resolved against
            // the parent, which is what the InflateParams lint check warns about.
            vi = inflater.inflate(R.layout.global_list_item, null);
            
            holder = new ViewHolder();
            
            // The holder rides on the view as its tag, so a later call that receives this same
            // view as vi fetches it back instead of building a new one.
            vi.setTag(holder);            
        } else {
            // The cast relies on the tag having been set by the branch above, so any view passed
            // back as vi must have been produced by this method.
            holder = (ViewHolder) vi.getTag();
        }
		// These lookups run on every call, for new and recycled rows alike, so the holder always
		// points at the children of the view now being bound; the holder only saves creating a new
		// object per row.
		holder.layout1 = (RelativeLayout) vi.findViewById(R.id.layout1);
		holder.case1 = (RelativeLayout) vi.findViewById(R.id.case1);
		holder.image1 = (ImageView) vi.findViewById(R.id.image1);
		holder.image2 = (ImageView) vi.findViewById(R.id.image2);
		holder.image3 = (ImageView) vi.findViewById(R.id.image3);
		holder.image4 = (ImageView) vi.findViewById(R.id.image4);
		holder.image5 = (ImageView) vi.findViewById(R.id.image5);
		holder.image6 = (ImageView) vi.findViewById(R.id.image6);
		holder.text1 = (TextView) vi.findViewById(R.id.text1);
		holder.text2 = (TextView) vi.findViewById(R.id.text2);
		holder.text3 = (TextView) vi.findViewById(R.id.text3);
		holder.text4 = (TextView) vi.findViewById(R.id.text4);
		holder.line1 = (TextView) vi.findViewById(R.id.line1);
		// All fourteen references are passed to Utils in the same order in every branch below.
		holder.imgNav = (ImageView) vi.findViewById(R.id.imgNav);
		
		// actval is split on commas. A plain value such as home gives a one-element array equal to
		// the whole string, while a value such as relitem,42 gives relitem and 42.
		final String[] relitemact=actval.split(",");
    	// This first field is compared only in the last branch of each theme block; every other
    	// branch compares the whole actval.
    	final String relItemactval=relitemact[0];
		
		// Only element 0 is read. For example, a style string of 4,x picks the theme 4 block,
		// while the full styleid still goes to Utils in each call. A first field outside 1 to 6
		// matches no block, and no Utils call is made.
		final String[] themeparam=styleid.split(",");
		
		// The list model is picked by the theme (first style field) and the screen type
		if (themeparam[0].equals("1")) {
					
			// Under theme 1, home maps to model 1. The first matching branch wins, and each test
			// is an exact equals, so a value that differs in case or spacing matches nothing.
			if (actval.equals("home")) {
				Utils.ModelListAdapter("1", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("navleft")) {
				// navleft maps to model 16 in all six theme blocks, whatever the theme.
				Utils.ModelListAdapter("16", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("cat")) {
				// Under theme 1, cat and catdak both map to model 2, subcat to 3 and itemlist to
				// 4.
				Utils.ModelListAdapter("2", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("subcat")) {
				Utils.ModelListAdapter("3", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("itemlist")) {
				Utils.ModelListAdapter("4", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("catdak")) {
				Utils.ModelListAdapter("2", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("daklist")) {
				// daklist maps to 11 and setting to 12 in every theme block.
				Utils.ModelListAdapter("11", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("setting")) {
				Utils.ModelListAdapter("12", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (relItemactval.equals("relitem")) {
				// relitem is matched on its first field only, and the second field is appended to
				// the code, so relitem,42 yields 13,42. The value must carry a field after the
				// comma, because a bare relitem splits into one element and relitemact[1] then
				// throws ArrayIndexOutOfBoundsException.
				Utils.ModelListAdapter("13,"+relitemact[1], activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			}
			
		}
		
		else if (themeparam[0].equals("2")) {
			
			// Theme 2 maps the same screens to the same codes as theme 1, except that home maps to
			// model 5.
			if (actval.equals("home")) {
				Utils.ModelListAdapter("5", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("navleft")) {
				Utils.ModelListAdapter("16", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("cat")) {
				Utils.ModelListAdapter("2", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("subcat")) {
				Utils.ModelListAdapter("3", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("itemlist")) {
				Utils.ModelListAdapter("4", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("catdak")) {
				Utils.ModelListAdapter("2", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("daklist")) {
				Utils.ModelListAdapter("11", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("setting")) {
				Utils.ModelListAdapter("12", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (relItemactval.equals("relitem")) {
				Utils.ModelListAdapter("13,"+relitemact[1], activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			}
			
		}
		
		else if (themeparam[0].equals("3")) {
			
			// Theme 3 matches theme 1 except that home maps to model 6.
			if (actval.equals("home")) {
				Utils.ModelListAdapter("6", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("navleft")) {
				Utils.ModelListAdapter("16", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("cat")) {
				Utils.ModelListAdapter("2", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("subcat")) {
				Utils.ModelListAdapter("3", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("itemlist")) {
				Utils.ModelListAdapter("4", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("catdak")) {
				Utils.ModelListAdapter("2", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("daklist")) {
				Utils.ModelListAdapter("11", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("setting")) {
				Utils.ModelListAdapter("12", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (relItemactval.equals("relitem")) {
				Utils.ModelListAdapter("13,"+relitemact[1], activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			}
			
		}
		
		else if (themeparam[0].equals("4")) {
			
			// Under theme 4, home maps to 7, the same code theme 5 uses for home.
			if (actval.equals("home")) {
				Utils.ModelListAdapter("7", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("navleft")) {
				Utils.ModelListAdapter("16", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("cat")) {
				// Only under theme 4 do cat and subcat map to 8 and 9, while catdak stays on 2, so
				// here the two category screens get different codes.
				Utils.ModelListAdapter("8", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("subcat")) {
				Utils.ModelListAdapter("9", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("itemlist")) {
				Utils.ModelListAdapter("4", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("catdak")) {
				Utils.ModelListAdapter("2", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("daklist")) {
				Utils.ModelListAdapter("11", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("orderlist")) {
				Utils.ModelListAdapter("12", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("setting")) {
				Utils.ModelListAdapter("12", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (relItemactval.equals("relitem")) {
				Utils.ModelListAdapter("13,"+relitemact[1], activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			}
			
		}
		
		else if (themeparam[0].equals("5")) {
			
			// Theme 5 differs from theme 1 in home, which maps to 7, and cat, which maps to 10.
			if (actval.equals("home")) {
				Utils.ModelListAdapter("7", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("navleft")) {
				Utils.ModelListAdapter("16", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("cat")) {
				Utils.ModelListAdapter("10", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("subcat")) {
				Utils.ModelListAdapter("3", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("itemlist")) {
				Utils.ModelListAdapter("4", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("catdak")) {
				Utils.ModelListAdapter("2", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("daklist")) {
				Utils.ModelListAdapter("11", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("setting")) {
				Utils.ModelListAdapter("12", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (relItemactval.equals("relitem")) {
				Utils.ModelListAdapter("13,"+relitemact[1], activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			}
			
		}
		
		else if (themeparam[0].equals("6")) {
			
			// Under theme 6, home maps to 14 and itemlist to 17. Only this block tests homeitem,
			// which maps to 15, and cat shares code 10 with theme 5.
			if (actval.equals("home")) {
				Utils.ModelListAdapter("14", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("navleft")) {
				Utils.ModelListAdapter("16", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("homeitem")) {
				Utils.ModelListAdapter("15", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("cat")) {
				Utils.ModelListAdapter("10", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("subcat")) {
				Utils.ModelListAdapter("3", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("itemlist")) {
				Utils.ModelListAdapter("17", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("catdak")) {
				Utils.ModelListAdapter("2", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("daklist")) {
				Utils.ModelListAdapter("11", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (actval.equals("setting")) {
				Utils.ModelListAdapter("12", activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			} else if (relItemactval.equals("relitem")) {
				// Same relitem rule as in the other themes: the field after the comma follows 13
				// in the code string.
				Utils.ModelListAdapter("13,"+relitemact[1], activity, styleid, position, valid, valname, valdes, valimage, valtext1, valtext2, imageLoaderThumb, imageLoader, holder.layout1, holder.case1, holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6, holder.text1, holder.text2, holder.text3, holder.text4, holder.line1, holder.imgNav);
			}
			
		}
       
        // The row is returned whether or not a branch matched. If none did, a recycled row keeps
        // whatever its previous binding left in its views, and a fresh one shows the layout as
        // inflated.
        return vi;
    }
	
	/**
	 * Holds the fourteen child views of one row. It is static, so it keeps no reference to the
	 * adapter, and getView writes its package-private fields directly on each call.
	 */
	static class ViewHolder {
		RelativeLayout layout1, case1;
		ImageView image1, image2, image3, image4, image5, image6, imgNav;
		TextView text1, text2, text3, text4, line1;
	}
       
}
