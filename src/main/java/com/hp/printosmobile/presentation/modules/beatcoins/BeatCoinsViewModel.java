package com.hp.printosmobile.presentation.modules.beatcoins;

import java.io.Serializable;

/**
 * Beat coins waiting for the user: how many, the link that collects them, how long the link
 * lasts, and why they were given.
 */
public class BeatCoinsViewModel implements Serializable {
    private int numberOfBeatCoins;
    private String url;
    private int numberOfDaysTillExpiry;
    private BeatCoinType type;


    public int getNumberOfBeatCoins() {
        return numberOfBeatCoins;
    }

    public void setNumberOfBeatCoins(int numberOfBeatCoins) {
        this.numberOfBeatCoins = numberOfBeatCoins;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getNumberOfDaysTillExpiry() {
        return numberOfDaysTillExpiry;
    }

    public void setNumberOfDaysTillExpiry(int numberOfDaysTillExpiry) {
        this.numberOfDaysTillExpiry = numberOfDaysTillExpiry;
    }

    public BeatCoinType getType() {
        return type;
    }

    public void setType(BeatCoinType type) {
        this.type = type;
    }

    /**
     * Why the coins were given.
     */
    public enum BeatCoinType {
        REWARD, INVITE
    }
}
