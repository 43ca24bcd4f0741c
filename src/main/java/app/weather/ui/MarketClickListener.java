package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.weather.ui.RateDialogFragment;

/**
 * Handles three rate-dialog buttons, chosen by kind; target must be a RateDialogFragment.
 */
public final class MarketClickListener implements View.OnClickListener {
	public MarketClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch(kind) {
			// The prompt is disabled before the store opens, so it stays off even if no market app
			// handles the intent.
			case 0: {
				RateDialogFragment.getPromotionViewModel((RateDialogFragment)target).stopRating();
				Activity activity = ((RateDialogFragment)target).requireActivity();
				Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
				Intent intent = new Intent("android.intent.action.VIEW", uri);
				try {
					((RateDialogFragment)target).startActivity(intent);
				} catch (Throwable e) {
					// A missing market app is only logged; the dialog still closes.
					Log.e(RateDialogFragment.TAG, "no market", e);
				}
				((RateDialogFragment)target).dismiss();
				return;
			}
			// Dismisses without disabling the prompt.
			case 1: {
				((RateDialogFragment)target).dismiss();
				return;
			}
			case 2: {
				RateDialogFragment.getPromotionViewModel((RateDialogFragment)target).stopRating();
				((RateDialogFragment)target).dismiss();
				return;
			} default: throw null;
		}
	}

	public final int kind;
	public final Object target;
}
