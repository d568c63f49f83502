/*
 * Converts JSON text into plain Java collections. parseMap builds a JSONObject, then toMap and
 * toList call each other recursively, so nested objects become ArrayMaps and nested arrays become
 * ArrayLists. Empty or null input gives null. A parse failure gives an empty map and is logged at
 * debug level under the FirebaseAppCheck tag.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4;

import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    public static Map<String, Object> parseMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject != JSONObject.NULL) {
                return toMap(jsonObject);
            }
        } catch (Exception e) {
            String message = "Failed to parse JSONObject into Map:\n" + e;
            // Level 3 is Log.DEBUG, so the message is written only when that tag allows debug
            // output.
            if (Log.isLoggable("FirebaseAppCheck", 3)) {
                Log.d("FirebaseAppCheck", message, null);
            }
            return Collections.emptyMap();
        }

        return null;
    }

    public static ArrayList<Object> toList(JSONArray array) throws JSONException {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Example: [1,[2],{"a":3}] becomes a list of 1, a list holding 2, and a map from a to
            // 3. Unlike toMap, this keeps JSONObject.NULL elements as they are.
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }
            else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    public static ArrayMap<String, Object> toMap(JSONObject jsonObject) throws JSONException {
        ArrayMap<String, Object> map = new ArrayMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }
            else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            else if (value.equals(JSONObject.NULL)) {
                value = null;
            }
            map.put(key, value);
        }
        return map;
    }
}
