/*
 * Robolectric tests of the menu through Host: play opens the game, the how-to overlay closes on OK
 * or back, quit or back on the bare menu finish the activity, and the sound button switches
 * soundOn both ways.
 */
package com.branelio.speedystreetracerfree.scenes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.branelio.speedystreetracerfree.Host;
import com.branelio.speedystreetracerfree.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuSceneTest {

	@Test
	public void playOpensTheGame() {
		Host.launch();
		Host.tap(Main.btnPlayRegion);
		assertSame("Game", Main.sceneName);
		assertNotNull(Host.find(Main.playerRegion));
	}

	@Test
	public void howToOpensTheOverlayThatOkOrBackCloses() {
		Main main = Host.launch();
		Host.tap(Main.btnHowToRegion);
		assertNotNull(Host.find(Main.howToRegion));
		Host.tap(Main.btnOkRegion);
		assertNull(Host.scene().getChildScene());
		Host.tap(Main.btnHowToRegion);
		// Back first closes the how-to overlay and leaves the activity running; only the next back
		// finishes it.
		main.onBackPressed();
		assertNull(Host.scene().getChildScene());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void quitFinishes() {
		Main main = Host.launch();
		Host.tap(Main.btnQuitRegion);
		assertTrue(main.isFinishing());
	}

	@Test
	public void soundButtonTurnsSoundOffAndOnAgainThoughHidden() {
		Host.launch();
		// After this tap the off sprite shows and the on sprite is hidden.
		Host.tap(Main.btnSoundOnRegion);
		assertFalse(Main.soundOn);
		assertTrue(Host.find(Main.btnSoundOffRegion).isVisible());
		assertFalse(Host.find(Main.btnSoundOnRegion).isVisible());
		// The same on-button region is tapped again while hidden; find ignores visibility, and the
		// test expects the tap still to turn sound back on.
		Host.tap(Main.btnSoundOnRegion);
		assertTrue(Main.soundOn);
		assertFalse(Host.find(Main.btnSoundOffRegion).isVisible());
		assertTrue(Host.find(Main.btnSoundOnRegion).isVisible());
	}
}
