// AndEngine GLES1 stand-in: a scene over the camera.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
