package com.branelio.speedystreetracerfree.scenes;

import java.util.ArrayList;
import java.util.Random;

import com.branelio.speedystreetracerfree.GameConstants;
import com.branelio.speedystreetracerfree.Main;
import com.branelio.speedystreetracerfree.customs.MySprite;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * All state is static; run() resets it, but scroll positions carry over unless RESTART sets them.
 */
public class GameScene {

	/**
	 * Scroll positions of the right trees, the left trees and the lane strips; each wraps round a
	 * 1000 px loop, and 800 is where a new game starts.
	 */
	public static float houseRY = 800, houseLY = 800, trackY = 800;

	/** The road lies between x 80 and 400, in four lanes 80 wide. */
	private static final float ROAD_LEFT = 80, ROAD_RIGHT = 400, LANE_WIDTH = 80;
	/** Scrolled items stand 200 apart on the loop, which starts 200 above the screen. */
	private static final float GAP = 200, LOOP = 1000;
	/** Road speed in px per second, and what each level adds to it. */
	private static final float START_SPEED = 300, LEVEL_SPEED = 60;
	/** Px per second that the car moves for each unit of tilt. */
	private static final float STEER = 80;
	/** Seconds between two enemy cars. */
	private static final float ENEMY_INTERVAL = 1.2f;
	/**
	 * Integer division makes a level: at 10 to 19 points the road runs at 300 + 60 = 360 px/s.
	 */
	private static final int POINTS_PER_LEVEL = 10;
	private static final String BEST_KEY = "best";
	private static final int PAUSE = 0, RESUME = 1, RESTART = 2, MENU = 3, SHARE = 4;

	private static Scene scene, pauseScene;
	private static MySprite player;
	private static MySprite[] strips, treesL, treesR;
	private static ArrayList<MySprite> enemies;
	private static ChangeableText scoreText;
	private static int score;
	private static float enemyTimer;
	private static boolean isPaused, isOver;
	private static final Random random = new Random();

	public static void load(LayoutGameActivity pActivity){
		// Mode 0 is Context.MODE_PRIVATE; the editor is kept for saving the best score.
		Main.settings = pActivity.getSharedPreferences(GameConstants.PREFS_NAME, 0);
		Main.editor = Main.settings.edit();
	}

