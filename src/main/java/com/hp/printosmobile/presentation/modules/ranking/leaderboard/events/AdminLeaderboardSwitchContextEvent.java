/*
 * Carries an OrganizationViewModel through the HPEvent bus; the value is set once in the
 * constructor and can only be read back through its getter.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.events;

import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class AdminLeaderboardSwitchContextEvent extends HPEvent {
    private final OrganizationViewModel organizationViewModel;

    public AdminLeaderboardSwitchContextEvent(OrganizationViewModel organizationViewModel) {
        this.organizationViewModel = organizationViewModel;
    }

    public OrganizationViewModel getOrganizationViewModel() {
        return organizationViewModel;
    }
}
