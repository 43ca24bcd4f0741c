/*
 * Holds the chosen date string in LiveData for observers; setDate throws on null and, like any
 * LiveData.setValue call, must run on the main thread.
 */
package app.weather.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DateSelectionViewModel extends ViewModel
{
    public final MutableLiveData<String> dateLiveData = new MutableLiveData<>();

    public final void setDate(String date) {
        if (date != null) {
            dateLiveData.setValue(date);

        } else {
            Intrinsics.checkNotNullParameter(date, "date");
            throw null;
        }
    }

    public final MutableLiveData<String> getDateLiveData() {
        return dateLiveData;
    }
}
