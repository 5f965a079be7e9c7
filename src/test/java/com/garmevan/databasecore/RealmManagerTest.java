package com.garmevan.databasecore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garmevan.jwreport.database.entities.ReportDB;
import com.garmevan.jwreport.database.entities.VisitsDB;
import com.garmevan.jwreport.database.entities.GoalsDB;
import com.garmevan.modulemanager.utils.FileUtils;

import io.realm.RealmMigration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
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

    private final List<String> logs = new ArrayList<>();
    private RealmManager manager;

    @Before
    public void setUp() throws Exception {
        // A fresh single instance, as on a new start of the app.
        Field instance = RealmManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        manager = RealmManager.getInstance();
        new File(Values.PATH).delete();
    }

    @Test
    public void opensSavesFindsAndDeletes() throws Exception {
        RuntimeException e = assertThrows(RuntimeException.class, manager::getRealm);
        assertEquals("You need to call initialize on your application first.", e.getMessage());

        init(2, migrationHelper());
        assertEquals(0, manager.nextId(VisitsDB.class));
        RealmResults<VisitsDB> ascending = manager.findAllSorted(VisitsDB.class, "name", Sort.ASCENDING);
        manager.save(visit(0, "bruno"));
        manager.save(visit(1, "Ana"));
        manager.save(visit(5, "Carla"));
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "reportpadDB.realm").isFile());
        assertEquals(6, manager.nextId(VisitsDB.class));
        assertEquals(Arrays.asList("Ana", "bruno", "Carla"), names(ascending));
        assertEquals(Arrays.asList("Carla", "bruno", "Ana"),
                names(manager.findAllSorted(VisitsDB.class, "name", Sort.DESCENDING)));

        manager.save(visit(1, "Abel"));
        assertEquals(Arrays.asList("Abel", "bruno", "Carla"), names(ascending));
        assertEquals("Abel", manager.findById(VisitsDB.class, 1).getName());
        assertNull(manager.findById(VisitsDB.class, 2));
        assertEquals("bruno", manager.findFirst(VisitsDB.class).getName());
        assertEquals("Carla", manager.findFirstDescending(VisitsDB.class, "name").getName());

        manager.delete(manager.findById(VisitsDB.class, 5));
        assertEquals(Arrays.asList("Abel", "bruno"), names(ascending));
        assertEquals(2, manager.nextId(VisitsDB.class));
        assertNull(manager.findFirst(GoalsDB.class));
        assertNull(manager.findFirstDescending(GoalsDB.class, "time"));
    }

    @Test
    public void searchesStringsNumbersMonthsAndYears() throws Exception {
        init(2, migrationHelper());
        VisitsDB ana = visit(0, "Ana");
        ana.setPhone("555-0142");
        VisitsDB bruno = visit(1, "Bruno");
        bruno.setAge(42);
        VisitsDB carla = visit(2, "Carla");
        carla.setEmail("ANAbel@mail.com");
        for (VisitsDB visit : Arrays.asList(carla, bruno, ana)) {
            manager.save(visit);
        }
        assertEquals(Arrays.asList("Ana", "Carla"), search("ana"));
        assertEquals(Arrays.asList("Ana", "Bruno"), search("42"));
        assertEquals(Arrays.asList(), search("zzz"));

        manager.save(report(0, 2017, 2));
        manager.save(report(1, 2019, 6));
        manager.save(report(2, 2019, 2));
        assertEquals(Arrays.asList(2, 0), reportIds("MARCH"));
        assertEquals(Arrays.asList(1), reportIds("jul"));
        assertEquals(Arrays.asList(1, 2), reportIds("2019"));
        assertEquals(Arrays.asList(), reportIds("2015"));
    }

    @Test
    public void backsUpAndRestores() throws Exception {
        init(2, migrationHelper());
        manager.save(visit(0, "Ana"));
        manager.restore();
        assertEquals(Arrays.asList("RealmManager: restore. Backup file does not exists"), logs);
        assertEquals(Arrays.asList("Ana"), names(manager.findAllSorted(VisitsDB.class, "name", Sort.ASCENDING)));

        File backup = manager.backup();
        assertEquals(Values.PATH, backup.getPath());
        assertTrue(backup.isFile());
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
        init(1, null);
        manager.save(visit(0, "Ana"));
        manager.backup();

        List<String> migrations = new ArrayList<>();
        RealmMigration helper = migrationHelper();
        RealmMigration recording = (realm, oldVersion, newVersion) -> {
            migrations.add(oldVersion + ">" + newVersion);
            helper.migrate(realm, oldVersion, newVersion);
        };
        init(2, recording);
        assertEquals("Ana", manager.findFirst(VisitsDB.class).getName());
        init(2, recording);
        manager.findFirst(VisitsDB.class);
        assertEquals(Arrays.asList("1>2"), migrations);

        // The backup was written at version 1, so it is migrated again once restored.
        manager.restore();
        assertEquals("Ana", manager.findFirst(VisitsDB.class).getName());
        assertEquals(Arrays.asList("1>2", "1>2"), migrations);
    }

    @Test
    public void instancesOfOneFileShareTheirObjects() throws Exception {
        init(2, migrationHelper());
        manager.save(visit(0, "Ana"));

        // As RealmHelper and the visit screen do: read through one instance, write in another's
        // transaction, commit through a third.
        VisitsDB visit = manager.findById(VisitsDB.class, 0);
        manager.getRealm().b();
        visit.setFavorite(true);
        manager.getRealm().c();

        // The commit reached the file: a copy of it, restored after a later save, holds the flag.
        new File(Values.BACKUP_DIRECTORY).mkdirs();
        FileUtils.copyFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), "reportpadDB.realm"),
                new File(Values.PATH));
        manager.save(visit(1, "Bruno"));
        manager.restore();
        assertTrue(manager.findById(VisitsDB.class, 0).isFavorite());
        assertNull(manager.findById(VisitsDB.class, 1));
    }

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

    private static VisitsDB visit(int id, String name) {
        VisitsDB visit = new VisitsDB();
        visit.setId(id);
        visit.setName(name);
        visit.setAge(-1);
        visit.setLatitude(-1);
        visit.setLongitude(-1);
        return visit;
    }

    private static ReportDB report(int id, int year, int month) {
        ReportDB report = new ReportDB();
        report.setId(id);
        report.setDate(new GregorianCalendar(year, month, 10).getTime());
        return report;
    }

    private List<String> search(String term) {
        return names(manager.searchAllSorted(VisitsDB.class, term, "name", Sort.ASCENDING));
    }

    private List<Integer> reportIds(String term) {
        List<Integer> ids = new ArrayList<>();
        for (ReportDB report : manager.searchAllSorted(ReportDB.class, term, "date", Sort.DESCENDING)) {
            ids.add(report.getId());
        }
        return ids;
    }

    private static List<String> names(List<VisitsDB> visits) {
        List<String> names = new ArrayList<>();
        for (VisitsDB visit : visits) {
            names.add(visit.getName());
        }
        return names;
    }
}
