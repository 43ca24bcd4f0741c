/*
 * Function0 whose invoke() loads one cloud image through WeatherUtils.loadDrawable against the
 * stored CloudsView; index 0, 1 and 2 pick ws_cloud_l, ws_cloud_m and ws_cloud_s.
 */
package app.ui.clouds;

import app.utils.WeatherUtils;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.scene.CloudsView;

/**
 * Lazily supplies one cloud drawable for a CloudsView; any index outside 0 to 2 makes invoke() throw
 * NullPointerException.
 */
public final class CloudsDrawableProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	public CloudsDrawableProvider(int index, CloudsView cloudsView) {
		// super(0) gives the Kotlin Lambda base an arity of zero, matching the argument-free
		// invoke().
		super(0);
		this.index = index;
		this.cloudsView = cloudsView;
	}

	@Override
	public final Object invoke() {
		// No result is kept here, so every invoke() calls loadDrawable again.
		switch(index) {
			case 0: return WeatherUtils.loadDrawable(cloudsView, R.drawable.ws_cloud_l);
			case 1: return WeatherUtils.loadDrawable(cloudsView, R.drawable.ws_cloud_m);
			case 2: return WeatherUtils.loadDrawable(cloudsView, R.drawable.ws_cloud_s);
			default: throw null;
		}
	}

	public final int index;
	public final CloudsView cloudsView;
}
