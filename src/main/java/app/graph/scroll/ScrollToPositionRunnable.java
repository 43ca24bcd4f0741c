package app.graph.scroll;

import android.widget.HorizontalScrollView;

import java.util.List;

public final class ScrollToPositionRunnable implements Runnable {
    public final HorizontalScrollView receiver$0;
    public final int $totalWidth;
    public final int $position;
    public final List $data;

    public ScrollToPositionRunnable(HorizontalScrollView horizontalScrollView, int i, int i2, List list) {
        this.receiver$0 = horizontalScrollView;
        this.$totalWidth = i;
        this.$position = i2;
        this.$data = list;
    }

    @Override
    public final void run() {
        // Assumes equal item widths. Width 1200, position 3 and 12 items give 300. An empty list
        // throws ArithmeticException.
        this.receiver$0.scrollTo(this.$totalWidth * this.$position / this.$data.size(), 0);
    }
}
