/*
 * Checks every launcher screen of the app under Robolectric: its layout views, the keep-screen-on
 * flag, the two play buttons with their vocal and instrumental players, and how those players
 * behave across pause, stop, restart and destroy. screens() finds the launcher activities in the
 * manifest and fully sets up each one, so every test loops over three live activities. Players are
 * read by reflection from named fields, and buttons are clicked through their view ids, so those
 * field names and ids must stay as they are. setUp installs the fake media info before any screen
 * is built, so every player created during setup sees it.
 */
package com.fennonix.pakistannationalanthem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** Each test runs on all three anthem screens, each started from its launcher entry in the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AnthemScreensTest {

	/**
	 * BUTTONS and PLAYERS pair by index: the button at index i drives the player in the field at
	 * index i.
	 */
	private static final int[] BUTTONS = {R.id.playButton, R.id.playButtonInstrument};
	private static final String[] PLAYERS = {"mPlay", "mPlayInstrument"};

	@Before
	public void setUp() {
		// The device's part: each recording lasts ten seconds and is prepared at once.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(10000, 0));
	}

	/** Resolves the manifest's launcher entries as Android's launcher does, and starts each one. */
	private static List<ActivityController<? extends Activity>> screens() throws Exception {
		// setPackage limits the query to this app's own launcher entries.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ActivityController<? extends Activity>> screens = new ArrayList<>();
		for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
			Intent intent = new Intent(launcher).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
			// setup() takes each activity through create, start and resume. asSubclass throws if a
			// launcher entry is not an Activity.
			screens.add(Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent).setup());
		}
		// Exactly three entries are expected, so adding or removing a launcher activity fails
		// every test.
		assertEquals(3, screens.size());
		return screens;
	}

	private static MediaPlayer player(Activity activity, String field) throws Exception {
		// getDeclaredField sees only fields declared on the concrete activity class. Because
		// setAccessible is never called, the field must not be private, or get throws
		// IllegalAccessException.
		return (MediaPlayer) activity.getClass().getDeclaredField(field).get(activity);
	}

	private static String label(Activity activity, int button) {
		return ((TextView) activity.findViewById(button)).getText().toString();
	}

	/**
	 * Returns the label as it reads after the click handler has run.
	 */
	private static String click(Activity activity, int button) {
		activity.findViewById(button).performClick();
		return label(activity, button);
	}

	@Test
	public void eachScreenOpensWithItsLayoutAndKeepsTheScreenOn() throws Exception {
		List<Class<?>> opened = new ArrayList<>();
		for (ActivityController<? extends Activity> screen : screens()) {
			Activity activity = screen.get();
			opened.add(activity.getClass());
			assertTrue(activity.findViewById(R.id.adView) != null && activity.findViewById(R.id.imageViewLang) != null);
			// The keep-screen-on bit must be set in the window's flags.
			assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		}
		// containsAll ignores the order in which the package manager returned the screens.
		assertTrue(opened.containsAll(List.of(NationalAnthemActivity.class, NationalAnthemUrduActivity.class, NationalAnthemRomanUrduActivity.class)));
	}

	@Test
	public void eachButtonStartsItsTrackAndPausesTheOther() throws Exception {
		for (ActivityController<? extends Activity> screen : screens()) {
			Activity activity = screen.get();
			// The clicked button keeps its own text while its track plays, and the other button
			// reads "Paused".
			assertEquals("Play", click(activity, R.id.playButton));
			assertTrue(player(activity, "mPlay").isPlaying());
			assertEquals("Play Instrumental", click(activity, R.id.playButtonInstrument));
			assertEquals("Paused", label(activity, R.id.playButton));
			assertEquals(State.PAUSED, shadowOf(player(activity, "mPlay")).getState());
			assertTrue(player(activity, "mPlayInstrument").isPlaying());
			// Clicking back must resume the vocal player from PAUSED, not start a new one.
			assertEquals("Play", click(activity, R.id.playButton));
			assertEquals("Paused", label(activity, R.id.playButtonInstrument));
			assertEquals(State.PAUSED, shadowOf(player(activity, "mPlayInstrument")).getState());
			assertTrue(player(activity, "mPlay").isPlaying());
		}
	}

	@Test
	public void aClickOnThePlayingTrackDoesNotRestartIt() throws Exception {
		for (ActivityController<? extends Activity> screen : screens()) {
			for (int i = 0; i < BUTTONS.length; i++) {
				MediaPlayer player = player(screen.get(), PLAYERS[i]);
				click(screen.get(), BUTTONS[i]);
				// Advancing the looper clock by 2000 ms moves the shadow player forward. For
				// example, position is 2000 here, and a restart on the second click would drop it
				// to 0, failing the second check.
				ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
				int position = player.getCurrentPosition();
				click(screen.get(), BUTTONS[i]);
				assertTrue(player.isPlaying() && position >= 2000 && player.getCurrentPosition() >= position);
			}
		}
	}

	@Test
	public void leavingTheScreenStopsEitherTrack() throws Exception {
		for (ActivityController<? extends Activity> screen : screens()) {
			for (int i = 0; i < BUTTONS.length; i++) {
				click(screen.get(), BUTTONS[i]);
				screen.pause();
				assertFalse(player(screen.get(), PLAYERS[i]).isPlaying());
				// Resuming puts the screen back in its resumed state, so the next button is
				// clicked on a resumed screen.
				screen.resume();
			}
		}
	}

	@Test
	public void aTrackStoppedByLeavingPlaysAgainOnReturn() throws Exception {
		for (ActivityController<? extends Activity> screen : screens()) {
			for (int i = 0; i < BUTTONS.length; i++) {
				MediaPlayer player = player(screen.get(), PLAYERS[i]);
				// EMULATE makes the shadow react to calls in a wrong state as a device would,
				// instead of ignoring them. The test then shows whether the player is readied
				// again before it is restarted.
				shadowOf(player).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
				click(screen.get(), BUTTONS[i]);
				// A full leave-and-return cycle, from pause through to resume.
				screen.pause().stop().restart().start().resume();
				// Runs callbacks posted during the cycle before the second click.
				ShadowLooper.idleMainLooper();
				click(screen.get(), BUTTONS[i]);
				assertTrue(player.isPlaying());
			}
		}
	}

	@Test
	public void destroyingTheScreenReleasesBothPlayers() throws Exception {
		for (ActivityController<? extends Activity> screen : screens()) {
			Activity activity = screen.get();
			// Both players are captured before destroy, since their fields are read again
			// afterwards.
			MediaPlayer vocal = player(activity, "mPlay");
			MediaPlayer instrumental = player(activity, "mPlayInstrument");
			click(activity, R.id.playButton);
			screen.pause().stop().destroy();
			// END means release was called on each player.
			assertEquals(State.END, shadowOf(vocal).getState());
			assertEquals(State.END, shadowOf(instrumental).getState());
			// The fields must also be cleared, not only the players released.
			assertNull(player(activity, "mPlay"));
			assertNull(player(activity, "mPlayInstrument"));
		}
	}

	@Test
	public void theOptionsMenuInflates() throws Exception {
		for (ActivityController<? extends Activity> screen : screens()) {
			// RoboMenu stands in for the system menu; onCreateOptionsMenu must return true.
			assertTrue(screen.get().onCreateOptionsMenu(new RoboMenu(screen.get())));
		}
	}
}
