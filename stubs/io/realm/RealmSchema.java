// Stand-in for Realm's io.realm.RealmSchema: the classes of a store and their fields, kept in the file with the data.
package io.realm;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    /**
     * Adds a class, as a migration does for a class that the new version brings. A class that is
     * there already is given back as it is.
     */
    public RealmObjectSchema create(String className) {
        return get(className);
    }

    /** The schema of a class; one that nothing was stored of yet starts without fields. */
    public RealmObjectSchema get(String className) {
        return classes.computeIfAbsent(className, name -> new RealmObjectSchema());
    }

    /** Records the fields of an entity class when the store first keeps it. */
    void add(Class<?> type) {
        RealmObjectSchema schema = get(type.getSimpleName());
        for (Field field : RealmStore.fields(type)) {
            if (!schema.fields.containsKey(field.getName())) {
                schema.addField(field.getName(), field.getType(), field.getName().equals("id")
                        ? new FieldAttribute[] {FieldAttribute.PRIMARY_KEY} : new FieldAttribute[0]);
            }
        }
    }

    LinkedHashMap<String, LinkedHashMap<String, String>> toMap() {
        LinkedHashMap<String, LinkedHashMap<String, String>> map = new LinkedHashMap<>();
        for (Map.Entry<String, RealmObjectSchema> entry : classes.entrySet()) {
            map.put(entry.getKey(), new LinkedHashMap<>(entry.getValue().fields));
        }
        return map;
    }

    void read(Map<String, LinkedHashMap<String, String>> map) {
        classes.clear();
        for (Map.Entry<String, LinkedHashMap<String, String>> entry : map.entrySet()) {
            get(entry.getKey()).fields.putAll(entry.getValue());
        }
    }
}
