/*
 * Settings entry for the precipitation unit. It offers Millimeters and Inches, lists their
 * localized names as the choices, and reports the unit currently held in the settings view model
 * as its value. The scales list fixes the mapping between position and unit. valueNames is built
 * from scales in the same order, and PrecipitationSelectListener turns a chosen position back into
 * a unit with scales.get. The two lists must therefore keep the same order. The label and the
 * choice names are resolved once, through the host fragment, when the object is built.
 */
package app.weather.ui;

import kotlin.collections.CollectionsKt;
import com.bririlor.weatherlive.free.R;
import com.bririlor.weatherlive.model.Inches;
import com.bririlor.weatherlive.model.Millimeters;
import com.bririlor.weatherlive.model.Setting;
import com.bririlor.weatherlive.model.SmallWidthScale;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PrecipitationSetting implements Setting {
    public final SettingsListFactory factory;
    public final int iconResId;
    public final String label;
    public final List<String> valueNames;
    public final List<SmallWidthScale> scales;
    public final Function1<Integer, Unit> updateListener;

    public PrecipitationSetting(SettingsListFactory factory) {
        this.factory = factory;
        // The order is the contract: position 0 is Millimeters and position 1 is Inches, both in
        // valueNames and in the listener.
        this.scales = CollectionsKt.listOf(new SmallWidthScale[]{Millimeters.INSTANCE, Inches.INSTANCE});
        int i = R.drawable.ic_precipitation;
        this.iconResId = i;
        String name = factory.host.getString(R.string.precipitation);
        Intrinsics.checkNotNullExpressionValue(name, "getString(R.string.precipitation)");
        this.label = name;
        Iterable iterable = this.scales;
        // collectionSizeOrDefault gives the size of a Collection and 10 otherwise, so the capacity
        // here is 2.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(this.factory.host.getString(((SmallWidthScale) it.next()).getNameResId()));
        }
        this.valueNames = (List) arrayList;
        // The listener keeps this setting and reads scales only when a choice is made.
        this.updateListener = new PrecipitationSelectListener(this);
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
     * Reads the view model on every call, so the result follows changes made after construction.
     * When no scale has been set, it returns an empty string.
     */
    @Override
    public String getValue() {
        SmallWidthScale scale = (SmallWidthScale) SettingsFragment.getSettingsViewModel(this.factory.host).getSmallWidthScale().getValue();
        String name;
        if (scale != null) {
            int nameResId = scale.getNameResId();
            name = this.factory.host.getString(nameResId);
            // If the name lookup yields null, execution falls through to the empty-string result.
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
