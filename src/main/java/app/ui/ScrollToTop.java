/*
 * A Runnable that scrolls the given NestedScrollView back to its top-left corner when run.
 */
package app.ui;

import androidx.core.widget.NestedScrollView;

public final class ScrollToTop implements Runnable {
    public final NestedScrollView scrollView;

    public ScrollToTop(NestedScrollView view) {
        this.scrollView = view;
    }

    @Override
    public final void run() {
        this.scrollView.scrollTo(0, 0);
    }
}
