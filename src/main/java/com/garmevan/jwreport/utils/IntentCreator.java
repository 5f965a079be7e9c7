/*
 * Builds Android intents and either returns them, starts them, or shows an error dialog when no
 * installed app can handle them. Create returns ready intents or null so the caller decides how to
 * launch them, Actions hands work to other apps (maps, calendar, mail, SMS, dialer, store, share
 * sheet), and Base opens this app's own screens. Almost every Base method picks a dialog-styled
 * activity on tablets and a full-screen one on phones, passing a show-as-dialog flag and an id
 * extra where a record is involved. Three launches expect a result back: feedback mail uses
 * request code 1, the permissions intro 8 and search 10.
 */
package com.garmevan.jwreport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.MinistryPad;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.ReportDB;
import com.garmevan.jwreport.database.entities.VisitsDB;
import com.garmevan.jwreport.feedback.FeedbackActivity;
import com.garmevan.jwreport.feedback.FeedbackDialogActivity;
import com.garmevan.jwreport.goals.GoalsActivity;
import com.garmevan.jwreport.goals.GoalsDialogActivity;
import com.garmevan.jwreport.google.GoogleSignInActivity;
import com.garmevan.jwreport.intro.IntroActivity;
import com.garmevan.jwreport.intro.IntroPermissionsActivity;
import com.garmevan.jwreport.preferences.PreferencesActivity;
import com.garmevan.jwreport.preferences.PreferencesDialogActivity;
import com.garmevan.jwreport.reports.NewReportActivity;
import com.garmevan.jwreport.reports.NewReportDialogActivity;
import com.garmevan.jwreport.reports.ReportProfileActivity;
import com.garmevan.jwreport.reports.ReportProfileDialogActivity;
import com.garmevan.jwreport.reports.daily.DailyReportActivity;
import com.garmevan.jwreport.reports.daily.DailyReportDialogActivity;
import com.garmevan.jwreport.search.SearchActivity;
import com.garmevan.jwreport.search.SearchDialogActivity;
import com.garmevan.jwreport.stats.StatsActivity;
import com.garmevan.jwreport.stats.StatsDialogActivity;
import com.garmevan.jwreport.territories.NewTerritoryActivity;
import com.garmevan.jwreport.territories.NewTerritoryDialogActivity;
import com.garmevan.jwreport.territories.TerritoryProfileActivity;
import com.garmevan.jwreport.territories.TerritoryProfileDialogActivity;
import com.garmevan.jwreport.visits.NewVisitActivity;
import com.garmevan.jwreport.visits.NewVisitDialogActivity;
import com.garmevan.jwreport.visits.VisitProfileActivity;
import com.garmevan.jwreport.visits.VisitProfileDialogActivity;
import com.thefinestartist.finestwebview.FinestWebView;

import java.util.concurrent.TimeUnit;

@SuppressWarnings("unused")
public final class IntentCreator {

    /**
     * Factory methods here never start anything themselves; they return null when no activity
     * resolves, so every caller must check for null before launching.
     */
    @SuppressWarnings("WeakerAccess")
    public static class Create {

        /**
         * Opens the system gallery picker over external images.
         */
        public static Intent pickImage(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // resolveActivity returns null when no installed app handles the intent; starting it
            // anyway would throw ActivityNotFoundException.
            if (intent.resolveActivity(activity.getPackageManager()) != null)
                return intent;

            return null;
        }

        /**
         * The camera app writes the full-size photo to photoUri because EXTRA_OUTPUT is set, so
         * the caller reads the image from that Uri rather than from the result data.
         */
        public static Intent captureImage(Activity activity, Uri photoUri) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                // The extra is added only after the resolve check succeeds, so a null return
                // carries no output Uri at all.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                return intent;
            }

