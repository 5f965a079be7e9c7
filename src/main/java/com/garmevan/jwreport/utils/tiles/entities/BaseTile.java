package com.garmevan.jwreport.utils.tiles.entities;

import android.view.View;

import com.garmevan.jwreport.utils.tiles.TilesValues;

/**
 * Represents a tile.
 * @see TilesValues
 */
public abstract class BaseTile {
    /**
     * Set once by the subclass constructor and never changed, so one tile always reports the same
     * type.
     */
    private final TilesValues.TileType type;

    public BaseTile(TilesValues.TileType type) {
        this.type = type;
    }

    /**
     * Gets this tile type.
     */
    public TilesValues.TileType getType() {
        return type;
    }

    /**
     * Binds this tile to the given tile view.
     */
    public abstract void bind(View view);
}
