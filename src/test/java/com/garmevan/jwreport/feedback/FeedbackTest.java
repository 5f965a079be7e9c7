/*
 * Drives the feedback screen opened from the main screen's drawer. The typed text goes out in a
 * mail intent wrapped in a chooser that is started for a result, and the screen stays open until
 * that result arrives. A handler for message/rfc822 sends is installed first so the send intent
 * has somewhere to go.
 */
package com.garmevan.jwreport.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.TabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void typedFeedbackGoesToTheMailChooserAndTheScreenClosesWhenItReturns() throws Exception {
        TabsActivity tabs = Screens.openMainScreen();
        // Without an installed handler for this action and type, the chooser would have no mail
        // app to offer.
        Screens.installHandler(Intent.ACTION_SEND, "message/rfc822");
        Activity feedback = Screens.openFromDrawer(tabs, R.id.drawer_feedback);
        assertTrue(feedback instanceof FeedbackActivity);

        ((EditText) feedback.findViewById(R.id.et_write_feedback)).setText("The timer stops");
        assertTrue(shadowOf(feedback).clickMenuItem(R.id.action_send_feedback));
        // Request code 1 is how the feedback screen recognises the chooser's answer in its result
        // callback.
        ShadowActivity.IntentForResult sent = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(1, sent.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, sent.intent.getAction());
        Intent mail = sent.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("The timer stops", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Report an issue: Ministry Pad v.1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(feedback.isFinishing());

        // Even RESULT_CANCELED finishes the screen, so the assertion after it holds for any answer
        // code.
        shadowOf(feedback).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        assertTrue(feedback.isFinishing());
    }
}
