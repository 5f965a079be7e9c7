/*
 * Shows every report, in the order RealmHelper.getAllByDate returns, through a ReportsAdapter, and
 * switches between the list and the empty view whenever the adapter reports a change. It sets the
 * host TabsActivity's primary button to open a new report and hides the secondary one, so the host
 * must be a TabsActivity. The data observer and the purchase listener are active only between
 * onResume and onPause. Ad visibility is refreshed on resume and when the purchase state changes.
 */
package com.garmevan.jwreport.reports;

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
import com.garmevan.jwreport.database.entities.ReportDB;
import com.garmevan.jwreport.databinding.FragmentReportsBinding;
import com.garmevan.jwreport.purchases.IPurchaseStateChanged;
import com.garmevan.jwreport.purchases.PurchasesHelper;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.Utils;

import io.realm.RealmResults;

public class ReportsFragment extends BaseFragment implements IPurchaseStateChanged {

    private FragmentReportsBinding binding;

    /**
     * Created in setupList, registered in onResume and unregistered in onPause, so the empty state
     * is tracked only while the fragment is resumed.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver;
    private ReportsAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reports, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        binding.reportsList.setAdapter(null);
    }

    @Override
    public void onPause() {
        super.onPause();

        PurchasesHelper.INSTANCE.removeStateListener(this);
        // Pairs with the registration in onResume; RecyclerView throws IllegalStateException when
        // asked to unregister an observer that is not registered.
        adapter.unregisterAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public void onResume() {
        super.onResume();

        PurchasesHelper.INSTANCE.addStateListener(this);
        Utils.updateAdVisibility(binding.adView);

        adapter.registerAdapterDataObserver(adapterDataObserver);
        // Changes made while paused never reached the observer; this full refresh calls onChanged,
        // which runs updateEmptyState again.
        adapter.notifyDataSetChanged();
    }

    private void onAddClick(View view) {
        IntentCreator.Base.openNewReport(getActivity());
    }

    public static ReportsFragment newInstance() {
        return new ReportsFragment();
    }

    private void setupList() {
        // Runs from onActivityCreated, so the adapter and observer exist before onResume and
        // onPause use them.
        adapter = new ReportsAdapter(getActivity(), loadReports());
        binding.reportsList.setAdapter(adapter);

        updateEmptyState();
        setupFab();
        updateTabs();

        // Only the callbacks that can change the item count are overridden; other changes leave
        // the empty state as it is.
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
        TabsActivity tabsActivity = ((TabsActivity) getActivity());
        FloatingActionButton primaryFab = tabsActivity.getPrimaryFab();
        primaryFab.setImageResource(R.drawable.ic_note_add_white);
        primaryFab.setOnClickListener(this::onAddClick);

        tabsActivity.refreshPrimaryFab();
    }

    private void updateTabs() {
        ((TabsActivity) getActivity()).hideSecondaryFab();
    }

    private RealmResults<ReportDB> loadReports() {
        return RealmHelper.INSTANCE.getAllByDate(ReportDB.class);
    }

    private void updateEmptyState() {
        // With no reports, the list is hidden, the empty view is shown and the host's app bar is
        // expanded.
        if (adapter.getItemCount() == 0) {
            binding.reportsList.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            ((TabsActivity) getActivity()).expandAppBar();
        } else {
            binding.reportsList.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    private void stopRefreshing() {
        Utils.updateAdVisibility(binding.adView);
    }

    @Override
    public void onPurchaseStateChanged() {
        // The ad refresh goes through runIfAttached, because the purchase callback can arrive when
        // the fragment is not attached.
        runIfAttached(this::stopRefreshing);
    }

}
