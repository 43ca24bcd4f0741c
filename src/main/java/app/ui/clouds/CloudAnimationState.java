package app.ui.clouds;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a cloud drawable with its animator and position.
 */
public final class CloudAnimationState
{
    public final Drawable drawable;
    public ValueAnimator animator;
    public int x;
    public int y;

    /**
     * The drawable is fixed at construction and must not be null. The animator stays null and the
     * position stays 0 until assigned.
     */
    public CloudAnimationState(Drawable drawable) {
        if (drawable != null) {
            this.drawable = drawable;

        } else {
            Intrinsics.checkNotNullParameter(drawable, "drawable");
            throw null;
        }
    }
}
