/*
 * Starts the app as a user would and checks two things. The Application's onCreate has already set
 * the singleton and opened the database. The launcher screen is a GoogleSignInActivity that shows
 * both the sign-in and continue buttons.
 */
package com.garmevan.jwreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.databasecore.RealmManager;
import com.garmevan.jwreport.google.GoogleSignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsThenTheLauncherOffersSignInAndContinue() throws Exception {
        // MinistryPad.onCreate ran whole: the instance is set and the database is open.
        assertSame(RuntimeEnvironment.getApplication(), MinistryPad.getInstance());
        assertNotNull(RealmManager.getInstance().getRealm());

        Activity launcher = Screens.launch();
        assertTrue(launcher instanceof GoogleSignInActivity);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.sign_in_button).getVisibility());
        assertTrue(launcher.findViewById(R.id.sign_in_button).isShown());
        assertTrue(launcher.findViewById(R.id.continue_button).isShown());
        ImageView background = launcher.findViewById(R.id.background_image);
        // The background image arrives off the main thread, so the main looper is run until a
        // drawable is set; waitFor fails if that takes too long.
        Screens.waitFor(() -> background.getDrawable() != null);
    }
}
