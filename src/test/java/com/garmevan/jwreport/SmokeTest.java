package com.garmevan.jwreport;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmokeTest {
    @Test
    public void appName() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).get();
        assertEquals("Ministry Pad", a.getString(com.andrefrsousa.tools.ministrypad.R.string.app_name));
    }
}
