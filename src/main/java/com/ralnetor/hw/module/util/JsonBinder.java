/*
 * Converts org.json values into typed Java objects with Gson by rendering each JSONObject to text
 * and parsing that text as the requested class. toList runs toObject on each array element in
 * order and collects the results.
 */
package com.ralnetor.hw.module.util;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBinder {

    public static <T> List<T> toList(Class<T> clazz, JSONArray jsonArray)
            throws JSONException {
        List<T> list = new ArrayList<>();
        // getJSONObject throws JSONException when an element is not an object, so one plain value
        // in the array fails the whole call.
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(toObject(clazz, jsonArray.getJSONObject(i)));
        }
        return list;
    }


    public static <T> T toObject(Class<T> clazz, JSONObject jsonObject) {
        Gson gson = new Gson();
        String jsonObjectString = jsonObject.toString();
        T result = null;
        if (jsonObjectString != null) {
            StringReader reader = new StringReader(jsonObjectString);
            Object object = gson.fromJson(reader, clazz);
            // Primitives.wrap maps a primitive class to its wrapper so that cast succeeds; any
            // other class passes through unchanged.
            result = Primitives.wrap(clazz).cast(object);
        }

        return result;
    }

}
