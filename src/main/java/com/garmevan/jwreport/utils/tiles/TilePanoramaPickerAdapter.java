/*
 * Shows a fixed list of tiles in a RecyclerView with the panorama tile layout and reports a tapped
 * tile to the listener given at construction. Each holder gets its click handler once, when it is
 * created. Each bind hands the holder's root view to the tile at that position, and the tile draws
 * itself. A click looks up the tile from the holder's current position.
 */
package com.garmevan.jwreport.utils.tiles;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.databinding.TilePanoramaImageBinding;
import com.garmevan.jwreport.utils.tiles.entities.BaseTile;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an adapter that will be used in the tile picker list.
 */
public class TilePanoramaPickerAdapter extends RecyclerView.Adapter<TilePanoramaPickerAdapter.PickerViewHolder> {
    private List<BaseTile> tiles;

    private OnTileSelectedListener listener;

    public TilePanoramaPickerAdapter(OnTileSelectedListener listener, List<BaseTile> tiles) {
        this.listener = listener;
        // The caller's list is copied, so later changes to it do not change what this adapter
        // shows or reports, and the item count stays fixed.
        this.tiles = new ArrayList<>(tiles);
    }

    private void onTileClick(PickerViewHolder holder, View v) {
        // The position is read when the click happens, not captured at bind time, because a
        // recycled holder may now show a different tile than the one it was created for.
        int pos = holder.getAdapterPosition();
        listener.onTileSelected(tiles.get(pos));
    }

    @Override
    public PickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TilePanoramaImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.tile_panorama_image, parent, false);
        PickerViewHolder holder = new PickerViewHolder(binding);

        // Wiring the click here rather than in onBindViewHolder attaches one listener per holder,
        // however often the holder is rebound.
        holder.itemView.setOnClickListener(v -> onTileClick(holder, v));
        return holder;
    }

    @Override
    public void onBindViewHolder(PickerViewHolder holder, int position) {
        bindTile(holder, position);
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }

    /**
     * Binds a specific tile on the holder, based on the position in the adapter
     */
    public void bindTile(PickerViewHolder holder, int position) {
        BaseTile tile = tiles.get(position);
        tile.bind(holder.binding.getRoot());
    }

    /**
     * Represents a view holder for tile picker lists
     */
    static class PickerViewHolder extends RecyclerView.ViewHolder {
        private TilePanoramaImageBinding binding;

        PickerViewHolder(TilePanoramaImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
