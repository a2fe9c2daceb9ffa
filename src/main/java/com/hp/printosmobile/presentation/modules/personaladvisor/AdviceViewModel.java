package com.hp.printosmobile.presentation.modules.personaladvisor;

import java.io.Serializable;

/**
 * One advice of the personal advisor for a press: its id and text, whether the user liked it,
 * hid it or read it all, and whether it is new.
 */
public class AdviceViewModel implements Serializable {
    private String adviseId;
    private String deviceSerialNumber;
    private String title;
    private String content;
    private Boolean liked;
    private boolean suppressed;
    private boolean isReadMoreClicked;
    private boolean isNew;


    public String getAdviseId() {
        return adviseId;
    }

    public void setAdviseId(String adviseId) {
        this.adviseId = adviseId;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Null while the user has neither liked nor unliked the advice.
     */
    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    public boolean getIsReadMoreClicked() {
        return isReadMoreClicked;
    }

    public void setIsReadMoreClicked(boolean isReadMoreClicked) {
        this.isReadMoreClicked = isReadMoreClicked;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }
}
