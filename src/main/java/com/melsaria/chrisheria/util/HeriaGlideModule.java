package com.melsaria.chrisheria.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor generates GlideApp (and its request
 * classes) in this package from it; the screens load images through GlideApp.with(...).
 */
@GlideModule
public final class HeriaGlideModule extends AppGlideModule {

    /**
     * No Glide v3 modules are declared in the manifest, so it is not scanned.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
