/*
 * Checks RealmManager against a real Realm file under Robolectric. Before each test the static
 * instance field is cleared by reflection and the backup file at Values.PATH is deleted, so each
 * test starts from a new singleton with no backup. Each test then calls init with a schema
 * version, a migration and a logger that appends "tag: message" to logs. The tests cover getRealm
 * before init, saves and id allocation, lookups, digit search, backup and restore, and migration
 * of a version 1 store. The migration helper is built by reflection with access forced, so its
 * constructor need not be public.
 */
package com.garmevan.databasecore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garmevan.jwreport.database.entities.VisitsDB;
import com.garmevan.jwreport.database.entities.GoalsDB;

import io.realm.RealmMigration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmManagerTest {

    /**
     * Holds every message the manager logs, as "tag: message", so a test can assert the exact log
     * output.
     */
    private final List<String> logs = new ArrayList<>();
    private RealmManager manager;

    @Before
    public void setUp() throws Exception {
        // A fresh single instance, as on a new start of the app.
        Field instance = RealmManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so null is passed as the receiver; getInstance on the next line
        // then builds a new manager.
        instance.set(null, null);
        manager = RealmManager.getInstance();
        // Without this, a backup left by an earlier test would be restored in backsUpAndRestores,
        // where the first restore expects no backup file.
        new File(Values.PATH).delete();
    }

    @Test
    public void opensSavesFindsAndDeletes() throws Exception {
        // Before init there is no open Realm, so getRealm throws with this exact message.
        RuntimeException e = assertThrows(RuntimeException.class, manager::getRealm);
        assertEquals("You need to call initialize on your application first.", e.getMessage());

        init(2, migrationHelper());
        // An empty table gives 0 as the first id.
        assertEquals(0, manager.nextId(VisitsDB.class));
        manager.save(visit(0, "Bruno"));
        manager.save(visit(1, "Ana"));
        manager.save(visit(5, "Carla"));
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "reportpadDB.realm").isFile());
        // Ids 0, 1 and 5 were saved, and the next id is 6, the highest id plus one, not the count
        // of 3.
        assertEquals(6, manager.nextId(VisitsDB.class));
        assertEquals("Ana", manager.findById(VisitsDB.class, 1).getName());
        assertNull(manager.findById(VisitsDB.class, 2));
        // Bruno has id 0 and was saved first, so he is the one findFirst returns.
        assertEquals("Bruno", manager.findFirst(VisitsDB.class).getName());
        // Sorted by name descending, Carla comes before Bruno and Ana.
        assertEquals("Carla", manager.findFirstDescending(VisitsDB.class, "name").getName());

        manager.delete(manager.findById(VisitsDB.class, 5));
        // With 5 deleted, the highest id left is 1, so the next id falls back to 2.
        assertEquals(2, manager.nextId(VisitsDB.class));
        // With no goals saved, both lookups give null instead of throwing.
        assertNull(manager.findFirst(GoalsDB.class));
        assertNull(manager.findFirstDescending(GoalsDB.class, "time"));
    }

    @Test
    public void searchMatchesADigitsOnlyTermInNumberFields() throws Exception {
        init(2, migrationHelper());
        VisitsDB bruno = visit(1, "Bruno");
        // The visit helper sets age to -1, so Bruno is the only visit with age 42.
        bruno.setAge(42);
        manager.save(visit(0, "Ana"));
        manager.save(bruno);
        // "42" has only digits, so it is matched against number fields such as age; "43" matches
        // no visit.
        assertEquals(Arrays.asList("Bruno"), search("42"));
        assertEquals(Arrays.asList(), search("43"));
    }

    @Test
    public void backsUpAndRestores() throws Exception {
        init(2, migrationHelper());
        manager.save(visit(0, "Ana"));
        manager.restore();
        // With no backup file, restore only logs this and leaves the stored data as it was.
        assertEquals(Arrays.asList("RealmManager: restore. Backup file does not exists"), logs);
        assertEquals(Arrays.asList("Ana"), names(manager.findAllSorted(VisitsDB.class, "name", Sort.ASCENDING)));

        File backup = manager.backup();
        // The backup is written to the fixed path Values.PATH, which setUp deletes.
        assertEquals(Values.PATH, backup.getPath());
        assertTrue(backup.isFile());
        // These results stay live: after Bruno is saved and Ana deleted they show only Bruno, and
        // after the restore they show Ana again.
        RealmResults<VisitsDB> visits = manager.findAllSorted(VisitsDB.class, "name", Sort.ASCENDING);
        manager.save(visit(1, "Bruno"));
        manager.delete(manager.findById(VisitsDB.class, 0));
        assertEquals(Arrays.asList("Bruno"), names(visits));

        manager.restore();
        assertEquals(Arrays.asList("Ana"), names(manager.findAllSorted(VisitsDB.class, "name", Sort.ASCENDING)));
        assertEquals(Arrays.asList("Ana"), names(visits));
    }

    @Test
    public void migratesAStoreOfVersionOne() throws Exception {
        // The store is created at schema version 1 with no migration, and the backup below is
        // taken at that version.
        init(1, null);
        manager.save(visit(0, "Ana"));
        manager.backup();

        List<String> migrations = new ArrayList<>();
        RealmMigration helper = migrationHelper();
        RealmMigration recording = (realm, oldVersion, newVersion) -> {
            migrations.add(oldVersion + ">" + newVersion);
            helper.migrate(realm, oldVersion, newVersion);
        };
        // Reopening at version 2 runs the migration once, from 1 to 2; the recorder wraps the real
        // helper so each call is listed.
        init(2, recording);
        assertEquals("Ana", manager.findFirst(VisitsDB.class).getName());
        // The store is already at version 2, so opening it again and querying it adds no entry.
        init(2, recording);
        manager.findFirst(VisitsDB.class);
        assertEquals(Arrays.asList("1>2"), migrations);

        // The backup was written at version 1, so it is migrated again once restored.
        manager.restore();
        assertEquals("Ana", manager.findFirst(VisitsDB.class).getName());
        assertEquals(Arrays.asList("1>2", "1>2"), migrations);
    }

    /**
     * Every test opens the same file name, and the logger lambda feeds logs.
     */
    private void init(int schemaVersion, RealmMigration migration) {
        manager.init(RuntimeEnvironment.getApplication(), "reportpadDB.realm", migration, schemaVersion,
                (tag, message) -> logs.add(tag + ": " + message));
    }

    private static RealmMigration migrationHelper() throws Exception {
        Constructor<?> constructor = Class.forName("com.garmevan.jwreport.database.MigrationHelper")
                .getDeclaredConstructor();
        constructor.setAccessible(true);
        return (RealmMigration) constructor.newInstance();
    }

    /**
     * Age, latitude and longitude are all -1, so a digit search such as "42" matches only a visit
     * whose number fields were set otherwise.
     */
    private static VisitsDB visit(int id, String name) {
        VisitsDB visit = new VisitsDB();
        visit.setId(id);
        visit.setName(name);
        visit.setAge(-1);
        visit.setLatitude(-1);
        visit.setLongitude(-1);
        return visit;
    }

    private List<String> search(String term) {
        return names(manager.searchAllSorted(VisitsDB.class, term, "name", Sort.ASCENDING));
    }

    private static List<String> names(List<VisitsDB> visits) {
        List<String> names = new ArrayList<>();
        for (VisitsDB visit : visits) {
            names.add(visit.getName());
        }
        return names;
    }
}
