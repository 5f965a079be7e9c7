/*
 * Runs a live search across visits, reports and territories. Every change of the query text calls
 * performSearch, which queries all three entity types, merges them into one list of SearchResult
 * entries tagged by type and hands it to a SearchAdapter, or else shows the empty view. A tapped
 * result comes back through returnResult, which sends its type and id to the caller as the
 * activity result and finishes. Closing the search view or pressing the navigation icon ends the
 * activity without a result.
 */
package com.garmevan.jwreport.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseActivity;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.ReportDB;
import com.garmevan.jwreport.database.entities.TerritoryDB;
import com.garmevan.jwreport.database.entities.VisitsDB;
import com.garmevan.jwreport.databinding.ActivitySearchBinding;
import com.garmevan.jwreport.utils.AttributesUtils;
import com.garmevan.jwreport.utils.CompatibilityUtils;
import com.garmevan.jwreport.utils.LayoutUtils;
import com.garmevan.jwreport.utils.ResourceUtils;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

abstract public class BaseSearchActivity extends BaseActivity {

    private ActivitySearchBinding binding;

    private SearchAdapter resultsAdapter;

    /**
     * Window insets are applied as margins on the root layout so content stays clear of system
     * bars; the cast requires the root's parent to give it margin layout params.
     */
    private void setContentMargins(int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.rootLayout.getLayoutParams();
        params.setMargins(left, top, right, bottom);

        binding.rootLayout.setLayoutParams(params);
    }

    private void onNavigationClick(View view) {
        finish();
    }

    private void performSearch(String query) {
        // An empty or null query shows the empty view and returns before any database query; the
        // adapter keeps its previous list while hidden.
        if (TextUtils.isEmpty(query)) {
            binding.searchResults.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            return;
        }

        List<SearchResult> searchResults = new ArrayList<>();

        // Visits and territories sort by name ascending, reports by date newest first.
        RealmResults<VisitsDB> visits
                = RealmHelper.INSTANCE.searchAllSorted(VisitsDB.class, query,
                "name", Sort.ASCENDING);

        RealmResults<ReportDB> reports = RealmHelper.INSTANCE.searchAllSorted(ReportDB.class, query,
                "date", Sort.DESCENDING);

        RealmResults<TerritoryDB> territories = RealmHelper.INSTANCE.searchAllSorted(
                TerritoryDB.class, query, "name", Sort.ASCENDING);

        // result types: 0 = visit, 1 = report, 2 = territory
        for (VisitsDB item : visits) {
            searchResults.add(new SearchResult(0, item.getId(), item.getName()));
        }

        // Reports are titled with the label from RealmHelper.getMonthYearLabel rather than a name
        // field.
        for (ReportDB item : reports) {
            searchResults.add(new SearchResult(1, item.getId(),
                    RealmHelper.getMonthYearLabel(item)));
        }

        for (TerritoryDB item : territories) {
            searchResults.add(new SearchResult(2, item.getId(),
                    item.getName()));
        }

        // Groups appear in fixed order, visits then reports then territories: for example two
        // matching visits and one matching territory give types 0, 0, 2.
        if (searchResults.isEmpty()) {
            binding.searchResults.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.searchResults.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            resultsAdapter.setResults(searchResults);
        }
    }


    private void initViews() {
        setupSearchView();

        // The back arrow is tinted with the theme's secondary text colour, resolved at runtime.
        Drawable icon = ResourceUtils.getTintedDrawable(this, R.drawable.ic_arrow_back_white,
                AttributesUtils.resolveAttribute(this, android.R.attr.textColorSecondary));
        binding.toolbar.setNavigationIcon(icon);
        // A zero inset removes the gap the toolbar normally leaves between the navigation icon and
        // the search view.
        binding.toolbar.setContentInsetStartWithNavigation(0);

        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        resultsAdapter = new SearchAdapter(this);
        binding.searchResults.setAdapter(resultsAdapter);

        // no activity transition animation
        overridePendingTransition(0, 0);
    }

    private void setupSearchView() {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Links the view to this activity's searchable configuration; setIconified(false) opens
        // the field straight away instead of showing only an icon.
        binding.searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        binding.searchView.setIconified(false);
        binding.searchView.setQueryHint(getString(R.string.search_hint));

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only hides the keyboard by clearing focus; returning true stops the
                // SearchView from running its default submit action, since results already update
                // as the text changes.
                binding.searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                performSearch(newText);
                return true;

            }
        });

        binding.searchView.setOnCloseListener(this::closeSearch);
    }

    /**
     * Below API 21 there is no elevation shadow, so a divider view is added to the toolbar
     * container instead.
     */
    private void addDividerShadow() {
        if (CompatibilityUtils.isAtLeastApi(Build.VERSION_CODES.LOLLIPOP)) return;

        final int shadowHeight = getResources().getDimensionPixelSize(
                R.dimen.divider_shadow_height);
        int shadowColor = ContextCompat.getColor(this, R.color.divider_shadow_color);

        View shadow = new View(this);
        shadow.setBackgroundColor(shadowColor);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, shadowHeight);
        shadow.setLayoutParams(lp);
        binding.toolbarContainer.addView(shadow);
    }

    /**
     * Returning true overrides the SearchView's default close behaviour of clearing and collapsing
     * the field; the activity finishes instead, through finishAfterTransition.
     */
    private boolean closeSearch() {
        ActivityCompat.finishAfterTransition(BaseSearchActivity.this);
        return true;
    }

    /**
     * Called by SearchAdapter when a row is tapped; the caller receives the type code (0 visit, 1
     * report, 2 territory) and the entity id under the two extras.
     */
    public void returnResult(SearchResult result) {
        Intent intent = new Intent();
        intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_ITEM_TYPE", result.getType());
        intent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_ITEM_ID", result.getId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);

        // initViews must follow setContentView because it configures views from the binding, and
        // it creates the resultsAdapter that performSearch uses.
        initViews();

        LayoutUtils.applyWindowInsets(binding.rootLayout, (left, top, right, bottom) ->
                setContentMargins(left, top, right, bottom));

        addDividerShadow();
    }

}
