package app.weather.viewmodel;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Publishes each search result list as it arrives. clearSearchResults posts null instead.
 */
public final class SavedLocationsConsumer<T> implements Consumer
{
    public final LocationViewModel viewModel;

    public SavedLocationsConsumer(LocationViewModel locationViewModel) {
        viewModel = locationViewModel;
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        viewModel.getSavedLocationsLiveData().setValue(list);
    }
}
