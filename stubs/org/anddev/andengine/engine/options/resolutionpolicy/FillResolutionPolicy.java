// AndEngine GLES1 stand-in: the engine scales touches to the camera.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
