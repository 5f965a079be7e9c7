/*
 * Copies GoalsFragment's mProfile, mHours and mAgenda into and out of a Bundle under keys made
 * from the fixed prefix plus the field name; save runs the superclass first, restore runs it last,
 * and a null state leaves the fragment untouched.
 */
package com.garmevan.jwreport.goals;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class GoalsFragment$$Icepick<T extends GoalsFragment> extends Injector.Object<T> {
	private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
	private static final Injector.Helper H = new Injector.Helper("com.garmevan.jwreport.goals.GoalsFragment$$Icepick.",
			BUNDLERS);

	@Override public void restore(T target, Bundle state) {
		if (state == null) {
			return;
		}
		target.mProfile = H.getInt(state, "mProfile");
		target.mHours = H.getInt(state, "mHours");
		target.mAgenda = H.getBooleanArray(state, "mAgenda");
		super.restore(target, state);
	}

	@Override public void save(T target, Bundle state) {
		super.save(target, state);
		H.putInt(state, "mProfile", target.mProfile);
		H.putInt(state, "mHours", target.mHours);
		H.putBooleanArray(state, "mAgenda", target.mAgenda);
	}
}
