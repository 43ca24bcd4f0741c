package app.graph.layout;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.bririlor.weatherlive.view.GraphView;

import kotlin.jvm.functions.Function1;

public final class GraphLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GraphView $graphView;
    public final RecyclerView $this_apply;
    public final Function1 $onWidthChanged;

    public GraphLayoutListener(GraphView graphView, RecyclerView recyclerView, Function1 function1) {
        this.$graphView = graphView;
        this.$this_apply = recyclerView;
        this.$onWidthChanged = function1;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first, because resizing the list below triggers another layout
        // that would call it again.
        this.$this_apply.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int computeHorizontalScrollRange = this.$this_apply.computeHorizontalScrollRange();
        // Graph and list both take the full scroll range as their width, so the list becomes as
        // wide as its content.
        this.$graphView.setContentWidth(computeHorizontalScrollRange);
        this.$this_apply.getLayoutParams().width = computeHorizontalScrollRange;
        RecyclerView recyclerView = this.$this_apply;
        recyclerView.setLayoutParams(recyclerView.getLayoutParams());
        Function1 function1 = this.$onWidthChanged;
        // The callback is optional; when null, nobody is notified.
        if (function1 != null) {
            function1.invoke(Integer.valueOf(computeHorizontalScrollRange));
        }
    }
}
