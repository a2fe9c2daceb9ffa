/*
 * Callbacks the part-details presenter uses to toggle loading and deliver a part summary or its
 * failure.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order;

import android.util.Pair;

import com.hp.printosmobilelib.core.communications.remote.APIException;

public interface OrderItemPartDetailsView {
    void showLoading();

    void hideLoading();

    void onPartSummaryReceived(Pair<String, Pair<Integer, Integer>> summary);

    void onPartSummaryError(APIException ex);

}
