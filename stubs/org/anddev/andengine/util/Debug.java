// AndEngine GLES1 stand-in: logs errors.
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {

	public static void e(Throwable pThrowable) {
		Log.e("AndEngine", "Error", pThrowable);
	}
}
