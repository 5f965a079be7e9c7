// Stand-in for Realm's io.realm.FieldAttribute: a mark on a field that a migration adds.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
