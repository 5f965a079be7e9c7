/*
 * Wraps Realm database access behind one lazily created instance. init must run first: it sets the
 * Logger sink, initializes Realm and stores the configuration that getRealm needs, and getRealm
 * throws without it. The query methods open a Realm through getRealm and return results without
 * closing it, while save, delete, nextId and backup close the Realm they open. searchAllSorted
 * turns a free-text term into one grouped OR query over the class's declared fields. backup and
 * restore copy the database file to and from the path in Values.
 */
package com.garmevan.databasecore;

import android.content.Context;
import android.text.TextUtils;

import com.garmevan.modulemanager.interfaces.ILogger;
import com.garmevan.modulemanager.utils.FileUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class RealmManager {

    /**
     * Set by init; while it is null, getRealm throws.
     */
    private RealmConfiguration configuration;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile RealmManager instance;

    /**
     * Refuses to run once an instance exists, so a second construction, such as by reflection,
     * throws.
     */
    private RealmManager() {
        if (instance != null) {
            throw new RuntimeException(
                    "Use getInstance() method to get the single instance of this class.");
        }
    }

    /**
     * The outer null test skips the lock after the first call; the inner one stops two threads
     * that both saw null from creating two instances.
     */
    public static RealmManager getInstance() {
        if (instance == null) {
            synchronized (RealmManager.class) {
                if (instance == null) {
                    instance = new RealmManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the first row in Realm's result order, or null when the class has no rows; the Realm
     * opened here is not closed.
     */
    public <T extends RealmObject> T findFirst(Class<T> clazz) {
        RealmResults<T> dataList = getRealm().where(clazz).findAll();
        if (dataList.isEmpty()) {
            return null;
        }
        return dataList.get(0);
    }

    /**
     * Matches a field literally named "id", so the class must declare one; findFirst yields null
     * when no row matches.
     */
    public <T extends RealmObject> T findById(Class<T> clazz, int id) {
        return getRealm().where(clazz).equalTo("id", id).findFirst();
    }

    /**
     * After the descending sort, index 0 holds the largest fieldName value, for example the
     * highest id; null when the class is empty.
     */
    public <T extends RealmObject> T findFirstDescending(Class<T> clazz, String fieldName) {
        RealmResults<T> dataList = findAllSorted(clazz, fieldName, Sort.DESCENDING);
        if (dataList.isEmpty()) {
            return null;
        }
        return dataList.get(0);
    }

    public <T extends RealmObject> RealmResults<T> findAllSorted(
            Class<T> clazz,
            String fieldName,
            Sort sortOrder) {
        return getRealm().where(clazz).findAll().sort(fieldName, sortOrder);
    }

    /**
     * Each declared field of clazz adds at most one condition to a single OR group. Only the exact
     * types String, int, double and Date match, so boxed or long fields add nothing. Strings match
     * by case-insensitive substring, int and double fields by exact value for a digits-only term,
     * and Date fields by month name or year. Example: "2018" adds equalTo 2018 on int fields,
     * 2018.0 on double fields, and the range 1 Jan 2018 to 1 Jan 2019 on Date fields.
     */
    public <T extends RealmObject> RealmResults<T> searchAllSorted(
            Class<T> clazz,
            String searchTerm,
            String fieldNameToSortBy,
            Sort sortOrder) {
        // beginGroup pairs with endGroup at the end, so all per-field conditions form one
        // parenthesised group.
        RealmQuery<T> query = getRealm().where(clazz).beginGroup();
        // A digits-only term too long for an int (a phone number) adds no int or date condition.
        boolean isInt = TextUtils.isDigitsOnly(searchTerm) && new BigInteger(searchTerm).bitLength() < 32;
        for (Field field : clazz.getDeclaredFields()) {
            Class fieldType = field.getType();
            String fieldName = field.getName();

            // Cleared by every branch that adds no condition, so or() follows only a real
            // condition.
            boolean addCondition = true;
            if (fieldType.equals(String.class)) {
                query.contains(fieldName, searchTerm, Case.INSENSITIVE);
            } else if (fieldType.equals(int.class) && isInt) {
                query.equalTo(fieldName, Integer.parseInt(searchTerm));
            } else if (fieldType.equals(double.class) && TextUtils.isDigitsOnly(searchTerm)) {
                // BigInteger reads every digit that isDigitsOnly accepts; parseDouble only ASCII ones.
                query.equalTo(fieldName, new BigInteger(searchTerm).doubleValue());
            } else if (fieldType.equals(Date.class)) {
                // A non-digit term is read as part of a month name in the default locale. The
                // first month that contains it wins, so in English "ju" picks June before July,
                // and text matching no month adds nothing.
                if (!TextUtils.isDigitsOnly(searchTerm)) {
                    DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
                    String[] months = symbols.getMonths();
                    int selectedMonth = -1;
                    for (int j = 0; j < months.length; j++) {
                        String month = months[j].toLowerCase();
                        if (month.contains(searchTerm.toLowerCase())) {
                            selectedMonth = j;
                            break;
                        }
                    }
                    if (selectedMonth != -1) {
                        Calendar calendar = Calendar.getInstance();
                        // The calendar starts at the current time; zeroing the day and time fields
                        // makes every bound midnight on the 1st.
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);

                        int currentYear = calendar.get(Calendar.YEAR);
                        // First year that is searched
                        int jwStartYear = 2016;
                        // Each year from jwStartYear through the current year gets its own range,
                        // from the 1st of the month up to the 1st of the next month, followed by
                        // or(). For example, "may" matches May of every such year.
                        for (int year = jwStartYear; year <= currentYear; year++) {
                            calendar.set(Calendar.YEAR, year);

                            calendar.set(Calendar.MONTH, selectedMonth);
                            Date beginDate = calendar.getTime();
                            query.greaterThanOrEqualTo(fieldName, beginDate);

                            // December's upper bound rolls into January of the next year, so
                            // December 2017 ends at 1 Jan 2018. The next iteration sets YEAR
                            // again, so this bump skips no year.
                            if (selectedMonth == Calendar.DECEMBER) {
                                calendar.set(Calendar.MONTH, Calendar.JANUARY);
                                calendar.set(Calendar.YEAR, year + 1);
                            } else {
                                calendar.set(Calendar.MONTH, selectedMonth + 1);
                            }
                            Date nextMonthDate = calendar.getTime();
                            query.lessThan(fieldName, nextMonthDate);
                            query.or();
                        }
                    }
                    // The month branch calls or() itself for each year, so the shared call after
                    // the branch is skipped for this field.
                    addCondition = false;
                } else {
                    // A digits-only term too long for an int becomes 0, which lies outside the
                    // year range and adds nothing.
                    int value = isInt ? Integer.parseInt(searchTerm) : 0;
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    int currentYear = calendar.get(Calendar.YEAR);
                    // First year that is searched
                    int jwStartYear = 2016;
                    // A number from jwStartYear through the current year selects that whole year;
                    // for example, 2017 gives the range 1 Jan 2017 to 1 Jan 2018.
                    if (value <= currentYear && value >= jwStartYear) {
                        calendar.set(Calendar.MONTH, Calendar.JANUARY);
                        calendar.set(Calendar.YEAR, value);
                        Date beginDate = calendar.getTime();
                        query.greaterThanOrEqualTo(fieldName, beginDate);
                        calendar.set(Calendar.YEAR, value + 1);
                        Date nextYearDate = calendar.getTime();
                        query.lessThan(fieldName, nextYearDate);
                    } else {
                        addCondition = false;
                    }
                }
            } else {
                addCondition = false;
            }
            if (addCondition) {
                query.or();
            }
        }
        // The Realm behind this query is not closed, so the returned results remain readable.
        return query.endGroup().findAll().sort(fieldNameToSortBy, sortOrder);
    }

    /**
     * @param context   The application enviroment
     * @param dbName    The database name
     * @param migration The migration. Set null if there is no migration
     */
    public void init(
            Context context,
            String dbName,
            RealmMigration migration,
            int schemaVersion,
            ILogger logger) {
        // The logger is set before anything else, so backup and restore have a sink. Realm.init
        // must precede building the configuration.
        Logger.setLogger(logger);
        Realm.init(context);
        // A null migration is passed through unchanged, and the database file is named dbName.
        configuration = new RealmConfiguration.Builder()
                .name(dbName)
                .schemaVersion(schemaVersion)
                .migration(migration)
                .build();
    }

    /**
     * copyToRealmOrUpdate inserts or replaces a row by primary key, so the class needs one.
     */
    public <T extends RealmObject> void save(T object) {
        Realm realm = getRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(object);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Returns one more than the largest id, or 0 for an empty table; ids 0, 1 and 4 give 5, and
     * gaps are never reused.
     */
    public <E extends RealmModel> int nextId(Class<E> clazz) {
        Realm realm = getRealm();
        Number id = realm.where(clazz).max("id");
        realm.close();
        if (id == null) {
            return 0;
        } else {
            return id.intValue() + 1;
        }
    }

    /**
     * Each call opens a new Realm reference on the stored configuration, and that reference needs
     * a matching close.
     */
    public Realm getRealm() {
        if (configuration == null) {
            throw new RuntimeException("You need to call initialize on your application first.");
        }

        return Realm.getInstance(configuration);
    }

    /**
     * The object must already belong to this database; it is deleted inside the transaction opened
     * here.
     */
    public <T extends RealmObject> void delete(T object) {
        Realm realm = getRealm();
        realm.beginTransaction();
        object.deleteFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Creates the directory and removes any earlier backup so that writeCopyTo can create the
     * file. It then writes a copy of the database and returns that file.
     */
    public File backup() {
        new File(Values.BACKUP_DIRECTORY).mkdirs();
        File file = new File(Values.PATH);
        file.delete();
        Realm realm = getRealm();
        realm.writeCopyTo(file);
        realm.close();
        Logger.log("RealmManager", "backup. File exported to Path: " + Values.PATH);
        return file;
    }

    /**
     * Overwrites the configured database file with the backup copy, and needs init to have run
     * because it reads configuration directly. A missing backup only logs and returns.
     */
    public void restore() {
        File backupFile = new File(Values.PATH);

        if (!backupFile.exists()) {
            Logger.log("RealmManager", "restore. Backup file does not exists");
            return;
        }

        File realmFile = new File(configuration.getRealmDirectory(), configuration.getRealmFileName());

        FileUtils.copyFile(backupFile, realmFile);
    }
}
