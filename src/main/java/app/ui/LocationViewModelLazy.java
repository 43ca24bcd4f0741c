/*
 * Builds the activity-scoped LocationViewModel the first time MainActivity's lazy field is read.
 * It gets the model from a ViewModelProvider and hands it a location provider and the default
 * shared preferences. When no location is known yet, it either asks for coarse location permission
 * with request code 124, answered in MainActivity.onRequestPermissionsResult, or looks the
 * location up at once.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import app.location.LocationProvider;
import app.weather.viewmodel.LocationViewModel;

public final class LocationViewModelLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final MainActivity activity;

    @Override
    public Object invoke() {
        LocationViewModel viewModel = new ViewModelProvider(this.activity).get(LocationViewModel.class);
        LocationProvider locationProvider = new LocationProvider(this.activity);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
        viewModel.initialize(locationProvider, defaultSharedPreferences);
        // A model that already holds a location starts no lookup and no permission request.
        if (viewModel.getCurrentLocationLiveData().getValue() == null) {
            if (ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 124);
            } else {
                viewModel.requestLocation(true);
            }
        }
        return viewModel;
    }

    public LocationViewModelLazy(MainActivity mainActivity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = mainActivity;
    }
}
