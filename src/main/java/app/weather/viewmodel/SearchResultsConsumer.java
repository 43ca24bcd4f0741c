/*
 * Success handler for LocationViewModel.searchLocations that posts the received list unchanged,
 * replacing any earlier search results shown to observers.
 */
package app.weather.viewmodel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class SearchResultsConsumer<T> implements Consumer
{
    public final LocationViewModel viewModel;

    public SearchResultsConsumer(LocationViewModel locationViewModel) {
        viewModel = locationViewModel;
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        viewModel.getSearchResultsLiveData().setValue(list);
    }
}