            return null;
        }
    }

    /**
     * Each action checks resolveActivity first and falls back to the shared "action not performed"
     * error, so a missing handler app shows a message instead of crashing.
     */
    public static class Actions {

        /**
         * Starts turn-by-turn navigation to a coordinate; for example latitude 38.7 and longitude
         * -9.1 produce the Uri google.navigation:q=38.7,-9.1 through plain double-to-string
         * concatenation.
         */
        public static void navigateTo(Activity activity, double latitude, double longitude) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("google.navigation:q=" + latitude + "," + longitude));
            // The new-task flag makes the navigation app open in its own task rather than on this
            // app's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else AlertUtils.showError(activity, R.string.error_action_not_performed);
        }

        /**
         * Pre-fills a calendar event editor with the visit's name, notes and address; the user
         * still confirms or edits it in the calendar app.
         */
        public static void addVisitToCalendar(Activity activity, VisitsDB visitsDB) {
            // The event starts now and lasts one hour; for a current time of 1,000,000 ms the end
            // time is 1,000,000 + 3,600,000 = 4,600,000 ms.
            final long currentTime = TimerUtils.getCurrentTimeMillis();
            Intent intent = new Intent(Intent.ACTION_EDIT)
                    .setType("vnd.android.cursor.item/event")
                    .putExtra("title", ResourceUtils.getString(R.string.visit_calendar_title, visitsDB.getName()))
                    .putExtra("description", visitsDB.getNotes())
                    .putExtra("eventLocation", visitsDB.getAddress())
                    .putExtra("beginTime", currentTime)
                    .putExtra("endTime", currentTime + TimeUnit.HOURS.toMillis(1))
                    .putExtra("availability", 1);

            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else AlertUtils.showError(activity, R.string.error_action_not_performed);
        }

        /**
         * Opens a mail composer with a single recipient; the address is wrapped in an array
         * because EXTRA_EMAIL expects a String array.
         */
        public static void emailTo(Activity activity, String address) {
            String[] TO = {address};
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, TO);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else AlertUtils.showError(activity, R.string.error_action_not_performed);
        }

        /**
         * Sends a feedback mail with the report text in the body and a file attached through the
         * given Uri.
         */
        public static void sendFeedback(Activity activity, String reportToString, Uri uri) {
            String[] EMAILS = {"feedback@mail.example"};
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("mailto:"));
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, EMAILS);
            intent.putExtra(Intent.EXTRA_TEXT, reportToString);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            String appVersion = Utils.getAppVersionName();
            // The subject joins the issue label, app name and version, giving the form "<issue
            // label>: <app name> v.<version>".
            intent.putExtra(Intent.EXTRA_SUBJECT, ResourceUtils.getString(R.string.feedback_report_issue) + ": " + ResourceUtils.getString(R.string.app_name) + " v." + appVersion);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                // The chooser is started for a result with request code 1, so the calling activity
                // gets onActivityResult when the user returns from the mail app.
                activity.startActivityForResult(Intent.createChooser(intent, ResourceUtils.getString(R.string.action_send_email)), 1);
            } else AlertUtils.showError(activity, R.string.error_action_not_performed);
        }

        /**
         * Opens the developer's store listing; without a browser or store app the error dialog is
         * shown instead.
         */
        public static void openDeveloperPage(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else AlertUtils.showError(activity, R.string.error_action_not_performed);
        }

        /**
         * Opens the app's own store page, whose URL comes from Utils.getStoreUrl.
         */
        public static void openLink(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(Utils.getStoreUrl()));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else AlertUtils.showError(activity, R.string.error_action_not_performed);
        }

        /**
         * Entry point for sending a monthly report: when the report has observations the user
         * first chooses whether to include them, otherwise it is shared at once without notes.
         */
        public static void sendReport(Activity activity, ReportDB reportDB) {
            if (RealmHelper.hasReportObservations(reportDB)) {
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.dialog_send_report_title)
                        .setMessage(R.string.dialog_send_report_message)
                        .setPositiveButton(R.string.dialog_send_with_notes, (dialog, which) -> sendReportWithNotes(activity, reportDB, dialog, which))
                        .setNegativeButton(R.string.dialog_no, (dialog, which) -> sendReportWithoutNotes(activity, reportDB, dialog, which))
                        .show();
            } else shareReport(activity, reportDB, false);
        }

        /**
         * Handler for the negative button; it shares the report without its observations.
         */
        private static void sendReportWithoutNotes(Activity activity, ReportDB reportDB, DialogInterface dialog, int which) {
            shareReport(activity, reportDB, false);
        }

        /**
         * Handler for the positive button; it dismisses the dialog before handing off, then shares
         * the report with its observations included.
         */
        private static void sendReportWithNotes(Activity activity, ReportDB reportDB, DialogInterface dialog, int which) {
            dialog.dismiss();
            shareReport(activity, reportDB, true);
        }

        /**
         * Builds the report text, then routes it by the saved send option: 0 is a generic text
         * share through a chooser, 1 a mail composer, 2 an SMS app.
         */
        private static void shareReport(Activity activity, ReportDB reportDB, boolean hasNotes) {
            // The month-year label is the subject and also the first format argument of the body
            // text.
            String subject = ResourceUtils.getString(R.string.report_send_subject, RealmHelper.getMonthYearLabel(reportDB));
            // The two template strings take the same arguments, except that the with-notes version
            // adds the observations as its last one.
            String text = hasNotes
                    ? ResourceUtils.getString(R.string.report_send_message_with_notes,
                    RealmHelper.getMonthYearLabel(reportDB),
                    RealmHelper.formatDuration(reportDB),
                    reportDB.getPublications(),
                    reportDB.getVideos(),
                    reportDB.getVisits(),
                    reportDB.getStudies(),
                    reportDB.getObservations())
                    : ResourceUtils.getString(R.string.report_send_message,
                    RealmHelper.getMonthYearLabel(reportDB),
                    RealmHelper.formatDuration(reportDB),
                    reportDB.getPublications(),
                    reportDB.getVideos(),
                    reportDB.getVisits(),
                    reportDB.getStudies());
            // The user's saved opening and closing lines wrap the body, each separated by a blank
            // line.
            text = PreferencesUtils.getReportMessageStart() + "\n\n" + text + "\n\n" + PreferencesUtils.getReportMessageEnd();
            Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_SUBJECT, subject);
            // Any option value other than 0, 1 or 2 matches no case, so the intent keeps only its
            // action and subject.
            switch (PreferencesUtils.getReportSendOption()) {
                // Plain-text share that any app accepting text can pick up; the secretary address
                // is passed in case a mail app is chosen.
                case 0:
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{PreferencesUtils.getSecretaryEmail()});
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    break;
                // SMS route: the body goes into the sms_body extra that messaging apps read
                // instead of EXTRA_TEXT.
                case 2:
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("sms:"));
                    intent.setType("text/plain");
                    intent.putExtra("sms_body", text);
                    break;
                // Mail route with the secretary as recipient and the report as the body.
                case 1:
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("mailto:"));
                    intent.setType("message/rfc822");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{PreferencesUtils.getSecretaryEmail()});
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    break;
            }

            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                // The send option is read a second time here; only option 0 goes through a
                // chooser, the others start the resolved app directly.
                if (PreferencesUtils.getReportSendOption() == 0) {
                    activity.startActivity(Intent.createChooser(intent,
                            ResourceUtils.getString(R.string.action_send_report)));
                } else activity.startActivity(intent);

            } else AlertUtils.showError(activity, R.string.error_action_not_performed);
        }

        /**
         * Opens a messaging app addressed to the number through the smsto: scheme; the number is
         * put into the Uri exactly as given.
         */
        public static void startSMS(Activity activity, String phoneNumber) {
            Uri uri = Uri.parse("smsto:" + phoneNumber);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else AlertUtils.showError(activity, R.string.error_action_not_performed);
        }

        /**
         * Opens the dialer with the number filled in; ACTION_DIAL does not place the call, so no
         * call permission is needed.
         */
        public static void startPhone(Activity activity, String phoneNumber) {
            Uri uri = Uri.parse("tel:" + phoneNumber);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else AlertUtils.showError(activity, R.string.error_action_not_performed);
        }

        /**
         * Shares a text message containing the store link, always through a chooser titled with
         * the app name.
         */
        public static void shareApp(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, ResourceUtils.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, ResourceUtils.getString(R.string.share_application, Utils.getStoreUrl()));

            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.app_name)));
            } else AlertUtils.showError(activity, R.string.error_action_not_performed);
        }
    }

    /**
     * Opens this app's screens. On tablets a DialogActivity variant gets the show-as-dialog extra
     * set to true; on phones the plain activity is started without that extra.
     */
    @SuppressWarnings("SameParameterValue")
    public static class Base {

        /**
         * Taking a Context rather than an Activity lets these be called from any context, but they
         * rely on that context being able to start activities without extra flags.
         */
        public static void openStats(Context context) {
            Intent intent;
            if (Utils.isTablet()) {
                intent = new Intent(context, StatsDialogActivity.class);
                // Only the tablet branch adds this extra, so the receiving screen can treat its
                // absence as false.
                intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_SHOW_AS_DIALOG", true);
            } else intent = new Intent(context, StatsActivity.class);

            context.startActivity(intent);
        }

        public static void openNewReport(Context context) {
            Intent intent;
            if (Utils.isTablet()) {
                intent = new Intent(context, NewReportDialogActivity.class);
                intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_SHOW_AS_DIALOG", true);
            } else
                intent = new Intent(context, NewReportActivity.class);

            context.startActivity(intent);
        }

        public static void openNewTerritory(Context context) {
            Intent intent;
            if (Utils.isTablet()) {
                intent = new Intent(context, NewTerritoryDialogActivity.class);
                intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_SHOW_AS_DIALOG", true);
            } else
                intent = new Intent(context, NewTerritoryActivity.class);

            context.startActivity(intent);
        }

        /**
         * Reuses the new-territory screen and adds the territory id, so the same activity is
         * opened for both creating and editing.
         */
        public static void openTerritoryEditor(Context context, int id) {
            Intent intent;
            if (Utils.isTablet()) {
                intent = new Intent(context, NewTerritoryDialogActivity.class);
                intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_SHOW_AS_DIALOG", true);
            } else
                intent = new Intent(context, NewTerritoryActivity.class);
            // The id extra is added after either branch, so phones and tablets both receive it.
            intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_TERRITORY_ID", id);
            context.startActivity(intent);
        }

        /**
         * Opens the read-only profile for one territory, passing its id under the same key the
         * editor uses.
         */
        public static void openTerritoryProfile(Context context, int id) {
            Intent intent;
            if (Utils.isTablet()) {
                intent = new Intent(context, TerritoryProfileDialogActivity.class);
                intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_SHOW_AS_DIALOG", true);
            } else
                intent = new Intent(context, TerritoryProfileActivity.class);
            intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_TERRITORY_ID", id);
            context.startActivity(intent);
        }

        public static void openNewVisit(Context context) {
            Intent intent;
            if (Utils.isTablet()) {
                intent = new Intent(context, NewVisitDialogActivity.class);
                intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_SHOW_AS_DIALOG", true);
            } else
                intent = new Intent(context, NewVisitActivity.class);

            context.startActivity(intent);
        }

        /**
         * Opens a visit's profile, keyed by the visit id extra that the visit editor also uses.
         */
        public static void openVisitProfile(Context context, int id) {
            Intent intent;
            if (Utils.isTablet()) {
                intent = new Intent(context, VisitProfileDialogActivity.class);
                intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_SHOW_AS_DIALOG", true);
            } else
                intent = new Intent(context, VisitProfileActivity.class);
            intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_VISIT_ID", id);
            context.startActivity(intent);
        }

        public static void openFeedback(Context context) {
            Intent intent;
            if (Utils.isTablet()) {
                intent = new Intent(context, FeedbackDialogActivity.class);
                intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_SHOW_AS_DIALOG", true);
            } else
                intent = new Intent(context, FeedbackActivity.class);

            context.startActivity(intent);
        }

        /**
         * Reuses the new-visit screen with the visit id added, mirroring openTerritoryEditor.
         */
        public static void openVisitEditor(Context context, int id) {
            Intent intent;
            if (Utils.isTablet()) {
                intent = new Intent(context, NewVisitDialogActivity.class);
                intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_SHOW_AS_DIALOG", true);
            } else
                intent = new Intent(context, NewVisitActivity.class);
            intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_VISIT_ID", id);
            context.startActivity(intent);
        }

        public static void openIntro(Context context) {
            Intent intent = new Intent(context, IntroActivity.class);
            context.startActivity(intent);
        }

        /**
         * Request code 8: on return BaseActivity schedules the auto backup, which needs these
         * permissions.
         */
        public static void openIntroPermissions(Activity activity) {
            Intent intent = new Intent(activity, IntroPermissionsActivity.class);
            activity.startActivityForResult(intent, 8);
        }

        /**
         * Opens the daily breakdown of one report under the REPORT_ID extra, the same key
         * openReportProfile uses.
         */
        public static void openDailyReport(Context context, int reportId) {
            Intent intent;
            if (Utils.isTablet()) {
                intent = new Intent(context, DailyReportDialogActivity.class);
                intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_SHOW_AS_DIALOG", true);
            } else
                intent = new Intent(context, DailyReportActivity.class);
            intent.putExtra("com.example.tools.ministrypad.intent.extra.REPORT_ID", reportId);
            context.startActivity(intent);
        }

        public static void openTabs(Context context) {
            Intent intent = new Intent(context, TabsActivity.class);
            context.startActivity(intent);
        }

        /**
         * Shows a link in an in-app web view whose status bar and toolbar take the theme's
         * primary-dark and primary colors, with white title text and icons.
         */
        public static void openWebView(Context context, String title, String link) {
            // The single-letter builder calls are used as they stand; the page loads when show is
            // called with the link.
            new FinestWebView.Builder(context)
                    .statusBarColor(ContextCompat.getColor(context, AttributesUtils.resolveAttribute(context, android.support.design.R.attr.colorPrimaryDark)))
                    .toolbarColor(ContextCompat.getColor(context, AttributesUtils.resolveAttribute(context, android.support.v7.preference.R.attr.colorPrimary)))
                    .titleDefault(title)
                    .titleColorRes(android.R.color.white)
                    .a(false)
                    .b(false)
                    .iconDefaultColorRes(android.R.color.white)
                    .h(false)
                    .i(false)
                    .f(false)
                    .d(false)
                    .g(false)
                    .c(false)
                    .e(false)
                    .show(link);
        }

        /**
         * Opens the full-screen photo viewer on the image path given; the same layout is used on
         * phones and tablets.
         */
        public static void openPhotoView(Context context, String entryPicture) {
            Intent intent = new Intent(context, PhotoViewActivity.class);
            intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_PHOTO_PATH", entryPicture);
            context.startActivity(intent);
        }

        public static void openReportProfile(Context context, int id) {
            Intent intent;
            if (Utils.isTablet()) {
                intent = new Intent(context, ReportProfileDialogActivity.class);
                intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_SHOW_AS_DIALOG", true);
            } else
                intent = new Intent(context, ReportProfileActivity.class);
            intent.putExtra("com.example.tools.ministrypad.intent.extra.REPORT_ID", id);
            context.startActivity(intent);
        }

        public static void openGoals(Context context) {
            Intent intent;
            if (Utils.isTablet()) {
                intent = new Intent(context, GoalsDialogActivity.class);
                intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_SHOW_AS_DIALOG", true);
            } else
                intent = new Intent(context, GoalsActivity.class);

            context.startActivity(intent);
        }

        public static void openPreferences(Context context) {
            Intent intent;
            if (Utils.isTablet()) {
                intent = new Intent(context, PreferencesDialogActivity.class);
                intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_SHOW_AS_DIALOG", true);
            } else
                intent = new Intent(context, PreferencesActivity.class);

            context.startActivity(intent);
        }

        /**
         * Launches Google sign-in in a new task; the new-task flag allows starting it from a
         * non-activity context.
         */
        public static void startGoogleSignIn(Context context) {
            // With no network the method returns silently, so the caller gets no error or
            // callback.
            if (!Utils.isNetworkAvailable()) return;

            Intent intent = new Intent(context, GoogleSignInActivity.class);
            // setFlags replaces all existing flags rather than adding to them, so
            // FLAG_ACTIVITY_NEW_TASK is the only flag set.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        /**
         * Search is started for a result with request code 10, so the caller can react to the item
         * the user picked.
         */
        public static void startSearch(Activity activity) {
            Intent intent;
            if (Utils.isTablet()) {
                intent = new Intent(activity, SearchDialogActivity.class);
                intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_SHOW_AS_DIALOG", true);
            } else intent = new Intent(activity, SearchActivity.class);

            activity.startActivityForResult(intent, 10);
        }
    }
}
