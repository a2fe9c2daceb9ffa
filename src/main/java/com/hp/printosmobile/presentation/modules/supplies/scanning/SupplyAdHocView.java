/*
 * Callbacks through which SupplyAdHocPresenter reports, on the main thread, the reason list,
 * submission success or failure, and image upload results keyed by the image Uri; every failure
 * arrives as an APIException.
 */
package com.hp.printosmobile.presentation.modules.supplies.scanning;

import android.net.Uri;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

public interface SupplyAdHocView extends MVPView{

    void setAdHocReasons(List<SupplyAdHocReasonViewModel> adHocReasonViewModels);

    void onReasonRetrievalFailure(APIException exception);

    void onSubmitAdHocSuccess();

    void onSubmitAdHocFailure(APIException exception);

    void onImageSuccessfullyUploaded(Uri imageUri, String uuid);

    void onImageUploadFailure(APIException exception);
}
