/*
 * Builds the game's main menu and its how-to overlay, and handles leaving them, all through static
 * state shared by every method. `load` stores the activity, and `run` creates a fresh scene, with
 * Play, How-to, Quit and sound buttons, and points the camera at it. Each button tints grey on
 * press and acts only on the release that follows. `back` closes whichever overlay its flag marks
 * open, or else finishes the activity.
 */
package com.branelio.speedystreetracerfree.scenes;

import com.branelio.speedystreetracerfree.GameConstants;
import com.branelio.speedystreetracerfree.Main;
import com.branelio.speedystreetracerfree.customs.MySprite;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class MenuScene {

	/**
	 * The menu and its overlays are held statically so that `back`, reached from button handlers,
	 * can close whichever one is showing.
	 */
	private static Scene scene, adScene, howScene;
	private static Rectangle cameraPos;
	private static LayoutGameActivity context;
	private static boolean isHowOn, isAdOn;
	
	/**
	 * This must be called before `back` reaches its last branch, because `context.finish()` uses
	 * this activity.
	 */
	public static void load(LayoutGameActivity pActivity){
		context = pActivity;
	}
	
	public static Scene run(){
		
		//Menu Start
		Main.showRandomBanner();
		scene = new Scene();
		scene.setBackground(new SpriteBackground(new MySprite(0, 0, Main.menuBgRegion)));
		
		//Menu
		Main.sceneName = "Menu";
		// Pauses the looping track so it does not keep playing while the menu is shown.
		if (Main.sLoop.isPlaying())
			Main.sLoop.pause();

		isHowOn = false;

		// Resets the game scene's scroll positions to the camera height, so the next game starts
		// from that offset.
		GameScene.houseRY = GameConstants.CAMERA_HEIGHT;
		GameScene.houseLY = GameConstants.CAMERA_HEIGHT;
		GameScene.trackY = GameConstants.CAMERA_HEIGHT;
		
		// A new empty HUD replaces any HUD left on the shared camera by the previous scene.
		HUD hud = new HUD();
		Main.camera.setHUD(hud);
		
		MySprite btnPlay = new MySprite(0,0, Main.btnPlayRegion){
			private boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// The `down` flag makes the action fire only on an up that follows a down on this
				// button. Any other event just returns true, which consumes it.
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
						SceneManager.setScene(GameScene.run());
					}
				}
				return true;
			}
		};
		// Centres the button on x = 240.
		btnPlay.setPosition(240 - btnPlay.getWidth()/2, 280);
		scene.attachChild(btnPlay);
		scene.registerTouchArea(btnPlay);
		
		MySprite btnHowTo = new MySprite(0, 0, Main.btnHowToRegion){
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
						
						Main.showRandomBanner();

						howScene = createHowScene();
						// The menu stays drawn under the overlay, but its updates and touches are
						// blocked while the overlay is open.
						scene.setChildScene(howScene, false, true, true);
					}
				}
				return true;
			}
		};
		// Stacks this button directly under Play; Quit is stacked under this one in the same way.
		btnHowTo.setPosition(240 - btnHowTo.getWidth()/2, btnPlay.getY() + btnPlay.getHeight());
		scene.attachChild(btnHowTo);
		scene.registerTouchArea(btnHowTo);
		
		
		MySprite btnQuit = new MySprite(0, 0, Main.btnQuitRegion){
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
						MenuScene.back();
					}
				}
				return true;
			}
		};
		btnQuit.setPosition(240 - btnQuit.getWidth()/2, btnHowTo.getY() + btnHowTo.getHeight());
		scene.attachChild(btnQuit);
		scene.registerTouchArea(btnQuit);
		
		//Sound Button
		final MySprite btnSoundOff, btnSoundOn;
		btnSoundOff = new MySprite(0, 0, Main.btnSoundOffRegion);
		btnSoundOff.setPosition(GameConstants.CAMERA_WIDTH - btnSoundOff.getWidth(),
				GameConstants.CAMERA_HEIGHT - btnSoundOff.getHeight() - 50);
		
		// Only this sprite is registered as a touch area, so its handler covers both sound states
		// and shows itself again when sound turns back on.
		btnSoundOn = new MySprite(0, 0, Main.btnSoundOnRegion){
			boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event, float touchX,
					float touchY) {
				if (event.isActionDown()){
					down = true;
					setColor(0.7f, 0.7f, 0.7f);
				}
				else if (event.isActionUp() && down){
					down = false;
					setColor(1, 1, 1);

					if (Main.soundOn){
						Main.soundOn = false;
						this.setVisible(false);
						btnSoundOff.setVisible(true);
					}
					else{
						Main.soundOn = true;
						this.setVisible(true);
						btnSoundOff.setVisible(false);
					}

					if (Main.soundOn)
						Main.sTap.play();
				}
				return true;
			}
		};
		// Aligns the bottom-right corners of the two sprites. For example, if the off sprite is 80
		// wide at x = 400 and this one is 70 wide, x = 400 + 80 - 70 = 410.
		btnSoundOn.setPosition(
				btnSoundOff.getX()+btnSoundOff.getWidth() - btnSoundOn.getWidth(),
				btnSoundOff.getY()+btnSoundOff.getHeight() - btnSoundOn.getHeight() );
		
		//set visible
		if (Main.soundOn){
			btnSoundOn.setVisible(true);
			btnSoundOff.setVisible(false);
		}
		else{
			btnSoundOn.setVisible(false);
			btnSoundOff.setVisible(true);
		}
		
		//attach to screen
		scene.attachChild(btnSoundOff);
		scene.attachChild(btnSoundOn);
		scene.registerTouchArea(btnSoundOn);
		
		//setCamera
		cameraPos = new Rectangle(239, 399, 2, 2);
		cameraPos.setVisible(false);
		scene.attachChild(cameraPos);
		Main.camera.setChaseEntity(cameraPos);

		// Binds move and up events to the area that received the down, which the `down` flags
		// above rely on.
		scene.setTouchAreaBindingEnabled(true);
		
		return scene;
	}
	
	/**
	 * Closes the how-to overlay if it is open, otherwise the ad overlay if flagged. Only when
	 * neither is open does it finish the activity.
	 */
	public static void back(){
		
		Main.hideBanners();
		
		if (isHowOn){
			howScene.back();
			isHowOn = false;
			return;
		}
		else if (isAdOn){
			adScene.back();
			isAdOn = false;
			return;
		}
		
		context.finish();
	}
	
	private static Scene createHowScene(){
		
		Scene hScene = new Scene();
		// With the background off, the menu shows through the 80% opaque black rectangle below.
		hScene.setBackgroundEnabled(false);
		
		//blurring the scene
		Rectangle blur = new Rectangle(0, 0, GameConstants.CAMERA_WIDTH,
				GameConstants.CAMERA_HEIGHT);
		blur.setColor(0, 0, 0, 0.8f);
		hScene.attachChild(blur);
		
		//Image
		MySprite bg = new MySprite(0, 0, Main.howToRegion);
		bg.setPosition(240-bg.getWidth()/2, 400-bg.getHeight()/2);
		hScene.attachChild(bg);
		
		//btnOk
		MySprite btnOk = new MySprite(0, 0, Main.btnOkRegion){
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
						
						MenuScene.back();
					}
				}
				return true;
			}
		};
		btnOk.setPosition(240 - btnOk.getWidth()/2, bg.getY() + bg.getHeight() + 10);
		hScene.attachChild(btnOk);
		hScene.registerTouchArea(btnOk);
		
		// The flag is set when the overlay is built, so `back` will close it on the next call.
		isHowOn = true;
		
		hScene.setTouchAreaBindingEnabled(true);
		
		return hScene;
	}
}
