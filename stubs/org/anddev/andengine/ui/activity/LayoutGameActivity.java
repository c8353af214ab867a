// AndEngine GLES1 stand-in: runs the game's load steps in the lifecycle, joins the render surface to the engine.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;

public abstract class LayoutGameActivity extends Activity {

	private Engine mEngine;
	private boolean mGameLoaded;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	public void onPauseGame() {
	}

	public void onResumeGame() {
	}

	public Engine getEngine() {
		return mEngine;
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onLoadEngine();
		setContentView(getLayoutID());
		findViewById(getRenderSurfaceViewID()).setOnTouchListener(mEngine);
	}

	/** The game loads on the first resume; every resume starts the engine's frames. */
	@Override
	protected void onResume() {
		super.onResume();
		if (!mGameLoaded) {
			mGameLoaded = true;
			onLoadResources();
			mEngine.setScene(onLoadScene());
			onLoadComplete();
		}
		mEngine.start();
		onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
		onPauseGame();
	}

	/** Returns false when the device has no accelerometer. */
	public boolean enableAccelerometerSensor(final IAccelerometerListener pListener) {
		final SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor == null) {
			return false;
		}
		return sensorManager.registerListener(new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent pEvent) {
				pListener.onAccelerometerChanged(new AccelerometerData(pEvent.values));
			}

			@Override
			public void onAccuracyChanged(Sensor pSensor, int pAccuracy) {
			}
		}, sensor, SensorManager.SENSOR_DELAY_GAME);
	}
}
