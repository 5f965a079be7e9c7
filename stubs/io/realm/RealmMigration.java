// Stand-in for Realm's io.realm.RealmMigration: run when a store written at an older schema version is opened.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
