/*
 * Event raised to open the ranking panel's likes popup, carrying the likers to list and the
 * organization name. The constructor attaches one analytics event for opening the popup, and the
 * given list is kept as passed rather than copied.
 */
package com.hp.printosmobile.presentation.modules.ranking.events;

import com.hp.printosmobile.presentation.modules.ranking.leaderboard.LikersViewModel;
import com.hp.printosmobilelib.core.eventbus.AnalyticsEvent;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.List;

public class RankingPanelLikesClickedEvent extends HPEvent {
    private List<LikersViewModel> likersViewModels;
    private String organizationName;

    public RankingPanelLikesClickedEvent(List<LikersViewModel> likersViewModels, String organizationName) {
        this.likersViewModels = likersViewModels;
        this.organizationName = organizationName;
        includeAnalytics();
    }

    private void includeAnalytics() {
        addIntermediateEvent(new AnalyticsEvent("ranking panel open likes popup"));
    }

    public List<LikersViewModel> getLikersViewModels() {
        return likersViewModels;
    }

    public String getOrganizationName() {
        return organizationName;
    }
}
