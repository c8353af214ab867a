// AndEngine GLES1 stand-in: one reading.
package org.anddev.andengine.sensor.accelerometer;

public class AccelerometerData {

	private final float[] mValues;

	public AccelerometerData(float[] pValues) {
		mValues = pValues.clone();
	}

	public float getX() {
		return mValues[0];
	}
}
