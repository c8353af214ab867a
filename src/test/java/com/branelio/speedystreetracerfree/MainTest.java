/*
 * Robolectric tests of Main: loading and the switch from splash to menu, the back key in each
 * scene, sharing, the sound loop and ad view following the activity's pause and resume, and
 * banners showing one at a time. All but the first test start through Host.launch; the banner
 * helpers at the end count the three children of the banner layout.
 */
package com.branelio.speedystreetracerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

import com.google.android.gms.ads.AdView;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void launchShowsSplashThenMenuOnceLoadedAndAfterOneAndAHalfSeconds() throws Exception {
		// The start time is taken before setup, so the 1.5 s check covers the whole launch.
		Main.sceneName = null;
		long start = SystemClock.uptimeMillis();
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		Host.main = main;
		Scene splash = Host.scene();
		assertNotNull(splash.getBackground());
		for (int i = 0; i < 1000 && Main.sceneName == null; i++) {
			// Until the menu takes over, the engine keeps the very same splash scene.
			assertSame(splash, Host.scene());
			Host.frames(16);
			Host.sleep();
		}
		assertSame("Menu", Main.sceneName);
		// SystemClock here is Robolectric's clock, moved only by frames: at 16 ms a round,
		// reaching 1500 takes at least 94 rounds.
		assertTrue(SystemClock.uptimeMillis() - start >= 1500);
		// Every public TextureRegion field is read as static through get(null); each must have its
		// texture loaded and must fit inside that texture with a non-zero size.
		for (Field field : Main.class.getFields()) {
			if (field.getType() != TextureRegion.class) {
				continue;
			}
			TextureRegion region = (TextureRegion) field.get(null);
			assertTrue(main.getEngine().getTextureManager().isTextureLoaded(region.getTexture()));
			assertTrue(region.getWidth() > 0 && region.getWidth() <= region.getTexture().getWidth());
			assertTrue(region.getHeight() > 0 && region.getHeight() <= region.getTexture().getHeight());
		}
		// The menu backdrop spans the full 480 px camera width.
		assertEquals(480, Main.menuBgRegion.getWidth());
		assertTrue(main.getEngine().getFontManager().isFontLoaded(Main.textFont));
		assertNotNull(Main.textFont.getTypeface());
		assertNotNull(Main.sLoop);
		assertNotNull(Main.sLoopHigh);
		assertNotNull(Main.sTap);
		assertNotNull(Main.sLevelup);
		assertEquals(0.5f, Main.sBlast.getVolume(), 0);
		// Three banner views sit in the banner layout; the pause test below reads the first one as
		// an AdView.
		assertEquals(3, ((LinearLayout) main.findViewById(R.id.banner)).getChildCount());
	}

	@Test
	public void backKeyGoesToTheGameOrTheMenuBySceneName() {
		Main main = Host.launch();
		Host.tap(Main.btnPlayRegion);
		// In the game, back opens the pause overlay; once the menu button has brought back the
		// menu, back finishes the activity.
		main.onBackPressed();
		assertNotNull(Host.scene().getChildScene());
		Host.tap(Main.btnMenuRegion);
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void shareStartsAChooserForPlainText() {
		Main main = Host.launch();
		// The text passed in comes first, followed by GameConstants.EMAIL_MESSAGE, and the send
		// intent is wrapped in a chooser.
		Main.shareIt("I scored 7");
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(GameConstants.EMAIL_SUBJECT, send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("I scored 7" + GameConstants.EMAIL_MESSAGE,
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void appPauseStopsTheLoopWhichResumesOnlyInTheGameWithSound() {
		Main main = Host.launch();
		AdView adView = (AdView) banners().getChildAt(0);
		Host.tap(Main.btnPlayRegion);
		assertTrue(Main.sLoop.isPlaying());
		// Pausing the activity stops the loop and pauses the AdView; resuming brings both back.
		Host.controller.pause();
		assertFalse(Main.sLoop.isPlaying());
		assertTrue(adView.isPaused());
		Host.controller.resume();
		assertTrue(Main.sLoop.isPlaying());
		assertFalse(adView.isPaused());
		Main.soundOn = false;
		// With sound off, resuming leaves the loop silent.
		Host.controller.pause().resume();
		assertFalse(Main.sLoop.isPlaying());
		Main.soundOn = true;
		// Back opens the pause overlay and its menu button leads to the menu, where a resume must
		// not start the loop.
		main.onBackPressed();
		Host.tap(Main.btnMenuRegion);
		Host.controller.pause().resume();
		assertFalse(Main.sLoop.isPlaying());
	}

	@Test
	public void bannersShowAtMostOneAndFailedAdsFallBackToThePick() {
		Main main = Host.launch();
		// Thirty random picks, each checked after a frame, never show more than one banner.
		for (int i = 0; i < 30; i++) {
			Main.showRandomBanner();
			Host.frames(16);
			assertTrue(visibleBanners() <= 1);
		}
		Main.hideBanners();
		Host.frames(16);
		assertEquals(0, visibleBanners());
		showAll();
		// With all three forced visible, a failed AppLovin load with code 204 must leave at most
		// one shown; the RevMob failure below is checked the same way.
		main.appLovinAdLoadListener.failedToReceiveAd(204);
		Host.frames(16);
		assertTrue(visibleBanners() <= 1);
		showAll();
		main.revmobListener.onRevMobAdNotReceived("none");
		Host.frames(16);
		assertTrue(visibleBanners() <= 1);
	}

	private static LinearLayout banners() {
		return Host.main.findViewById(R.id.banner);
	}

	private static void showAll() {
		// Makes all three banner views visible, as a starting point for the fallback checks.
		for (int i = 0; i < 3; i++) {
			banners().getChildAt(i).setVisibility(View.VISIBLE);
		}
	}

	private static int visibleBanners() {
		int visible = 0;
		for (int i = 0; i < 3; i++) {
			// Counts the banner views now VISIBLE; views that are INVISIBLE or GONE are not
			// counted.
			if (banners().getChildAt(i).getVisibility() == View.VISIBLE) {
				visible++;
			}
		}
		return visible;
	}
}
