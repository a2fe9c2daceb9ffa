/*
 * Callback that receives a fetched image as a Uri.
 */
package com.hp.printosmobile.presentation.modules.contacthp.shared;

import android.net.Uri;

public interface ImageFetchListener {
    void onImageFetched(Uri uri);
}
