/*
 * Shared base for the app's Robolectric tests. Its static helpers open activities through their
 * full start-up, follow the intents they start, tap the decor view at window coordinates, and seed
 * PlayingOptions. They also read grid marks and texts, check the latest dialog and advance the
 * main looper's clock. PlayingOptions is static, so what one screen or helper sets stays visible
 * to the next within a test; tests therefore call players() before opening a game.
 */
package com.selmelix.cnbtictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Runs the app's activities under Robolectric as the app joins them: intents, touches, delays. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void registerClick() {
		// Registers a 100 ms sound with no preparation delay for the newsound resource, so a
		// MediaPlayer built on it can be prepared under ShadowMediaPlayer.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.selmelix.cnbtictactoe/"
				+ R.drawable.newsound), new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	static <T extends Activity> T open(Class<T> activity) {
		return Robolectric.buildActivity(activity).setup().get();
	}

	/** Opens the activity that the given one started last. */
	static Activity next(Activity from) {
		// Takes the intent off the shadow's record, so a second call returns a later one or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		try {
			// Loads the class named in the intent, so the caller need not know which screen was
			// started.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** A tap at window coordinates: the views on top get it first, as on a device. */
	static void tap(Activity activity, int x, int y) {
		View window = activity.getWindow().getDecorView();
		long now = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// Lifted 50 ms after the press, so the pair reads as one short click.
		window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Lets click handlers, and anything they post within 200 ms, run before the caller checks.
		pass(200);
	}

	static void players(String p1name, String p2name, int start) {
		PlayingOptions.p1name = p1name;
		PlayingOptions.p2name = p2name;
		PlayingOptions.start = start;
		PlayingOptions.p1points = 0;
		PlayingOptions.p2points = 0;
		PlayingOptions.sound = 1;
	}

	/** Taps the given cells of the game grid in turn. */
	static void tapCell(Activity game, int... cells) {
		for (int cell : cells) {
			// Column cell % 3 and row cell / 3, 90 pixels apart from (150, 295); cell 5 taps (330,
			// 385).
			tap(game, 150 + 90 * (cell % 3), 295 + 90 * (cell / 3));
		}
	}

	/** The drawable shown in a cell, 0 while it is empty. */
	static int mark(Activity game, int cell) {
		ImageView view = (ImageView) ((GridView) game.findViewById(R.id.myGrid1)).getChildAt(cell);
		return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static AlertDialog shownDialog(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	static void pass(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
