/*
 * Lists all territories sorted by name, switches between the list and an empty view, and points
 * the hosting TabsActivity's primary FAB at adding a new territory. The adapter is built in
 * onActivityCreated, after onCreateView has inflated the binding. The data observer that keeps the
 * empty state current is registered only between onResume and onPause. The purchase listener that
 * refreshes the ad follows the same window.
 */
package com.garmevan.jwreport.territories;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseFragment;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.TerritoryDB;
import com.garmevan.jwreport.databinding.FragmentTerritoriesBinding;
import com.garmevan.jwreport.purchases.IPurchaseStateChanged;
import com.garmevan.jwreport.purchases.PurchasesHelper;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.Utils;

import io.realm.RealmResults;
import io.realm.Sort;

public class TerritoriesFragment extends BaseFragment implements IPurchaseStateChanged {

    private FragmentTerritoriesBinding binding;
    private TerritoriesAdapter adapter;
    /**
     * Created in initList and registered only while the fragment is resumed; each change, insert
     * or removal of rows calls updateEmptyState.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver;

    public static TerritoriesFragment newInstance() {
        TerritoriesFragment territoriesFragment = new TerritoriesFragment();
        return territoriesFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_territories, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter lets it drop the Realm change listener it added when it was
        // attached to the list.
        binding.territoriesList.setAdapter(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        PurchasesHelper.INSTANCE.removeStateListener(this);
        // Mirrors the registration in onResume, so the observer is never registered twice.
        adapter.unregisterAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        PurchasesHelper.INSTANCE.addStateListener(this);
        Utils.updateAdVisibility(binding.adView);
        adapter.registerAdapterDataObserver(adapterDataObserver);
        // Notifying after the observer is registered fires onChanged, so the empty state catches
        // up with any change made while the fragment was paused.
        adapter.notifyDataSetChanged();
    }

    private void initList() {
        adapter = new TerritoriesAdapter(getActivity(), loadTerritories());
        binding.territoriesList.setAdapter(adapter);
        // Called directly here because the observer is not registered until onResume.
        updateEmptyState();
        setupFab();
        configureTabs();
        adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyState();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateEmptyState();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateEmptyState();
            }
        };

        binding.adView.loadAd(Utils.createAdRequest());
    }


    private void setupFab() {
        TabsActivity activity = (TabsActivity) getActivity();
        FloatingActionButton primaryFab = activity.getPrimaryFab();
        primaryFab.setImageResource(R.drawable.ic_add_white);
        primaryFab.setOnClickListener(this::onAddClicked);
        // The FAB belongs to the hosting activity, so this fragment sets its icon and click
        // handler each time and then has the activity refresh it.
        activity.refreshPrimaryFab();
    }

    private void configureTabs() {

        TabsActivity activity = (TabsActivity) getActivity();

        activity.hideSecondaryFab();
    }

    private RealmResults<TerritoryDB> loadTerritories() {

        // Live results sorted ascending by the name field; the adapter follows any change to them.
        return RealmHelper.INSTANCE.getAllSorted(TerritoryDB.class, "name", Sort.ASCENDING);
    }

    private void updateEmptyState() {

        // With no territories, the list is hidden, the empty view is shown and the app bar is
        // expanded.
        if (adapter.getItemCount() == 0) {

            binding.territoriesList.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);

            TabsActivity activity = (TabsActivity) getActivity();

            activity.expandAppBar();
        } else {
            binding.territoriesList.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    private void onAddClicked(View v) {

        IntentCreator.Base.openNewTerritory(getActivity());
    }

    @Override
    public void onPurchaseStateChanged() {
        // Goes through runIfAttached before touching the binding, since this callback comes from
        // PurchasesHelper rather than from the fragment lifecycle.
        runIfAttached(this::refreshAd);
    }

    private void refreshAd() {
        Utils.updateAdVisibility(binding.adView);
    }
}
