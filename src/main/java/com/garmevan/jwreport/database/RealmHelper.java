/*
 * Provides central data access: a singleton enum wraps the shared RealmManager for queries, saves
 * and deletes, and static helpers test or format fields of reports, goals, territories and visits.
 * Methods that write data call onDataChanged, which counts changes down and, after a reset, starts
 * a backup on every fifth change and may show an interstitial ad; deletions are not counted.
 * Counter updates act on the current month's report and today's register, building a new one when
 * the newest stored record is older. initialize must run first, since it configures the database
 * and creates the ad that onDataChanged uses.
 */
package com.garmevan.jwreport.database;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.databasecore.RealmManager;
import com.garmevan.jwreport.Logger;
import com.garmevan.jwreport.MinistryPad;
import com.garmevan.jwreport.Values;
import com.garmevan.jwreport.backup.AutoBackupUtils;
import com.garmevan.jwreport.database.entities.GoalsDB;
import com.garmevan.jwreport.database.entities.ReportDB;
import com.garmevan.jwreport.database.entities.ReportRegisterDB;
import com.garmevan.jwreport.database.entities.TerritoryDB;
import com.garmevan.jwreport.database.entities.VisitsDB;
import com.garmevan.jwreport.purchases.IPurchaseQueryFinished;
import com.garmevan.jwreport.purchases.PurchasesHelper;
import com.garmevan.jwreport.utils.DateUtils;
import com.garmevan.jwreport.utils.PermissionUtils;
import com.garmevan.jwreport.utils.PreferencesUtils;
import com.garmevan.jwreport.utils.ResourceUtils;
import com.garmevan.jwreport.utils.TimerUtils;
import com.garmevan.jwreport.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

@SuppressLint("MissingPermission")
public enum RealmHelper {

    INSTANCE;

    /**
     * Created in initialize and reloaded after each close; onDataChanged shows it only once a load
     * has finished.
     */
    private InterstitialAd interstitialAd;

