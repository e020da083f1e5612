package com.yintong.pay.utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the payment SDK's helper (com.yintong.pay.utils), which is not served to this
 * build; not the vendor's code. Written from this app's calls: JSON to and from text, and the
 * sorted "name=value&..." text of an order that is signed.
 */
public class BaseHelper {

    /** The object's non-null fields as a JSON text. */
    public static String toJSONString(Object obj) {
        return new Gson().toJson(obj);
    }

    /** The text as a JSON object; text that is not a JSON object gives an empty one. */
    public static JSONObject string2JSON(String str) {
        if (str != null) {
            try {
                return new JSONObject(str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }

    /**
     * The order's non-empty fields, except the sign itself, as "name=value" joined by "&" in
     * name order.
     */
    public static String sortParam(PayOrder order) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        for (Field field : PayOrder.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(order);
                map.put(field.getName(), value == null ? null : value.toString());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return joinSorted(map);
    }

    /** The same sorted text for the fields of a JSON object. */
    static String sortParam(JSONObject json) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.optString(key, null));
        }
        return joinSorted(map);
    }

    private static String joinSorted(TreeMap<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value = entry.getValue();
            if ("sign".equals(entry.getKey()) || value == null || value.length() == 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(value);
        }
        return sb.toString();
    }
}
