package unnamed;

import android.graphics.drawable.InsetDrawable;

import androidx.core.content.ContextCompat;

import app.weather.ui.SettingsFragment;

import com.bririlor.weatherlive.free.R;

/**
 * Lazily supplies the divider of a settings list, inset from the start: kind 1 past the icons of
 * the settings list, kind 0 for the values list; other kinds throw NullPointerException.
 */
public final class DividerDrawableProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	public DividerDrawableProvider(int kind, Object fragment) {
		super(0);
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		SettingsFragment host = (SettingsFragment)fragment;
		int inset;
		switch(kind) {
			case 0: inset = R.dimen.divider_inset_values; break;
			case 1: inset = R.dimen.divider_inset_settings; break;
			default: throw null;
		}
		return new InsetDrawable(ContextCompat.getDrawable(host.requireContext(), R.drawable.divider),
			host.getResources().getDimensionPixelSize(inset), 0, 0, 0);
	}

	public final int kind;
	public final Object fragment;
}
