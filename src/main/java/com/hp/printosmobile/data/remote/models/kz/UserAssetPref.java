package com.hp.printosmobile.data.remote.models.kz;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The signed-in user's own marks on a knowledge-zone item: whether it is a favourite and the
 * rating given (0 when not rated).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserAssetPref implements Serializable {

    @JsonProperty("favorite")
    private boolean favorite;

    @JsonProperty("rating")
    private int rating;

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
