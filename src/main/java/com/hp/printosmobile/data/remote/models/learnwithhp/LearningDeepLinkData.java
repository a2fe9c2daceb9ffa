/*
 * Holds two deep-link strings from JSON, one meant for an app and one for a browser.
 */
package com.hp.printosmobile.data.remote.models.learnwithhp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LearningDeepLinkData {


    public String doceboDeepLinkApp;
    public String doceboDeepLinkBrowser;

}
