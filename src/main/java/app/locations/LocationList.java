/*
 * Keeps an ordered list of saved GeoPoints read from a JSON document, together with a selected
 * position and an autolocated position. The constructor reads the "locations" array and both
 * indices from the root object, then caps the list at maxSize and brings the indices into range.
 * Adding a location rejects duplicates and then trims the list. Removing one shifts both indices
 * down past the removed slot. clampSelection runs after each change so that getSelected stays
 * inside the list.
 */
package app.locations;

import app.json.JsonFactory;
import app.json.JsonWrapper;
import app.location.base.GeoPoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LocationList {
    public JsonFactory source;
    public JsonWrapper json;

    public List<GeoPoint> locations;
    /**
     * Holds -1 when the list is empty; otherwise clampSelection keeps it within 0..size-1.
     */
    public int selectedIndex;
    /**
     * A value of -1 means no entry is marked as autolocated.
     */
    public int autolocatedIndex;
    public int maxSize;

    public LocationList(JsonFactory factory, String json) {
        this.json = (source = factory).parse(json);

        // Only a root object is read. A root array leaves locations null, which sends it to the
        // empty fallback below.
        if (this.json.array == null) {
            locations = new ArrayList<GeoPoint>();

            JsonWrapper root = this.json;
            JsonWrapper jsonLocations;
            if (root.object.has("locations")) {
                try {
                    jsonLocations = new JsonWrapper(root.object.getJSONArray("locations"));
                } catch (JSONException e) {
                    jsonLocations = null;
                }
            } else {
                jsonLocations = null;
            }
            if (jsonLocations != null) {
                // The loop count is the array length when the wrapper holds an array, and
                // otherwise the key count of its object.
                for (int i = 0; i < (jsonLocations.array != null ? jsonLocations.array.length() : jsonLocations.object.length()); i++) {
                    JSONArray items = jsonLocations.array;
                    JsonWrapper jsonWrapper;
                    if (items != null) {
                        try {
                            jsonWrapper = new JsonWrapper(items.getJSONObject(i));
                        } catch (JSONException e) {
                            jsonWrapper = null;
                        }
                    } else {
                        jsonWrapper = null;
                    }
                    // Missing coordinates default to 0.0.
                    GeoPoint geoPoint = new GeoPoint(jsonWrapper.optDouble("latitude", 0.0), jsonWrapper.optDouble("longitude", 0.0));
                    geoPoint.setName(jsonWrapper.optString("name", ""));
                    geoPoint.vicinity = jsonWrapper.optString("region", "");
                    geoPoint.description = jsonWrapper.optString("country", "");
                    // Localized fields fall back to other values: an entry with only "name":
                    // "Paris" gets "Paris" as both title and snippet, and empty region, country,
                    // address and provider.
                    geoPoint.title = jsonWrapper.optString("localized_name", geoPoint.name);
                    geoPoint.snippet = jsonWrapper.optString("localized_area_name", geoPoint.name);
                    geoPoint.address = jsonWrapper.optString("localized_region", "");
                    geoPoint.provider = jsonWrapper.optString("localized_country", geoPoint.description);

                    if (jsonWrapper.has("post_code")) {
                        // Written only when the key exists, so an entry without it keeps the
                        // GeoPoint's own postal code.
                        geoPoint.postalCode = jsonWrapper.optString("post_code", geoPoint.getPostalCode());
                    }
                    geoPoint.timeZone = jsonWrapper.optString("tz_id", "");
                    if (jsonWrapper.has("tz_offset_minutes")) {
                        geoPoint.withTzOffset(jsonWrapper.optInt("tz_offset_minutes", 0));
                    }
                    // -1 marks an entry without an external id; addLocation compares ids only when
                    // both are positive.
                    geoPoint.index = jsonWrapper.optInt("ext_id", -1);
                    locations.add(geoPoint);
                }
            }
            // Both indices are read from the root object and are -1 when absent.
            selectedIndex = getInt("selected_index", -1);
            autolocatedIndex = getInt("autolocated_index", -1);

            maxSize = 10;
            // Trimming comes first so that clamping and the autolocated check see the final size.
            trimToSize();
            clampSelection();
            int size = locations.size();
            // An autolocated index past the end, or any index in an empty list, is reset to -1.
            if (size == 0 || autolocatedIndex >= size) {
                autolocatedIndex = -1;
            }
        }
        // Set again here so that the path that skipped the branch above also gets the cap.
        maxSize = 10;
        // Reached when the root was an array: the parsed document is replaced with a fresh empty
        // one, and both indices start at -1.
        if (locations == null) {
            this.json = source.newEmpty();

            locations = new ArrayList<GeoPoint>();

            selectedIndex = -1;
            autolocatedIndex = -1;
        }
    }


    /**
     * Add a location but limiting to max elements
     * @param record New geoPoint to add
     * @return true if added new location, false if it was a duplicate
     */
    public boolean addLocation(GeoPoint record) {
        boolean result = false;
        for (GeoPoint item : locations) {
            // A record counts as a duplicate if it has the same positive external id, the same
            // non-null title, or is equal by equals(). Ids of 0 or -1 never match each other.
            if ((item.index > 0 && record.index > 0 && item.index == record.index) || //if index exists and equals
                    (item.getTitle() != null && item.getTitle().equals(record.getTitle())) || //or equals by title
                    item.equals(record)) { //or equal objects
                result = true;
                break;
            }
        }

        if (result) return false;

        addAndTrim(record);

        return true;
    }

    public final void addAndTrim(GeoPoint geoPoint) {
        // Appends at the end. If that pushes the size past maxSize, the entry at maxSize-1 is
        // removed instead of the new one: with ten entries A0..A9 and maxSize 10, adding N removes
        // A9 and leaves A0..A8, N.
        locations.add(geoPoint);
        while (locations.size() > maxSize) {
            removeLocation(maxSize - 1);
        }
        // Re-clamps because the list may have gone from empty to one entry, which moves the
        // selection from -1 to 0.
        clampSelection();
    }


    public GeoPoint getSelected() {
        // Relies on clampSelection having kept selectedIndex inside the list whenever the list is
        // not empty.
        return locations.size() > 0 ? locations.get(selectedIndex) : null;
    }

    public void putValue(String fieldName, int value) {
        // Writes into the same wrapped document that getInt reads from.
        json.put(fieldName, value);
    }

    public boolean selectLocation(GeoPoint record) {
        // indexOf matches by equals(). The method returns false when the record is absent or
        // already selected.
        int index = locations.indexOf(record);
        if (index >= 0 && selectedIndex != index) {
            selectedIndex = index;
            clampSelection();
            return true;
        }
        return false;
    }

    public int getInt(String name, int defaultValue) {
        return json.optInt(name, defaultValue);
    }

    public final void trimToSize() {
        // Removing at maxSize-1 again and again keeps the first maxSize-1 entries plus the last
        // one: twelve entries 0..11 become 0..8 and 11.
        while (locations.size() > maxSize) {
            removeLocation(maxSize - 1);
        }
    }

    public boolean removeLocation(int index) {
        // An out-of-range index changes nothing and returns false.
        if (index < 0 || index >= locations.size()) return false;

        locations.remove(index);
        // Entries after the removed slot move down by one, so an index above it follows its entry.
        // If the selected entry itself is removed, the index stays put and now names the next
        // entry, or is clamped to the new last one.
        if (index < selectedIndex) {
            selectedIndex = selectedIndex - 1;
        }

        clampSelection();
        // The autolocated index follows its entry the same way, but becomes -1 when its own entry
        // is the one removed.
        if (index < autolocatedIndex) {
            autolocatedIndex = autolocatedIndex - 1;
        } else if (index == autolocatedIndex) {
            autolocatedIndex = -1;
        }
        return true;
    }

    public final void clampSelection() {
        // An empty list gives -1, a negative index gives 0, and an index past the end gives the
        // last position: with three entries, 5 becomes 2 and -1 becomes 0.
        selectedIndex = locations.size() == 0 ? -1 : selectedIndex < 0 ? 0 : selectedIndex < locations.size() ? selectedIndex : locations.size() - 1;
    }
}
