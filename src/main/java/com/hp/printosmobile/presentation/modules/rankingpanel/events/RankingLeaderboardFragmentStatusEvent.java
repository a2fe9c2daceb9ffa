/*
 * Memberless HPEvent subclass whose type alone distinguishes it from other events.
 */
package com.hp.printosmobile.presentation.modules.rankingpanel.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class RankingLeaderboardFragmentStatusEvent extends HPEvent {

}
