/*
 * Event for a dashboard "view all" action that can carry a serial number, panel tag and selected
 * job. The two constructors behave differently. Only the no-argument one attaches a "dashboard
 * view all clicked" AnalyticsEvent through addIntermediateEvent. The three-argument one sets the
 * fields and adds no analytics, and after the no-argument form all three getters return null.
 */
package com.hp.printosmobile.presentation.modules.currrentstatus.events;

import com.hp.printosmobilelib.core.eventbus.AnalyticsEvent;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class LFProPanelViewAllEvent extends HPEvent {
    private String serialNumber;
    private String panelTag;
    private String selectedJob;

    public LFProPanelViewAllEvent() {
        super();
        includeAnalytics();
    }

    private void includeAnalytics() {
        AnalyticsEvent
                analyticsEvent = new AnalyticsEvent("dashboard view all clicked");
        addIntermediateEvent(analyticsEvent);
    }

    public LFProPanelViewAllEvent(String serialNumber, String panelTag, String selectedJob) {
        super();
        this.serialNumber = serialNumber;
        this.panelTag = panelTag;
        this.selectedJob = selectedJob;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getPanelTag() {
        return panelTag;
    }

    public String getSelectedJob() {
        return selectedJob;
    }
}
