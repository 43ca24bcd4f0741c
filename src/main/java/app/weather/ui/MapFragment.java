/*
 * Shows a web page in a nested WebView with JavaScript enabled. WeatherWebViewClient hides the
 * progress bar once the page finishes loading. The page is loaded in onViewCreated, because
 * findCachedView needs getView to be non-null. Found views are kept in viewCache until the view is
 * destroyed.
 */
package app.weather.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.ViewIds;

import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.view.NestedWebView;

import java.util.HashMap;

public final class MapFragment extends WeatherBaseFragment {
    /**
     * Needed because this class declares its own viewCache, hiding the base field; the base
     * onDestroyView calls this to empty the map this class fills.
     */
    @Override
    public void clearViewCache() {
        if (this.viewCache != null)
            this.viewCache.clear();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    public HashMap viewCache;

    /**
     * Same lazy lookup as the other fragments: null before the view exists, otherwise cached by
     * id.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null)
                return null;

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(this.viewCache != null)
        this.viewCache.clear();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base call runs viewCreatedCallback. When the fragment is not interactive, it also
        // disables the children, which for a NestedWebView means setTouchable(false).
        super.onViewCreated(view, savedInstanceState);
        WebView webView = (NestedWebView) this.findCachedView(ViewIds.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The client keeps this fragment so it can reach the progress bar when the page finishes.
        webView.setWebViewClient(new WeatherWebViewClient(this));
        webView.setNestedScrollingEnabled(false);
        webView.loadUrl("https://map.forecast.example");
    }
}
