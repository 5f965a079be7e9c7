// Part of the Realm stand-in (io.realm): the objects of one store file, shared by every Realm opened on it.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The file holds a random token, then (Java serialization) the schema version, the schema and, per
 * class, one map of field values per object. The token changes with every write, so a file copied
 * over the store (a restore) is seen and loaded again.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Random RANDOM = new Random();

    private final File file;
    private final RealmSchema schema = new RealmSchema();
    // Saved objects are the entity instances themselves, per class name, in the order they came.
    private final Map<String, List<RealmModel>> objects = new LinkedHashMap<>();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private long token;
    private long version;
    private boolean writing;
    private int changes;

    private RealmStore(File file) {
        this.file = file;
    }

    static synchronized RealmStore of(File file) {
        return STORES.computeIfAbsent(file.getAbsolutePath(), path -> new RealmStore(file));
    }

    /**
     * Brings the store up to the file and runs the migration when the file holds an older schema
     * version; a store without a file starts empty at the configured version.
     */
    synchronized void open(RealmConfiguration configuration) {
        sync(configuration.schemaVersion);
        if (version < configuration.schemaVersion) {
            if (configuration.migration != null) {
                configuration.migration.migrate(new DynamicRealm(schema), version, configuration.schemaVersion);
            }
            version = configuration.schemaVersion;
            commit();
        }
    }

    synchronized void begin() {
        sync(version);
        writing = true;
    }

    synchronized void commit() {
        writing = false;
        token = write(file);
        changed();
    }

    synchronized List<RealmModel> all(Class<?> type) {
        return new ArrayList<>(table(type));
    }

    /** Inserts the object, or puts it in place of the stored one with the same id. */
    synchronized void put(RealmModel object) {
        List<RealmModel> table = table(object.getClass());
        int index = indexOf(table, object);
        if (index < 0) {
            table.add(object);
        } else {
            table.set(index, object);
        }
        ((RealmObject) object).store = this;
        changes++;
    }

    synchronized void remove(RealmModel object) {
        List<RealmModel> table = table(object.getClass());
        int index = indexOf(table, object);
        if (index >= 0) {
            table.remove(index);
        }
        changes++;
    }

    /** Counts the changes, so live results know when to run their query again. */
    synchronized int changes() {
        return changes;
    }

    void addListener(Runnable listener) {
        listeners.add(listener);
    }

    void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /** Writes the whole store to the target and returns the token written. */
    synchronized long write(File target) {
        long written;
        do {
            written = RANDOM.nextLong();
        } while (written == 0);
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(target)))) {
            out.writeLong(written);
            ObjectOutputStream data = new ObjectOutputStream(out);
            data.writeLong(version);
            data.writeObject(schema.toMap());
            LinkedHashMap<String, ArrayList<HashMap<String, Object>>> rows = new LinkedHashMap<>();
            for (Map.Entry<String, List<RealmModel>> entry : objects.entrySet()) {
                ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                for (RealmModel object : entry.getValue()) {
                    HashMap<String, Object> row = new HashMap<>();
                    for (Field field : fields(object.getClass())) {
                        row.put(field.getName(), field.get(object));
                    }
                    list.add(row);
                }
                rows.put(entry.getKey(), list);
            }
            data.writeObject(rows);
            data.flush();
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot write the Realm file " + target, e);
        }
        return written;
    }

    /** Reads a field of a stored object by name, as queries and sorting do. */
    static Object read(Object object, String fieldName) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // Looked for in the superclass next.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + object.getClass().getSimpleName());
    }

    /** The fields an entity keeps in the store: those it declares, static ones aside. */
    static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private List<RealmModel> table(Class<?> type) {
        return objects.computeIfAbsent(type.getName(), name -> {
            schema.add(type);
            return new ArrayList<>();
        });
    }

    private static int indexOf(List<RealmModel> table, RealmModel object) {
        Object id = read(object, "id");
        for (int i = 0; i < table.size(); i++) {
            if (Objects.equals(read(table.get(i), "id"), id)) {
                return i;
            }
        }
        return -1;
    }

    /** Loads the file when it was replaced since it was last read or written; no file starts an empty store. */
    private void sync(long newVersion) {
        if (writing) {
            return;
        }
        if (!file.exists()) {
            objects.clear();
            schema.read(new HashMap<>());
            version = newVersion;
            token = write(file);
            changed();
        } else if (readToken() != token) {
            load();
        }
    }

    private long readToken() {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            return in.readLong();
        } catch (IOException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private void load() {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            long loaded = in.readLong();
            ObjectInputStream data = new ObjectInputStream(in);
            long loadedVersion = data.readLong();
            Map<String, LinkedHashMap<String, String>> loadedSchema = (Map<String, LinkedHashMap<String, String>>) data.readObject();
            Map<String, List<Map<String, Object>>> rows = (Map<String, List<Map<String, Object>>>) data.readObject();
            Map<String, List<RealmModel>> loadedObjects = new LinkedHashMap<>();
            for (Map.Entry<String, List<Map<String, Object>>> entry : rows.entrySet()) {
                Class<?> type = Class.forName(entry.getKey(), true, RealmStore.class.getClassLoader());
                List<RealmModel> list = new ArrayList<>();
                for (Map<String, Object> row : entry.getValue()) {
                    RealmObject object = (RealmObject) type.getDeclaredConstructor().newInstance();
                    // Fields that the row lacks, as one added by a migration, keep their default.
                    for (Field field : fields(type)) {
                        if (row.containsKey(field.getName())) {
                            field.set(object, row.get(field.getName()));
                        }
                    }
                    object.store = this;
                    list.add(object);
                }
                loadedObjects.put(entry.getKey(), list);
            }
            token = loaded;
            version = loadedVersion;
            schema.read(loadedSchema);
            objects.clear();
            objects.putAll(loadedObjects);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read the Realm file " + file, e);
        }
        changed();
    }

    /** Tells the auto-updating adapters, on the main thread. */
    private void changed() {
        changes++;
        for (Runnable listener : listeners) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.run();
            } else {
                new Handler(Looper.getMainLooper()).post(listener);
            }
        }
    }
}
