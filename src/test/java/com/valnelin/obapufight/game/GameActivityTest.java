package com.valnelin.obapufight.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.impl.GL10Stub;
import com.valnelin.obapufight.R;
import com.valnelin.obapufight.ResultActivity;
import com.valnelin.obapufight.Settings;
import com.valnelin.obapufight.game.items.Other;
import com.valnelin.obapufight.model.StageDAO;
import com.valnelin.obapufight.util.CommonUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays stages as BaseActivity.showGame starts them. Robolectric never renders, so the test plays
 * the GL thread: it creates the surface with the GL10 stand-in and draws each frame.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private final GL10 gl = GL10Stub.create();
	private final int[] stats = { Settings.health_ilb, Settings.power_ilb, Settings.speed_ilb, Settings.stage };
	private ActivityController<GameActivityWithAD_Admob> controller;
	private GameActivityWithAD_Admob activity;
	private GameStageScreen screen;

	@Before
	public void setUp() {
		// A long track: a short looping one keeps the looper busy with playback events.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		Settings.mPreferences = null;
		// A device has an ANDROID_ID; saved progress is tied to it.
		android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID, "game0test");
		Settings.load(RuntimeEnvironment.getApplication());
		CommonUtil.setLocalDB(RuntimeEnvironment.getApplication());
		Settings.character = 1;
	}

	@After
	public void tearDown() {
		Settings.health_ilb = stats[0];
		Settings.power_ilb = stats[1];
		Settings.speed_ilb = stats[2];
		Settings.stage = stats[3];
	}

	private void start(int stage) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivityWithAD_Admob.class);
		controller = Robolectric.buildActivity(GameActivityWithAD_Admob.class, intent.putExtra("stage", stage)).setup();
		surface();
	}

	private void surface() {
		activity = controller.get();
		activity.onSurfaceCreated(gl, null);
		activity.onSurfaceChanged(gl, view().getWidth(), view().getHeight());
		screen = (GameStageScreen) activity.getCurrentScreen();
	}

	private View view() {
		return ((ViewGroup) activity.findViewById(R.id.lay_game)).getChildAt(0);
	}

	private void frames(float seconds) {
		for (float t = 0; t < seconds; t += 0.05f) {
			activity.onDrawFrame(gl);
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		}
	}

	/** Sends a touch at world x, y to the game view; holds it for one frame when hold is set. */
	private void touch(float x, float y, boolean hold) {
		float px = x / 800f * view().getWidth(), py = (1 - y / 402f) * view().getHeight();
		long t = SystemClock.uptimeMillis();
		view().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
		if (hold) frames(0.05f);
		view().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, px, py, 0));
		frames(0.05f);
	}

	/** Walks up to the nearest enemy, faces it and strikes. */
	private void fight() {
		float hero = screen.hero.position.x;
		Float target = null;
		for (Other other : screen.others) {
			if (other.isVisible() && (target == null || Math.abs(other.position.x - hero) < Math.abs(target - hero))) target = other.position.x;
		}
		if (screen.underboss.isVisible()) target = screen.underboss.position.x;
		if (target != null && (Math.abs(target - hero) > 110 || (target > hero) != (screen.hero.getWidth() < 0))) {
			touch(target > hero ? 188 : 76, 49, true);
		} else {
			touch(658, 63.5f, false);
		}
	}

	@Test
	public void theHeroClearsAStageWithItsBossAndTheResultOpens() {
		Settings.health_ilb = 500;
		Settings.power_ilb = 100;
		Settings.speed_ilb = 100;
		start(10);
		// Enemy kinds 1-2, 3-4, 5-6 and 7-8 each have their own sheet.
		Set<Object> sheets = new HashSet<Object>();
		for (Texture sheet : new Texture[] { screen.assets.others1, screen.assets.others3, screen.assets.others4, screen.assets.others5 })
			sheets.add(ReflectionHelpers.getField(sheet, "fileName"));
		assertEquals(4, sheets.size());
		frames(1.5f);
		assertEquals(0, screen.state);
		assertEquals(2, screen.ready_sec);
		frames(2);
		assertEquals(1, screen.state);
		for (int i = 0; i < 3000 && screen.state == 1; i++) fight();
		assertEquals(3, screen.state);
		frames(0.05f);
		assertEquals(1, StageDAO.findStage_no(1, 10).getClear());
		touch(399, 129.5f, false);
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(1, result.getIntExtra("character", 0));
		assertEquals(10, result.getIntExtra("stage", 0));
		assertEquals(screen.hero.getHp(), result.getIntExtra("hp", 0));
		assertEquals(1, result.getIntExtra("boss_count", 0));
		assertTrue(result.getLongExtra("score", 0) > 0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aBeatenHeroReturnsToTheStageList() {
		Settings.health_ilb = 10;
		start(1);
		for (int i = 0; i < 2000 && screen.state != 4; i++) frames(0.05f);
		assertEquals(4, screen.state);
		touch(400, 116.5f, false);
		assertTrue(activity.isFinishing());
	}

	/** The beaten-enemies count that the screen shows. */
	private int beaten() {
		return screen.textMonster.clears.get(2).getNum();
	}

	@Test
	public void pauseStopsThePlayAndTheStageComesBackAfterRecreation() {
		Settings.health_ilb = 500;
		Settings.power_ilb = 100;
		// A fixed draw: the first enemies come in away from the left wall, and a rare one (index 0,
		// counted for an achievement) is among the first beaten.
		Settings.rnd.setSeed(12);
		start(1);
		frames(4);
		// Punches at the left wall miss the enemies not in yet, which wait just beyond it.
		while (screen.hero.position.x > 0) touch(76, 49, true);
		Map<Other, Integer> waiting = new HashMap<Other, Integer>();
		for (Other other : screen.others) if (!other.isVisible()) waiting.put(other, other.getHp());
		assertTrue(waiting.size() > 1);
		for (int i = 0; i < 5; i++) touch(658, 63.5f, true);
		for (Other other : waiting.keySet()) if (!other.isVisible()) assertEquals((int) waiting.get(other), other.getHp());
		for (int i = 0; i < 3000 && beaten() == 0; i++) fight();
		int beaten = beaten();
		long score = ReflectionHelpers.getField(screen, "score");
		int hunted = ReflectionHelpers.getField(screen, "hunt_count");
		assertTrue(beaten > 0 && score > 0 && hunted > 0);
		touch(774.5f, 385, false);
		assertEquals(2, screen.state);
		float x = screen.hero.position.x;
		frames(1);
		assertEquals(x, screen.hero.position.x, 0);
		controller.pause();
		// Android ends the process in the background, losing what the screens before had loaded
		// (the character pick had saved it), and later brings the game back by itself.
		Settings.saveStatus();
		Settings.mPreferences = null;
		Settings.character = 0;
		controller.recreate().resume();
		surface();
		assertEquals(2, screen.state);
		assertEquals(x, screen.hero.position.x, 0);
		assertEquals(score, (long) ReflectionHelpers.getField(screen, "score"));
		assertEquals(hunted, (int) ReflectionHelpers.getField(screen, "hunt_count"));
		assertEquals(beaten, beaten());
		touch(774.5f, 385, false);
		for (int i = 0; i < 3000 && screen.state == 1; i++) fight();
		assertEquals(3, screen.state);
		assertEquals(5, beaten());
	}
}
