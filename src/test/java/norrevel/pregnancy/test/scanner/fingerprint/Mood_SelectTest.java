/*
 * Robolectric tests of the result screen: each test opens a fresh Mood_Select and checks that the
 * bell player has started. It checks that the text drawn from random_array shows the picture at
 * the same index, and that a loaded interstitial is shown once. It also checks that the back
 * button returns to MainActivity and that destroying the screen releases the player. Ad activity
 * is counted from the "Ads" log lines that the stub SDK writes.
 */
package norrevel.pregnancy.test.scanner.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Mood_SelectTest {
	@Before
	public void registerBell() {
		// The host's part: a device has a codec for the bell, Robolectric needs it registered.
		String bell = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.bell;
		// The clip is registered as 1000 ms long with no preparation delay, so the player can
		// start as soon as the screen opens.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bell), new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	Mood_Select open() {
		return Robolectric.buildActivity(Mood_Select.class).setup().get();
	}

	long shown() {
		// Only the stub's InterstitialAd.show writes a message ending in " shown".
		return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.endsWith(" shown")).count();
	}

	@Test
	public void resultRingsTheBellAndShowsTheTextsPicture() {
		List<String> results = Arrays.asList(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.random_array));
		int[] pictures = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5, R.drawable.p6, R.drawable.p7, R.drawable.p8};
		Set<String> seen = new HashSet<>();
		// The loop keeps opening screens until every entry has come up, with at most 500 tries,
		// since the pick is random.
		for (int i = 0; i < 500 && seen.size() < results.size(); i++) {
			Mood_Select screen = open();
			assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(screen.myMediaPlayer).getState());
			String text = ((TextView) screen.findViewById(R.id.bt)).getText().toString();
			int picture = shadowOf(((ImageView) screen.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
			// The text's position in the array picks the expected picture, so entry 0 expects p1;
			// text that is not in the array gives index -1 and fails here.
			assertEquals(text, pictures[results.indexOf(text)], picture);
			seen.add(text);
		}
		// This holds only if the array has eight distinct entries and all of them appeared within
		// the tries.
		assertEquals(8, seen.size());
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("banner ad requested")));
	}

	@Test
	public void loadedInterstitialIsShownOnce() {
		Mood_Select screen = open();
		// Idling completes the stub's posted load; one " shown" line and isLoaded false mean the
		// ad was shown as soon as it loaded.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shown());
		assertFalse(screen.interstitial.isLoaded());
		// A second call must show nothing, because the stub's show already cleared the loaded
		// flag.
		screen.displayInterstitial();
		assertEquals(1, shown());
	}

	@Test
	public void backButtonReturnsToTheScanner() {
		Mood_Select screen = open();
		screen.findViewById(R.id.btnback).performClick();
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// onDestroy is called directly, and the player must then be in END, that is released.
		screen.onDestroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.myMediaPlayer).getState());
	}
}
