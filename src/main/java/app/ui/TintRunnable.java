/*
 * Tints each compound drawable of the location title with one color using SRC_IN. LocationObserver
 * registers it to run before the title's next draw.
 */
package app.ui;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public final class TintRunnable implements Runnable {

    public final View view;

    public final int color;

    public final LocationObserver owner;

    @Override
    public final void run() {
        // The target is the activity's location text view, reached through the observer's owner.
        TextView textView = (TextView) this.owner.owner.findCachedViewById(ViewIds.locationTextView);
        Drawable[] compoundDrawables = textView.getCompoundDrawables();
        // The array holds the left, top, right and bottom slots; unset slots are null and are
        // skipped.
        for (Drawable drawable : compoundDrawables) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    public TintRunnable(View view, int color, LocationObserver locationObserver) {
        this.view = view;
        this.color = color;
        this.owner = locationObserver;
    }
}
