/*
 * Function0 whose invoke() loads one drawable through WeatherUtils.loadDrawable against the stored
 * SceneViewGroup; index 0, 1 and 2 pick ws_big_snowflake, ws_large_drop and ws_small_snowflake.
 */
package app.ui.clouds;

import app.utils.WeatherUtils;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.scene.SceneViewGroup;

/**
 * Lazily supplies one drawable for a SceneViewGroup; any index outside 0 to 2 makes invoke() throw
 * NullPointerException.
 */
public final class SceneDrawableProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	public SceneDrawableProvider(int index, SceneViewGroup sceneView) {
		// super(0) gives the Kotlin Lambda base an arity of zero, matching the argument-free
		// invoke().
		super(0);
		this.index = index;
		this.sceneView = sceneView;
	}

	@Override
	public final Object invoke() {
		// The index is final, so one instance always asks for the same resource on each call.
		switch(index) {
			case 0: return WeatherUtils.loadDrawable(sceneView, R.drawable.ws_big_snowflake);
			case 1: return WeatherUtils.loadDrawable(sceneView, R.drawable.ws_large_drop);
			case 2: return WeatherUtils.loadDrawable(sceneView, R.drawable.ws_small_snowflake);
			default: throw null;
		}
	}

	public final int index;
	public final SceneViewGroup sceneView;
}
