package com.garmevan.jwreport.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.android.billingclient.api.BillingClient;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.utils.StoreLinksTest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Banners and the interstitial against the purchase state. The billing stand-in owns no purchase;
 * a test adds one to its list and clears it afterwards (statics outlive a test).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** An interstitial that is loaded, so the app may show it. */
    static class LoadedAd extends InterstitialAd {
        boolean shown;

        LoadedAd() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public boolean a() {
            return true;
        }

        @Override
        public void b() {
            shown = true;
        }
    }

    @Before
    public void freshPreferences() throws Exception {
        StoreLinksTest.freshPreferences();
    }

    @After
    public void notPurchased() throws Exception {
        purchases().clear();
        StoreLinksTest.freshPreferences();
    }

    @Test
    public void bannersShowAndEveryFifthChangeShowsTheInterstitialWhileNotPurchased() throws Exception {
        TabsActivity tabs = Screens.openMainScreen();
        LoadedAd ad = loadedAd();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.ad_container).getVisibility());

        // Each tap on "+" of the Today tab stores a change to the register and to the report.
        addPublication(tabs);
        addPublication(tabs);
        assertFalse(ad.shown);
        addPublication(tabs);
        assertTrue(ad.shown);

        showTab(tabs, R.id.tab_reports);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.ad_container).getVisibility());
    }

    @Test
    public void aPurchaseHidesTheBannersAndTheInterstitial() throws Exception {
        TabsActivity tabs = Screens.openMainScreen();
        LoadedAd ad = loadedAd();
        purchases().add("remove_ads");

        // The query at the fifth change finds the purchase; the shown tab hears of it.
        for (int i = 0; i < 3; i++) {
            addPublication(tabs);
        }
        assertFalse(ad.shown);
        assertEquals(View.GONE, tabs.findViewById(R.id.ad_container).getVisibility());

        showTab(tabs, R.id.tab_territories);
        assertEquals(View.GONE, tabs.findViewById(R.id.ad_container).getVisibility());
    }

    private static void addPublication(TabsActivity tabs) {
        ((ViewGroup) tabs.findViewById(R.id.number_publication)).findViewById(R.id.add_button).performClick();
        Screens.idle();
    }

    private static void showTab(TabsActivity tabs, int tab) {
        ((BottomNavigationView) tabs.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(tab);
        Screens.idle();
    }

    private static LoadedAd loadedAd() throws Exception {
        LoadedAd ad = new LoadedAd();
        Field field = RealmHelper.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        field.set(RealmHelper.INSTANCE, ad);
        return ad;
    }

    @SuppressWarnings("unchecked")
    private static List<String> purchases() throws Exception {
        Field field = BillingClient.class.getDeclaredField("purchases");
        field.setAccessible(true);
        return (List<String>) field.get(null);
    }
}
