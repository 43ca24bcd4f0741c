/*
 * Handles a failed weather load by logging the Throwable and publishing its message to the view
 * model's errorMessage, which receives null when the throwable carries no message.
 */
package app.weather.viewmodel;

import android.util.Log;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final WeatherViewModel viewModel;

    public ErrorConsumer(WeatherViewModel weatherViewModel) {
        this.viewModel = weatherViewModel;
    }

    @Override
    public void accept(Object value) {
        Throwable th = (Throwable) value;
        Log.e("forecastapp", "Error loading weather", th);
        this.viewModel.getErrorMessage().setValue(th.getMessage());
    }
}
