/*
 * Error handler for LocationViewModel.searchLocations: logs the failure under the view model's tag
 * and posts the error message, which may be null, to the search error LiveData.
 */
package app.weather.viewmodel;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class SearchErrorConsumer<T> implements Consumer
{
    public final LocationViewModel viewModel;

    public SearchErrorConsumer(LocationViewModel locationViewModel)
    {
        viewModel = locationViewModel;
    }

    @Override
    public void accept(Object o)
    {
        Throwable error = (Throwable) o;
        Log.e(LocationViewModel.companion.getTag(), "Error searching locations", error);
        viewModel.getSearchErrorLiveData().setValue(error.getMessage());
    }
}
