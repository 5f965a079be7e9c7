/*
 * Hosts the visits tab: a full list sorted by name and a favorites strip, each backed by a live
 * Realm query. onCreateView inflates the layout, and onActivityCreated then builds the adapters,
 * the empty-state observers, the shared floating button and the ad. Between onResume and onPause
 * the observers and a purchase-state listener are registered, so empty states and ad visibility
 * follow changes only while the tab is in the foreground. onResume uses the adapters and observers
 * created in setupLists, so it depends on onActivityCreated having run first.
 */
package com.garmevan.jwreport.visits;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseFragment;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.VisitsDB;
import com.garmevan.jwreport.databinding.FragmentVisitsBinding;
import com.garmevan.jwreport.purchases.IPurchaseStateChanged;
import com.garmevan.jwreport.purchases.PurchasesHelper;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.Utils;

import io.realm.RealmResults;
import io.realm.Sort;

public class VisitsFragment extends BaseFragment implements IPurchaseStateChanged {
    private FragmentVisitsBinding binding;
    private VisitsAdapter visitsAdapter;
    private VisitsFavoriteAdapter favoritesAdapter;
    /**
     * Held in fields so onPause can unregister the same instances that onResume registered.
     */
    private RecyclerView.AdapterDataObserver visitsObserver;
    private RecyclerView.AdapterDataObserver favoritesObserver;

    public static VisitsFragment newInstance() {
        return new VisitsFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupLists();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_visits, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapters releases the lists' hold on them and their Realm collections.
        binding.visitsList.setAdapter(null);
        binding.visitsFavouriteList.setAdapter(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        PurchasesHelper.INSTANCE.removeStateListener(this);
        // Paired with the registrations in onResume, so no empty-state updates run while the
        // fragment is paused.
        visitsAdapter.unregisterAdapterDataObserver(visitsObserver);
        favoritesAdapter.unregisterAdapterDataObserver(favoritesObserver);
    }

    @Override
    public void onResume() {
        super.onResume();

        PurchasesHelper.INSTANCE.addStateListener(this);

        Utils.updateAdVisibility(binding.adContainer);
        visitsAdapter.registerAdapterDataObserver(visitsObserver);
        favoritesAdapter.registerAdapterDataObserver(favoritesObserver);
        // Forcing a change notification fires the just-registered observers once, which resyncs
        // both empty states with anything that changed while the fragment was paused.
        visitsAdapter.notifyDataSetChanged();
        favoritesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPurchaseStateChanged() {
        runIfAttached(this::loadAd);
    }

    private void setupLists() {
        // Both adapters take live results, so the lists follow database writes made from other
        // screens.
        visitsAdapter = new VisitsAdapter(getActivity(), getVisitsResults());
        binding.visitsList.setAdapter(visitsAdapter);
        favoritesAdapter = new VisitsFavoriteAdapter(getActivity(), getFavoriteResults());
        binding.visitsFavouriteList.setAdapter(favoritesAdapter);

        // The initial empty states are computed directly, because no observer exists yet to do it.
        updateVisitsEmptyState();
        updateFavoritesEmptyState();
        setupFab();
        setupTabs();

        // Only the count-changing callbacks are handled; moves and in-place item changes leave the
        // item count, and so the empty state, unchanged.
        visitsObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateVisitsEmptyState();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateVisitsEmptyState();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateVisitsEmptyState();
            }
        };
        favoritesObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateFavoritesEmptyState();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateFavoritesEmptyState();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateFavoritesEmptyState();
            }
        };
        // The ad request is made once here, while onResume and purchase changes only update the
        // container's visibility.
        binding.adContainer.loadAd(Utils.createAdRequest());
    }

    private void setupFab() {
        TabsActivity activity = (TabsActivity) getActivity();
        // The activity's primary button is shared between tabs, so this tab sets its own icon and
        // click action and then asks the activity to refresh it.
        FloatingActionButton fab = activity.getPrimaryFab();
        fab.setImageResource(R.drawable.ic_person_add_white);
        fab.setOnClickListener(this::onAddClick);
        activity.refreshPrimaryFab();
    }

    private void setupTabs() {
        TabsActivity activity = (TabsActivity) getActivity();
        activity.hideSecondaryFab();
    }

    private void onAddClick(View view) {
        IntentCreator.Base.openNewVisit(getActivity());
    }

    private RealmResults<VisitsDB> getVisitsResults() {
        // Sorting by name keeps equal initials together, which VisitsAdapter's section headers
        // require.
        return RealmHelper.INSTANCE.getAllSorted(VisitsDB.class, "name", Sort.ASCENDING);
    }

    private RealmResults<VisitsDB> getFavoriteResults() {
        return RealmHelper.INSTANCE.getFavoriteVisits(Sort.ASCENDING);
    }

    private void updateVisitsEmptyState() {
        // An empty list is swapped for the empty view, and the activity's app bar is expanded.
        if (visitsAdapter.getItemCount() == 0) {
            binding.visitsList.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            ((TabsActivity) getActivity()).expandAppBar();
        } else {
            binding.visitsList.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    private void updateFavoritesEmptyState() {
        // The favorites section has no empty view; its header and list are hidden together when
        // there are no favorites.
        int visibility = favoritesAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE;
        binding.visitIndex.setVisibility(visibility);
        binding.visitsFavouriteList.setVisibility(visibility);
    }

    private void loadAd() {
        // Re-evaluates whether the ad container should show after a purchase change.
        Utils.updateAdVisibility(binding.adContainer);
    }
}
