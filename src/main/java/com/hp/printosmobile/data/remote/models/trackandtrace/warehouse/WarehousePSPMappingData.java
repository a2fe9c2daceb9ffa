package com.hp.printosmobile.data.remote.models.trackandtrace.warehouse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The channel (distributor) the user belongs to, with its warehouses and the PSP sites each serves.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WarehousePSPMappingData implements Serializable {

    @JsonProperty("channel")
    private Channel channel;

    @JsonProperty("channel")
    public Channel getChannel() {
        return channel;
    }

    @JsonProperty("channel")
    public void setChannel(Channel channel) {
        this.channel = channel;
    }
}
