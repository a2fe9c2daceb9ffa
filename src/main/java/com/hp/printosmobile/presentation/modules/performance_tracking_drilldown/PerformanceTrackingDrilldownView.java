/*
 * Contract between the drilldown presenter and its screen: the presenter delivers jam and failure
 * insight data through two callbacks and switches screen layers through the visibility methods.
 */
package com.hp.printosmobile.presentation.modules.performance_tracking_drilldown;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobile.presentation.modules.insights.InsightsViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

public interface PerformanceTrackingDrilldownView extends MVPView {
    void requestData();

    void onFailuresDataRetrieved(InsightsViewModel insightsViewModel);

    void onJamsDataRetrieved(InsightsViewModel insightsViewModel);

    /**
     * The layer methods default to no-ops, so an implementation overrides only the layers it
     * actually has.
     */
    default void loadingLayerVisibility(boolean isVisible) {
    }

    default void dataLayerVisibility(boolean isVisible) {
    }

    default void unavailableDataLayerVisibility(boolean isVisible) {
    }

    default void errorRetryLayerVisibility(boolean isVisible, APIException apiException) {
    }
}
