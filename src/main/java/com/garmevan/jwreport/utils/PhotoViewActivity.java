/*
 * Shows one image full-screen with pinch and pan zoom; the image location arrives as a string
 * extra in the launching intent. onCreate binds the layout, sets the task description, and pads
 * the container by the window insets; then initPhotoView sets up the toolbar and starts an
 * asynchronous Glide load. When the load succeeds, the listener puts the drawable on the image
 * view and refreshes the PhotoViewAttacher so its zoom matrix fits the new image. The close icon
 * in the toolbar finishes the activity.
 */
package com.garmevan.jwreport.utils;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseActivity;
import com.garmevan.jwreport.databinding.ActivityPhotoViewBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

public class PhotoViewActivity extends BaseActivity {

    /**
     * Assigned in onCreate before anything else reads it; both applyPadding and the Glide listener
     * use it later.
     */
    private ActivityPhotoViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_view);

        LayoutUtils.applyTaskDescription(this);
        // The inset values come back through applyPadding, so the container is padded to keep its
        // content clear of the system bars.
        LayoutUtils.applyWindowInsets(binding.container, true, this::applyPadding);

        initPhotoView();
    }

    private void applyPadding(int left, int top, int right, int bottom) {
        binding.container.setPadding(left, top, right, bottom);
    }

    private void initPhotoView() {
        ActionBar actionBar = getSupportActionBar();
        // An action bar that is already present is kept; only when there is none does the layout's
        // toolbar become the action bar, and the code then relies on getSupportActionBar being
        // non-null.
        if (actionBar == null) {
            setSupportActionBar(binding.toolbar);
            actionBar = getSupportActionBar();
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white);
        // A single-space title keeps any text from showing beside the close icon.
        actionBar.setTitle(" ");

        // Created before the load starts so the listener can capture it and call update once the
        // image is in place.
        PhotoViewAttacher attacher = new PhotoViewAttacher(binding.imageView);

        //noinspection CheckResult
        Glide.with(binding.imageView.getContext())
                .load(getIntent().getStringExtra("com.example.tools.ministrypad.intent.extra.EXTRA_PHOTO_PATH"))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; no error drawable is
                        // set here.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Because onResourceReady returns true, Glide does not set the drawable on
                        // the target itself, so this line must do it before the attacher is
                        // updated.
                        binding.imageView.setImageDrawable(resource);
                        attacher.update();
                        return true;
                    }
                })
                .apply(RequestOptions.fitCenterTransform())
                .into(binding.imageView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item closes this screen instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
