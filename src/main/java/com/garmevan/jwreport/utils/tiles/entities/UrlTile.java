/*
 * Tile that shows an image fetched from a URL string, loaded with Glide into the tile's image
 * view. bind touches only the tile_image view: it removes that view's background, resolves a
 * themed placeholder and starts a centre-cropped load. getUrl returns the string given at
 * construction.
 */
package com.garmevan.jwreport.utils.tiles.entities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;
import android.widget.ImageView;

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

/**
 * Represents a tile built from an image url.
 *
 * @see BaseTile
 * @see TilesValues.TileType
 */
public class UrlTile extends BaseTile {
    private String url;

    public UrlTile(String url) {
        super(TilesValues.TileType.URL);
        this.url = url;
    }

    @Override
    public void bind(View v) {
        final ImageView tileImage = v.findViewById(R.id.tile_image);
        // Clears any background color the recycled image view still carries, so only the
        // placeholder or the loaded picture is drawn.
        CompatibilityUtils.setBackground(tileImage, null);

        final Context context = tileImage.getContext();
        final Drawable placeHolder = AppCompatResources.getDrawable(context,
                AttributesUtils.resolveAttribute(context, R.attr.imagePlaceholderIcon));

        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                     boolean isFirstResource) {
                        // The scale type changes only once an image has arrived, so the
                        // placeholder keeps the view's own scale type until then.
                        tileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false hands the failure back to Glide, which then shows the
                        // error drawable.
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

    public String getUrl() {
        return url;
    }
}
