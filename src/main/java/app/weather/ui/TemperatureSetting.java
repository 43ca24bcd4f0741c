/*
 * Settings entry for the temperature unit. It offers Celsius and Fahrenheit, shows their localized
 * names as choices, and reports the unit currently in the settings view model as its value.
 * valueNames is derived from scales in the same order, and TemperatureSelectListener is created
 * with this setting to handle a chosen position. The two lists must therefore keep the same order.
 * The label and the choice names are resolved once, through the host fragment, during
 * construction.
 */
package app.weather.ui;

import kotlin.collections.CollectionsKt;
import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.Celsius;
import com.bririlor.weatherlive.model.Fahrenheit;
import com.bririlor.weatherlive.model.Setting;
import com.bririlor.weatherlive.model.TemperatureScale;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TemperatureSetting implements Setting {
    public final SettingsListFactory factory;
    public final int iconResId;
    public final String label;
    public final List<String> valueNames;
    public final List<TemperatureScale> scales;
    public final Function1<Integer, Unit> updateListener;

    public TemperatureSetting(SettingsListFactory factory) {
        this.factory = factory;
        // The order sets the positions: 0 is Celsius and 1 is Fahrenheit in the names shown.
        this.scales = CollectionsKt.listOf(new TemperatureScale[]{Celsius.INSTANCE, Fahrenheit.INSTANCE});
        this.iconResId = R.drawable.ic_temperature;
        String name = this.factory.host.getString(R.string.temperature);
        Intrinsics.checkNotNullExpressionValue(name, "getString(R.string.temperature)");
        this.label = name;
        Iterable<TemperatureScale> iterable = this.scales;
        // The capacity comes from collectionSizeOrDefault, which is the collection's size, so 2
        // here. The default of 10 applies only to non-collections.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<TemperatureScale> it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(this.factory.host.getString(it.next().getNameResId()));
        }
        this.valueNames = (List) arrayList;
        // The listener receives this setting, so it is created last, after scales and the names
        // are set.
        this.updateListener = new TemperatureSelectListener(this);
    }

    @Override
    public int getIconResId() {
        return this.iconResId;
    }

    @Override
    public String getName() {
        return this.label;
    }

    /**
     * Queries the view model on each call, so later unit changes show up. With no scale set yet,
     * it returns an empty string.
     */
    @Override
    public String getValue() {
        TemperatureScale scale = (TemperatureScale) SettingsFragment.getSettingsViewModel(this.factory.host).getTemperatureScale().getValue();
        String name;
        if (scale != null) {
            int nameResId = scale.getNameResId();
            name = this.factory.host.getString(nameResId);
            // A null name from the lookup falls through to the empty-string result.
            if (name != null) {
                return name;
            }
        }
        name = "";
        return name;
    }

    @Override
    public List<String> getValues() {
        return this.valueNames;
    }

    @Override
    public Function1<Integer, Unit> getUpdate() {
        return this.updateListener;
    }
}
