/*
 * Turns a comma-separated list of media entries into pager pages. Entries whose scheme is http or
 * https become TabItemVideo fragments, given the id found after "youtu.be/"; other non-empty
 * entries become TabItemImage fragments, given the entry and its index. Empty entries are skipped.
 * setPrimaryItem has the CustomPager container measure each newly current page.
 */
package com.app.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.app.utilities.CustomPager;
import com.melsatec.wim.TabItemImage;
import com.melsatec.wim.TabItemVideo;

import java.util.ArrayList;
import java.util.List;

public class TabItemImgVidAdapter extends FragmentPagerAdapter {
    String ImgVids[];
    private int mCurrentPosition=0;
    private List<Fragment> fragments;

    public TabItemImgVidAdapter(FragmentManager fm, Activity act, String targetact, String fromact, long produk_ID, String menu_image, String menu_name) {

        super(fm);


        // An empty menu_image splits to [""], which the loop skips, leaving no pages.
        ImgVids = menu_image.split(",");
        //Kalo gaada data di db    ||   Katakan bahwa array = [""]

        fragments = new ArrayList<Fragment>();
        //buat cek linknya http atau video

        for (int i = 0; i < ImgVids.length; i++) {
            // Only the text before the first "://" is checked: "http" or "https" marks the entry
            // as a video.
            final String[] ValVids = ImgVids[i].split("://");

            if (ImgVids[i].equals("") || ImgVids[i] == null) {

            } else {
                // set fragment untuk video
                if (ValVids[0].equals("http") || ValVids[0].equals("https")) {

                    // A video entry must contain "youtu.be/", else index 1 throws. The text after
                    // the marker is the id, so an entry ending in youtu.be/abc passes "abc".
                    String IdYoutube = ImgVids[i].split("youtu.be/")[1];
                    TabItemVideo fragment = new TabItemVideo(act, IdYoutube,produk_ID,menu_name,targetact,fromact);
                    fragments.add(fragment);
                } else {
                    // set fragment untuk gambar
                    TabItemImage fragment1 = new TabItemImage(act, i, ImgVids[i],produk_ID,menu_name,targetact,fromact);
                    // The image fragment receives i, its index in ImgVids counting skipped empty
                    // entries, so it can differ from its page position.
                    fragments.add(fragment1);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the raw entry string; the modulo keeps the index within ImgVids.
        return ImgVids[position % ImgVids.length];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Measures only when the primary page changes and its view exists, then records that
        // position.
        if (position != mCurrentPosition) {
            Fragment fragment = (Fragment) object;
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
