// Stand-in for Realm's io.realm.RealmConfiguration: where a store's file lies, its schema version and migration.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private final File directory;
    private final String name;
    final long schemaVersion;
    final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        directory = Realm.directory;
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
    }

    /** The directory of the store file: the app's files, as given to Realm.init. */
    public File getRealmDirectory() {
        return directory;
    }

    /** The name of the store file. */
    public String getRealmFileName() {
        return name;
    }

    public static class Builder {

        private String name;
        private long schemaVersion;
        private RealmMigration migration;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
