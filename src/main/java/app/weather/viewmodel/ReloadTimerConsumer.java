/*
 * On each timer tick, reloads weather for the location held by the WeatherResultConsumer that
 * scheduled the tick, through that consumer's view model.
 */
package app.weather.viewmodel;

public final class ReloadTimerConsumer<T> implements io.reactivex.functions.Consumer {
    public final WeatherResultConsumer consumer;

    public ReloadTimerConsumer(WeatherResultConsumer weatherResultConsumer) {
        this.consumer = weatherResultConsumer;
    }

    @Override
    public void accept(Object tick) {
        this.consumer.viewModel.loadWeather(this.consumer.location);
    }
}
