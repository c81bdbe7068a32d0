/*
 * Robolectric tests of the launch screen's scan: each test opens the activity that the launcher
 * intent names, presses, lifts or cancels a touch on the icon, then moves the main looper's clock
 * forward. It then checks the instruction text, the slider's visibility and animation, the
 * vibration and the next activity started. Ads come from the stub SDK, whose interstitial load is
 * posted to the main looper, so a load finishes only when a test runs that looper.
 */
package norrevel.pregnancy.test.scanner.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static final String INSTRUCTION = "Put your finger on the finger position and waiting a second...";
	MainActivity activity;
	ImageView slider;
	/**
	 * Delayed steps of the scan happen only as a test idles or steps this looper, so each test
	 * sets exactly how much time has passed.
	 */
	ShadowLooper looper = shadowOf(Looper.getMainLooper());

	@Before
	public void openFromLauncherIntent() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The activity class is read from the manifest's launch intent, so the cast below fails if
		// the launcher is not MainActivity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, so its views and touch
		// handling are ready.
		activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
		slider = activity.findViewById(R.id.ImageView1);
	}

	void touch(int action) {
		// The event has zero times, zero coordinates and no meta state; only the action differs
		// between calls.
		activity.findViewById(R.id.Img_icon).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	String text() {
		return ((TextView) activity.findViewById(R.id.TextView1)).getText().toString();
	}

	@Test
	public void launchShowsInstructionAndLoadsAds() {
		assertEquals(INSTRUCTION, text());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.Img_icon).getVisibility());
		assertEquals(View.INVISIBLE, slider.getVisibility());
		// Running the looper completes the stub's posted interstitial load, and isLoaded stays
		// true, so launch only loads the ad and does not show it.
		looper.idle();
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("banner ad requested")));
		assertTrue(activity.interstitial.isLoaded());
	}

	@Test
	public void holdingTheThumbScansThenOpensTheResult() {
		touch(MotionEvent.ACTION_DOWN);
		assertEquals("Scanning ...", text());
		// For the first 599 ms after the press the slider must still be hidden.
		looper.idleFor(Duration.ofMillis(599));
		assertEquals(View.INVISIBLE, slider.getVisibility());
		looper.idleFor(Duration.ofSeconds(10));
		assertEquals(View.VISIBLE, slider.getVisibility());
		TranslateAnimation scan = (TranslateAnimation) slider.getAnimation();
		// 2000 ms with two repeats gives three passes, 6000 ms in all, which fits inside the 10 s
		// idled above.
		assertEquals(2000, scan.getDuration());
		assertEquals(2, scan.getRepeatCount());
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(1500, shadowOf(vibrator).getMilliseconds());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Mood_Select.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void liftingTheFingerCancelsTheScan() {
		touch(MotionEvent.ACTION_DOWN);
		// Lifting at 300 ms, before the slider shows, must restore the text and drop every pending
		// step, so 10 s later nothing has appeared or started.
		looper.idleFor(Duration.ofMillis(300));
		touch(MotionEvent.ACTION_UP);
		assertEquals(INSTRUCTION, text());
		looper.idleFor(Duration.ofSeconds(10));
		assertEquals(View.INVISIBLE, slider.getVisibility());
		assertNull(shadowOf(activity).getNextStartedActivity());

		touch(MotionEvent.ACTION_DOWN);
		looper.idleFor(Duration.ofMillis(599));
		for (int frame = 0; frame < 5; frame++) {
			// Each runOneTask runs only the next queued task, moving the clock just that far, so
			// the slider is shown but the scan has not reached the result.
			looper.runOneTask();
		}
		assertEquals(View.VISIBLE, slider.getVisibility());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// A cancel must act like a lift, and must also hide the slider and clear its animation
		// mid-scan.
		touch(MotionEvent.ACTION_CANCEL);
		assertEquals(View.INVISIBLE, slider.getVisibility());
		assertNull(slider.getAnimation());
		looper.idleFor(Duration.ofSeconds(10));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
