package app.weather.viewmodel;

public final class ReloadTimerConsumer<T> implements io.reactivex.functions.Consumer {
    public final WeatherResultConsumer this$0;

    public ReloadTimerConsumer(WeatherResultConsumer weatherResultConsumer) {
        this.this$0 = weatherResultConsumer;
    }

    @Override
    public void accept(Object tick) {
        // The tick value is ignored. It reloads the same location the finished load was for.
        this.this$0.viewModel.loadWeather(this.this$0.$location);
    }
}
