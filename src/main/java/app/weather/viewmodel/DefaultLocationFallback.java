package app.weather.viewmodel;

import io.reactivex.functions.Consumer;

/**
 * Adds the default location when the location timeout fires.
 * @see LocationViewModel
 */
public final class DefaultLocationFallback<T> implements Consumer
{
    public final LocationViewModel viewModel;

    public DefaultLocationFallback(LocationViewModel locationViewModel)
    {
        viewModel = locationViewModel;
    }

    @Override
    public void accept(Object o)
    {
        // The tick value is unused; the timer firing is the signal. addDefaultLocation does
        // nothing once a location is published.
        viewModel.addDefaultLocation();
    }
}
