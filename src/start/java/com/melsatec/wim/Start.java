package com.melsatec.wim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melsatec.wim.server.BackendServer;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does the host's part and no more. It runs the back-end stand-in,
 * starts the launcher activity as Android does, runs the main looper and the
 * app's background tasks until idle, starts each activity the app asks for and
 * prints what each screen shows, until the screen waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	static final ThreadPoolExecutor POOL = new ThreadPoolExecutor(4, 4, 1,
			TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
	static int toasts;

	public static void main(String[] args) throws Exception {
		BackendServer server = BackendServer.start(0);
		System.setProperty("wim.server", server.url());
		int failures = JUnitCore.runClasses(Start.class).getFailureCount();
		server.stop();
		System.exit(failures);
	}

	@Test
	public void launch() {
		Activity screen = launcher();
		while (screen != null) {
			print(screen);
			screen = next();
		}
	}

	/** Starts the launcher activity of the manifest, as Android does */
	public static Activity launcher() {
		ShadowPausedAsyncTask.overrideExecutor(POOL);
		Intent main = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(Strings.PackageName);
		return open(main);
	}

	/** Starts the activity an intent names and lets it settle */
	public static Activity open(Intent intent) {
		try {
			Class<? extends Activity> cls = Class.forName(
					intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity a = Robolectric.buildActivity(cls, intent).setup().get();
			settle();
			return a;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The activity the app asked for last, started; null when it asked for none */
	public static Activity next() {
		settle();
		Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity();
		Shadows.shadowOf(RuntimeEnvironment.getApplication())
				.clearNextStartedActivities();
		if (i == null)
			return null;
		if (i.getComponent() == null) {
			System.out.println("-> " + i);
			return null;
		}
		return open(i);
	}

	/** Runs the main looper and the background tasks until both are idle */
	public static void settle() {
		long quiet = 0, end = System.currentTimeMillis() + 30000;
		while (quiet < 300 && System.currentTimeMillis() < end) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			boolean idle = POOL.getActiveCount() == 0 && POOL.getQueue().isEmpty()
					&& Shadows.shadowOf(Looper.getMainLooper()).isIdle();
			quiet = idle ? quiet + 20 : 0;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Prints the screen's title and visible texts, the last toast and dialog */
	public static void print(Activity a) {
		System.out.println("== " + a.getClass().getSimpleName());
		StringBuilder out = new StringBuilder();
		texts(a.getWindow().getDecorView(), out);
		System.out.print(out);
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
		}
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		if (d != null && d.isShowing())
			System.out.println("   dialog: " + Shadows.shadowOf(d).getTitle()
					+ " " + Shadows.shadowOf(d).getMessage());
	}

	/** The visible texts (and hints of empty fields) under a view, a line each */
	public static StringBuilder texts(View v, StringBuilder out) {
		if (!v.isShown())
			return out;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			CharSequence s = t.getText().length() == 0 && t instanceof EditText
					? t.getHint() : t.getText();
			if (s != null && s.toString().trim().length() > 0)
				out.append("   ").append(s.toString().trim()).append('\n');
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
		return out;
	}
}
