package com.garmevan.jwreport;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Menu;
import android.view.MenuItem;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.backup.AutoBackupUtils;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.ReportDB;
import com.garmevan.jwreport.databinding.ActivityTabsBinding;
import com.garmevan.jwreport.reports.ReportsFragment;
import com.garmevan.jwreport.territories.TerritoriesFragment;
import com.garmevan.jwreport.timer.TimerFragment;
import com.garmevan.jwreport.utils.DateUtils;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.LayoutUtils;
import com.garmevan.jwreport.utils.PermissionUtils;
import com.garmevan.jwreport.utils.PreferencesUtils;
import com.garmevan.jwreport.utils.Utils;
import com.garmevan.jwreport.utils.getversion.CheckForUpdateTask;
import com.garmevan.jwreport.visits.TodayFragment;
import com.garmevan.jwreport.visits.VisitsFragment;
import com.kobakei.ratethisapp.RateThisApp;

/**
 * The main screen. The bottom navigation switches between Today, Timer, Visits, Reports and
 * Territories (index 0 to 4, kept as the current tab), the drawer opens the other screens. The two
 * FABs start hidden for each tab; the shown tab sets their icons and click listeners and shows the
 * ones it uses.
 */
public class TabsActivity extends BaseActivity {

    private ActivityTabsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tabs);

        setupToolbar();
        setupDrawer();
        setupTabs();
        LayoutUtils.applyTaskDescription(this);

        // After recreation the fragment manager restores the shown tab, which shows the FABs it
        // uses, and the intent was handled already.
        if (savedInstanceState != null) {
            hideFabs();
        } else {
            showTab(PreferencesUtils.getCurrentTab());
            handleAction(getIntent());

            // The daily auto backup is scheduled now, or (request code 8, BaseActivity) when the
            // permissions screen that backups need returns.
            if (!PermissionUtils.hasPermissions(this, Values.permissions)) {
                IntentCreator.Base.openIntroPermissions(this);
            } else {
                AutoBackupUtils.scheduleAutoBackup();
            }
            new CheckForUpdateTask(this::onVersionRetrieved).execute();
            // A launch counts toward the rate dialog (configured in MinistryPad), shown when due.
            RateThisApp.onStart(this);
            RateThisApp.showRateDialogIfNeeded(this);
        }
    }

    /**
     * The report reminder reaches a TabsActivity already on top here (SINGLE_TOP).
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleAction(intent);
    }

    /**
     * Request code 10 is the search: the chosen item's profile opens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            int id = data.getIntExtra("com.example.tools.ministrypad.intent.extra.EXTRA_ITEM_ID", -1);
            switch (data.getIntExtra("com.example.tools.ministrypad.intent.extra.EXTRA_ITEM_TYPE", -1)) {
                case 0:
                    IntentCreator.Base.openVisitProfile(this, id);
                    break;
                case 1:
                    IntentCreator.Base.openReportProfile(this, id);
                    break;
                case 2:
                    IntentCreator.Base.openTerritoryProfile(this, id);
                    break;
            }
        }
    }

    private void setupToolbar() {
        if (getSupportActionBar() == null) {
            setSupportActionBar(binding.toolbar);
        }
    }

    private void setupDrawer() {
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.toolbar, R.string.drawer_open, R.string.drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        binding.navigationView.inflateMenu(R.menu.menu_drawer);
        binding.navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
    }

    private void setupTabs() {
        binding.bottomNavigationView.inflateMenu(R.menu.menu_tabs);
        // The restored or stored tab is checked before the listener is set, so nothing is shown
        // twice. Tapping the shown tab again keeps its fragment.
        binding.bottomNavigationView.getMenu().getItem(PreferencesUtils.getCurrentTab()).setChecked(true);
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(this::onTabSelected);
        binding.bottomNavigationView.setOnNavigationItemReselectedListener(item -> {
        });
    }

    private boolean onTabSelected(MenuItem item) {
        Menu menu = binding.bottomNavigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == item.getItemId()) {
                showTab(i);
            }
        }
        return true;
    }

    private void showTab(int tab) {
        PreferencesUtils.setCurrentTab(tab);
        hideFabs();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.tabs_container, createTab(tab))
                .commit();
    }

    private static Fragment createTab(int tab) {
        switch (tab) {
            case 1:
                return TimerFragment.newInstance();
            case 2:
                return VisitsFragment.newInstance();
            case 3:
                return ReportsFragment.newInstance();
            case 4:
                return TerritoriesFragment.newInstance();
            default:
                return TodayFragment.newInstance();
        }
    }

    /**
     * No drawer item stays checked, as each one opens another screen or app.
     */
    private boolean onDrawerItemSelected(MenuItem item) {
        binding.drawerLayout.closeDrawers();
        switch (item.getItemId()) {
            case R.id.drawer_stats:
                IntentCreator.Base.openStats(this);
                break;
            case R.id.drawer_goals:
                IntentCreator.Base.openGoals(this);
                break;
            case R.id.drawer_search:
                IntentCreator.Base.startSearch(this);
                break;
            case R.id.drawer_settings:
                IntentCreator.Base.openPreferences(this);
                break;
            case R.id.drawer_feedback:
                IntentCreator.Base.openFeedback(this);
                break;
            case R.id.drawer_share:
                IntentCreator.Actions.shareApp(this);
                break;
            case R.id.drawer_store:
                IntentCreator.Actions.openLink(this);
                break;
            case R.id.drawer_developer:
                IntentCreator.Actions.openDeveloperPage(this);
                break;
        }
        return false;
    }

    /**
     * The actions of the app shortcuts and of the report reminder. The action is cleared once
     * handled, so a restart with the same intent (BaseActivity.onResume) does not repeat it.
     */
    private void handleAction(Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        intent.setAction(null);
        switch (action) {
            case "action_search":
                IntentCreator.Base.startSearch(this);
                break;
            case "action_new_territory":
                IntentCreator.Base.openNewTerritory(this);
                break;
            case "action_new_report":
                IntentCreator.Base.openNewReport(this);
                break;
            case "action_new_visit":
                IntentCreator.Base.openNewVisit(this);
                break;
            case "action_send_report":
                sendCurrentReport();
                break;
        }
    }

    /**
     * Only a report of the current month is sent; without one there is nothing to send.
     */
    private void sendCurrentReport() {
        ReportDB report = RealmHelper.INSTANCE.getLatestByDate(ReportDB.class);
        if (report != null && DateUtils.isCurrentMonth(report.getDate())) {
            IntentCreator.Actions.sendReport(this, report);
        }
    }

    /**
     * Null means no newer version, or none could be read.
     */
    private void onVersionRetrieved(String storeVersion) {
        if (storeVersion != null && !isFinishing()) {
            Utils.showMessageDialog(this, getString(R.string.update_available_message, storeVersion));
        }
    }

    private void hideFabs() {
        binding.fab.hide();
        binding.fabLeft.hide();
    }

    public FloatingActionButton getPrimaryFab() {
        return binding.fab;
    }

    public void refreshPrimaryFab() {
        binding.fab.show();
    }

    public FloatingActionButton getSecondaryFab() {
        return binding.fabLeft;
    }

    public void refreshSecondaryFab() {
        binding.fabLeft.show();
    }

    public void hideSecondaryFab() {
        binding.fabLeft.hide();
    }

    /**
     * Used by the lists when they are empty, so the app bar is not left collapsed over nothing.
     */
    public void expandAppBar() {
        binding.appBar.setExpanded(true);
    }
}
