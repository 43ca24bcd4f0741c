/*
 * Handles a failed reverse search for the device location: logs the error under the view model's
 * tag and posts its message, which may be null, to the search error LiveData.
 */
package app.weather.viewmodel;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class LocationSearchErrorConsumer<T> implements Consumer
{
    public final LocationListenerImpl listener;

    public LocationSearchErrorConsumer(LocationListenerImpl locationListenerImpl)
    {
        listener = locationListenerImpl;
    }

    @Override
    public void accept(Object o)
    {
        Throwable error = (Throwable) o;
        Log.e(LocationViewModel.companion.getTag(), "Error searching locations", error);
        listener.viewModel.getSearchErrorLiveData()
                .setValue(error.getMessage());
    }
}
