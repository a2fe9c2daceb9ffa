/*
 * Holds one certification record read from JSON by Jackson, which drops unknown keys; expiry date
 * and the expired flag stay as text.
 */
package com.hp.printosmobile.data.remote.models.learnwithhp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HPCertificationData {


    public String certificationsCode;
    public String certificationsName;
    public String expirationDate;
    public String isExpired;

}
