/*
 * Base for fragments: it stores an incoming intent's action in the arguments, runs work on the UI
 * thread only when isLargeScreen allows, and reapplies day/night mode on start.
 */
package com.garmevan.jwreport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.garmevan.jwreport.utils.Utils;

public abstract class BaseFragment extends Fragment {

    protected String tag = getClass().getSimpleName();

    protected BaseFragment() {}

    /**
     * The intent's extras bundle is reused when present, so the action sits beside those extras in
     * the arguments.
     */
    private void putAction(String action, Bundle args) {
        if (args == null) {
            args = new Bundle();
        }
        args.putString("com.example.tools.ministrypad.intent.extra.ACTION", action);
        setArguments(args);
    }

    protected void handleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            Bundle args = intent.getExtras();
            putAction(action, args);
        }
    }

    /**
     * The runnable is dropped when isLargeScreen is false; otherwise it is posted to the host
     * activity's UI thread.
     */
    public void runIfAttached(Runnable runnable) {
        if (!isLargeScreen()) {
            return;
        }
        getActivity().runOnUiThread(runnable);
    }

    protected boolean isLargeScreen() {
        return Utils.isFragmentActive(this);
    }

    @Override
    public void onStart() {
        // The host must be an AppCompatActivity, because the cast below is unchecked.
        super.onStart();
        ((AppCompatActivity) getActivity()).getDelegate().applyDayNight();
    }
}
