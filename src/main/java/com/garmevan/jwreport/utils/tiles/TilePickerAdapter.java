/*
 * Grid adapter that shows a fixed set of tiles with the tile_image layout and reports the tapped
 * tile to its listener. Holders get one click handler each when they are created. Binding asks the
 * tile at the bound position to draw into the holder's root view. A click resolves the tile from
 * the holder's position at that moment.
 */
package com.garmevan.jwreport.utils.tiles;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.databinding.TileImageBinding;
import com.garmevan.jwreport.utils.tiles.entities.BaseTile;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an adapter that will be used in the tile picker list.
 */
public class TilePickerAdapter extends RecyclerView.Adapter<TilePickerAdapter.PickerViewHolder> {
    private List<BaseTile> tiles;

    private OnTileSelectedListener listener;

    public TilePickerAdapter(OnTileSelectedListener listener, List<BaseTile> tiles) {
        this.listener = listener;
        // Copies the list, so the adapter's contents and item count stay as they were at
        // construction even if the caller changes its list.
        this.tiles = new ArrayList<>(tiles);
    }

    private void onTileClick(PickerViewHolder holder, View v) {
        // Reads the current adapter position at click time, because holders are recycled and may
        // show another tile than when they were created.
        int pos = holder.getAdapterPosition();
        listener.onTileSelected(tiles.get(pos));
    }

    @Override
    public PickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TileImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.tile_image, parent, false);
        PickerViewHolder holder = new PickerViewHolder(binding);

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
        // The tile decides what the reused view shows. Each tile's bind has to reset whatever an
        // earlier tile set on the same view.
        tile.bind(holder.binding.getRoot());
    }

    /**
     * Represents a view holder for tile picker lists
     */
    static class PickerViewHolder extends RecyclerView.ViewHolder {
        private TileImageBinding binding;

        PickerViewHolder(TileImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
