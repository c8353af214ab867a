// AndEngine GLES1 stand-in: a plain view; the activity hands its touches to the engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RenderSurfaceView extends View {

	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
}
