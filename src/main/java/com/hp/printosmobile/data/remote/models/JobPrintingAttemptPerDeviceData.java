package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

/**
 * Today's number of print attempts of each press, by serial number.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobPrintingAttemptPerDeviceData {

    public Map<String, Integer> attemptsNumber;
}
