package app.notification;

import androidx.work.ListenableWorker;

public final class ToSuccessResultMapper<T, R> implements d.a.d.d_2<T, R> {
    public static final ToSuccessResultMapper INSTANCE = new ToSuccessResultMapper<>();

    @Override
    public Object apply(Object weatherData) {
        // The weather value is discarded. Every emitted item maps to a success result.
        return ListenableWorker.a_2.a();
    }
}
