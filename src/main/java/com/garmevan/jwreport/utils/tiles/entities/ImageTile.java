/*
 * Tile that shows a thumbnail of a local image file, loaded with Glide into the tile's image view.
 * The path is turned into a file Uri once at construction and exposed through getUri. bind hides
 * the icon and name views and clears the background that the camera, gallery and remove tiles
 * paint, because the same recycled view may have shown one of them.
 */
package com.garmevan.jwreport.utils.tiles.entities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.utils.AttributesUtils;
import com.garmevan.jwreport.utils.CompatibilityUtils;
import com.garmevan.jwreport.utils.tiles.TilesValues;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Represents a tile built from a file path.
 *
 * @see BaseTile
 * @see TilesValues.TileType
 */
public class ImageTile extends BaseTile {
    private Uri uri;

    public ImageTile(String filePath) {
        super(TilesValues.TileType.IMAGE);
        // A file Uri only wraps the path without checking it. TilePickerSheet creates this tile
        // only for paths that existed when its list was built.
        uri = Uri.fromFile(new File(filePath));
    }

    @Override
    public void bind(View v) {
        final ImageView tileImage = v.findViewById(R.id.tile_image);
        ImageView tileIcon = v.findViewById(R.id.tile_icon);
        TextView tileName = v.findViewById(R.id.tile_name);

        tileIcon.setVisibility(View.GONE);
        tileName.setVisibility(View.GONE);
        // Without this, a color left by an earlier action tile would show behind the placeholder
        // or the picture.
        CompatibilityUtils.setBackground(tileImage, null);

        final Context context = tileImage.getContext();
        final Drawable placeHolder = AppCompatResources.getDrawable(context,
                AttributesUtils.resolveAttribute(context, R.attr.imagePlaceholderIcon));

        Glide.with(context)
                .load(uri)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                     boolean isFirstResource) {
                        tileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Returning false lets Glide still deliver the image to the view; true
                        // would leave that to this listener.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable in the view.
                        return false;
                    }
                })
                .apply(
                        RequestOptions
                                .centerCropTransform()
                                .placeholder(placeHolder)
                                .error(placeHolder)
                )
                .into(tileImage);
    }

    public Uri getUri() {
        return uri;
    }
}
