/*
 * Wraps an inflated row view and finds its child views by id. Each result is cached in a
 * per-holder map, so rebinding a recycled row skips a repeated findViewById search.
 */
package app.weather.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class ItemViewHolder extends RecyclerView.ViewHolder implements kotlinx.android.extensions.LayoutContainer {
    public final View containerView;
    public HashMap viewCache;

    public ItemViewHolder(View view) {
        super(view);
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "containerView");
            throw null;
        }
        this.containerView = view;
    }

    @Override
    public View getContainerView() {
        return containerView;
    }

    // looks a child view up once and caches it by id
    public View findView(int id) {
        // The map is created on the first lookup. A null from findViewById is stored too, but get
        // also returns null for it, so a missing id is searched again on every call.
        if (this.viewCache == null)
            this.viewCache = new HashMap();

        HashMap cache = this.viewCache;
        View view = (View) cache.get(id);

        if (view == null)
        {
            View containerView = this.containerView;

            if (containerView == null)
            {
                return null;
            }

            view = containerView
               .findViewById(id);

            cache.put(id, view);
        }

        return view;
    }

}
