/*
 * Finds the launcher activity through the package manager instead of naming it and checks that it
 * shows the welcome480 image. It then times the hand-off: nothing is started at 2400 ms, but by
 * 2500 ms the splash is finishing, has reset player one's points and has started Start with its
 * start view visible.
 */
package com.selmelix.cnbtictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app's start here: the launcher activity, its splash, then Start. */
public class LaunchTest extends AppTest {

	@Test
	public void launcherShowsSplashThenOpensStart() throws Exception {
		// A nonzero score that the splash must clear.
		PlayingOptions.p1points = 3;
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(type, main).setup().get();
		ImageView welcome = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.welcome480, shadowOf(welcome.getDrawable()).getCreatedFromResId());
		System.out.println("Opened " + splash.getLocalClassName());

		// The two waits bracket the splash delay between 2400 and 2500 ms.
		pass(2400);
		assertNull(shadowOf(splash).getNextStartedActivity());
		pass(100);
		assertTrue(splash.isFinishing());
		assertEquals(0, PlayingOptions.p1points);
		Activity start = next(splash);
		assertEquals(Start.class, start.getClass());
		assertEquals(View.VISIBLE, start.findViewById(R.id.start).getVisibility());
		System.out.println("Opened " + start.getLocalClassName());
	}
}
