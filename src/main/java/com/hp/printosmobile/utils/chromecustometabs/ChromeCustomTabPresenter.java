package com.hp.printosmobile.utils.chromecustometabs;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Prepares a link for opening in the browser: a link with a host is handed on as it is, any other
 * is reported as failed.
 */
public class ChromeCustomTabPresenter {

    private ChromeCustomTabView view;

    public void attachView(ChromeCustomTabView view) {
        this.view = view;
    }

    public void getUrlRedirectKey(Context context, Uri uri) {
        if (view == null) {
            return;
        }
        if (uri == null || TextUtils.isEmpty(uri.getHost())) {
            view.onFailedToGetUrlRedirectKey(context, uri);
        } else {
            view.onUrlRedirectKeySuccessfullyRetrieved(context, uri.toString());
        }
    }
}
