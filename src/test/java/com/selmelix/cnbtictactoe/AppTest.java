package com.selmelix.cnbtictactoe;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Runs the app's activities under Robolectric as the app joins them: intents, touches, delays. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void registerClick() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.selmelix.cnbtictactoe/"
				+ R.drawable.newsound), new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	static <T extends Activity> T open(Class<T> activity) {
		return Robolectric.buildActivity(activity).setup().get();
	}

	/** Opens the activity that the given one started last. */
	static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		try {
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
		window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		pass(200);
	}

	static void pass(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
