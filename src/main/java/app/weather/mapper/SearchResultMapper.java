/*
 * Converts a location search response into a list of GeoPoints, one per result. Each point takes
 * its coordinates, the first area name, region and country value, and the time zone of its result.
 * A missing search section or result list yields an empty list instead of an error.
 */
package app.weather.mapper;

import app.location.base.GeoPoint;

import com.bririlor.weatherlive.api.wwo.model.Location;
import com.bririlor.weatherlive.api.wwo.model.SearchApi;
import com.bririlor.weatherlive.api.wwo.model.SearchResponse;
import com.bririlor.weatherlive.api.wwo.model.Value;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Transforms search response to list of locations.
 */
public final class SearchResultMapper<T,R>  implements Function<T,R>
{
    public static final SearchResultMapper INSTANCE = new SearchResultMapper<>();

    @Override
    public Object apply(Object o)
    {
        SearchResponse response = (SearchResponse) o;
        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "response");
            throw null;
        }
        Iterable result;
        SearchApi searchApi = response.getSearchApi();
        if (searchApi != null) {
            result = searchApi.getResult();
        } else {
            result = null;
        }
        if (result != null) {
            Collection<GeoPoint> arrResult = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
            // Non-numeric or null coordinates make parseDouble throw, and an empty area name,
            // region or country list makes get(0) throw; either fails the whole mapping.
            for (Location loc : (Iterable<Location>) result) {
                double latitude = Double.parseDouble(loc.getLatitude());
                double longitude = Double.parseDouble(loc.getLongitude());
                String areaName = ((Value) loc.getAreaName().get(0)).getValue();
                GeoPoint geoPoint = new GeoPoint(latitude, longitude, areaName,
                        ((Value) loc.getRegion().get(0)).getValue(),
                        ((Value) loc.getCountry().get(0)).getValue());
                geoPoint.timeZone = loc.getTimezone().getZone();
                // Scales the parsed offset by 60 and truncates toward zero: "5.5" gives 330 and
                // "-3.5" gives -210.
                geoPoint.withTzOffset((int)(Double.parseDouble(loc.getTimezone().getOffset()) * 60));
                arrResult.add(geoPoint);
            }
            return arrResult;
        }
        return CollectionsKt.emptyList();
    }
}
