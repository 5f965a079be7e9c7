package com.garmevan.jwreport.utils.tiles;

/**
 * Representation of tile values.
 * @see com.garmevan.jwreport.utils.tiles.entities.BaseTile
 */
public final class TilesValues {
    /**
     * Each BaseTile subclass fixes its type; listeners use getType to tell a selected tile apart.
     */
    public enum TileType {
        IMAGE, URL, CAMERA, GALLERY, REMOVE
    }
}
