/*
 * Callbacks the ad hoc screen implements so SupplyAdHocPresenter can return reasons, submit
 * results and image upload results; every failure arrives as an APIException.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.net.Uri;

import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial.SerialScannerView;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

public interface SupplyAdHocView extends SerialScannerView {
    void setAdHocReasons(List<SupplyAdHocReasonViewModel> reasons);

    void onReasonRetrievalFailure(APIException e);
    void onSubmitAdHocFailure(APIException e);
    void onSubmitAdHocSuccess();

    /**
     * Gets both the picked Uri and its server UUID so the view can match them.
     */
    void onImageSuccessfullyUploaded(Uri imageUri, String UUID);
    void onImageUploadFailure(APIException e);
}
