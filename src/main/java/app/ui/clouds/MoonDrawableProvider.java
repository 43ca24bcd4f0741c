/*
 * Zero-argument Kotlin function object that, on each invoke, loads the moon-and-stars drawable
 * resource through WeatherUtils.loadDrawable using the held SkyView; nothing is cached here.
 */
package app.ui.clouds;

import app.utils.WeatherUtils;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.scene.SkyView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoonDrawableProvider extends Lambda implements Function0
{
    public final SkyView skyView;

    public MoonDrawableProvider(SkyView skyView)
    {
        super(0);
        this.skyView = skyView;
    }

    @Override
    public Object invoke()
    {
        return WeatherUtils.loadDrawable(skyView, R.drawable.ws_moon_stars);
    }
}
