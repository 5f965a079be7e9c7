/*
 * Copies NewReportFragment's @State fields into a Bundle and back, so the chosen month, year,
 * image URL and counters survive recreation. save runs the parent injector first and then writes
 * each field. restore reads each field and then calls the parent.
 */
package com.garmevan.jwreport.reports;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class NewReportFragment$$Icepick<T extends NewReportFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  /**
   * H holds the class-name prefix and the bundler map. Each field is stored under its own name, so
   * save and restore must use the same key for each field.
   */
  private static final Injector.Helper H = new Injector.Helper("com.garmevan.jwreport.reports.NewReportFragment$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the fields keep their initial values such as
    // -1.
    if (state == null) {
      return;
    }
    target.mSelectedMonth = H.getInt(state, "mSelectedMonth");
    target.mSelectedYear = H.getInt(state, "mSelectedYear");
    target.mMonthImageUrl = H.getString(state, "mMonthImageUrl");
    target.mReportHours = H.getInt(state, "mReportHours");
    target.mReportMinutes = H.getInt(state, "mReportMinutes");
    target.mReportPublications = H.getInt(state, "mReportPublications");
    target.mReportVideos = H.getInt(state, "mReportVideos");
    target.mReportVisits = H.getInt(state, "mReportVisits");
    target.mReportStudies = H.getInt(state, "mReportStudies");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "mSelectedMonth", target.mSelectedMonth);
    H.putInt(state, "mSelectedYear", target.mSelectedYear);
    H.putString(state, "mMonthImageUrl", target.mMonthImageUrl);
    H.putInt(state, "mReportHours", target.mReportHours);
    H.putInt(state, "mReportMinutes", target.mReportMinutes);
    H.putInt(state, "mReportPublications", target.mReportPublications);
    H.putInt(state, "mReportVideos", target.mReportVideos);
    H.putInt(state, "mReportVisits", target.mReportVisits);
    H.putInt(state, "mReportStudies", target.mReportStudies);
  }
}
