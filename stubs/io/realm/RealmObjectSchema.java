// Stand-in for Realm's io.realm.RealmObjectSchema: the fields of one class of a store, as a migration edits them.
package io.realm;

import java.util.LinkedHashMap;

public class RealmObjectSchema {

    // Field name to its type, followed by its attributes ("int PRIMARY_KEY").
    final LinkedHashMap<String, String> fields = new LinkedHashMap<>();

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        StringBuilder type = new StringBuilder(fieldType.getName());
        for (FieldAttribute attribute : attributes) {
            type.append(' ').append(attribute);
        }
        fields.put(fieldName, type.toString());
        return this;
    }
}
