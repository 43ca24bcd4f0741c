package app.weather.adapter;

import app.location.GeoLocationUtil;

/**
 * Index 0 gives the sunrise and index 1 the sunset at the source's location, both with its date; other
 * indices throw NullPointerException.
 */
public final class SourceValueProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	public SourceValueProvider(int index, HourlyForecastAdapter source) {
		super(0);
		this.index = index;
		this.source = source;
	}

	@Override
	public final Object invoke() {
		switch(index) {
			case 0: return GeoLocationUtil.getSunCalculator(HourlyForecastAdapter.getLocation(source)).getSunrise(HourlyForecastAdapter.getDate(source));
			case 1: return GeoLocationUtil.getSunCalculator(HourlyForecastAdapter.getLocation(source)).getSunset(HourlyForecastAdapter.getDate(source));
			default: throw null;
		}
	}

	public final int index;
	public final HourlyForecastAdapter source;
}
