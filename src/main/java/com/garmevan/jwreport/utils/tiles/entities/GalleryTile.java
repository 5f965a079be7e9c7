package com.garmevan.jwreport.utils.tiles.entities;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andrefrsousa.tools.ministrypad.R;
import com.bumptech.glide.Glide;
import com.garmevan.jwreport.utils.AttributesUtils;
import com.garmevan.jwreport.utils.tiles.TilesValues;

/**
 * Represents the Gallery tile, that allows loading photos from the gallery.
 *
 * @see BaseTile
 * @see TilesValues.TileType
 */
public class GalleryTile extends BaseTile {
    public GalleryTile() {
        super(TilesValues.TileType.GALLERY);
    }

    @Override
    public void bind(View view) {
        ImageView imageView = view.findViewById(R.id.tile_image);
        ImageView iconView = view.findViewById(R.id.tile_icon);
        TextView textView = view.findViewById(R.id.tile_name);

        // Restored because a reused view may come from an ImageTile, which hides both views.
        iconView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);

        // Drops any loaded picture so the accent background is visible.
        // A pending image load is cancelled too, or it would paint its picture later.
        Glide.with(imageView.getContext()).clear(imageView);
        imageView.setImageDrawable(null);
        // The theme's colorAccent attribute is resolved to a resource id before the color is read.
        imageView.setBackgroundColor(ContextCompat
                .getColor(imageView.getContext(), AttributesUtils.resolveAttribute(imageView.getContext(), android.support.design.R.attr.colorAccent)));
        textView.setText(R.string.tile_gallery);
        iconView.setImageResource(R.drawable.ic_collections_white);
    }
}
