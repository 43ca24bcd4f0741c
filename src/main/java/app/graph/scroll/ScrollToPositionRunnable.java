/*
 * Scrolls a HorizontalScrollView so that item position in data sits at its proportional share of
 * totalWidth; for example, width 1500 with 15 items and position 4 scrolls to x 400.
 */
package app.graph.scroll;

import android.widget.HorizontalScrollView;

import java.util.List;

public final class ScrollToPositionRunnable implements Runnable {
    public final HorizontalScrollView scrollView;
    public final int totalWidth;
    public final int position;
    public final List data;

    public ScrollToPositionRunnable(HorizontalScrollView scrollView, int totalWidth, int position, List data) {
        this.scrollView = scrollView;
        this.totalWidth = totalWidth;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void run() {
        // Multiplication comes before division so integer truncation loses less.
        this.scrollView.scrollTo(this.totalWidth * this.position / this.data.size(), 0);
    }
}
