/*
 * Callbacks that serial-scanning presenters invoke on their screen. Each method has an empty
 * default, so an implementing view overrides only the ones it needs. SerialScannerPresenter calls
 * only hideLoading, onPostIdentify, onScanResult and onError; the remaining callbacks cover
 * identify start, loading, and caching serials or parts to the service.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanResultEnum;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

public interface SerialScannerView extends MVPView {
    default void onPreIdentify(String serialNumber) {}

    default void onPostIdentify() {}

    default void onSerialsCachedToService() {}

    default void showLoading() {}

    default void hideLoading() {}

    default void onScanResult(ScanResultEnum scanResultEnum) {}

    default void onError(Throwable throwable) {}

    default void onFailedToCacheSerialsToService(APIException throwable) {}

    default void onAllPartsCached(List<PartNumber> parts) {}

    default void onRemoteSerialsCachingStarted() {}

    default void onRemoteSerialsCachingFinished() {}
}
