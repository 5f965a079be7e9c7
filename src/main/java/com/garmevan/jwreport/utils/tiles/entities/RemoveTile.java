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
 * Represents the Remove tile.
 *
 * @see BaseTile
 * @see TilesValues.TileType
 */
public class RemoveTile extends BaseTile {
    public RemoveTile() {
        super(TilesValues.TileType.REMOVE);
    }

    @Override
    public void bind(View view) {
        ImageView imageView = view.findViewById(R.id.tile_image);
        ImageView iconView = view.findViewById(R.id.tile_icon);
        TextView textView = view.findViewById(R.id.tile_name);

        // Made visible again since the view may be reused from an ImageTile, which hides them.
        iconView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);

        // Removes any earlier picture so the background color shows through.
        // A pending image load is cancelled too, or it would paint its picture later.
        Glide.with(imageView.getContext()).clear(imageView);
        imageView.setImageDrawable(null);
        // The theme's colorPrimaryDark attribute is resolved to a resource id before the color is
        // read.
        imageView.setBackgroundColor(ContextCompat
                .getColor(imageView.getContext(), AttributesUtils.resolveAttribute(imageView.getContext(), android.support.design.R.attr.colorPrimaryDark)));
        textView.setText(R.string.tile_remove);
        iconView.setImageResource(R.drawable.ic_delete_white);
    }
}
