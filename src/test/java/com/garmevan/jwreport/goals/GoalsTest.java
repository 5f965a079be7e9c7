/*
 * Covers the goals screen: the profile spinner, the monthly hours counter, seven day checkboxes
 * and notes, saved to the Realm GoalsDB record, plus the summary the main screen's today card
 * builds from that record. Day checkboxes carry the ids 0 to 6, so Screens.click(goals, n) toggles
 * day n. The first test saves a goal and reopens it from the card. The second shows which inputs
 * save refuses.
 */
package com.garmevan.jwreport.goals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.GoalsDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GoalsTest {

    @Test
    public void goalIsSetFromTheDrawerShownAgainAndOnTheTodayCard() throws Exception {
        TabsActivity tabs = Screens.openMainScreen();
        // With no goal stored, the objective line on the today card is hidden.
        assertEquals(View.GONE, tabs.findViewById(R.id.goals_objective).getVisibility());

        Activity goals = Screens.openFromDrawer(tabs, R.id.drawer_goals);
        // The main screen pauses under the goals and resumes when they close.
        Screens.pause(tabs);
        assertTrue(goals instanceof GoalsActivity);

        // Regular pioneer raises the hours to its minimum of 70; one more makes 71.
        ((Spinner) goals.findViewById(R.id.spinner_profile)).setSelection(2);
        Screens.idle();
        // Screens.idle lets the spinner's selection callback run before the counter is read.
        assertEquals("70", Screens.text(goals, R.id.number_counter));
        Screens.click(goals, R.id.add_button);
        // Every day starts checked, so clicking days 0 and 6 unchecks them, giving the agenda
        // [false, true, true, true, true, true, false].
        Screens.click(goals, 0);
        Screens.click(goals, 6);
        Screens.type(goals, R.id.goals_notes, "Weekends off");
        assertTrue(shadowOf(goals).clickMenuItem(R.id.action_save));

        GoalsDB goal = RealmHelper.INSTANCE.getFirst(GoalsDB.class);
        assertEquals(2, goal.getProfile());
        // The goal is stored in milliseconds: 71 × 3,600,000 = 255,600,000.
        assertEquals(TimeUnit.HOURS.toMillis(71), goal.getTime());
        assertEquals("[false, true, true, true, true, true, false]", goal.getAgenda());
        assertEquals("Weekends off", goal.getObservations());
        assertEquals("Goals saved", ShadowToast.getTextOfLatestToast());
        assertTrue(goals.isFinishing());

        // Resuming refreshes the card, which now shows the profile name and the 71 hours.
        Screens.resume(tabs);
        assertEquals("Regular pioneer: 71 hours a month", Screens.text(tabs, R.id.goals_objective));

        // The card opens the goals again, with the stored goal.
        Screens.click(tabs, R.id.card_view_goals);
        Activity again = Screens.next(tabs);
        // Profile position, hours, checkboxes and notes all come back from the stored record.
        assertEquals(2, ((Spinner) again.findViewById(R.id.spinner_profile)).getSelectedItemPosition());
        assertEquals("71", Screens.text(again, R.id.number_counter));
        assertFalse(((CheckBox) again.findViewById(0)).isChecked());
        assertTrue(((CheckBox) again.findViewById(1)).isChecked());
        assertFalse(((CheckBox) again.findViewById(6)).isChecked());
        assertEquals("Weekends off", Screens.text(again, R.id.goals_notes));
    }

    @Test
    public void goalWithoutHoursOrWithoutDaysIsRefused() throws Exception {
        Activity goals = Screens.openFromDrawer(Screens.openMainScreen(), R.id.drawer_goals);
        // No goal yet: every day checked, 0 hours.
        assertTrue(shadowOf(goals).clickMenuItem(R.id.action_save));
        assertEquals("Enter some hours and pick at least one day.", ShadowToast.getTextOfLatestToast());

        // One hour but no days: each of the seven clicks unchecks a day that started checked.
        Screens.click(goals, R.id.add_button);
        for (int day = 0; day < 7; day++) {
            Screens.click(goals, day);
        }
        // Resetting the toasts makes the next assertion see a new toast rather than the one from
        // the first refusal.
        ShadowToast.reset();
        assertTrue(shadowOf(goals).clickMenuItem(R.id.action_save));
        assertEquals("Enter some hours and pick at least one day.", ShadowToast.getTextOfLatestToast());
        // Neither refusal wrote a record or closed the screen.
        assertNull(RealmHelper.INSTANCE.getFirst(GoalsDB.class));
        assertFalse(goals.isFinishing());

        // Checking day 3 alone is enough: 1 hour and one day save, and only index 3 is true in the
        // agenda.
        Screens.click(goals, 3);
        assertTrue(shadowOf(goals).clickMenuItem(R.id.action_save));
        assertEquals("[false, false, false, true, false, false, false]",
                RealmHelper.INSTANCE.getFirst(GoalsDB.class).getAgenda());
    }
}
