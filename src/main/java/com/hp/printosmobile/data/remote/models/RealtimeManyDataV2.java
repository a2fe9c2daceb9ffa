/*
 * Wraps the real-time answer so Jackson reads its data array into a list of PrintVolumeData
 * entries, kept in the order the JSON gives them; the list is null when data is absent.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * The answer of the real-time print volume request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RealtimeManyDataV2 {
    private List<PrintVolumeData> data;


    public List<PrintVolumeData> getData() {
        return data;
    }

    public void setData(List<PrintVolumeData> data) {
        this.data = data;
    }
}
