/*
 * A one-argument Kotlin function bound to a MainActivity.PageAdapter. It marks a view's subtree as
 * important or not important for accessibility, then requests a new layout of the container.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final MainActivity.PageAdapter owner;

    public final boolean important;

    public final ViewGroup container;

    @Override
    public Object invoke(Object object) {
        View view = (View) object;
        // The flag and container are fixed at construction, so one instance applies the same
        // setting to every view it receives.
        MainActivity.applySubtreeImportantForAccessibility(this.owner.activity, view, important);
        this.container.requestLayout();
        // Returns Unit, the value a Kotlin function of Unit type hands back.
        return kotlin.Unit.INSTANCE;
    }

    public ViewUpdater(MainActivity.PageAdapter pageAdapter, boolean important, ViewGroup viewGroup) {
        super(1);
        this.owner = pageAdapter;
        this.important = important;
        this.container = viewGroup;
    }
}
