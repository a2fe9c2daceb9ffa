package com.hp.printosmobile.data.remote.models.supplies;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The empty answer of the consumption and unplanned-use calls.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SupplyItemEmptyData implements Serializable {

}
