/*
 * Helpers shared through static fields, so every test drives one Main at a time: launch builds
 * Main with Robolectric, gives it an accelerometer and runs the main looper until the scene name
 * becomes "Menu". find looks for a sprite by its texture region on the HUD, then the child scene,
 * then the scene. tap turns that sprite's centre into a down and an up event on the render
 * surface, and tilt sends an accelerometer event. Each method except sleep and frames reads main,
 * so launch or an assignment to main must come first.
 */
package com.branelio.speedystreetracerfree;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Drives Main as a player would: through its lifecycle, the render surface and the sensor. */
public class Host {

	public static ActivityController<Main> controller;
	public static Main main;

	/** Starts Main with an accelerometer; returns once the splash has passed to the menu. */
	public static Main launch() {
		// Main's statics outlive a single launch, so they are reset here: the loop below waits for
		// sceneName to change from null, and each run starts with sound on and no tilt.
		Main.sceneName = null;
		Main.soundOn = true;
		Main.accX = 0;
		controller = Robolectric.buildActivity(Main.class).create();
		main = controller.get();
		// The accelerometer is added between create and start, so it is already there from start
		// on.
		shadowOf(main.getSystemService(SensorManager.class))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller.start().postCreate(null).resume().visible();
		// Each round idles the looper 16 ms and then sleeps 5 ms of real time, so work on other
		// threads can go on; after 1000 rounds without the menu, the assert below fails.
		for (int i = 0; i < 1000 && Main.sceneName == null; i++) {
			frames(16);
			sleep();
		}
		assertSame("Menu", Main.sceneName);
		frames(16);
		return main;
	}

	public static void sleep() {
		try {
			// Real time, not looper time; an interrupt becomes an AssertionError, which fails the
			// test.
			Thread.sleep(5);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	public static void frames(long millis) {
		// Runs every main-looper task that falls due within millis and moves Robolectric's clock
		// on by that much.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static Scene scene() {
		return main.getEngine().getScene();
	}

	/** Presses and releases the centre of the sprite drawn from the region. */
	public static void tap(TextureRegion region) {
		Sprite sprite = find(region);
		// The centre in camera coordinates, which touch scales to the view.
		float x = sprite.getX() + sprite.getWidth() / 2, y = sprite.getY() + sprite.getHeight() / 2;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(16);
	}

	/** The sprite of the region on the HUD, the child scene or the scene, or null. */
	public static Sprite find(TextureRegion region) {
		Scene child = scene().getChildScene();
		// The HUD is searched first and the first match wins; a null layer, such as a scene with
		// no child scene, is skipped, and only direct children are looked at.
		Entity[] layers = { Main.camera.getHUD(), child, scene() };
		for (Entity layer : layers) {
			for (int i = 0; layer != null && i < layer.getChildCount(); i++) {
				Entity entity = layer.getChild(i);
				// Regions are compared by identity, so only a sprite built from this very region
				// object matches.
				if (entity instanceof Sprite && ((Sprite) entity).getTextureRegion() == region) {
					return (Sprite) entity;
				}
			}
		}
		return null;
	}

	private static void touch(int action, float x, float y) {
		View view = main.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		// Scales from the 480 by 800 camera to view pixels: on a 960 px wide view, x 240 becomes
		// 480.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				x * view.getWidth() / 480, y * view.getHeight() / 800, 0));
	}

	public static void tilt(float x) {
		// Only the x value varies; 9.8 on z reads as the device lying flat.
		shadowOf(main.getSystemService(SensorManager.class)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder()
						.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
						.setValues(new float[] { x, 0, 9.8f }).build());
	}
}
