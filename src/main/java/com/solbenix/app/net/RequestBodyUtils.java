package com.solbenix.app.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a DTO into the form fields of a request: null fields are left out, and a nested object
 * such as PageQuery's param is sent as "param.x" keys. Dates go as epoch milliseconds.
 */
public final class RequestBodyUtils {

    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> new JsonPrimitive(date.getTime()))
            .create();

    public static Map<String, String> toRequestBody(Object dto) {
        Map<String, String> fields = new LinkedHashMap<>();
        // A null dto gives a JSON null, which adds nothing, so the map is empty.
        flatten("", gson.toJsonTree(dto), fields);
        return fields;
    }

    private static void flatten(String prefix, JsonElement element, Map<String, String> fields) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                // Each key gets a trailing dot that the primitive case drops, so {param:{x:1}}
                // gives "param.x"="1".
                flatten(prefix + entry.getKey() + ".", entry.getValue(), fields);
            }
        } else if (element.isJsonPrimitive()) {
            // Arrays are skipped. The dto must serialize to an object: a bare primitive has an
            // empty prefix, and substring(0, -1) throws.
            fields.put(prefix.substring(0, prefix.length() - 1), element.getAsString());
        }
    }
}
