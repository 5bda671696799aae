/*
 * An ImageLoader built with a fixed 120 as its second constructor argument.
 */
package com.app.utilities;

import android.content.Context;

/** ImageLoader at thumbnail size. */
public class ImageLoaderThumb extends ImageLoader {

	public ImageLoaderThumb(Context context) {
		super(context, 120);
	}
}
