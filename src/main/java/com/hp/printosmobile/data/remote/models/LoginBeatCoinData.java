/*
 * Holds the beat coin reward that Jackson fills through the setters.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Beat coins earned by signing in after an invitation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginBeatCoinData {
    /**
     * Integer, so a missing coin count stays null instead of 0.
     */
    private Integer coins;
    private String coinsURL;


    public Integer getCoins() {
        return coins;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public String getCoinsURL() {
        return coinsURL;
    }

    public void setCoinsURL(String coinsURL) {
        this.coinsURL = coinsURL;
    }
}
