/*
 * Error handler for HistoryViewModel.loadPastWeather: posts the error's message, which may be
 * null, to errorLiveData on the main thread, then logs it under a fixed tag.
 */
package app.weather.viewmodel;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class PastWeatherErrorConsumer<T> implements Consumer
{
    public final HistoryViewModel viewModel;

    public PastWeatherErrorConsumer(HistoryViewModel historyViewModel)
    {
        viewModel = historyViewModel;
    }

    @Override
    public void accept(Object o)
    {
        Throwable error = (Throwable) o;
        viewModel.getErrorLiveData().setValue(error.getMessage());
        Log.e("HistoryViewModel", "Error loading past weather", error);
    }
}
