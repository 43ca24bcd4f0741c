package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUpdater extends e.d.b.h_2 implements e.d.a.b_2 {

    public final MainActivity.PageAdapter owner;

    public final boolean animate;

    public final ViewGroup container;

    @Override
    public Object a(Object object) {
        View view = (View) object;
        MainActivity.applySubtreeImportantForAccessibility(this.owner.activity, view, animate);
        this.container.requestLayout();
        return e.k.a;
    }

    public ViewUpdater(MainActivity.PageAdapter pageAdapter, boolean animate, ViewGroup viewGroup) {
        super(1);
        this.owner = pageAdapter;
        this.animate = animate;
        this.container = viewGroup;
    }
}
