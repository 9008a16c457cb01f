/*
 * Builds a JSON request body: add stores fields in an insertion-ordered map and returns this for
 * chaining, and toJsonString writes the map as a JSON object with Gson.
 */
package com.solsanix.hornbill.classroom.net.base;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParamsBean extends HttpParams {
    private LinkedHashMap<String, Object> map;
    public static String authid;
    public static String authtoken;

    public ParamsBean() {
        map = new LinkedHashMap<>();
    }

    /**
     * Values go into this map, not the inherited HttpParams; a repeated key replaces the value but
     * keeps its first position.
     */
    public ParamsBean add(String key, Object value) {
        if (map != null) {
            map.put(key, value);
        }
        return this;
    }

    public ParamsBean add(Map<String, Object> params) {
        if (map != null) {
            map.putAll(params);
        }
        return this;
    }

    public String toJsonString() {
        if (map != null) {
            Gson gson = new Gson();
            return gson.toJson(map);
        }
        return null;
    }
}