	public static Scene run(){

		Main.sceneName = "Game";
		Main.hideBanners();
		if (Main.soundOn)
			Main.sLoop.play();

		score = 0;
		enemyTimer = 0;
		isPaused = false;
		isOver = false;
		enemies = new ArrayList<MySprite>();

		scene = new Scene();
		scene.setBackground(new SpriteBackground(new MySprite(0, 0, Main.bgRegion)));

		// Five strips on each of the three lines between the lanes, five trees on each verge
		strips = new MySprite[15];
		// i / 5 picks the line, so strips 0-4, 5-9 and 10-14 are centred at x 160, 240 and 320.
		for (int i = 0; i < strips.length; i++)
			strips[i] = attach(Main.stripRegion,
					ROAD_LEFT + LANE_WIDTH * (i / 5 + 1) - Main.stripRegion.getWidth() / 2f);
		treesL = new MySprite[5];
		treesR = new MySprite[5];
		for (int i = 0; i < 5; i++){
			// Trees are centred on each verge, 0 to 80 and 400 to the right edge.
			treesL[i] = attach(Main.treeRegion, (ROAD_LEFT - Main.treeRegion.getWidth()) / 2);
			treesR[i] = attach(Main.treeRegion,
					(GameConstants.CAMERA_WIDTH + ROAD_RIGHT - Main.treeRegion.getWidth()) / 2);
		}
		scroll(0);

		player = new MySprite(0, 0, Main.playerRegion);
		player.setPosition(240 - player.getWidth()/2,
				GameConstants.CAMERA_HEIGHT - player.getHeight() - 40);
		scene.attachChild(player);

		//HUD
		HUD hud = new HUD();
		hud.attachChild(new MySprite(0, 0, Main.titleBarRegion));
		// 12 is the most characters it can hold: "Score: " and five digits.
		scoreText = new ChangeableText(20, 20, Main.textFont, "Score: 0", 12);
		hud.attachChild(scoreText);
		MySprite btnPause = button(hud, Main.btnPauseRegion, 8, PAUSE);
		btnPause.setPosition(GameConstants.CAMERA_WIDTH - btnPause.getWidth() - 8, 8);
		Main.camera.setHUD(hud);

		scene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				update(pSecondsElapsed);
			}
		});

		return scene;
	}

	public static void back(){
		if (isOver)
			onButton(MENU);
		else if (isPaused)
			onButton(RESUME);
		else
			onButton(PAUSE);
	}

	private static void update(float pSecondsElapsed){

		// At 25 points: (300 + 60 * 2) * 0.016 s = 6.72 px this frame.
		float distance = (START_SPEED + LEVEL_SPEED * (score / POINTS_PER_LEVEL)) * pSecondsElapsed;
		scroll(distance);

		// Tilting right gives a negative X, which moves the car right; it stays on the road.
		float x = player.getX() - Main.accX * STEER * pSecondsElapsed;
		// Keeps the whole car between 80 and 400.
		x = Math.max(ROAD_LEFT, Math.min(ROAD_RIGHT - player.getWidth(), x));
		player.setPosition(x, player.getY());

		enemyTimer += pSecondsElapsed;
		if (enemyTimer >= ENEMY_INTERVAL){
			// Subtracting keeps the leftover time, so cars come every 1.2 s on average at any
			// frame rate.
			enemyTimer -= ENEMY_INTERVAL;
			TextureRegion[] regions = { Main.enemy1Region, Main.enemy2Region, Main.enemy3Region,
					Main.enemy4Region, Main.enemy5Region, Main.enemy6Region, Main.enemy7Region };
			TextureRegion region = regions[random.nextInt(regions.length)];
			// Lane centres are x 120, 200, 280 and 360.
			float lane = ROAD_LEFT + LANE_WIDTH * random.nextInt(4) + LANE_WIDTH / 2;
			MySprite enemy = new MySprite(lane - region.getWidth() / 2f, -region.getHeight(), region);
			scene.attachChild(enemy);
			enemies.add(enemy);
		}

		// Enemy cars drive the same way but slower, so they come down at 70% of the road's speed;
		// one that leaves below scores a point.
		for (int i = enemies.size() - 1; i >= 0; i--){
			// Walking backwards lets remove(i) drop a car without skipping the next.
			MySprite enemy = enemies.get(i);
			enemy.setPosition(enemy.getX(), enemy.getY() + distance * 0.7f);
			if (player.collidesWith(enemy)){
				crash();
				// Stops at once; no car moves or scores behind the game-over overlay.
				return;
			}
			if (enemy.getY() > GameConstants.CAMERA_HEIGHT){
				scene.detachChild(enemy);
				enemies.remove(i);
				addPoint();
			}
		}
	}

	private static MySprite attach(TextureRegion region, float x){
		MySprite sprite = new MySprite(x, 0, region);
		scene.attachChild(sprite);
		return sprite;
	}

	private static void scroll(float distance){
		// With a non-negative distance, % keeps each position in [0, 1000).
		trackY = (trackY + distance) % LOOP;
		houseLY = (houseLY + distance) % LOOP;
		houseRY = (houseRY + distance) % LOOP;
		for (int i = 0; i < strips.length; i++)
			place(strips[i], trackY, i % 5);
		for (int i = 0; i < 5; i++){
			place(treesL[i], houseLY, i);
			place(treesR[i], houseRY, i);
		}
	}

	private static void place(MySprite sprite, float offset, int index){
		// Items sit 200 apart, y from -200 up to 800: offset 900, index 2 gives (900 + 400) % 1000
		// - 200 = 100.
		sprite.setPosition(sprite.getX(), (offset + index * GAP) % LOOP - GAP);
	}

	private static void addPoint(){
		score++;
		scoreText.setText("Score: " + score);

		// Every ten points a level: the road speeds up (see update), the backdrop moves on to
		// the next one and stays at the last.
		if (score % POINTS_PER_LEVEL == 0){
			TextureRegion[] backdrops = { Main.bgRegion, Main.bgRegion1, Main.bgRegion2,
					Main.bgRegion3 };
			// Level 1 at 10 points, 2 at 20; from 30 on it stays at bgRegion3.
			int level = Math.min(score / POINTS_PER_LEVEL, backdrops.length - 1);
			scene.setBackground(new SpriteBackground(new MySprite(0, 0, backdrops[level])));
			if (Main.soundOn)
				Main.sLevelup.play();
		}
	}

	private static void crash(){

		isOver = true;
		MySprite bang = new MySprite(0, 0, Main.bangRegion);
		bang.setPosition(player.getX() + (player.getWidth() - bang.getWidth())/2,
				player.getY() + (player.getHeight() - bang.getHeight())/2);
		scene.attachChild(bang);
		if (Main.soundOn)
			Main.sBlast.play();
		if (Main.sLoop.isPlaying())
			Main.sLoop.pause();
		Main.showRandomBanner();

		// The best score is kept in the preferences and saved only when beaten.
		int best = Main.settings.getInt(BEST_KEY, 0);
		if (score > best){
			best = score;
			Main.editor.putInt(BEST_KEY, best);
			Main.editor.commit();
		}

		// The game-over overlay is modal, so the game's updates stop behind it.
		Scene overScene = createOverlay();
		overScene.attachChild(new MySprite(100, 200, Main.titleScoreRegion));
		overScene.attachChild(new ChangeableText(260, 210, Main.textFont, String.valueOf(score), 8));
		overScene.attachChild(new MySprite(100, 280, Main.titleBestRegion));
		overScene.attachChild(new ChangeableText(260, 290, Main.textFont, String.valueOf(best), 8));
		button(overScene, Main.titleShareRegion, 360, SHARE);
		button(overScene, Main.btnRestartRegion, 460, RESTART);
		button(overScene, Main.btnMenuRegion, 560, MENU);
		// Not modal for drawing, so the game stays visible; modal for updates and touches.
		scene.setChildScene(overScene, false, true, true);
	}

	private static void onButton(int action){
		switch (action){
		case PAUSE:
			// Only while driving; the pause overlay is modal, so the game's updates stop.
			if (isPaused || isOver)
				return;
			isPaused = true;
			if (Main.sLoop.isPlaying())
				Main.sLoop.pause();
			Main.showRandomBanner();
			pauseScene = createOverlay();
			pauseScene.attachChild(new MySprite(240 - Main.titleMenuRegion.getWidth()/2, 150,
					Main.titleMenuRegion));
			button(pauseScene, Main.btnResumeRegion, 300, RESUME);
			button(pauseScene, Main.btnRestartRegion, 400, RESTART);
			button(pauseScene, Main.btnMenuRegion, 500, MENU);
			scene.setChildScene(pauseScene, false, true, true);
			break;
		case RESUME:
			isPaused = false;
			// Removes the overlay from the game scene, so updates and touches reach it again.
			pauseScene.back();
			Main.hideBanners();
			if (Main.soundOn)
				Main.sLoop.play();
			break;
		case RESTART:
			houseRY = GameConstants.CAMERA_HEIGHT;
			houseLY = GameConstants.CAMERA_HEIGHT;
			trackY = GameConstants.CAMERA_HEIGHT;
			SceneManager.setScene(run());
			break;
		case MENU:
			SceneManager.setScene(MenuScene.run());
			break;
		case SHARE:
			Main.shareIt("I scored " + score + " points");
			break;
		}
	}

	/** An empty overlay that dims the game behind it, like the menu's how-to. */
	private static Scene createOverlay(){
		Scene overlay = new Scene();
		// No background of its own, so the game shows through the 80% black rectangle.
		overlay.setBackgroundEnabled(false);
		Rectangle blur = new Rectangle(0, 0, GameConstants.CAMERA_WIDTH,
				GameConstants.CAMERA_HEIGHT);
		blur.setColor(0, 0, 0, 0.8f);
		overlay.attachChild(blur);
		// Keeps a press bound to its button, so the release reaches it even off the button.
		overlay.setTouchAreaBindingEnabled(true);
		return overlay;
	}

	/** A button centred across the screen; it acts on release, as the menu's buttons do. */
	private static MySprite button(Scene target, TextureRegion region, float y, final int action){
		MySprite button = new MySprite(240 - region.getWidth()/2, y, region){
			// Set on press, so a release acts only after a press on this button.
			private boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (event.isActionDown()){
					setColor(0.7f, 0.7f, 0.7f);
					down = true;
				}
				else if (down){
					if (event.isActionUp()){
						setColor(1, 1, 1);
						down = false;
						if (Main.soundOn)
							Main.sTap.play();
						onButton(action);
					}
				}
				return true;
			}
		};
		target.attachChild(button);
		target.registerTouchArea(button);
		return button;
	}
}
