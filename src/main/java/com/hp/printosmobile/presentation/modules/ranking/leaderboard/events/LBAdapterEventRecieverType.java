package com.hp.printosmobile.presentation.modules.ranking.leaderboard.events;

/**
 * Selects which child event (user or admin) the leaderboard events' getSpecificEvent returns.
 */
public enum LBAdapterEventRecieverType {
    /**
     * Any other value, including null, makes getSpecificEvent throw a RuntimeException.
     */
    USER,
    ADMIN
}
