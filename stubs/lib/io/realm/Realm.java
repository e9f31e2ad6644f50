/*
 * Stand-in for the Realm database (its Android library needs native code and a bytecode
 * transformer that this build doesn't have). It keeps the objects of each model class as JSON in
 * one file under the app's files dir, so what a transaction commits survives a restart. Objects
 * made by createObject or read by where() are managed by the instance that gave them;
 * copyFromRealm gives a detached copy.
 */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    private static final Gson gson = new Gson();
    private static File directory;
    private static RealmConfiguration defaultConfiguration;

    private final File file;
    private final RealmConfiguration configuration;
    private final Map<String, List<RealmObject>> tables = new LinkedHashMap<>();
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.file = new File(directory, configuration.getRealmFileName());
        load();
    }

    public static synchronized void init(Context context) {
        directory = context.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (directory == null || defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and setDefaultConfiguration first");
        }
        // A new instance is built each time, holding its own copy of the file as read now, while
        // Realm hands out one reference-counted instance per thread over shared data.
        return new Realm(defaultConfiguration);
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        // The whole of this instance's copy is written, replacing whatever another instance
        // committed after this one loaded, while Realm merges commits and makes writers wait.
        save();
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        try {
            E object = clazz.newInstance();
            object.realm = this;
            table(clazz).add(object);
            return object;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(clazz + " needs a public no-argument constructor", e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        // The query runs on a copy of the table taken now, so its results don't follow later
        // changes, unlike Realm's live RealmResults.
        return new RealmQuery<>(clazz, new ArrayList<>(table(clazz)));
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        return (E) gson.fromJson(gson.toJsonTree(object), object.getClass());
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        for (RealmObject object : table(clazz)) {
            object.realm = null;
        }
        table(clazz).clear();
    }

    void remove(RealmObject object) {
        checkInTransaction();
        table(object.getClass()).remove(object);
        object.realm = null;
    }

    @Override
    public void close() {
        if (inTransaction) {
            inTransaction = false;
            load();
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing a Realm is only allowed inside a write transaction");
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz.getName());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz.getName(), table);
        }
        return table;
    }

    private void load() {
        tables.clear();
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject root = gson.fromJson(reader, JsonObject.class);
            for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("tables").entrySet()) {
                Class<?> clazz = Class.forName(entry.getKey());
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    RealmObject object = (RealmObject) gson.fromJson(element, clazz);
                    object.realm = this;
                    table(clazz).add(object);
                }
            }
            long version = root.get("schemaVersion").getAsLong();
            if (version < configuration.getSchemaVersion() && configuration.getMigration() != null) {
                // The migration gets a new DynamicRealm that is not connected to the loaded
                // objects, while Realm's migration edits the schema and data of the file itself.
                configuration.getMigration().migrate(new DynamicRealm(), version, configuration.getSchemaVersion());
                save();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Can't read " + file, e);
        }
    }

    private void save() {
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", configuration.getSchemaVersion());
        JsonObject tablesJson = new JsonObject();
        for (Map.Entry<String, List<RealmObject>> entry : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (RealmObject object : entry.getValue()) {
                rows.add(gson.toJsonTree(object));
            }
            tablesJson.add(entry.getKey(), rows);
        }
        root.add("tables", tablesJson);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            gson.toJson(root, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Can't write " + file, e);
        }
    }
}
