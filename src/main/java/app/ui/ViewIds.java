package app.ui;

import com.bririlor.weatherlive.free.R;

/**
 * The ids of the views that the code looks up.
 */
public final class ViewIds {
    public static final int checkImageView = R.id.checkImageView;
    public static final int cloudsView = R.id.cloudsView;
    public static final int collapsedLineView = R.id.collapsedLineView;
    public static final int dateTextView = R.id.dateTextView;
    public static final int dayMeanStateImageView = R.id.dayMeanStateImageView;
    public static final int dayMeanTemperatureTextView = R.id.dayMeanTemperatureTextView;
    public static final int dayTextView = R.id.dayTextView;
    public static final int deleteImageButton = R.id.deleteImageButton;
    public static final int emitter = R.id.emitter;
    public static final int eveningPrecipitationTextView = R.id.eveningPrecipitationTextView;
    public static final int eveningPrecipitationView = R.id.eveningPrecipitationView;
    public static final int eveningStateImageView = R.id.eveningStateImageView;
    public static final int eveningTemperatureTextView = R.id.eveningTemperatureTextView;
    public static final int expandImageButton = R.id.expandImageButton;
    public static final int expandableLayout = R.id.expandableLayout;
    public static final int foregroundView = R.id.foregroundView;
    public static final int humidityTextView = R.id.humidityTextView;
    public static final int imageViewWind = R.id.imageViewWind;
    public static final int maxTemperatureTextView = R.id.maxTemperatureTextView;
    public static final int middayPrecipitationTextView = R.id.middayPrecipitationTextView;
    public static final int middayPrecipitationView = R.id.middayPrecipitationView;
    public static final int middayStateImageView = R.id.middayStateImageView;
    public static final int middayTemperatureTextView = R.id.middayTemperatureTextView;
    public static final int minTemperatureTextView = R.id.minTemperatureTextView;
    public static final int monthTextView = R.id.monthTextView;
    public static final int morningPrecipitationTextView = R.id.morningPrecipitationTextView;
    public static final int morningPrecipitationView = R.id.morningPrecipitationView;
    public static final int morningStateImageView = R.id.morningStateImageView;
    public static final int morningTemperatureTextView = R.id.morningTemperatureTextView;
    public static final int nameTextView = R.id.nameTextView;
    public static final int nightPrecipitationTextView = R.id.nightPrecipitationTextView;
    public static final int nightPrecipitationView = R.id.nightPrecipitationView;
    public static final int nightStateImageView = R.id.nightStateImageView;
    public static final int nightTemperatureTextView = R.id.nightTemperatureTextView;
    public static final int precipitationHourlyTextView = R.id.precipitationHourlyTextView;
    public static final int precipitationHourlyView = R.id.precipitationHourlyView;
    public static final int precipitationTextView = R.id.precipitationTextView;
    public static final int precipitationUnitTextView = R.id.precipitationUnitTextView;
    public static final int precipitationView = R.id.precipitationView;
    public static final int pressureTextView = R.id.pressureTextView;
    public static final int settingImageView = R.id.settingImageView;
    public static final int skyView = R.id.skyView;
    public static final int stateHourlyImageView = R.id.stateHourlyImageView;
    public static final int stateImageView = R.id.stateImageView;
    public static final int stateTextView = R.id.stateTextView;
    public static final int sunriseTextView = R.id.sunriseTextView;
    public static final int sunsetTextView = R.id.sunsetTextView;
    public static final int temperatureTextView = R.id.temperatureTextView;
    public static final int timeHourlyTextView = R.id.timeHourlyTextView;
    public static final int valueTextView = R.id.valueTextView;
    public static final int windImageView = R.id.windImageView;
    public static final int windSpeedTextView = R.id.windSpeedTextView;
    public static final int windTextView = R.id.windTextView;

    private ViewIds() {
    }
}
