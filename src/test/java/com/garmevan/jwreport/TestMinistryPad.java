package com.garmevan.jwreport;

import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;

import com.bumptech.glide.Glide;
import com.garmevan.jwreport.google.GoogleHelper;
import com.garmevan.jwreport.purchases.PurchasesHelper;
import com.garmevan.jwreport.utils.PreferencesUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * The app as every test starts it (robolectric.properties). Robolectric runs each test in a new
 * Application but keeps static state between tests, which a new process on a device would not: the
 * app's singletons and the billing stand-in's purchases are brought back to a fresh process's state
 * before MinistryPad starts.
 */
public class TestMinistryPad extends MinistryPad {

    @Override
    public void onCreate() {
        try {
            set(MinistryPad.class, null, "instance", this);
            set(PreferencesUtils.class, null, "preferences", PreferenceManager.getDefaultSharedPreferences(this));
            set(GoogleHelper.class, GoogleHelper.INSTANCE, "apiClient", null);
            set(PurchasesHelper.class, PurchasesHelper.INSTANCE, "purchased", false);
            Field listeners = PurchasesHelper.class.getDeclaredField("stateListeners");
            listeners.setAccessible(true);
            ((List<?>) listeners.get(PurchasesHelper.INSTANCE)).clear();
            // The billing stand-in's owned products, which a test may fill.
            Screens.purchases().clear();
            // Glide's engine keeps the previous app's loads: one whose answer to the main thread
            // went with that test's looper would hold every later load of the same picture.
            Glide.tearDown();
            // The support library's FileProvider keeps the roots of the first app's storage.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }

    private static void set(Class<?> type, Object target, String name, Object value)
            throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
