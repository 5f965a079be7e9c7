// Stand-in for Realm's io.realm.DynamicRealm: what a migration gets, the schema of the store being opened.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
