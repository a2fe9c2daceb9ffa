package com.hp.printosmobile.data.remote.models.supplies;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One item of the answer to a cycle count or a delivery edit. Callers only check that the call
 * succeeded, so no field is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EditSuppliesItemData implements Serializable {
}
