/*
 * Maps any emitted value, ignoring it, to a successful WorkManager result, through one shared
 * INSTANCE.
 */
package app.notification;

import androidx.work.ListenableWorker;

public final class ToSuccessResultMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ToSuccessResultMapper INSTANCE = new ToSuccessResultMapper<>();

    @Override
    public Object apply(Object weatherData) {
        return ListenableWorker.Result.success();
    }
}
