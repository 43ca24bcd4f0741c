package app.weather.ui;

import android.graphics.drawable.InsetDrawable;

import androidx.core.content.ContextCompat;

import com.bririlor.weatherlive.free.R;

/**
 * Lazily supplies the divider of a settings list, inset from the start: kind 1 past the icons of
 * the settings list, kind 0 for the values list; other kinds throw NullPointerException.
 */
public final class DividerDrawableProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	public DividerDrawableProvider(int kind, SettingsFragment fragment) {
		super(0);
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		int inset;
		switch(kind) {
			case 0: inset = R.dimen.divider_inset_values; break;
			case 1: inset = R.dimen.divider_inset_settings; break;
			default: throw null;
		}
		return new InsetDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.divider),
			fragment.getResources().getDimensionPixelSize(inset), 0, 0, 0);
	}

	public final int kind;
	public final SettingsFragment fragment;
}
