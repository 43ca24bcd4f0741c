/*
 * Handles the rate dialog's three buttons, chosen by kind. Kind 0 calls stopRating and opens the
 * app's store page. Kind 1 only closes the dialog. Kind 2 calls stopRating and closes the dialog.
 */
package app.weather.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

/**
 * Handles three rate-dialog buttons, chosen by kind.
 */
public final class MarketClickListener implements View.OnClickListener {
	public MarketClickListener(int kind, RateDialogFragment target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch(kind) {
			case 0: {
				RateDialogFragment.getPromotionViewModel(target).stopRating();
				Activity activity = target.requireActivity();
				Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
				Intent intent = new Intent("android.intent.action.VIEW", uri);
				// If starting the store activity throws, the error is only logged, and the dialog
				// is still dismissed below.
				try {
					target.startActivity(intent);
				} catch (Throwable e) {
					Log.e(RateDialogFragment.TAG, "no market", e);
				}
				target.dismiss();
				return;
			}
			case 1: {
				target.dismiss();
				return;
			}
			case 2: {
				RateDialogFragment.getPromotionViewModel(target).stopRating();
				target.dismiss();
				return;
			} default: throw null;
		}
	}

	public final int kind;
	public final RateDialogFragment target;
}