    /**
     * Produces the capitalized month name in the default locale, a comma, then the year of the
     * report's date.
     */
    public static String getMonthYearLabel(ReportDB report) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(report.getDate());
        return Utils.capitalize(
                calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())) + ", "
                + calendar.get(Calendar.YEAR);
    }

    /**
     * Parses an agenda stored as a bracketed, comma-separated list of booleans into one flag per
     * week day. Any token other than "true" (ignoring case) becomes false. A null goal returns an
     * empty list directly.
     */
    public static List<Boolean> getAgendaDays(GoalsDB goals) {
        if (goals == null) return new ArrayList<>();

        // Strips the brackets, then splits on comma plus space, so "[true, false]" yields "true"
        // and "false".
        List<String> agendas = Arrays.asList(
                goals.getAgenda().replace("[", "").replace("]", "").split(", "));

        List<Boolean> agendaDays = new ArrayList<>();
        for (String agenda : agendas) {
            // An empty agenda splits into one empty token, which adds no day.
            if (!agenda.isEmpty()) agendaDays.add(Boolean.valueOf(agenda));
        }

        // With no stored days, every week day counts as active; the number of entries comes from
        // DateUtils.getWeekDays.
        if (agendaDays.isEmpty()) {
            List<String> weekDays = DateUtils.getWeekDays();
            for (int i = 0; i < weekDays.size(); i++) {
                agendaDays.add(true);
            }
        }

        return agendaDays;
    }

    public static boolean hasTerritoryPicture(TerritoryDB territory) {
        return !TextUtils.isEmpty(territory.getPicture());
    }

    public static boolean hasVisitPicture(VisitsDB visit) {
        return !TextUtils.isEmpty(visit.getPicture());
    }

    // Counts the remaining days of the current month that are enabled in the goal agenda
    public static int countActiveDays(GoalsDB goal) {
        List<Boolean> agendaDays = getAgendaDays(goal);

        int activeDaysCount = 0;
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The loop includes both today and the last day of the month. Example: on the 29th of a
        // 31-day month it checks days 29, 30 and 31.
        for (int i = currentDay; i <= lastDayOfMonth; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the agenda list is read
            // Sunday-first and needs seven entries.
            if (agendaDays.get(dayOfWeek - 1)) {
                activeDaysCount++;
            }
        }
        // With no enabled day left this month, 1 is returned instead of 0.
        if (activeDaysCount == 0) {
            activeDaysCount = 1;
        }
        return activeDaysCount;
    }

    /**
     * Splits the stored milliseconds into whole hours and leftover whole minutes, dropping
     * seconds. Example: 5,430,000 ms is 1 h (3,600,000 ms) plus 1,830,000 ms, which is 30 min.
     */
    public static String formatDuration(ReportDB report) {
        long millis = report.getTime();
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        return ResourceUtils.getString(R.string.timer_formatted_time_text, hours,
                minutes);
    }

    public static boolean hasCoordinatesOrAddress(TerritoryDB territory) {
        return hasTerritoryCoordinates(territory) || hasTerritoryAddress(territory);
    }

    /**
     * -1 is the unset marker for each coordinate, so both must differ from it.
     */
    public static boolean hasCoordinates(VisitsDB visit) {
        return visit.getLatitude() != -1 && visit.getLongitude() != -1;
    }

    /**
     * Truncates to whole hours, so 59 minutes gives 0.
     */
    public static int getHours(ReportDB report) {
        return (int) TimeUnit.MILLISECONDS.toHours(report.getTime());
    }

    /**
     * A missing report, or a newest report from an earlier month, means nothing is done yet this
     * month, so the whole target remains. The result never goes below zero: a 10 h target with 12
     * h done returns 0.
     */
    public static long getRemainingTime(GoalsDB goal) {
        ReportDB currentReport = RealmHelper.INSTANCE.getLatestByDate(ReportDB.class);
        if (currentReport == null) return goal.getTime();
        if (!DateUtils.isCurrentMonth(currentReport.getDate())) return goal.getTime();
        long completedTime = currentReport.getTime();
        long targetMillis = goal.getTime();
        return completedTime > targetMillis? 0 : targetMillis - completedTime;
    }

    public static boolean hasTerritoryAddress(TerritoryDB territory) {
        return !TextUtils.isEmpty(territory.getAddress());
    }

    public static boolean hasVisitAddress(VisitsDB visit) {
        return !TextUtils.isEmpty(visit.getAddress());
    }

    /**
     * Returns the minutes left after whole hours, 0 to 59, matching the minutes part of
     * formatDuration.
     */
    public static int getMinutes(ReportDB report) {
        long millis = report.getTime();
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        return (int) TimeUnit.MILLISECONDS.toMinutes(millis);
    }

    /**
     * Each save helper calls this when the caller passes id -1.
     */
    private <E extends RealmModel> int getNextId(Class<E> clazz) {
        return RealmManager.getInstance().nextId(clazz);
    }

    /**
     * Reports come newest first, so index 0 is the latest, and it is reused only if it falls in
     * the current month. Otherwise a new unmanaged report is returned with the next id, the
     * current time and a random background picture. It is stored only when the caller copies it
     * into Realm.
     */
    private ReportDB getOrCreateCurrentReport() {
        RealmResults<ReportDB> reports = getAllByDate(ReportDB.class);
        if (!reports.isEmpty() && DateUtils.isCurrentMonth(reports.get(0).getDate())) {
            return reports.get(0);
        } else {
            ReportDB report = new ReportDB();
            report.setId(getNextId(ReportDB.class));
            report.setDate(new Date(TimerUtils.getCurrentTimeMillis()));
            report.setPicture(Values.backgroundUrls[new Random().nextInt(Values.backgroundUrls.length)]);
            return report;
        }
    }

    public static boolean hasGoalObservations(GoalsDB goal) {
        return !TextUtils.isEmpty(goal.getObservations());
    }

    public static boolean hasTerritoryCoordinates(TerritoryDB territory) {
        return territory.getLatitude() != -1 && territory.getLongitude() != -1;
    }

    public static boolean hasVisitCoordinatesOrAddress(VisitsDB visit) {
        return hasCoordinates(visit) || hasVisitAddress(visit);
    }

    /**
     * Follows the same pattern per day: it reuses the newest register when dated today, otherwise
     * it builds an unsaved register linked to the current month's report id.
     */
    private ReportRegisterDB getOrCreateCurrentRegister() {
        RealmResults<ReportRegisterDB> registers = getAllByDate(ReportRegisterDB.class);
        if (!registers.isEmpty() && DateUtils.isToday(registers.get(0).getDate())) {
            return registers.get(0);
        } else {
            ReportDB report = getOrCreateCurrentReport();
            ReportRegisterDB register = new ReportRegisterDB();
            register.setId(getNextId(ReportRegisterDB.class));
            register.setDate(new Date(TimerUtils.getCurrentTimeMillis()));
            register.setReportId(report.getId());
            return register;
        }
    }

    public static boolean hasReportObservations(ReportDB report) {
        return !TextUtils.isEmpty(report.getObservations());
    }

    public static boolean hasTerritoryNumber(TerritoryDB territory) {
        return !TextUtils.isEmpty(territory.getNumber());
    }

    public static boolean hasVisitNotes(VisitsDB visit) {
        return !TextUtils.isEmpty(visit.getNotes());
    }

    // After a number of changes, a backup is started and an interstitial ad may be shown
    private void onDataChanged() {
        // Each change decrements the stored countdown; at 0 or below a backup starts and the
        // countdown resets to 5. Example: stored 1 becomes 0, a backup runs and 5 is stored;
        // stored 3 just stores 2.
        int changesToBackup = PreferencesUtils.getChangesToBackup() - 1;
        if (changesToBackup <= 0) {
            AutoBackupUtils.startBackup();

            changesToBackup = 5;

            // The ad is shown only while the app is active and only once loaded. It is skipped for
            // users with a purchase, but shown when the purchase query fails.
            PurchasesHelper.INSTANCE.hasUserPurchasedTheApp(new IPurchaseQueryFinished() {
                @Override
                public void onQueryFailed() {
                    if (!MinistryPad.getInstance().isActive()) {
                        return;
                    }

                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onQueryFinished(boolean hasUserPurchasedTheApp) {
                    if (!MinistryPad.getInstance().isActive()) {
                        return;
                    }

                    if (!hasUserPurchasedTheApp && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            });
        } else if (PreferencesUtils.isDoBackupOnConnectivity()) {
            AutoBackupUtils.startBackup();
        }
        PreferencesUtils.setChangesToBackup(changesToBackup);
    }

    public static boolean hasTerritoryNotes(TerritoryDB territory) {
        return !TextUtils.isEmpty(territory.getNotes());
    }

    public static boolean hasVisitEmail(VisitsDB visit) {
        return !TextUtils.isEmpty(visit.getEmail());
    }

    /**
     * Formats the date as day, capitalized month name, year, then the time as "HH:mm" or "hh:mm a"
     * according to the device's 24-hour setting.
     */
    public static String formatTerritoryDate(TerritoryDB territory) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(territory.getDate());
        Context context = MinistryPad.getInstance();
        boolean is24HourFormat = DateFormat.is24HourFormat(context);
        CharSequence time = DateFormat.format(is24HourFormat ? "HH:mm" : "hh:mm a", calendar);
        String month = Utils.capitalize(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day + " " + month + " " + year + ", " + time;
    }

    public static boolean hasVisitPhone(VisitsDB visit) {
        return !TextUtils.isEmpty(visit.getPhone());
    }

    /**
     * -1 marks an unset age; 0 counts as set.
     */
    public static boolean hasVisitAge(VisitsDB visit) {
        return visit.getAge() != -1;
    }

    /**
     * Uses the same format as formatTerritoryDate, applied to the visit's date.
     */
    public static String formatVisitDate(VisitsDB visit) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(visit.getDate());
        Context context = MinistryPad.getInstance();
        boolean is24HourFormat = DateFormat.is24HourFormat(context);
        CharSequence time = DateFormat.format(is24HourFormat ? "HH:mm" : "hh:mm a", calendar);
        String month = Utils.capitalize(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day + " " + month + " " + year + ", " + time;
    }

    /**
     * Takes the first character of the name, upper-cased; an empty name throws
     * StringIndexOutOfBoundsException.
     */
    public static String getVisitInitial(VisitsDB visit) {
        return String.valueOf(visit.getName().charAt(0)).toUpperCase();
    }

    public <T extends RealmObject> T getById(Class<T> clazz, int id) {
        return RealmManager.getInstance().findById(clazz, id);
    }

    /**
     * Filters on the favorite column added by MigrationHelper, then sorts by name in the given
     * direction.
     */
    public RealmResults<VisitsDB> getFavoriteVisits(Sort sort) {
        return getRealm().where(VisitsDB.class).equalTo("favorite", true)
                .findAll().sort("name", sort);
    }

    /**
     * Sorts newest first; the get-or-create helpers rely on this order to treat index 0 as the
     * latest record.
     */
    public <T extends RealmObject> RealmResults<T> getAllByDate(Class<T> clazz) {
        return RealmManager.getInstance().findAllSorted(clazz, "date", Sort.DESCENDING);
    }

    public <T extends RealmObject> RealmResults<T> getAllSorted(Class<T> clazz, String fieldName, Sort sort) {
        return RealmManager.getInstance().findAllSorted(clazz, fieldName, sort);
    }

    public <T extends RealmObject> RealmResults<T> searchAllSorted(Class<T> clazz, String searchTerm, String sortFieldName, Sort sort) {
        return RealmManager.getInstance().searchAllSorted(clazz, searchTerm, sortFieldName, sort);
    }

    /**
     * Without storage permission it returns null and, when given an Activity, requests the
     * permissions with request code 5, so the answer arrives in that Activity's permission
     * callback.
     */
    public File getBackupFile(Context context) {
        if (!PermissionUtils.hasPermissions(context, Values.permissions)) {
            if (context instanceof Activity) {
                PermissionUtils.requestPermissions((Activity) context, 5, Values.permissions);
            }
            return null;
        }
        return RealmManager.getInstance().backup();
    }

    /**
     * The database file name and schema version 2 go together with MigrationHelper, which handles
     * the step from version 1.
     */
    public void initialize() {
        RealmManager.getInstance().init(MinistryPad.getInstance(), "reportpadDB.realm", new MigrationHelper(), 2,
                Logger::logDebug);

        interstitialAd = new InterstitialAd(MinistryPad.getInstance());
        interstitialAd.setAdUnitId(ResourceUtils.getString(R.string.interstitinal_ad_unit_id));
        interstitialAd.loadAd(Utils.createAdRequest());
        // Loading again after each close lets isLoaded turn true for later shows.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(Utils.createAdRequest());
            }
        });
    }

    /**
     * Applies a signed increment to the current report's count; a decrement is ignored while the
     * count is 0.
     */
    public void addPublications(int increment) {
        ReportDB report = getOrCreateCurrentReport();
        if (report.getPublications() == 0 && increment < 0) return;
        Realm realm = getRealm();
        // The report may be new and unmanaged or already managed. Setting it inside the
        // transaction and then calling copyToRealmOrUpdate covers both cases, inserting or
        // updating by primary key.
        realm.beginTransaction();
        report.setPublications(report.getPublications() + increment);
        realm.copyToRealmOrUpdate(report);
        realm.commitTransaction();
        realm.close();
        onDataChanged();
    }

    public void saveGoal(int id, int profile, long time, String agenda, String observations) {
        GoalsDB goal = new GoalsDB();
        // Id -1 means a new goal, so a fresh id is drawn; any other id is kept, so the save
        // targets that record.
        goal.setId(id == -1 ? getNextId(GoalsDB.class) : id);
        goal.setProfile(profile);
        goal.setTime(time);
        goal.setAgenda(agenda);
        goal.setObservations(observations);
        saveObject(goal);
    }

    public void saveTerritory(int id, String picture, String name, String number, String address, double latitude, double longitude, String notes) {
        TerritoryDB territory = new TerritoryDB();
        territory.setId(id == -1 ? getNextId(TerritoryDB.class) : id);
        territory.setPicture(picture);
        territory.setName(name);
        territory.setNumber(number);
        territory.setAddress(address);
        territory.setLatitude(latitude);
        territory.setLongitude(longitude);
        territory.setNotes(notes);
        // The date is reset to now on every save, so it records the last edit.
        territory.setDate(new Date(TimerUtils.getCurrentTimeMillis()));
        saveObject(territory);
    }

    public void saveVisit(int id, String picture, String name, String phone, String email, String address, double latitude,
                          double longitude, String notes, int age, int profileId) {
        VisitsDB visit = new VisitsDB();
        visit.setId(id == -1 ? getNextId(VisitsDB.class) : id);
        visit.setPicture(picture);
        visit.setName(name);
        visit.setPhone(phone);
        visit.setEmail(email);
        visit.setAddress(address);
        visit.setLatitude(latitude);
        visit.setLongitude(longitude);
        visit.setAge(age);
        visit.setNotes(notes);
        visit.setProfile(profileId);
        // The form does not carry the favorite flag, so it is copied from the stored visit; a new
        // visit starts as not favorite.
        VisitsDB stored = getById(VisitsDB.class, visit.getId());
        visit.setFavorite(stored != null && stored.isFavorite());
        visit.setDate(new Date(TimerUtils.getCurrentTimeMillis()));
        saveObject(visit);
    }

    /**
     * Unlike the counter methods, this writes every field as given, including the date, and does
     * not look up the current month's report.
     */
    public void saveReport(int id, String picture, Date date, long time, int publications, int videos, int visits, int studies, String observations) {
        ReportDB report = new ReportDB();
        report.setId(id == -1 ? getNextId(ReportDB.class) : id);
        report.setDate(date);
        report.setTime(time);
        report.setPublications(publications);
        report.setVideos(videos);
        report.setVisits(visits);
        report.setStudies(studies);
        report.setPicture(picture);
        report.setObservations(observations);
        saveObject(report);
    }

    /**
     * Adds milliseconds to the current month's report; unlike the counters, there is no zero
     * check.
     */
    public void addTime(long time) {
        ReportDB report = getOrCreateCurrentReport();
        Realm realm = getRealm();
        realm.beginTransaction();
        report.setTime(report.getTime() + time);
        realm.copyToRealmOrUpdate(report);
        realm.commitTransaction();
        realm.close();
        onDataChanged();
    }

    /**
     * Goal, territory, visit and report saves all pass through here, so each counts once toward
     * the backup countdown.
     */
    public <T extends RealmObject> void saveObject(T object) {
        RealmManager.getInstance().save(object);
        onDataChanged();
    }

    public Realm getRealm() {
        return RealmManager.getInstance().getRealm();
    }

    /**
     * Returns the same record that getAllByDate places at index 0.
     */
    public <T extends RealmObject> T getLatestByDate(Class<T> clazz) {
        return RealmManager.getInstance().findFirstDescending(clazz, "date");
    }

    public void addVideos(int increment) {
        ReportDB report = getOrCreateCurrentReport();
        if (report.getVideos() == 0 && increment < 0) return;
        Realm realm = getRealm();
        realm.beginTransaction();
        report.setVideos(report.getVideos() + increment);
        realm.copyToRealmOrUpdate(report);
        realm.commitTransaction();
        realm.close();
        onDataChanged();
    }

    /**
     * Applies the same permission gate as getBackupFile; with permission it calls
     * RealmManager.restore.
     */
    public void clearDatabase(Context context) {
        if (!PermissionUtils.hasPermissions(context, Values.permissions)) {
            if (context instanceof Activity) {
                PermissionUtils.requestPermissions((Activity) context, 5, Values.permissions);
            }
            return;
        }
        RealmManager.getInstance().restore();
    }

    /**
     * Deletions do not call onDataChanged, so they do not count toward the backup countdown.
     */
    public <T extends RealmObject> void deleteObject(T object) {
        RealmManager.getInstance().delete(object);
    }

    public <T extends RealmObject> T getFirst(Class<T> clazz) {
        return RealmManager.getInstance().findFirst(clazz);
    }

    public void addVisits(int increment) {
        ReportDB report = getOrCreateCurrentReport();
        if (report.getVisits() == 0 && increment < 0) return;
        Realm realm = getRealm();
        realm.beginTransaction();
        report.setVisits(report.getVisits() + increment);
        realm.copyToRealmOrUpdate(report);
        realm.commitTransaction();
        realm.close();
        onDataChanged();
    }

    /**
     * Closes its Realm after reading, so only a plain boolean leaves the method.
     */
    public boolean hasGoals() {
        Realm realm = getRealm();
        boolean hasGoals = !realm.where(GoalsDB.class).findAll().isEmpty();
        realm.close();
        return hasGoals;
    }

    public void addStudies(int increment) {
        ReportDB report = getOrCreateCurrentReport();
        if (report.getStudies() == 0 && increment < 0) return;
        Realm realm = getRealm();
        realm.beginTransaction();
        report.setStudies(report.getStudies() + increment);
        realm.copyToRealmOrUpdate(report);
        realm.commitTransaction();
        realm.close();
        onDataChanged();
    }

    /**
     * Registers link to their report through reportId, which getOrCreateCurrentRegister sets;
     * results come newest first.
     */
    public RealmResults<ReportRegisterDB> getRegistersByReport(int reportId) {
        return getRealm().where(ReportRegisterDB.class).equalTo("reportId", reportId).findAll().sort("date", Sort.DESCENDING);
    }

    /**
     * Unlike addPublications, this stores an absolute value on today's register. The transaction
     * opens before getOrCreateCurrentRegister, so its lookup runs inside it.
     */
    public void setRegisterPublications(int publications) {
        Realm realm = getRealm();
        realm.beginTransaction();
        ReportRegisterDB register = getOrCreateCurrentRegister();
        register.setPublications(publications);
        realm.copyToRealmOrUpdate(register);
        realm.commitTransaction();
        realm.close();
        onDataChanged();
    }

    /**
     * Works like setRegisterPublications, for the videos count.
     */
    public void setRegisterVideos(int videos) {
        Realm realm = getRealm();
        realm.beginTransaction();
        ReportRegisterDB register = getOrCreateCurrentRegister();
        register.setVideos(videos);
        realm.copyToRealmOrUpdate(register);
        realm.commitTransaction();
        realm.close();
        onDataChanged();
    }

    /**
     * Works like setRegisterPublications, for the visits count.
     */
    public void setRegisterVisits(int visits) {
        Realm realm = getRealm();
        realm.beginTransaction();
        ReportRegisterDB register = getOrCreateCurrentRegister();
        register.setVisits(visits);
        realm.copyToRealmOrUpdate(register);
        realm.commitTransaction();
        realm.close();
        onDataChanged();
    }

    /**
     * Works like setRegisterPublications, for the studies count.
     */
    public void setRegisterStudies(int studies) {
        Realm realm = getRealm();
        realm.beginTransaction();
        ReportRegisterDB register = getOrCreateCurrentRegister();
        register.setStudies(studies);
        realm.copyToRealmOrUpdate(register);
        realm.commitTransaction();
        realm.close();
        onDataChanged();
    }
}
