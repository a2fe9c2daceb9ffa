/*
 * Lazily builds one shared Picasso image loader whose downloads go through an OkHttp client
 * obtained from ApiClientFactory.getAuthenticatingHttpClient with the app's SessionManager.
 * getInstance creates the holder on its first call, and getPicasso builds the Picasso object on
 * its first call. After that, getPicasso returns the same object whatever context is passed. Each
 * failed image load goes to a listener that logs the exception.
 */
package com.hp.printosmobile.presentation.modules.focus;

import android.content.Context;
import android.net.Uri;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobilelib.core.communications.remote.ApiClientFactory;
import com.hp.printosmobilelib.core.communications.remote.ApiConfig;
import com.hp.printosmobilelib.core.communications.remote.SessionManager;
import com.hp.printosmobilelib.core.communications.remote.hpid.HPIDPlatform;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

public class FocusAuthPicassoBuilder {

    public static final String TAG = "FocusAuthPicassoBuilder";

    private static FocusAuthPicassoBuilder instance;
    private Picasso picasso;

    /**
     * Creates the holder on the first call and returns that same object on every later call.
     */
    public static FocusAuthPicassoBuilder getInstance(){
        if(instance == null){
            instance = new FocusAuthPicassoBuilder();
        }
        return instance;
    }

    public Picasso getPicasso(Context context){
        // Only the first caller's context is used to build the loader, because later calls return
        // the cached picasso.
        if(picasso == null){
            picasso = buildFocusPicasso(context);
        }
        return picasso;
    }

    private static Picasso buildFocusPicasso(Context context) {

        Picasso.Builder builder = new Picasso.Builder(context);
        builder.downloader(getDownloader(context));
        builder.listener(new Picasso.Listener() {
            @Override
            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                logDownloadError(picasso, uri, exception);
            }
        });
        return builder.build();
    }

    private static void logDownloadError(Picasso picasso, Uri uri, Exception e) {
        //Log the error
        HPLogger.logE(TAG,"error while downloading image in picasso ",e);
    }


    private static OkHttp3Downloader getDownloader(Context context) {

        // The server URL is read from preferences once, when the loader is built. A later change
        // of server URL therefore does not reach an already cached Picasso.
        String siteUrl = PrintOSPreferences.getInstance(context).getServerUrl();
        ApiConfig config = new ApiConfig(HPIDPlatform.STAGING, siteUrl);
        ApiClientFactory apiClientFactory = new ApiClientFactory(context, config, true);
        // The shared SessionManager is handed to the client factory, so image requests use the
        // same session as the rest of the app.
        OkHttpClient client = apiClientFactory.getAuthenticatingHttpClient(SessionManager.getInstance(context), true);
        OkHttp3Downloader downloader = new OkHttp3Downloader(client);
        return downloader;
    }
}
