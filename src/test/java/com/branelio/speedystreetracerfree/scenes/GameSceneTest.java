/*
 * Robolectric tests of GameScene played through Host: steering by tilt, scoring and levels, the
 * crash with its best score and share, and pause. drive sets each enemy car's x before every
 * frame, either out of the player's way or onto the player, so results don't rest on the random
 * lanes.
 */
package com.branelio.speedystreetracerfree.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.branelio.speedystreetracerfree.GameConstants;
import com.branelio.speedystreetracerfree.Host;
import com.branelio.speedystreetracerfree.Main;

import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {

	private static Sprite play() {
		Host.launch();
		Host.tap(Main.btnPlayRegion);
		return Host.find(Main.playerRegion);
	}

	private static String score() {
		// The HUD's child 1 is the score text, as the title bar is attached first at index 0.
		return ((ChangeableText) Main.camera.getHUD().getChild(1)).getText();
	}

	private static Sprite background() {
		// Which backdrop region is showing tells the level.
		return Host.scene().getBackground().getSprite();
	}

	/** Runs frames, moving every enemy car to the player's x when crash is set, else away. */
	private static void drive(boolean crash, String until) {
		List<?> enemies = Arrays.asList(Main.enemy1Region, Main.enemy2Region, Main.enemy3Region,
				Main.enemy4Region, Main.enemy5Region, Main.enemy6Region, Main.enemy7Region);
		Sprite player = Host.find(Main.playerRegion);
		// Stops after 3000 frames, at the wanted score text or once a child scene, pause or game
		// over, appears; with until null only the child scene stops it.
		for (int i = 0; i < 3000 && !score().equals(until) && Host.scene().getChildScene() == null; i++) {
			for (int c = 0; c < Host.scene().getChildCount(); c++) {
				Entity child = Host.scene().getChild(c);
				if (child instanceof Sprite && enemies.contains(((Sprite) child).getTextureRegion())) {
					// 400 minus the width puts the car against the road's right edge, clear of a
					// player held at the left edge by tilt(9.8).
					float x = crash ? player.getX() : 400 - ((Sprite) child).getWidth();
					child.setPosition(x, child.getY());
				}
			}
			Host.frames(16);
		}
	}

	@Test
	public void tiltSteersTheCarAndKeepsItOnTheRoad() {
		Sprite player = play();
		float x = player.getX();
		// With accX at -2 the car moves 2 times 80 px each second to the right, so 100 ms is
		// enough to see it move.
		Host.tilt(-2);
		Host.frames(100);
		assertTrue(player.getX() > x);
		// 9.8 times 80 times 0.5 s is 392 px, more than the way from the centre to the right bound
		// of 400 minus the car's width.
		Host.tilt(-9.8f);
		Host.frames(500);
		assertEquals(400 - player.getWidth(), player.getX(), 0);
		Host.tilt(9.8f);
		// One second at 9.8 covers 784 px, so the car ends pinned at the road's left edge, x 80.
		Host.frames(1000);
		assertEquals(80, player.getX(), 0);
	}

	@Test
	public void passedCarsScoreAndEveryTenPointsALevel() {
		play();
		Host.tilt(9.8f);
		drive(false, "Score: 1");
		assertEquals("Score: 1", score());
		drive(false, "Score: 9");
		assertSame(Main.bgRegion, background().getTextureRegion());
		float trackY = GameScene.trackY;
		Host.frames(16);
		// Level 0 runs at 300 px per second, so a 16 ms frame moves trackY 4.8 px.
		assertEquals(300 * 0.016f, GameScene.trackY - trackY, 0.01f);
		drive(false, "Score: 10");
		assertSame(Main.bgRegion1, background().getTextureRegion());
		trackY = GameScene.trackY;
		Host.frames(16);
		// At level 1 the speed is 300 plus 60, 5.76 px a frame; adding 1000 before the modulo
		// keeps the step right when trackY wraps past the 1000 px loop.
		assertEquals(360 * 0.016f, (GameScene.trackY - trackY + 1000) % 1000, 0.01f);
	}

	@Test
	public void crashEndsTheGameKeepsTheBestScoreAndShares() {
		play();
		Host.tilt(9.8f);
		drive(false, "Score: 1");
		drive(true, null);
		assertNotNull(Host.find(Main.titleScoreRegion));
		assertNotNull(Host.find(Main.bangRegion));
		assertFalse(Main.sLoop.isPlaying());
		// The score of 1 beats the stored 0, so it is saved as the best.
		assertEquals(1, Host.main.getSharedPreferences(GameConstants.PREFS_NAME, 0).getInt("best", 0));
		Host.tap(Main.titleShareRegion);
		Intent send = shadowOf(Host.main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(" 1 "));
		Host.tap(Main.btnRestartRegion);
		assertEquals("Score: 0", score());
		assertNull(Host.scene().getChildScene());
		drive(true, null);
		// A crash at 0 does not beat 1, so the best stays 1.
		assertEquals(1, Host.main.getSharedPreferences(GameConstants.PREFS_NAME, 0).getInt("best", 0));
		// Child 4 of the game-over overlay is the best score text, after the dimming rectangle,
		// the score title, the score text and the best title.
		assertEquals("1", ((ChangeableText) Host.scene().getChildScene().getChild(4)).getText());
		// Back on the game-over overlay goes to the menu.
		Host.main.onBackPressed();
		assertSame("Menu", Main.sceneName);
	}

	@Test
	public void pauseStopsTheGameUntilResumed() {
		play();
		Host.tap(Main.btnPauseRegion);
		float trackY = GameScene.trackY;
		Host.frames(500);
		// The pause overlay is modal, so 500 ms of frames leave the road where it was.
		assertEquals(trackY, GameScene.trackY, 0);
		assertFalse(Main.sLoop.isPlaying());
		Host.tap(Main.btnResumeRegion);
		assertNull(Host.scene().getChildScene());
		assertTrue(Main.sLoop.isPlaying());
		Host.frames(100);
		assertTrue(GameScene.trackY != trackY);
		// Back opens the pause overlay and a second back resumes.
		Host.main.onBackPressed();
		assertNotNull(Host.scene().getChildScene());
		Host.main.onBackPressed();
		assertNull(Host.scene().getChildScene());
		Host.tap(Main.btnPauseRegion);
		Host.tap(Main.btnMenuRegion);
		assertSame("Menu", Main.sceneName);
	}
}
