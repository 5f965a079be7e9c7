/*
 * Lists merged search results for BaseSearchActivity, showing a tinted icon chosen by the result's
 * type code and its title. The list starts null and is replaced whole by setResults, which redraws
 * every row. A tap is routed from the row's click listener to onItemClick, which looks up the
 * entry and hands it to the activity's returnResult.
 */
package com.garmevan.jwreport.search;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.databinding.SearchResultBinding;
import com.garmevan.jwreport.utils.AttributesUtils;
import com.garmevan.jwreport.utils.ResourceUtils;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

    /**
     * The activity serves both as the context for icons and colours and as the receiver of tapped
     * results.
     */
    private BaseSearchActivity activity;
    private List<SearchResult> results;

    public SearchAdapter(BaseSearchActivity activity) {
        this.activity = activity;
    }

    private void onItemClick(SearchViewHolder holder, View view) {
        // The position is read at click time rather than captured at bind time, so it follows
        // later list changes. While the list is being replaced it is NO_POSITION and the tap is
        // ignored.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        SearchResult searchResult = results.get(position);
        activity.returnResult(searchResult);
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchResultBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.search_result, parent, false);
        SearchViewHolder holder = new SearchViewHolder(binding);

        // The listener is attached once per holder when it is created, not on every bind, and
        // receives the holder so the position can be looked up at click time.
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        SearchResult item = results.get(position);

        Drawable icon = null;
        // result types: 0 = visit, 1 = report, 2 = territory
        switch (item.getType()) {
            case 0:
                icon = ResourceUtils.getTintedDrawable(
                        activity, R.drawable.ic_person_white,
                        AttributesUtils.resolveAttribute(
                                activity, android.R.attr.textColorPrimary));
                break;
            case 1:
                icon = ResourceUtils.getTintedDrawable(
                        activity, R.drawable.ic_note_white,
                        AttributesUtils.resolveAttribute(
                                activity, android.R.attr.textColorPrimary));
                break;
            case 2:
                icon = ResourceUtils.getTintedDrawable(
                        activity, R.drawable.ic_terrain_white,
                        AttributesUtils.resolveAttribute(
                                activity, android.R.attr.textColorPrimary));
                break;
        }

        holder.binding.searchResultIcon.setImageDrawable(icon);
        holder.binding.searchResultTitle.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        // Before the first setResults the list is null and the adapter reports zero rows.
        return results == null ? 0 : results.size();
    }

    public void setResults(List<SearchResult> newResults) {
        results = newResults;
        // The whole list is swapped, so a full data-set change is signalled rather than per-item
        // updates.
        notifyDataSetChanged();
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {

        private SearchResultBinding binding;

        SearchViewHolder(final SearchResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.executePendingBindings();
        }

    }

}
