package com.hp.printosmobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hp.printosmobile.PrintOSApplication;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Loading of the server's images (avatars, profile pictures): into image views with a
 * placeholder, a kept copy of each loaded bitmap for getCachedUrl, and the final address of an
 * image URL through the authenticated client.
 */
public class ImageLoadingUtils {

    private static final int CACHE_SIZE = 20;
    private static final LruCache<String, Bitmap> loadedImages = new LruCache<>(CACHE_SIZE);

    private ImageLoadingUtils() {
    }

    /**
     * Hears how loading an image ended.
     */
    public interface ImageLoaderCallback {

        void loadImageCompleted();

        void loadImageError();
    }

    /**
     * A GET of any address of the backend, with the session of the app's client.
     */
    interface ImageUrlService {

        @GET
        Observable<Response<ResponseBody>> getUrl(@Url String url);
    }

    /**
     * Requests the image's address with the session; the response's request is the address the
     * image was finally served from (after redirects).
     */
    public static Observable<Response<ResponseBody>> getUrl(String imageUrl) {
        return PrintOSApplication.getApiServicesProvider().getApiClientFactory()
                .getService(ImageUrlService.class).getUrl(imageUrl);
    }

    /**
     * The bitmap last loaded from url by setLoadedImageFromUrl, or null.
     */
    public static Bitmap getCachedUrl(String url) {
        return url == null ? null : loadedImages.get(url);
    }

    /**
     * False when the context belongs to an activity that is finishing or destroyed, where Glide
     * may not start a load.
     */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) {
            return false;
        }
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            Context next = ((ContextWrapper) base).getBaseContext();
            if (next == null || next == base) {
                break;
            }
            base = next;
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static void setLoadedImageFromUrl(Context context, ImageView imageView, String url, int placeholderResId,
                                             ImageLoaderCallback callback, boolean isCircle) {
        setLoadedImageFromUrl(context, imageView, url, placeholderResId, callback, isCircle, false);
    }

    /**
     * Shows the placeholder, then the image of url (cropped to a circle with isCircle; fetched
     * again with skipCache). An empty url keeps the placeholder and reports an error.
     */
    public static void setLoadedImageFromUrl(Context context, ImageView imageView, String url, int placeholderResId,
                                             ImageLoaderCallback callback, boolean isCircle, boolean skipCache) {
        if (imageView == null || !isValidContextForGlide(context)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholderResId);
            if (callback != null) {
                callback.loadImageError();
            }
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(placeholderResId).error(placeholderResId);
        if (isCircle) {
            options = options.circleCrop();
        }
        if (skipCache) {
            options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url).apply(options);
        request.into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceLoading(@Nullable Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap.Config config = resource.getConfig() != null ? resource.getConfig() : Bitmap.Config.ARGB_8888;
                Bitmap copy = resource.copy(config, false);
                if (copy != null) {
                    loadedImages.put(url, copy);
                }
                view.setImageBitmap(resource);
                if (callback != null) {
                    callback.loadImageCompleted();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                view.setImageDrawable(errorDrawable);
                if (callback != null) {
                    callback.loadImageError();
                }
            }
        });
    }
}
