/*
 * Holds the owning MapFragment, so page events can reach that fragment's views through its view
 * cache.
 */
package app.weather.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.ui.ViewIds;

/** Hides the fragment's progress bar once the page has finished loading. */
public final class WeatherWebViewClient extends WebViewClient {
    public final MapFragment fragment;

    public WeatherWebViewClient(MapFragment mapFragment){
        fragment = mapFragment;
    }
    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        ProgressBar bar = (ProgressBar) fragment.findCachedView(ViewIds.progressBar);
        // findCachedView returns null once the fragment's view is gone, for example when a page
        // finishes after onDestroyView, so the bar is checked first. GONE also frees the space the
        // bar took in the layout.
        if(bar!=null)
            bar.setVisibility(View.GONE);

    }
}
