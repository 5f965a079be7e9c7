/*
 * Sets up app-wide services when the process starts, and keeps a static handle to the Application
 * plus a flag that activate sets and deactivate clears. onCreate stores the instance first. It
 * then starts ads, purchases, Realm, crash reporting, the rate prompt and the monthly reminder.
 * Last, it registers a receiver that starts a backup on a connectivity change when the network is
 * available and the backup preference is on.
 */
package com.garmevan.jwreport;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.backup.AutoBackupUtils;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.purchases.PurchasesHelper;
import com.garmevan.jwreport.utils.AlertUtils;
import com.garmevan.jwreport.utils.PreferencesUtils;
import com.garmevan.jwreport.utils.ResourceUtils;
import com.garmevan.jwreport.utils.Utils;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.kobakei.ratethisapp.RateThisApp;

import io.fabric.sdk.android.Fabric;

public class MinistryPad extends Application {

	/**
	 * Null until onCreate runs, so getInstance returns null to any caller reached before that.
	 */
	private static MinistryPad instance;
	private boolean active;

	public static MinistryPad getInstance() {
		return instance;
	}

	public boolean isActive() {
		return active;
	}

	public void activate() {
		active = true;
	}

	public void deactivate() {
		active = false;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before every other step, so code called from the steps below can already reach the
		// application through getInstance.
		instance = this;

		// Initialize Google AdMob
		MobileAds.initialize(this, ResourceUtils.getString(R.string.ad_app_id));

		// Initialize payments
		PurchasesHelper.INSTANCE.init();

		// Initialize Realm
		RealmHelper.INSTANCE.initialize();

		// Crash tracking
		Fabric.with(this, new Crashlytics());

		// Initialize rate app
		RateThisApp.Config config = new RateThisApp.Config();
		config.setTitle(R.string.rate_app_title);
		config.setMessage(R.string.rate_app_message);
		config.setYesButtonText(R.string.rate_app_yes);
		config.setNoButtonText(R.string.rate_app_no);
		config.setCancelButtonText(R.string.rate_app_cancel);

		// The five string resources are set on the config before it is handed to init.
		RateThisApp.init(config);

		// Schedule the monthly report reminder
		AlertUtils.refreshReminder();

		// Listen for connectivity changes to run the backup on connectivity
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Each connectivity broadcast, whether the network came up or went down, runs onReceive on
		// the main thread.
		registerReceiver(new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// If there is no internet connectivity just return
				if (!Utils.isNetworkAvailable()) {
					return;
				}

				// Start backup if preference is enabled
				if (PreferencesUtils.isDoBackupOnConnectivity()) {
					// Runs once per qualifying broadcast, so several broadcasts in a row can each
					// start a backup.
					AutoBackupUtils.startBackup();
				}
			}
		}, intentFilter);
	}
}
