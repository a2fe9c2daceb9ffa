/*
 * Holds the coin offer as Jackson binds it through getters and setters, skipping unknown
 * properties.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Beat coins waiting for the user at a link that expires.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BeatCoinData {
    /**
     * Primitive, so an absent count reads as 0.
     */
    private int coins;
    private String coinsURL;
    /**
     * Kept as the raw string from the response; nothing here parses it or checks whether the link
     * has expired.
     */
    private String coinsURLExpirationDate;


    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getCoinsURL() {
        return coinsURL;
    }

    public void setCoinsURL(String coinsURL) {
        this.coinsURL = coinsURL;
    }

    public String getCoinsURLExpirationDate() {
        return coinsURLExpirationDate;
    }

    public void setCoinsURLExpirationDate(String coinsURLExpirationDate) {
        this.coinsURLExpirationDate = coinsURLExpirationDate;
    }
}
