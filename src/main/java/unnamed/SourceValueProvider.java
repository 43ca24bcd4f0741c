package unnamed;

import b.w.N;

import app.weather.adapter.HourlyForecastAdapter;

/**
 * Index 0 calls c and index 1 calls d on N.b of the source's location, both with its date; other
 * indices throw NullPointerException.
 */
public final class SourceValueProvider extends e.d.b.h_2 implements e.d.a.a_2 {
	public SourceValueProvider(int index, Object source) {
		super(0);
		this.index = index;
		this.source = source;
	}

	@Override
	public final Object b() {
		switch(index) {
			case 0: return N.b(HourlyForecastAdapter.getLocation((HourlyForecastAdapter)source)).c(HourlyForecastAdapter.getDate((HourlyForecastAdapter)source));
			case 1: return N.b(HourlyForecastAdapter.getLocation((HourlyForecastAdapter)source)).d(HourlyForecastAdapter.getDate((HourlyForecastAdapter)source));
			default: throw null;
		}
	}

	public final int index;
	public final Object source;
}
