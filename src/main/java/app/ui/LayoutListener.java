/*
 * Sizes the content panel after a global layout pass so that it fills the main coordinator layout
 * below the top layout. It needs measured heights, which exist only once layout has run.
 */
package app.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MainActivity owner;

    @Override
    public void onGlobalLayout() {
        LinearLayout contentPanel = (LinearLayout) this.owner.findCachedViewById(ViewIds.contentPanel);
        // Unregistered first: setting new layout params below starts another layout pass, which
        // would otherwise call this method again.
        contentPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.MarginLayoutParams marginLayoutParams = owner.getContentPanelLayoutParams();
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) owner.findCachedViewById(ViewIds.main_content);
        int height = coordinatorLayout.getHeight();
        LinearLayout topLayout = (LinearLayout) owner.findCachedViewById(ViewIds.topLayout);
        // A coordinator height of 1920 px with a 600 px top layout gives the panel 1320 px.
        marginLayoutParams.height = height - topLayout.getHeight();
        contentPanel.setLayoutParams(marginLayoutParams);
    }

    public LayoutListener(MainActivity mainActivity) {
        this.owner = mainActivity;
    }
}
