package app.weather.viewmodel;

import b.o.MutableLiveData;
import b.o.ViewModel;

import e.d.b.Intrinsics;

/**
 * Holds the chosen date as text. It has no value at first, and setDate rejects null, so observers
 * only receive non-null dates.
 */
public final class DateSelectionViewModel extends ViewModel
{
    public final MutableLiveData<String> dateLiveData = new MutableLiveData<>();

    public final void setDate(String date) {
        if (date != null) {
            dateLiveData.setValue(date);

        } else {
            Intrinsics.throwParameterIsNullException("date");
            throw null;
        }
    }

    public final MutableLiveData<String> getDateLiveData() {
        return dateLiveData;
    }
}
