package com.garmevan.jwreport.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.database.RealmHelper;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Banners and the interstitial against the purchase state. The billing stand-in owns no purchase;
 * the test adds one to its list (TestMinistryPad empties it for the next test).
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
        public boolean isLoaded() {
            return true;
        }

        @Override
        public void show() {
            shown = true;
        }
    }

    @Test
    public void bannersAndEveryFifthChangesInterstitialShowOnlyWhileNotPurchased() throws Exception {
        TabsActivity tabs = Screens.openMainScreen();
        LoadedAd ad = loadedAd();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.ad_container).getVisibility());

        // Each tap on "+" of the Today tab stores a change to the register and to the report.
        Screens.add(tabs, R.id.number_publication, 2);
        assertFalse(ad.shown);
        Screens.add(tabs, R.id.number_publication, 1);
        assertTrue(ad.shown);

        // Bought: the query at the next fifth change finds the purchase; the shown tab hears of it.
        ad.shown = false;
        Screens.purchases().add("remove_ads");
        Screens.add(tabs, R.id.number_publication, 3);
        assertFalse(ad.shown);
        assertEquals(View.GONE, tabs.findViewById(R.id.ad_container).getVisibility());
        Screens.click(tabs, R.id.tab_reports);
        assertEquals(View.GONE, tabs.findViewById(R.id.ad_container).getVisibility());

        // Owned no more: the banners come back.
        Screens.purchases().clear();
        PurchasesHelper.INSTANCE.init();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.ad_container).getVisibility());
    }

    private static LoadedAd loadedAd() throws Exception {
        LoadedAd ad = new LoadedAd();
        Field field = RealmHelper.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        field.set(RealmHelper.INSTANCE, ad);
        return ad;
    }
}
