package com.garmevan.jwreport.utils.tiles;

import com.garmevan.jwreport.utils.tiles.entities.BaseTile;

/**
 * Defines a listener to capture tile selection events in lists.
 */
public interface OnTileSelectedListener {
    /**
     * Called when a tile was selected.
     */
    void onTileSelected(BaseTile tile);
}
