/*
 * Turns an inflated layout's root view into the binding class written for that layout. A static
 * SparseIntArray maps each supported layout id to a private number from 1 to 36. getDataBinder
 * switches on that number, then reads the root view's tag to pick between layout variants such as
 * sw600dp or land, and constructs the matching binding with the given component and view. Layout
 * ids missing from the table give null rather than an error. collectDependencies names one further
 * mapper from the base adapters library. For each layout, the table, the constants and the switch
 * cases must be kept in step.
 */
package com.garmevan.jwreport;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.databinding.ActivityGoogleSignInBindingImpl;
import com.garmevan.jwreport.databinding.ActivityGoogleSignInBindingSw600dpImpl;
import com.garmevan.jwreport.databinding.ActivityIntroBindingImpl;
import com.garmevan.jwreport.databinding.ActivityIntroPermissionsBindingImpl;
import com.garmevan.jwreport.databinding.ActivityPhotoViewBindingImpl;
import com.garmevan.jwreport.databinding.ActivityPreferencesBindingImpl;
import com.garmevan.jwreport.databinding.ActivitySearchBindingImpl;
import com.garmevan.jwreport.databinding.ActivityTabsBindingImpl;
import com.garmevan.jwreport.databinding.ActivityTabsBindingSw600dpLandImpl;
import com.garmevan.jwreport.databinding.CardDailyReportBindingImpl;
import com.garmevan.jwreport.databinding.CardReportBindingImpl;
import com.garmevan.jwreport.databinding.CardTerritoryBindingImpl;
import com.garmevan.jwreport.databinding.CardVisitBindingImpl;
import com.garmevan.jwreport.databinding.CardVisitFavoriteItemBindingImpl;
import com.garmevan.jwreport.databinding.FragmentDailyReportBindingImpl;
import com.garmevan.jwreport.databinding.FragmentFeedbackBindingImpl;
import com.garmevan.jwreport.databinding.FragmentGoalsBindingImpl;
import com.garmevan.jwreport.databinding.FragmentIntroBindingImpl;
import com.garmevan.jwreport.databinding.FragmentIntroBindingLandImpl;
import com.garmevan.jwreport.databinding.FragmentNewReportBindingImpl;
import com.garmevan.jwreport.databinding.FragmentNewTerritoryBindingImpl;
import com.garmevan.jwreport.databinding.FragmentNewVisitBindingImpl;
import com.garmevan.jwreport.databinding.FragmentPanoramaPickerSheetBindingImpl;
import com.garmevan.jwreport.databinding.FragmentPickerSheetBindingImpl;
import com.garmevan.jwreport.databinding.FragmentReportProfileBindingImpl;
import com.garmevan.jwreport.databinding.FragmentReportsBindingImpl;
import com.garmevan.jwreport.databinding.FragmentStatsBindingImpl;
import com.garmevan.jwreport.databinding.FragmentTerritoriesBindingImpl;
import com.garmevan.jwreport.databinding.FragmentTerritoryProfileBindingImpl;
import com.garmevan.jwreport.databinding.FragmentTimerBindingImpl;
import com.garmevan.jwreport.databinding.FragmentTodayBindingImpl;
import com.garmevan.jwreport.databinding.FragmentVisitProfileBindingImpl;
import com.garmevan.jwreport.databinding.FragmentVisitsBindingImpl;
import com.garmevan.jwreport.databinding.IncrementButtonBindingImpl;
import com.garmevan.jwreport.databinding.SearchResultBindingImpl;
import com.garmevan.jwreport.databinding.TileImageBindingImpl;
import com.garmevan.jwreport.databinding.TilePanoramaImageBindingImpl;
import com.garmevan.jwreport.databinding.ToolbarBindingImpl;
import com.garmevan.jwreport.databinding.ToolbarNoElevationBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every lookup goes through the static table, so any instance gives the
 * same results for the same arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * must stay free to mean not handled here. Each value must also be unique, because the switch
   * uses them as case labels.
   */
  private static final int LAYOUT_ACTIVITYGOOGLESIGNIN = 1;

  private static final int LAYOUT_ACTIVITYINTRO = 2;

  private static final int LAYOUT_ACTIVITYINTROPERMISSIONS = 3;

  private static final int LAYOUT_ACTIVITYPHOTOVIEW = 4;

  private static final int LAYOUT_ACTIVITYPREFERENCES = 5;

  private static final int LAYOUT_ACTIVITYSEARCH = 6;

  /**
   * One number covers activity_tabs even though two binding classes exist for it; the variant is
   * told apart only by the tag in the switch.
   */
  private static final int LAYOUT_ACTIVITYTABS = 7;

  private static final int LAYOUT_CARDDAILYREPORT = 8;

  private static final int LAYOUT_CARDREPORT = 9;

  private static final int LAYOUT_CARDTERRITORY = 10;

  private static final int LAYOUT_CARDVISIT = 11;

  private static final int LAYOUT_CARDVISITFAVORITEITEM = 12;

  private static final int LAYOUT_FRAGMENTDAILYREPORT = 13;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 14;

  private static final int LAYOUT_FRAGMENTGOALS = 15;

  /**
   * As with activity_tabs, fragment_intro keeps a single number and leaves the choice between its
   * plain and land bindings to the tag.
   */
  private static final int LAYOUT_FRAGMENTINTRO = 16;

  private static final int LAYOUT_FRAGMENTNEWREPORT = 17;

  private static final int LAYOUT_FRAGMENTNEWTERRITORY = 18;

  private static final int LAYOUT_FRAGMENTNEWVISIT = 19;

  private static final int LAYOUT_FRAGMENTPANORAMAPICKERSHEET = 20;

  private static final int LAYOUT_FRAGMENTPICKERSHEET = 21;

  private static final int LAYOUT_FRAGMENTREPORTPROFILE = 22;

  private static final int LAYOUT_FRAGMENTREPORTS = 23;

  private static final int LAYOUT_FRAGMENTSTATS = 24;

  private static final int LAYOUT_FRAGMENTTERRITORIES = 25;

  private static final int LAYOUT_FRAGMENTTERRITORYPROFILE = 26;

  private static final int LAYOUT_FRAGMENTTIMER = 27;

  private static final int LAYOUT_FRAGMENTTODAY = 28;

  private static final int LAYOUT_FRAGMENTVISITPROFILE = 29;

  private static final int LAYOUT_FRAGMENTVISITS = 30;

  private static final int LAYOUT_INCREMENTBUTTON = 31;

  private static final int LAYOUT_SEARCHRESULT = 32;

  private static final int LAYOUT_TILEIMAGE = 33;

  private static final int LAYOUT_TILEPANORAMAIMAGE = 34;

  private static final int LAYOUT_TOOLBAR = 35;

  /**
   * 36 is the highest number and matches the table's initial capacity below. A new layout would
   * take 37 and also needs a put in the static block and a case in getDataBinder.
   */
  private static final int LAYOUT_TOOLBARNOELEVATION = 36;

  /**
   * Keys are the caller's layout ids and values are the private numbers above. It is sized for the
   * 36 entries, so the static block fills it without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table. A
    // put on a key already present would overwrite its value, so each layout id appears once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_sign_in, LAYOUT_ACTIVITYGOOGLESIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro_permissions, LAYOUT_ACTIVITYINTROPERMISSIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_view, LAYOUT_ACTIVITYPHOTOVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preferences, LAYOUT_ACTIVITYPREFERENCES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        // activity_tabs maps to one number here; its sw600dp-land and plain forms are separated
        // later by tag alone.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tabs, LAYOUT_ACTIVITYTABS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_daily_report, LAYOUT_CARDDAILYREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_report, LAYOUT_CARDREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_territory, LAYOUT_CARDTERRITORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_visit, LAYOUT_CARDVISIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_visit_favorite_item, LAYOUT_CARDVISITFAVORITEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_report, LAYOUT_FRAGMENTDAILYREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goals, LAYOUT_FRAGMENTGOALS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_report, LAYOUT_FRAGMENTNEWREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_territory, LAYOUT_FRAGMENTNEWTERRITORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_visit, LAYOUT_FRAGMENTNEWVISIT);
        // The panorama picker sheet and the plain picker sheet on the next line are separate
        // layouts with separate numbers, 20 and 21.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_panorama_picker_sheet, LAYOUT_FRAGMENTPANORAMAPICKERSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picker_sheet, LAYOUT_FRAGMENTPICKERSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_profile, LAYOUT_FRAGMENTREPORTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reports, LAYOUT_FRAGMENTREPORTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stats, LAYOUT_FRAGMENTSTATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_territories, LAYOUT_FRAGMENTTERRITORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_territory_profile, LAYOUT_FRAGMENTTERRITORYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timer, LAYOUT_FRAGMENTTIMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today, LAYOUT_FRAGMENTTODAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visit_profile, LAYOUT_FRAGMENTVISITPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visits, LAYOUT_FRAGMENTVISITS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increment_button, LAYOUT_INCREMENTBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result, LAYOUT_SEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_image, LAYOUT_TILEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_panorama_image, LAYOUT_TILEPANORAMAIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
        // Last of the 36 puts; this count, the constants and the capacity above all agree.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_no_elevation, LAYOUT_TOOLBARNOELEVATION);
  }

  /**
   * Example: a view inflated from toolbar arrives with that layout's id, the table returns 35, and
   * the tag must equal layout/toolbar_0 for a ToolbarBindingImpl to come back. An id for a layout
   * that is not listed gives 0 from the table, and the method returns null without touching the
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray finds the key by binary search over its sorted keys, so a lookup does not
    // scan all 36 entries.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts read the tag, so a view from an unknown layout may be untagged without
    // any error.
    if(localizedLayoutId > 0) {
      // The tag is an Object. The tests below call equals on the string literal, so a non-String
      // tag never matches and ends in that case's IllegalArgumentException, not a
      // ClassCastException.
      final Object tag = view.getTag();
      // A known layout with an untagged root view fails here with a RuntimeException before any
      // case runs. A tag that is present but wrong gets the IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 36 cases either returns a new binding or throws, so control reaches the final
      // return null only when the layout id was unknown.
      switch(localizedLayoutId) {
        // Two variants share this layout: the sw600dp tag yields the Sw600dp binding, and the
        // plain tag yields the default one. Testing sw600dp first does not change the result,
        // because only one exact string can equal the tag.
        case  LAYOUT_ACTIVITYGOOGLESIGNIN: {
          if ("layout-sw600dp/activity_google_sign_in_0".equals(tag)) {
            return new ActivityGoogleSignInBindingSw600dpImpl(bindingComponent, view);
          }
          if ("layout/activity_google_sign_in_0".equals(tag)) {
            return new ActivityGoogleSignInBindingImpl(bindingComponent, view);
          }
          // Reached when the tag belongs to some other layout or variant; the message carries the
          // received tag so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for activity_google_sign_in is invalid. Received: " + tag);
        }
        // Single-variant layouts accept exactly one tag. The trailing _0 is part of the string, so
        // a tag of layout/activity_intro without it is rejected.
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTROPERMISSIONS: {
          if ("layout/activity_intro_permissions_0".equals(tag)) {
            return new ActivityIntroPermissionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro_permissions is invalid. Received: " + tag);
        }
        // Same one-tag rule: the photo view binding is built only when the tag names
        // activity_photo_view with the plain layout prefix.
        case  LAYOUT_ACTIVITYPHOTOVIEW: {
          if ("layout/activity_photo_view_0".equals(tag)) {
            return new ActivityPhotoViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREFERENCES: {
          if ("layout/activity_preferences_0".equals(tag)) {
            return new ActivityPreferencesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // The variant tag names both qualifiers, so a tag of layout-sw600dp/activity_tabs_0
        // matches neither string here and throws.
        case  LAYOUT_ACTIVITYTABS: {
          if ("layout-sw600dp-land/activity_tabs_0".equals(tag)) {
            return new ActivityTabsBindingSw600dpLandImpl(bindingComponent, view);
          }
          if ("layout/activity_tabs_0".equals(tag)) {
            return new ActivityTabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tabs is invalid. Received: " + tag);
        }
        // Card layouts follow the same rule as the activities. A card tag that reaches an activity
        // case, or the reverse, fails at that case's throw.
        case  LAYOUT_CARDDAILYREPORT: {
          if ("layout/card_daily_report_0".equals(tag)) {
            return new CardDailyReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_daily_report is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDREPORT: {
          if ("layout/card_report_0".equals(tag)) {
            return new CardReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_report is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDTERRITORY: {
          if ("layout/card_territory_0".equals(tag)) {
            return new CardTerritoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_territory is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVISIT: {
          if ("layout/card_visit_0".equals(tag)) {
            return new CardVisitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_visit is invalid. Received: " + tag);
        }
        // Tag matching is case-sensitive, as String.equals is, so a tag that differs only in
        // letter case from card_visit_favorite_item_0 is rejected.
        case  LAYOUT_CARDVISITFAVORITEITEM: {
          if ("layout/card_visit_favorite_item_0".equals(tag)) {
            return new CardVisitFavoriteItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_visit_favorite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYREPORT: {
          if ("layout/fragment_daily_report_0".equals(tag)) {
            return new FragmentDailyReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOALS: {
          if ("layout/fragment_goals_0".equals(tag)) {
            return new FragmentGoalsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goals is invalid. Received: " + tag);
        }
        // Unlike the cases above, the plain tag is tested before the variant here. Since the tags
        // are distinct strings, either order gives the same binding.
        case  LAYOUT_FRAGMENTINTRO: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBindingImpl(bindingComponent, view);
          }
          // The land variant gets its own binding class, while both variants share the number 16.
          if ("layout-land/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        // From here to the end, each case has one accepted tag, one binding class and one
        // exception. Adding a variant means adding another equals test before the throw.
        case  LAYOUT_FRAGMENTNEWREPORT: {
          if ("layout/fragment_new_report_0".equals(tag)) {
            return new FragmentNewReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWTERRITORY: {
          if ("layout/fragment_new_territory_0".equals(tag)) {
            return new FragmentNewTerritoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_territory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWVISIT: {
          if ("layout/fragment_new_visit_0".equals(tag)) {
            return new FragmentNewVisitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_visit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPANORAMAPICKERSHEET: {
          if ("layout/fragment_panorama_picker_sheet_0".equals(tag)) {
            return new FragmentPanoramaPickerSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_panorama_picker_sheet is invalid. Received: " + tag);
        }
        // The two picker-sheet layouts have separate numbers and tags, so a panorama sheet tag
        // reaching this case throws rather than building the plain picker binding.
        case  LAYOUT_FRAGMENTPICKERSHEET: {
          if ("layout/fragment_picker_sheet_0".equals(tag)) {
            return new FragmentPickerSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picker_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTPROFILE: {
          if ("layout/fragment_report_profile_0".equals(tag)) {
            return new FragmentReportProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTS: {
          if ("layout/fragment_reports_0".equals(tag)) {
            return new FragmentReportsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATS: {
          if ("layout/fragment_stats_0".equals(tag)) {
            return new FragmentStatsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERRITORIES: {
          if ("layout/fragment_territories_0".equals(tag)) {
            return new FragmentTerritoriesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_territories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERRITORYPROFILE: {
          if ("layout/fragment_territory_profile_0".equals(tag)) {
            return new FragmentTerritoryProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_territory_profile is invalid. Received: " + tag);
        }
        // The timer binding, like every other, gets the caller's component and the same root view
        // whose tag was just checked.
        case  LAYOUT_FRAGMENTTIMER: {
          if ("layout/fragment_timer_0".equals(tag)) {
            return new FragmentTimerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODAY: {
          if ("layout/fragment_today_0".equals(tag)) {
            return new FragmentTodayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_today is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITPROFILE: {
          if ("layout/fragment_visit_profile_0".equals(tag)) {
            return new FragmentVisitProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITS: {
          if ("layout/fragment_visits_0".equals(tag)) {
            return new FragmentVisitsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visits is invalid. Received: " + tag);
        }
        // Small reusable layouts such as this one still need a tagged root view, because the
        // null-tag check above runs for every known layout.
        case  LAYOUT_INCREMENTBUTTON: {
          if ("layout/increment_button_0".equals(tag)) {
            return new IncrementButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for increment_button is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULT: {
          if ("layout/search_result_0".equals(tag)) {
            return new SearchResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_TILEIMAGE: {
          if ("layout/tile_image_0".equals(tag)) {
            return new TileImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tile_image is invalid. Received: " + tag);
        }
        case  LAYOUT_TILEPANORAMAIMAGE: {
          if ("layout/tile_panorama_image_0".equals(tag)) {
            return new TilePanoramaImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tile_panorama_image is invalid. Received: " + tag);
        }
        // Example: toolbar and toolbar_no_elevation are separate entries, 35 and 36, so a
        // toolbar_no_elevation view whose tag reads layout/toolbar_0 is rejected there.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARNOELEVATION: {
          if ("layout/toolbar_no_elevation_0".equals(tag)) {
            return new ToolbarNoElevationBindingImpl(bindingComponent, view);
          }
          // The message names the layout by its file name, not by its private number.
          throw new IllegalArgumentException("The tag for toolbar_no_elevation is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table had no entry for layoutId.
    return null;
  }

  /**
   * Overload taking an array of root views; only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below is
    // always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tags on views after the first play no part in the result.
      final Object tag = views[0].getTag();
      // Same rule as the single-view overload: a known layout whose first view has no tag fails
      // with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds no cases, so a known layout with a tagged first view still reaches return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Each call builds a new list holding one new mapper from the base adapters library; the
   * capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
