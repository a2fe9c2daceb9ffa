/*
 * Callback that delivers a picked image's Uri and uuid.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui;

import android.net.Uri;

public interface ImagePickerListener {
    void onImageFetched(Uri imageUri, String uuid);
}
