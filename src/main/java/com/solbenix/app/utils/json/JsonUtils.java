/*
 * Gson helpers that write objects to JSON and read JSON back into objects or lists. The static
 * block builds one shared lenient Gson, and only toJson uses it. Every other method builds a fresh
 * Gson on each call. The list readers first parse the text into a JsonArray, then convert each
 * element to the given class one at a time. The date variants register an adapter that reads Date
 * fields from epoch milliseconds.
 */
package com.solbenix.app.utils.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JsonUtils {

    /**
     * Built once when the class loads, so it is already set before any method can run.
     */
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new GsonBuilder().setLenient().create();
        }
    }


    /**
     * 将对象转成 json
     *
     * @param object
     * @return
     */
    public static String toJson(Object object) {
        String gsonString = null;
        if (gson != null) {
            // Gson writes a null object as the text "null".
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    /**
     * 将json 数组转成 list（先去掉首尾空白字符）
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> List<T> fromJsonList(String gsonString, Class<T> cls) {
        List<T> list = null;
        GsonBuilder gb = new GsonBuilder();
        Gson g = gb.setLenient().create();
        // Only the whitespace around the array goes; values keep theirs. A null input throws
        // NullPointerException here.
        gsonString = gsonString.trim();
        list = new ArrayList<T>();
        JsonParser parser = new JsonParser();
        // An empty array gives an empty list. Malformed text makes Gson's parser throw, and a
        // top-level value that is not an array makes getAsJsonArray throw IllegalStateException.
        JsonArray Jarray = parser.parse(gsonString).getAsJsonArray();

        for (JsonElement obj : Jarray) {
            // Each element is converted on its own, so a JSON null element adds a null entry to
            // the list.
            T cse = g.fromJson(obj, cls);
            list.add(cse);
        }

        return list;
    }


    /**
     * 将对象转成 json（含日期）
     *
     * @param object
     * @return
     */
    public static String toJsonWithDate(Object object) {
        GsonBuilder gb = new GsonBuilder();
        String gsonString = null;
        // The adapter registered here only reads. Writing Date fields falls to Gson's default date
        // handling, using the LONG style set below.
        gb.registerTypeAdapter(Date.class, new DateDeserializer());
        Gson gson = gb.setLenient().setDateFormat(DateFormat.LONG).create();
        gsonString = gson.toJson(object);
        return gsonString;
    }

    /**
     * 将json 转成 list date
     *
     * @param string
     * @return
     */
    public static <T> List<T> fromJsonListWithDate(String string, Class<T> cls) {
        List<T> list = new ArrayList<>();
        GsonBuilder gb = new GsonBuilder();
        //通过自定义类型将json转ms
        gb.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            public Date toDate(JsonElement element, Type arg1, JsonDeserializationContext arg2)
                    throws JsonParseException {
                return new Date(element.getAsJsonPrimitive().getAsLong());
            }

            @Override
            public Date deserialize(JsonElement json, Type type, JsonDeserializationContext arg2) throws JsonParseException {
                return toDate(json, type, arg2);
            }


        });
        Gson g = gb.setLenient().create();

        JsonParser parser = new JsonParser();
        // Whitespace inside values is kept here, as in fromJsonList.
        JsonArray Jarray = parser.parse(string).getAsJsonArray();

        for (JsonElement obj : Jarray) {
            T cse = g.fromJson(obj, cls);
            list.add(cse);
        }

        return list;

    }

    /**
     * 将json 转成对象（含日期）
     *
     * @param jsonString
     * @return
     */
    public static <T> T fromJsonWithDate(String jsonString, Class<T> pojoCalss) {
        GsonBuilder gb = new GsonBuilder();
        Object pojo;
        gb.registerTypeAdapter(Date.class, new DateDeserializer());
        Gson g = gb.setLenient().setDateFormat(DateFormat.LONG).create();
        // The registered adapter reads Date fields ahead of the LONG date style. Gson returns null
        // for a null or empty jsonString.
        pojo = g.fromJson(jsonString, pojoCalss);
        return (T) pojo;
    }


}
