package com.branelio.speedystreetracerfree.scenes;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Hands fonts and scenes to the engine of the activity given to init.
 */
public class SceneManager {

	/**
	 * Set by init; loadFont and setScene use its engine, so init must come first.
	 */
	private static LayoutGameActivity context;

	public static void init(LayoutGameActivity pActivity) {
		context = pActivity;
	}

	public static void loadFont(StrokeFont font) {
		context.getEngine().getFontManager().loadFont(font);
	}

	public static void setScene(Scene scene) {
		context.getEngine().setScene(scene);
	}
}
