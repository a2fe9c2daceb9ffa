package com.hp.printosmobile.utils.chromecustometabs;

import android.content.Context;
import android.net.Uri;

/**
 * Hears whether a link could be prepared for opening.
 */
public interface ChromeCustomTabView {

    void onFailedToGetUrlRedirectKey(Context context, Uri uri);

    void onUrlRedirectKeySuccessfullyRetrieved(Context context, String redirectUrl);
}
