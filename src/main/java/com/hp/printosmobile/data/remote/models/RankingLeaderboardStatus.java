/*
 * Three named states. Reordering the constants changes their ordinal() values and compareTo order.
 */
package com.hp.printosmobile.data.remote.models;

public enum RankingLeaderboardStatus {
    DISABLED,
    ENABLED,
    REQUESTED
}
