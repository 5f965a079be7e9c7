/*
 * Upgrades the Realm schema when the stored version is 1. It creates the goal and report-register
 * tables and adds a favorite flag to the visits table. RealmHelper opens the database at schema
 * version 2 with this migration. Any other oldVersion leaves the schema untouched here.
 */
package com.garmevan.jwreport.database;

import com.garmevan.jwreport.database.entities.GoalsDB;
import com.garmevan.jwreport.database.entities.ReportRegisterDB;
import com.garmevan.jwreport.database.entities.VisitsDB;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Date;

class MigrationHelper implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();
        // Field names and types here must match the entity classes for the migrated schema to line
        // up with the models.
        if(oldVersion == 1) {
            schema.create(GoalsDB.class.getSimpleName())
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("time", long.class)
                    .addField("profile", int.class)
                    .addField("agenda", String.class)
                    .addField("observations", String.class);

            schema.create(ReportRegisterDB.class.getSimpleName())
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("date", Date.class)
                    .addField("time", long.class)
                    .addField("publications", int.class)
                    .addField("videos", int.class)
                    .addField("visits", int.class)
                    .addField("studies", int.class)
                    .addField("reportId", int.class);

            // The visits table already exists, so it is fetched rather than created, and the new
            // column is added to it.
            schema.get(VisitsDB.class.getSimpleName())
                    .addField("favorite", boolean.class);
        }
    }
}
