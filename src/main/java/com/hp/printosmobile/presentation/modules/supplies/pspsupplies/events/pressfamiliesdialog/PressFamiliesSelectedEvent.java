/*
 * Event carrying a site id and the press families chosen in a dialog; building one also attaches
 * an analytics event that records the dialog's OK click.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.pressfamiliesdialog;

import com.hp.printosmobilelib.core.eventbus.AnalyticsEvent;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.List;

public class PressFamiliesSelectedEvent extends HPEvent {

    private List<String> selectedPressFamiliesList;
    private final String siteEUID;


    public PressFamiliesSelectedEvent(String siteEUID,List<String> selectedPressFamiliesList) {
        this.siteEUID = siteEUID;
        // The caller's list reference is stored as given, so later changes to that list show
        // through the getter.
        this.selectedPressFamiliesList = selectedPressFamiliesList;
        includeAnalytics();
    }

    private void includeAnalytics() {
        addIntermediateEvent(new AnalyticsEvent("press families dialog ok clicked"));
    }

    public String getSiteEUID() {
        return siteEUID;
    }

    public List<String> getSelectedPressFamiliesList() {
        return selectedPressFamiliesList;
    }
}
