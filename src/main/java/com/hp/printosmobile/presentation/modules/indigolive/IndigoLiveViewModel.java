/*
 * Plain Serializable holder for one Indigo Live session. IndigoLivePanel treats a null or empty
 * link as no session and shows its empty card, and it formats webinarNumber into the card's time
 * text, so 0 is shown when it was never set.
 */
package com.hp.printosmobile.presentation.modules.indigolive;

import java.io.Serializable;

/**
 * The Indigo Live session going on now: its link, segment, title and webinar number.
 */
public class IndigoLiveViewModel implements Serializable {
    private String email;
    /**
     * Opened with an ACTION_VIEW intent when the user taps to save a seat.
     */
    private String link;
    private String segment;
    private String sessionTitle;
    private int webinarNumber;


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public String getSessionTitle() {
        return sessionTitle;
    }

    public void setSessionTitle(String sessionTitle) {
        this.sessionTitle = sessionTitle;
    }

    public int getWebinarNumber() {
        return webinarNumber;
    }

    public void setWebinarNumber(int webinarNumber) {
        this.webinarNumber = webinarNumber;
    }
}
