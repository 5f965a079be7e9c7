/*
 * Saves and restores the seven @State fields of a ReportProfileFragment in an Android Bundle,
 * through the shared Injector.Helper H, with each field's own name as its key. save lets the
 * superclass write first and then adds each field, while restore reads each field and then passes
 * the bundle to the superclass. The key strings in save and restore must match exactly, or a
 * restored field comes back without its saved value.
 */
package com.garmevan.jwreport.reports;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ReportProfileFragment$$Icepick<T extends ReportProfileFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garmevan.jwreport.reports.ReportProfileFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, so every field keeps its initializer value,
    // such as -1 for the report counters.
    if (state == null) {
      return;
    }
    target.mSelectedImageUrl = H.getString(state, "mSelectedImageUrl");
    target.mReportHours = H.getInt(state, "mReportHours");
    target.mReportMinutes = H.getInt(state, "mReportMinutes");
    target.mReportPublications = H.getInt(state, "mReportPublications");
    target.mReportVideos = H.getInt(state, "mReportVideos");
    target.mReportVisits = H.getInt(state, "mReportVisits");
    target.mReportStudies = H.getInt(state, "mReportStudies");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mSelectedImageUrl", target.mSelectedImageUrl );
    H.putInt(state, "mReportHours", target.mReportHours );
    H.putInt(state, "mReportMinutes", target.mReportMinutes );
    H.putInt(state, "mReportPublications", target.mReportPublications );
    H.putInt(state, "mReportVideos", target.mReportVideos );
    H.putInt(state, "mReportVisits", target.mReportVisits );
    H.putInt(state, "mReportStudies", target.mReportStudies );
  }
}
