/*
 * Defines the callbacks SerialScannerPresenter uses to report an identify cycle to the screen:
 * loading start and stop, pre- and post-identify hooks, per-object scan results, errors and the
 * slow-response warning. The extra default methods let implementers ignore the hooks they do not
 * need.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.identifyserial;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanResultEnum;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

public interface SerialScannerView extends MVPView {

    void onScanResult(ScanResultEnum scanResult);

    void onError(Throwable throwable);

    default void onPreIdentify(String data) {
    }

    default void onPostIdentify() {
    }

    void showLoading();

    void hideLoading();

    /**
     * Called from the presenter's timer when the identify response has not arrived within the
     * timeout; the request itself keeps running.
     */
    default void onScanResponseExceedDelay() {
    }

    default void onAllPartsCached(List<PartNumber> partNumberList) {
    }

    default void onFailedToCacheSerialsToService(APIException exception) {
    }

    default void onSerialsCachedToService() {
    }

    default void showScreenProgressLoading() {
    }

    default void hideScreenProgressLoading() {
    }
}
