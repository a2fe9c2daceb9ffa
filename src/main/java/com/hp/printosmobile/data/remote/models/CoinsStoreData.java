package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The beat coins collected in one request to the store: sent as the request body and read back
 * as the store's answer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoinsStoreData implements Serializable {

    @JsonProperty("amount")
    private int amount;

    @JsonProperty("amount")
    public int getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(int amount) {
        this.amount = amount;
    }
}
