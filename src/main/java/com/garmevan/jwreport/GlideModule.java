/*
 * Registers an app-level Glide module that adds no builder options and turns off manifest module
 * parsing.
 */
package com.garmevan.jwreport;

import android.content.Context;
import android.support.annotation.Keep;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

@Keep
public class GlideModule extends AppGlideModule {

    @Override
    @Keep
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

}
