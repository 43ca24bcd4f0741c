/*
 * Wraps an org.json object or array so that lookups and writes never throw JSON errors. Each
 * constructor leaves exactly one of object and array set. Empty text, text that fails to parse as
 * a JSON object, and null inputs all fall back to a new empty container through initEmpty. The
 * opt, put and has helpers work only on object, so they need the object form. toString prints
 * object when it is set and array otherwise.
 */
package app.json;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper {
    public JSONObject object;
    public JSONArray array;

    /**
     * Text holding a JSON array fails the object parse here, so it ends up as an empty object
     * rather than an array.
     */
    public JsonWrapper(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                object = new JSONObject(json);
                return;
            } catch (JSONException e) {
            }
        }
        initEmpty(false);
    }

    public JsonWrapper(boolean asArray) {
        initEmpty(asArray);
    }

    public JsonWrapper(JSONObject json) {
        if (json != null) {
            object = json;
        } else {
            initEmpty(false);
        }
    }

    public JsonWrapper(JSONArray json) {
        if (json != null) {
            array = json;
        } else {
            initEmpty(true);
        }
    }

    /**
     * Sets only the chosen field. Calling it later on a wrapper that holds the other form leaves
     * both fields set, and toString then prints object.
     */
    public final void initEmpty(boolean asArray) {
        if (!asArray) {
            object = new JSONObject();
        } else {
            array = new JSONArray();
        }
    }

    /**
     * A missing key or a value getDouble cannot convert returns defaultValue. For example,
     * {"a":"x"} with key a gives the default, while {"a":"2.5"} gives 2.5 because org.json
     * converts numeric strings.
     */
    public double optDouble(String key, double defaultValue) {
        if (object.has(key))
            try {
                return object.getDouble(key);
            } catch (JSONException e) {
            }
        return defaultValue;
    }

    /**
     * Uses the same pattern as optDouble. getInt also truncates a double, so 2.9 gives 2.
     */
    public int optInt(String key, int defaultValue) {
        if (object.has(key))
            try {
                return object.getInt(key);
            } catch (JSONException e) {
            }
        return defaultValue;
    }

    /**
     * A non-string value such as a number comes back in its string form, not as defaultValue.
     */
    public String optString(String key, String defaultValue) {
        if (object.has(key))
            try {
                return object.getString(key);
            } catch (JSONException e) {
            }
        return defaultValue;
    }

    /**
     * JSONObject rejects NaN and infinite doubles. The exception is dropped, so such a value is
     * simply not stored.
     */
    public void put(String key, double value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
        }
    }

    public void put(String key, int value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
        }
    }

    public void put(String key, String value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
        }
    }

    @Override
    public String toString() {
        return object != null ? object.toString() : array.toString();
    }

    public boolean has(String key) {
        return object.has(key);
    }
}
