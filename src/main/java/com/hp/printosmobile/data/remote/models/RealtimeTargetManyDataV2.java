/*
 * Wraps the targets answer so Jackson reads its data array into a list of TargetData entries, kept
 * in JSON order; getData returns null when the key is missing.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * The answer of the real-time targets request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RealtimeTargetManyDataV2 {
    private List<TargetData> data;


    public List<TargetData> getData() {
        return data;
    }

    public void setData(List<TargetData> data) {
        this.data = data;
    }
}
