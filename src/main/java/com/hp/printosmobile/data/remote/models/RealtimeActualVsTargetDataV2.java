/*
 * Wraps the actual-versus-target answer so Jackson can read its data key into one
 * ActualVsTargetData object; getData returns null when data is missing.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The answer of the actual-versus-target request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RealtimeActualVsTargetDataV2 {
    private ActualVsTargetData data;


    public ActualVsTargetData getData() {
        return data;
    }

    public void setData(ActualVsTargetData data) {
        this.data = data;
    }
}
