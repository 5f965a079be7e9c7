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
 * Represents the Camera tile, that allows taking photos.
 *
 * @see BaseTile
 * @see TilesValues.TileType
 */
public class CameraTile extends BaseTile {
    public CameraTile() {
        super(TilesValues.TileType.CAMERA);
    }

    @Override
    public void bind(View view) {
        ImageView imageView = view.findViewById(R.id.tile_image);
        ImageView iconView = view.findViewById(R.id.tile_icon);
        TextView textView = view.findViewById(R.id.tile_name);

        // Made visible again because this view may have last shown an ImageTile, which hides the
        // icon and name.
        iconView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);

        // Clears any picture left by a previous image tile so the background color shows.
        // A pending image load is cancelled too, or it would paint its picture later.
        Glide.with(imageView.getContext()).clear(imageView);
        imageView.setImageDrawable(null);
        // The theme's colorPrimary attribute is turned into a resource id before the color is
        // read.
        imageView.setBackgroundColor(ContextCompat
                .getColor(imageView.getContext(), AttributesUtils.resolveAttribute(imageView.getContext(), android.support.v7.preference.R.attr.colorPrimary)));
        textView.setText(R.string.tile_camera);
        iconView.setImageResource(R.drawable.ic_camera_white);
    }
}
