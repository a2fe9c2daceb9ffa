/*
 * Event carrying the key of a clicked ranking panel. On creation it attaches two analytics events,
 * one labelled with the panel key and one with a fixed tab label.
 */
package com.hp.printosmobile.presentation.modules.ranking.events;

import com.hp.printosmobilelib.core.eventbus.AnalyticsEvent;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class RankingPanelClickedEvent extends HPEvent {
    private String panelKey;

    public RankingPanelClickedEvent(String panelKey) {
        this.panelKey = panelKey;
        includeAnalytics();
    }

    public String getPanelKey() {
        return panelKey;
    }

    private void includeAnalytics() {
        addIntermediateEvent(new AnalyticsEvent("click ranking panel", panelKey));
        addIntermediateEvent(new AnalyticsEvent("click ranking panel", "PSP fun tab "));
    }
}
