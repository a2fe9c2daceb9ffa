package com.hp.printosmobile.data.remote.models.kz;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's favourite items, with the number of favourites in all pages.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KZFavorites implements Serializable {

    @JsonProperty("favoriteAssetResponses")
    private List<KZItem> favoriteAssetResponses;

    @JsonProperty("totalAssetsReturned")
    private int totalAssetsReturned;

    public List<KZItem> getFavoriteAssetResponses() {
        return favoriteAssetResponses;
    }

    public int getTotalAssetsReturned() {
        return totalAssetsReturned;
    }
}
