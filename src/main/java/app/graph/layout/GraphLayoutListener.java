/*
 * Sizes a RecyclerView and its GraphView to the list's full horizontal scroll range after a layout
 * pass, then hands that width to an optional callback.
 */
package app.graph.layout;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.bririlor.weatherlive.view.GraphView;

import kotlin.jvm.functions.Function1;

public final class GraphLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GraphView graphView;
    public final RecyclerView recyclerView;
    public final Function1 onWidthChanged;

    public GraphLayoutListener(GraphView graphView, RecyclerView recyclerView, Function1 onWidthChanged) {
        this.graphView = graphView;
        this.recyclerView = recyclerView;
        this.onWidthChanged = onWidthChanged;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the relayout requested below does not run this listener again in a
        // loop.
        this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int scrollRange = this.recyclerView.computeHorizontalScrollRange();
        this.graphView.setContentWidth(scrollRange);
        this.recyclerView.getLayoutParams().width = scrollRange;
        // Setting the edited params back requests a new layout with the widened width.
        this.recyclerView.setLayoutParams(this.recyclerView.getLayoutParams());
        if (this.onWidthChanged != null) {
            this.onWidthChanged.invoke(scrollRange);
        }
    }
}
