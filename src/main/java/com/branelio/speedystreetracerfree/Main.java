/*
 * Hosts an AndEngine game activity that sets up a portrait engine, shows a splash scene while the
 * remaining textures, font, music and sounds load, and then switches to the menu scene. AndEngine
 * calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that order, and each step
 * relies on the previous one. Loaded assets, the latest accelerometer x value, the sound flag and
 * the current scene name are kept in public static fields for other code to read. Once the layout
 * exists, AdMob, RevMob and AppLovin banner views are added to one container. Static helpers post
 * visibility changes through a shared Handler, and a banner that fails to load triggers a new
 * random pick.
 */
package com.branelio.speedystreetracerfree;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.branelio.speedystreetracerfree.customs.MySprite;
import com.branelio.speedystreetracerfree.customs.MyTextureRegionFactory;
import com.branelio.speedystreetracerfree.scenes.GameScene;
import com.branelio.speedystreetracerfree.scenes.MenuScene;
import com.branelio.speedystreetracerfree.scenes.SceneManager;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;

public class Main extends LayoutGameActivity implements
		IAccelerometerListener {

	/**
	 * Latest accelerometer x reading, overwritten on every sensor event with no smoothing.
	 */
	public static float accX;
	/**
	 * Looping engine sounds, created in loadElements; they stay null if their asset fails to load.
	 */
	public static Music sLoop, sLoopHigh;
	/**
	 * One-shot effects, created in loadElements; any of them can stay null after an IOException
	 * there.
	 */
	public static Sound sTap, sLevelup, sBlast;

	/**
	 * Filled by loadElements, one region per atlas, so each is null until the async load has run.
	 */
	public static TextureRegion menuBgRegion, bgRegion, bgRegion1, bgRegion2,
			bgRegion3, stripRegion, playerRegion, enemy1Region, enemy2Region,
			enemy3Region, enemy4Region, enemy5Region, enemy6Region,
			enemy7Region, treeRegion, btnPlayRegion, btnHowToRegion,
			btnSoundOnRegion, btnSoundOffRegion, btnQuitRegion, btnOkRegion,
			btnPauseRegion, btnResumeRegion, btnRestartRegion, btnMenuRegion,
			howToRegion, bangRegion, titleMenuRegion, titleBestRegion,
			titleScoreRegion, titleShareRegion, titleBarRegion;
	/**
	 * Only region loaded synchronously in onLoadResources, so the splash can be drawn before
	 * anything else exists.
	 */
	private TextureRegion splashRegion;
	public static StrokeFont textFont;

	public static boolean soundOn = true;

	/**
	 * Compared with == in onBackPressed and onResumeGame, so it must be assigned the same "Game"
	 * or "Menu" literals for those checks to match.
	 */
	public static String sceneName;
	/**
	 * Set in onLoadResources; loadElements and shareIt use it, so neither may run before that.
	 */
	public static LayoutGameActivity context;
	/**
	 * Becomes true after the 1.5 s splash timer; the menu switch waits on it.
	 */
	private boolean loaded;

	/**
	 * Created when the class initialises and bound to that thread's looper; used to post async
	 * loading and all banner visibility changes.
	 */
	public static Handler handler = new Handler();

	public static BoundCamera camera;

	public static SharedPreferences settings;
	public static SharedPreferences.Editor editor;

	@Override
	public Engine onLoadEngine() {

		// Camera covers the fixed game resolution from GameConstants; FillResolutionPolicy
		// stretches it to the whole surface view.
		camera = new BoundCamera(0, 0, GameConstants.CAMERA_WIDTH,
				GameConstants.CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), camera);
		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);
		// Touch events are delivered on the update thread, so touch code and scene updates don't
		// race each other.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();

		return new Engine(engineOptions);
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	public void onLoadResources() {

		// Asset paths given to the factories below are relative to these folders.
		MusicFactory.setAssetBasePath("sounds/");
		SoundFactory.setAssetBasePath("sounds/");

		MyTextureRegionFactory.setAssetBasePath("gfx/");

		// 512x1024 atlas holds only the splash image, placed at 0,0.
		BitmapTextureAtlas splashTexture = new BitmapTextureAtlas(512, 1024,
				TextureOptions.NEAREST);
		splashRegion = MyTextureRegionFactory.createFromAsset(splashTexture,
				this, "splash.png", 0, 0);
		getEngine().getTextureManager().loadTextures(splashTexture);

		// Starts calling onAccelerometerChanged, which keeps accX current.
		enableAccelerometerSensor(this);

		SceneManager.init(this);
		// Set before the async loader is posted in onLoadScene, because loadElements builds the
		// font with this context.
		context = this;

		MenuScene.load(context);
		GameScene.load(context);

	}

	private void loadElements() {

		// Font atlas; premultiplied alpha keeps anti-aliased glyph edges from showing dark
		// fringes.
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.NEAREST_PREMULTIPLYALPHA);
		// Size 36, anti-aliased, white fill with a zero-width white stroke.
		textFont = FontFactory.createStrokeFromAsset(fontTexture, context,
				"fonts/csmb.ttf", 36, true, Color.WHITE, 0, Color.WHITE);
		SceneManager.loadFont(textFont);

		// Each atlas below holds exactly one image at 0,0, sized to the next power of two that
		// fits it (for example 64x128 for a car sprite).
		BitmapTextureAtlas menuBgTexture = new BitmapTextureAtlas(512, 1024,
				TextureOptions.NEAREST);
		BitmapTextureAtlas bgTexture = new BitmapTextureAtlas(512, 1024,
				TextureOptions.NEAREST);
		BitmapTextureAtlas bgTexture1 = new BitmapTextureAtlas(512, 1024,
				TextureOptions.NEAREST);
		BitmapTextureAtlas bgTexture2 = new BitmapTextureAtlas(512, 1024,
				TextureOptions.NEAREST);
		BitmapTextureAtlas bgTexture3 = new BitmapTextureAtlas(512, 1024,
				TextureOptions.NEAREST);
		BitmapTextureAtlas stripTexture = new BitmapTextureAtlas(16, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas playerTexture = new BitmapTextureAtlas(64, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas enemy1Texture = new BitmapTextureAtlas(64, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas enemy2Texture = new BitmapTextureAtlas(64, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas enemy3Texture = new BitmapTextureAtlas(64, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas enemy4Texture = new BitmapTextureAtlas(64, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas enemy5Texture = new BitmapTextureAtlas(128, 256,
				TextureOptions.NEAREST);
		BitmapTextureAtlas enemy6Texture = new BitmapTextureAtlas(64, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas enemy7Texture = new BitmapTextureAtlas(64, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas treeTexture = new BitmapTextureAtlas(64, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas btnPlayTexture = new BitmapTextureAtlas(256, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas btnHowToTexture = new BitmapTextureAtlas(256, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas btnQuitTexture = new BitmapTextureAtlas(256, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas btnSoundOnTexture = new BitmapTextureAtlas(128, 256,
				TextureOptions.NEAREST);
		BitmapTextureAtlas btnSoundOffTexture = new BitmapTextureAtlas(128,
				256, TextureOptions.NEAREST);
		BitmapTextureAtlas btnOkTexture = new BitmapTextureAtlas(256, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas btnPauseTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.NEAREST);
		BitmapTextureAtlas btnResumeTexture = new BitmapTextureAtlas(256, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas btnRestartTexture = new BitmapTextureAtlas(256, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas btnMenuTexture = new BitmapTextureAtlas(256, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas howToTexture = new BitmapTextureAtlas(512, 256,
				TextureOptions.NEAREST);
		BitmapTextureAtlas bangTexture = new BitmapTextureAtlas(256, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas titleMenuTexture = new BitmapTextureAtlas(256, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas titleBestTexture = new BitmapTextureAtlas(128, 64,
				TextureOptions.NEAREST);
		BitmapTextureAtlas titleScoreTexture = new BitmapTextureAtlas(128, 64,
				TextureOptions.NEAREST);
		BitmapTextureAtlas titleShareTexture = new BitmapTextureAtlas(256, 128,
				TextureOptions.NEAREST);
		BitmapTextureAtlas titleBarTexture = new BitmapTextureAtlas(512, 128,
				TextureOptions.NEAREST);

		// The application context is used here, while the font above uses the activity context.
		menuBgRegion = MyTextureRegionFactory.createFromAsset(menuBgTexture,
				getApplicationContext(), "mainBg.jpg", 0, 0);
		bgRegion = MyTextureRegionFactory.createFromAsset(bgTexture,
				getApplicationContext(), "bg.png", 0, 0);
		bgRegion1 = MyTextureRegionFactory.createFromAsset(bgTexture1,
				getApplicationContext(), "bg1.png", 0, 0);
		bgRegion2 = MyTextureRegionFactory.createFromAsset(bgTexture2,
				getApplicationContext(), "bg2.png", 0, 0);
		bgRegion3 = MyTextureRegionFactory.createFromAsset(bgTexture3,
				getApplicationContext(), "bg3.png", 0, 0);
		stripRegion = MyTextureRegionFactory.createFromAsset(stripTexture,
				getApplicationContext(), "strip.png", 0, 0);
		playerRegion = MyTextureRegionFactory.createFromAsset(playerTexture,
				getApplicationContext(), "my-car.png", 0, 0);
		enemy1Region = MyTextureRegionFactory.createFromAsset(enemy1Texture,
				getApplicationContext(), "enemy1.png", 0, 0);
		enemy2Region = MyTextureRegionFactory.createFromAsset(enemy2Texture,
				getApplicationContext(), "enemy2.png", 0, 0);
		enemy3Region = MyTextureRegionFactory.createFromAsset(enemy3Texture,
				getApplicationContext(), "enemy3.png", 0, 0);
		enemy4Region = MyTextureRegionFactory.createFromAsset(enemy4Texture,
				getApplicationContext(), "enemy4.png", 0, 0);
		enemy5Region = MyTextureRegionFactory.createFromAsset(enemy5Texture,
				getApplicationContext(), "enemy5.png", 0, 0);
		enemy6Region = MyTextureRegionFactory.createFromAsset(enemy6Texture,
				getApplicationContext(), "enemy6.png", 0, 0);
		enemy7Region = MyTextureRegionFactory.createFromAsset(enemy7Texture,
				getApplicationContext(), "enemy7.png", 0, 0);
		treeRegion = MyTextureRegionFactory.createFromAsset(treeTexture,
				getApplicationContext(), "tree-left.png", 0, 0);
		btnPlayRegion = MyTextureRegionFactory.createFromAsset(btnPlayTexture,
				getApplicationContext(), "btn-play.png", 0, 0);
		btnHowToRegion = MyTextureRegionFactory.createFromAsset(btnHowToTexture,
				getApplicationContext(), "btn-howto.png", 0, 0);
		btnQuitRegion = MyTextureRegionFactory.createFromAsset(btnQuitTexture,
				getApplicationContext(), "btn-quit.png", 0, 0);
		btnSoundOnRegion = MyTextureRegionFactory.createFromAsset(
				btnSoundOnTexture, getApplicationContext(), "btn-sOn.png", 0, 0);
		btnSoundOffRegion = MyTextureRegionFactory.createFromAsset(
				btnSoundOffTexture, getApplicationContext(), "btn-sOff.png", 0,
				0);
		btnOkRegion = MyTextureRegionFactory.createFromAsset(btnOkTexture,
				getApplicationContext(), "btn-ok.png", 0, 0);
		btnPauseRegion = MyTextureRegionFactory.createFromAsset(btnPauseTexture,
				getApplicationContext(), "btn-pause.png", 0, 0);
		btnResumeRegion = MyTextureRegionFactory.createFromAsset(
				btnResumeTexture, getApplicationContext(), "btn-resume.png", 0,
				0);
		btnRestartRegion = MyTextureRegionFactory.createFromAsset(
				btnRestartTexture, getApplicationContext(), "btn-restart.png",
				0, 0);
		btnMenuRegion = MyTextureRegionFactory.createFromAsset(btnMenuTexture,
				getApplicationContext(), "btn-menu.png", 0, 0);
		howToRegion = MyTextureRegionFactory.createFromAsset(howToTexture,
				getApplicationContext(), "howto.png", 0, 0);
		bangRegion = MyTextureRegionFactory.createFromAsset(bangTexture,
				getApplicationContext(), "bang.png", 0, 0);
		titleMenuRegion = MyTextureRegionFactory.createFromAsset(
				titleMenuTexture, getApplicationContext(), "title-menu.png", 0,
				0);
		titleBestRegion = MyTextureRegionFactory.createFromAsset(
				titleBestTexture, getApplicationContext(), "title-best.png", 0,
				0);
		titleScoreRegion = MyTextureRegionFactory.createFromAsset(
				titleScoreTexture, getApplicationContext(),
				"title-score-over.png", 0, 0);
		titleShareRegion = MyTextureRegionFactory.createFromAsset(
				titleShareTexture, getApplicationContext(), "title-share.png",
				0, 0);
		titleBarRegion = MyTextureRegionFactory.createFromAsset(
				titleBarTexture, getApplicationContext(), "title-bar.jpg", 0, 0);

		// Every atlas built above, font included, is handed to the texture manager in one call; a
		// region whose atlas were left out of this list would have no loaded texture.
		getEngine().getTextureManager().loadTextures(bgTexture, bgTexture1,
				bgTexture2, bgTexture3, stripTexture, playerTexture,
				enemy1Texture, enemy2Texture, enemy3Texture, enemy4Texture,
				enemy5Texture, enemy6Texture, enemy7Texture, treeTexture,
				btnPlayTexture, btnHowToTexture, btnQuitTexture,
				btnSoundOnTexture, btnSoundOffTexture, btnOkTexture,
				btnPauseTexture, btnResumeTexture, btnRestartTexture,
				btnMenuTexture, fontTexture, howToTexture, bangTexture,
				titleMenuTexture, titleBestTexture, titleScoreTexture,
				titleShareTexture, titleBarTexture, menuBgTexture);

		// Both loops share one try: if car.mp3 fails, sLoopHigh is never created and both stay
		// null.
		try {

			sLoop = MusicFactory.createMusicFromAsset(getEngine()
					.getMusicManager(), this, "car.mp3");
			sLoop.setLooping(true);

			sLoopHigh = MusicFactory.createMusicFromAsset(getEngine()
					.getMusicManager(), this, "car.wav");
			sLoopHigh.setLooping(true);

		} catch (final IOException e) {
			Debug.e(e);
		}

		// A failure on an earlier sound skips the rest, so later effects can be null while earlier
		// ones exist.
		try {
			sTap = SoundFactory.createSoundFromAsset(getEngine()
					.getSoundManager(), this, "tap.ogg");
			sLevelup = SoundFactory.createSoundFromAsset(getEngine()
					.getSoundManager(), this, "LevelUp.mp3");
			sBlast = SoundFactory.createSoundFromAsset(getEngine()
					.getSoundManager(), this, "blast.mp3");
			// Blast plays at half its default volume.
			sBlast.setVolume(sBlast.getVolume() / 2);

		} catch (final IOException e) {
			Debug.e(e);
		}

	}

	@Override
	public Scene onLoadScene() {

		final Scene scene = new Scene();

		// Splash fills the background so it shows behind any entities the scene gets.
		final MySprite splash = new MySprite(0, 0, splashRegion);
		scene.setBackground(new SpriteBackground(splash));

		// the splash stays for at least 1.5 seconds, even if loading is done earlier
		loaded = false;
		// One-shot 1.5 s timer that unregisters itself once it fires; loading may finish first,
		// but the menu still waits for it.
		scene.registerUpdateHandler(new TimerHandler(1.5f, false,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler timerHandler) {
						scene.unregisterUpdateHandler(timerHandler);
						loaded = true;
					}
				}));

		// workToDo performs the heavy asset load; onComplete only arms the switch to the menu.
		IAsyncCallback callback = new IAsyncCallback() {

			@Override
			public void workToDo() {
				loadElements();
			}

			@Override
			public void onComplete() {
				// Polls every frame instead of switching at once, so the menu appears at the later
				// of load completion and the 1.5 s timer.
				scene.registerUpdateHandler(new IUpdateHandler() {

					@Override
					public void reset() {
					}

					@Override
					public void onUpdate(float pSecondsElapsed) {

						if (loaded) {
							// MenuScene.run is called only once loaded is true, which also means
							// loadElements has already returned.
							SceneManager.setScene(MenuScene.run());
						}
					}
				});
			}
		};

		// The loader is started from a Runnable posted to the shared Handler, not inline, so
		// onLoadScene returns the splash scene first.
		final Runnable async = new Runnable() {
			public void run() {
				new AsyncTaskLoader().execute(callback);
			}
		};

		handler.post(async);

		return scene;
	}

	// Promotion Ads
	private static AdView adView;
	/**
	 * Banner views are static so the static show and hide helpers can reach them; they are null
	 * until onLoadComplete.
	 */
	private static RevMobBanner revAdBanner;

	/**
	 * Only logs display events; hiding does not trigger another pick.
	 */
	AppLovinAdDisplayListener appLovinAdDisplayListener = new AppLovinAdDisplayListener() {

		public void adDisplayed(final AppLovinAd ad) {
			Log.i("[AppLovin]", "adDisplayed: " + ad);
		}

		public void adHidden(final AppLovinAd ad) {
			Log.e("[AppLovin]", "adHidden: " + ad);
		}
	};

	private static AppLovinAdView appLovinAdView;
	/**
	 * A failed AppLovin load falls back to showRandomBanner, which may pick another network or
	 * AppLovin again.
	 */
	AppLovinAdLoadListener appLovinAdLoadListener = new AppLovinAdLoadListener() {

		public void adReceived(final AppLovinAd ad) {
			Log.i("[AppLovin]", "adReceived: " + ad);
		}

		public void failedToReceiveAd(final int errorCode) {
			Log.e("[AppLovin]", "failedToReceiveAd: " + errorCode);
			showRandomBanner();
		}
	};
	/**
	 * Only a missed ad (onRevMobAdNotReceived) triggers a new pick; the other callbacks only log
	 * or do nothing.
	 */
	RevMobAdsListener revmobListener = new RevMobAdsListener() {

		public void onRevMobAdDismiss() {
			Log.i("[RevMob]", "onAdDismiss");
		}

		public void onRevMobAdReceived() {
			Log.i("[RevMob]", "onAdReceived");

		}

		public void onRevMobAdNotReceived(final String message) {
			Log.i("[RevMob]", "onAdNotReceived");
			showRandomBanner();
		}

		public void onRevMobAdDisplayed() {
			Log.i("[RevMob]", "onAdDisplayed");
		}

		public void onRevMobAdClicked() {
			Log.i("[RevMob]", "onAdClicked");

		}

		@Override
		public void onRevMobEulaIsShown() {
		}

		@Override
		public void onRevMobEulaWasAcceptedAndDismissed() {
		}

		@Override
		public void onRevMobEulaWasRejected() {
		}

		@Override
		public void onRevMobSessionNotStarted(final String message) {

		}

		@Override
		public void onRevMobSessionIsStarted() {
		}
	};

	/**
	 * Runs once the engine has loaded, which is when the layout's banner container exists. All
	 * three banner views are added to it, so they stack until showRandomBanner hides all but one.
	 */
	@Override
	public void onLoadComplete() {

		// admob
		adView = new AdView(this);
		// Standard 320x50 AdMob banner; the unit id comes from string resources.
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(this.getString(R.string.admob_id));
		// The activity layout must contain a LinearLayout with id banner; every banner view goes
		// into it.
		LinearLayout layout = findViewById(R.id.banner);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Starts the RevMob session before the banner is created from it.
		RevMob revmob = RevMob.start(this);
		revAdBanner = revmob.createBanner(this, revmobListener);

		layout.addView(revAdBanner);

		// The SDK is initialised before getInstance so the view is built on a ready SDK.
		AppLovinSdk.initializeSdk(this);
		AppLovinSdk sdk = AppLovinSdk.getInstance(this);
		appLovinAdView = new AppLovinAdView(sdk, AppLovinAdSize.BANNER, this);
		appLovinAdView.setAdLoadListener(appLovinAdLoadListener);
		appLovinAdView.setAdDisplayListener(appLovinAdDisplayListener);
		// Requests the first AppLovin ad; failure to receive one calls showRandomBanner.
		appLovinAdView.loadNextAd();
		layout.addView(appLovinAdView);

	}

	public static void showMobileCoreOfferWall() {
	}

	/**
	 * Requires onLoadComplete to have created all three views; the work is posted to the Handler
	 * because view visibility may only change on the thread that owns the views.
	 */
	public static void showRandomBanner() {
		final Runnable pick = new Runnable() {
			public void run() {
				// Hide all three first so at most one is visible after the pick.
				adView.setVisibility(View.GONE);
				revAdBanner.setVisibility(View.GONE);
				appLovinAdView.setVisibility(View.GONE);

				// Each branch draws a new number, so AdMob shows with chance 1/3, RevMob 2/3·1/3 =
				// 2/9, AppLovin 2/3·2/3·1/3 = 4/27, and in the other 8/27 of calls all stay
				// hidden.
				Random rand = new Random();
				if (rand.nextInt(3) == 0) {
					Log.i("[ADMOB]", "displaying");
					adView.setVisibility(View.VISIBLE);
				} else if (rand.nextInt(3) == 1) {
					Log.i("[REVMOB]", "displaying");
					revAdBanner.setVisibility(View.VISIBLE);
				} else if (rand.nextInt(3) == 2) {
					Log.i("[APPLOVIN]", "displaying");
					// A new AppLovin ad is requested on every pick; if it fails, failedToReceiveAd
					// starts another pick.
					appLovinAdView.loadNextAd();
					appLovinAdView.setVisibility(View.VISIBLE);
				}
			}
		};
		handler.post(pick);
	}

	/**
	 * Like showRandomBanner, this needs all three views from onLoadComplete and runs through the
	 * Handler.
	 */
	public static void hideBanners() {
		final Runnable hide = new Runnable() {
			public void run() {
				adView.setVisibility(View.GONE);
				revAdBanner.setVisibility(View.GONE);
				appLovinAdView.setVisibility(View.GONE);
			}
		};
		handler.post(hide);
	}

	public static void showStartappAd() {
	}

	/**
	 * Only the x axis is kept; y and z are dropped.
	 */
	@Override
	public void onAccelerometerChanged(AccelerometerData data) {
		accX = data.getX();
	}

	@Override
	public void onBackPressed() {
		// Back never calls super, so it never closes the activity by itself; only the Game and
		// Menu scenes react, each through its own back().
		if (sceneName != null) {
			// == compares references, so this matches only when sceneName holds the same interned
			// "Game" literal.
			if (sceneName == "Game") {
				GameScene.back();
			} else if (sceneName == "Menu") {
				MenuScene.back();
			}
		}
	}

	/**
	 * Opens the system chooser for a plain-text send; the body is msg followed by the fixed
	 * GameConstants message, with a fixed subject.
	 */
	public static void shareIt(String msg) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");

		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, GameConstants.EMAIL_SUBJECT);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, msg + GameConstants.EMAIL_MESSAGE);

		// Uses the static context, so it needs onLoadResources to have run.
		context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	/**
	 * This layout must hold the render surface view below and the banner container used in
	 * onLoadComplete.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.activity_main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	/**
	 * Only the main loop is paused; it is null-checked because loading may not have finished or
	 * may have failed.
	 */
	@Override
	public void onPauseGame() {
		if (sLoop != null && sLoop.isPlaying()) {
			sLoop.pause();
		}
	}

	@Override
	public void onResumeGame() {
		// Resumes the loop only if sound is on, the current scene is "Game" (by reference), and it
		// isn't already playing.
		if (sLoop != null && soundOn && sceneName == "Game"
				&& !sLoop.isPlaying()) {
			sLoop.play();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// adView is created only in onLoadComplete, so lifecycle calls can come before it exists.
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		// The ad is paused before the activity pauses.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// The ad view is destroyed before the activity's own teardown.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
