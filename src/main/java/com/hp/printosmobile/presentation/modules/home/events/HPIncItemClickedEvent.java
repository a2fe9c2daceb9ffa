package com.hp.printosmobile.presentation.modules.home.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * An entry of the non-PSP (HP) home was tapped; the main screen opens what it names.
 */
public class HPIncItemClickedEvent extends HPEvent {

    public enum HPIncItem {
        ANALYTICS, RANKING, HP_SWITCH, SEARCH_KZ, ACCESS, INVITE, CHANNEL_PERFORMANCE, CHANNEL_SUPPLIES,
        CHANNEL_ASK_A_QUESTION, PQ_QUIZ, LEARN, VERSION_JSON_SETTINGS
    }

    private final HPIncItem selectedTab;

    public HPIncItemClickedEvent(HPIncItem selectedTab) {
        this.selectedTab = selectedTab;
    }

    public HPIncItem getSelectedTab() {
        return selectedTab;
    }
}
