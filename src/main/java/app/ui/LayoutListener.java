package app.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MainActivity owner;

    @Override
    public void onGlobalLayout() {
        LinearLayout linearLayout = (LinearLayout) this.owner.findCachedViewById(ViewIds.contentPanel);
        (linearLayout.getViewTreeObserver()).removeOnGlobalLayoutListener(this);
        LinearLayout linearLayout2 = (LinearLayout) this.owner.findCachedViewById(ViewIds.contentPanel);
        ViewGroup.MarginLayoutParams marginLayoutParams = owner.getContentPanelLayoutParams();
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) owner.findCachedViewById(ViewIds.main_content);
        int height = coordinatorLayout.getHeight();
        LinearLayout linearLayout3 = (LinearLayout) owner.findCachedViewById(ViewIds.topLayout);
        // e.g. a 1800 px coordinator with a 300 px top layout leaves the content panel 1500 px.
        marginLayoutParams.height = height - linearLayout3.getHeight();
        linearLayout2.setLayoutParams(marginLayoutParams);
    }

    public LayoutListener(MainActivity mainActivity) {
        this.owner = mainActivity;
    }
}
