package com.hp.printosmobile.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into image views with Glide.
 */
public class GlideImageLoader {

    private static GlideImageLoader instance;

    private GlideImageLoader() {
    }

    public static synchronized GlideImageLoader getInstance() {
        if (instance == null) {
            instance = new GlideImageLoader();
        }
        return instance;
    }

    /**
     * Loads the image (a URL string or a Uri) into the view with the given options. With
     * skipCache the image is fetched again instead of being taken from Glide's caches, for images
     * that change under the same address. Nothing happens when the view's context can no longer
     * load images.
     */
    public void load(Object model, RequestOptions options, ImageView imageView, boolean skipCache) {
        if (imageView == null || !ImageLoadingUtils.isValidContextForGlide(imageView.getContext())) {
            return;
        }
        RequestOptions requestOptions = options == null ? new RequestOptions() : options;
        if (skipCache) {
            requestOptions = requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        Glide.with(imageView).load(model).apply(requestOptions).into(imageView);
    }
}
