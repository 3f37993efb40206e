/*
 * Converts nested Map and List structures to org.json objects and back. Only String, Integer,
 * Long, Float, Double and nested maps or lists are kept, and every other value is dropped without
 * notice (Boolean, null, custom objects, JSON null). toJsonString is the public entry and recurses
 * through toJsonObject and toJsonArray, while toMap and toList mirror that walk for JSONObject and
 * JSONArray. Failures on single entries are swallowed, so the rest of the structure still
 * converts.
 */
package com.didichuxing.afanty.hundredtenkdqhapn.hundredtenyenboht;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {
    /**
     * 手动实现{@code Map<String, Object>}到JSON字符串的转换，这里使用{@code Throwable}捕获异常
     *
     * @param map {@code Map<String, Object>}
     * @return JSON字符串
     */
    public static String toJsonString(Map<String, Object> map) {
        // A null map gives an empty string but an empty map gives "{}", so callers can tell the
        // two apart.
        if (map == null) {
            return "";
        }
        if (map.size() == 0) {
            return "{}";
        }
        JSONObject json = null;
        // Throwable rather than Exception, so errors such as a StackOverflowError from a map that
        // contains itself also end in an empty string.
        try {
            json = JsonUtil.toJsonObject(map);
            if (json != null)
                return json.toString();
        } catch (Throwable e) {
        }
        // Reached when conversion or toString throws, because toJsonObject itself always returns
        // an object.
        return "";
    }

    /**
     * 类型参考{@code JSONStringer#value(Object)}
     * 不支持自定义类对象的序列化，此类值会被忽略
     *
     * @param sourceMap 源Map对象
     * @return {@code JSONObject}对象
     */
    private static JSONObject toJsonObject(Map<String, Object> sourceMap) {
        JSONObject destObjWithJson = new JSONObject();
        // A null key, or a value that put rejects (a NaN or infinite Double throws JSONException),
        // fails inside the per-key try, so only that key is lost.
        for (String key : sourceMap.keySet()) {
            Object value;
            try {
                value = sourceMap.get(key);
                // A null value or an unsupported type matches no branch, so the key is left out
                // rather than written as JSON null: {"a":1,"b":true} becomes {"a":1}.
                if (value instanceof String) {
                    destObjWithJson.put(key, value);
                } else if (value instanceof Integer) {
                    destObjWithJson.put(key, value);
                } else if (value instanceof Long) {
                    destObjWithJson.put(key, value);
                } else if (value instanceof Float) {
                    destObjWithJson.put(key, value);
                } else if (value instanceof Double) {
                    destObjWithJson.put(key, value);
                } else if (value instanceof Map) {
                    /* 递归赋值 */
                    Map subMapWithNoType = (Map) value;
                    // If the nested map has non-String keys, the recursive loop throws
                    // ClassCastException outside its own try, and this catch then drops the whole
                    // key.
                    destObjWithJson.put(key, toJsonObject(subMapWithNoType));
                } else if (value instanceof List) {
                    /* 序列化JSONArray */
                    List<Object> subListWithNoType = (List<Object>) value;
                    destObjWithJson.put(key, toJsonArray(subListWithNoType));
                }
            } catch (Exception e) {
            }
        }
        return destObjWithJson;
    }

    /**
     * 序列化JSONArray，类型可参考{@code JSONStringer#value(Object)}
     *
     * @param sourceList 源List对象
     * @return {@code JSONArray}对象
     */
    private static JSONArray toJsonArray(List<Object> sourceList) {
        JSONArray subJsonArrayWithOutValue = new JSONArray();
        // No per-item try here, so any exception reaches the caller's catch and drops the whole
        // list. Skipped items shift positions: [1, null, 2] becomes [1,2].
        for (Object item : sourceList) {
            if (item instanceof String) {
                subJsonArrayWithOutValue.put(item);
            } else if (item instanceof Integer) {
                subJsonArrayWithOutValue.put(item);
            } else if (item instanceof Long) {
                subJsonArrayWithOutValue.put(item);
            } else if (item instanceof Float) {
                subJsonArrayWithOutValue.put(item);
            } else if (item instanceof Double) {
                subJsonArrayWithOutValue.put(item);
            } else if (item instanceof Map) {
                /* 递归序列化 */
                Map<String, Object> subMapWithNoType = (Map<String, Object>) item;
                subJsonArrayWithOutValue.put(toJsonObject(subMapWithNoType));
            } else if (item instanceof List) {
                List<Object> subListWithInnerType = (List<Object>) item;
                /* 递归序列化list */
                subJsonArrayWithOutValue.put(toJsonArray(subListWithInnerType));
            }
        }
        return subJsonArrayWithOutValue;
    }

    /**
     * Reverse of toJsonObject: parsed JSON numbers arrive as Integer, Long or Double, while
     * booleans and JSONObject.NULL are dropped, so {"x":true,"y":2} gives {y=2}.
     */
    private static Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> resultMapWithNotType = new HashMap<String, Object>();
        // Each key is read inside the try, so a failing key or value skips only that entry and
        // iteration continues.
        for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
            try {
                String key = it.next();
                Object value = jsonObject.get(key);
                if (value instanceof String) {
                    resultMapWithNotType.put(key, value);
                } else if (value instanceof Integer) {
                    resultMapWithNotType.put(key, value);
                } else if (value instanceof Long) {
                    resultMapWithNotType.put(key, value);
                } else if (value instanceof Float) {
                    resultMapWithNotType.put(key, value);
                } else if (value instanceof Double) {
                    resultMapWithNotType.put(key, value);
                } else if (value instanceof JSONObject) {
                    resultMapWithNotType.put(key, toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    resultMapWithNotType.put(key, toList((JSONArray) value));
                }
            } catch (Exception e) {
                //忽略错误，继续
            }
        }
        return resultMapWithNotType;
    }

    private static List<Object> toList(JSONArray jsonArray) {
        // A LinkedList keeps the array order, but skipped items make the list shorter, so indices
        // no longer match the source array.
        List<Object> resultListWithOutType = new LinkedList<Object>();
        for (int i = 0, length = jsonArray.length(); i < length; i++) {
            try {
                Object item = jsonArray.get(i);
                if (item instanceof String) {
                    resultListWithOutType.add(item);
                } else if (item instanceof Integer) {
                    resultListWithOutType.add(item);
                } else if (item instanceof Long) {
                    resultListWithOutType.add(item);
                } else if (item instanceof Float) {
                    resultListWithOutType.add(item);
                } else if (item instanceof Double) {
                    resultListWithOutType.add(item);
                } else if (item instanceof JSONObject) {
                    resultListWithOutType.add(toMap((JSONObject) item));
                } else if (item instanceof JSONArray) {
                    resultListWithOutType.add(toList((JSONArray) item));
                }
            } catch (Exception e) {
                //忽略错误
            }
        }
        return resultListWithOutType;
    }
}
