/*
 * Saves and restores NewVisitFragment's four state fields to and from a Bundle through the Icepick
 * helper, under names matching the fields.
 */
package com.garmevan.jwreport.visits;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class NewVisitFragment$$Icepick<T extends NewVisitFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  /**
   * The helper is given this class's qualified name as a key prefix and an empty bundler map.
   */
  private static final Injector.Helper H = new Injector.Helper("com.garmevan.jwreport.visits.NewVisitFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means a fresh start, so every field keeps its initial value, for example
    // mSelectedProfile stays -1.
    if (state == null) return;
    target.mSelectedImageUri = H.getParcelable(state, "mSelectedImageUri");
    target.mLocation = H.getParcelable(state, "mLocation");
    target.mSelectedProfile = H.getInt(state, "mSelectedProfile");
    target.cameraImageUri = H.getParcelable(state, "cameraImageUri");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mSelectedImageUri", target.mSelectedImageUri);
    H.putParcelable(state, "mLocation", target.mLocation);
    H.putInt(state, "mSelectedProfile", target.mSelectedProfile);
    H.putParcelable(state, "cameraImageUri", target.cameraImageUri);
  }
}
