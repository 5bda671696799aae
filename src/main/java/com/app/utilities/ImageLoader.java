/*
 * Shows remote pictures in ImageViews without blocking the UI thread. DisplayImage records which
 * URL each view now wants and shows a memory-cache hit at once. Otherwise it queues a job on a
 * three-thread pool that reads the file cache or downloads, decodes scaled down, caches, and posts
 * the bitmap to the activity's UI thread. The imageViews map is checked before the work and again
 * before the picture is set. The memory cache and pool are static, so every instance shares them;
 * keys carry requiredSize so different sizes don't clash.
 */
package com.app.utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

/** Loads pictures off the UI thread, with a memory cache and a file cache in the app's cache dir. */
public class ImageLoader {

	/**
	 * Budget in bytes is an eighth of the heap limit, capped at 32 MiB: a 256 MiB heap gives 32
	 * MiB, a 96 MiB heap gives 12 MiB.
	 */
	private static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, 32L * 1024 * 1024)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			// Entries are weighed by their pixel bytes so the budget above counts memory; the
			// floor of 1 keeps every entry from weighing zero.
			return Math.max(1, bitmap.getRowBytes() * bitmap.getHeight());
		}
	};
	/**
	 * At most three fetches or decodes run at once; later jobs wait in the pool's queue.
	 */
	private static final ExecutorService executorService = Executors.newFixedThreadPool(3, new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "ImageLoader");
			t.setDaemon(true);
			return t;
		}
	});

	/**
	 * Maps each view to the URL it was last asked to show; weak keys let dropped views go, and the
	 * lock covers worker threads reading while the UI thread writes.
	 */
	private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final File cacheDir;
	private final int requiredSize;

	public ImageLoader(Context context) {
		// 600 is the side length decodeFile scales toward.
		this(context, 600);
	}

	protected ImageLoader(Context context, int requiredSize) {
		this.requiredSize = requiredSize;
		cacheDir = new File(context.getCacheDir(), "images");
		cacheDir.mkdirs();
	}

	public void DisplayImage(final String url, final Activity activity, final ImageView imageView) {
		// A null URL is stored as "", so a job still pending for an older URL no longer matches
		// and gives up.
		imageViews.put(imageView, url == null ? "" : url);
		Bitmap bitmap = url == null ? null : memoryCache.get(requiredSize + ":" + url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		// Clears the old picture so a reused row doesn't show it while the new one loads.
		imageView.setImageResource(android.R.color.transparent);
		if (url == null || url.length() == 0)
			return;
		executorService.submit(new Runnable() {
			public void run() {
				// Skips the work when the view was given another URL before this job started.
				if (!wants(imageView, url))
					return;
				final Bitmap bmp = getBitmap(url);
				if (bmp == null)
					return;
				// The key is the size, a colon and the URL, for example "600:" followed by the
				// address.
				memoryCache.put(requiredSize + ":" + url, bmp);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// Checked again on the UI thread, since the view may have been rebound
						// during the download.
						if (wants(imageView, url))
							imageView.setImageBitmap(bmp);
					}
				});
			}
		});
	}

	/**
	 * Empties the shared memory cache for all instances and deletes every file in the folder,
	 * including any left-over ".part" file.
	 */
	public void clearCache() {
		memoryCache.evictAll();
		File[] files = cacheDir.listFiles();
		if (files != null)
			for (File f : files)
				f.delete();
	}

	private boolean wants(ImageView imageView, String url) {
		return url.equals(imageViews.get(imageView));
	}

	private Bitmap getBitmap(String url) {
		// The disk file is named by the URL's hash code.
		File f = new File(cacheDir, String.valueOf(url.hashCode()));
		Bitmap b = decodeFile(f);
		if (b != null)
			return b;
		try {
			// Recreates the folder in case it has been removed since the constructor made it.
			cacheDir.mkdirs();
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpConnectionParams.setConnectionTimeout(httpclient.getParams(), 15000);
			HttpConnectionParams.setSoTimeout(httpclient.getParams(), 15000);
			HttpResponse response = httpclient.execute(new HttpGet(url));
			// A status other than 200, or no body, releases the connection and yields no picture.
			if (response.getStatusLine().getStatusCode() != 200 || response.getEntity() == null) {
				httpclient.getConnectionManager().shutdown();
				return null;
			}
			// Downloads into a ".part" file and renames it, so decodeFile never reads a
			// half-written file under the final name.
			File tmp = new File(cacheDir, f.getName() + ".part");
			InputStream is = response.getEntity().getContent();
			OutputStream os = new FileOutputStream(tmp);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = is.read(buffer)) != -1)
					os.write(buffer, 0, n);
			} finally {
				os.close();
				is.close();
			}
			tmp.renameTo(f);
			return decodeFile(f);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// decodes the picture scaled down to about requiredSize
	private Bitmap decodeFile(File f) {
		if (!f.isFile())
			return null;
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(f.getPath(), o);
		if (o.outWidth <= 0 || o.outHeight <= 0)
			return null;
		int scale = 1;
		// Halves while both sides stay at least requiredSize: 2000x1500 with 600 gives scale 2
		// (1000x750), since scale 4 would give 500x375.
		while (o.outWidth / (scale * 2) >= requiredSize && o.outHeight / (scale * 2) >= requiredSize)
			scale *= 2;
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		o2.inSampleSize = scale;
		return BitmapFactory.decodeFile(f.getPath(), o2);
	}
}
