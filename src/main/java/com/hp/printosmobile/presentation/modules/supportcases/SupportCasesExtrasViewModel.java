package com.hp.printosmobile.presentation.modules.supportcases;

import java.util.Comparator;
import java.util.Date;

/**
 * A note or an attachment of a support case, as the details screen lists it. The state tells
 * whether it came from the server (HISTORIC) or was just added here and is being sent.
 */
public class SupportCasesExtrasViewModel {

    public enum TYPE {
        NOTE, ATTACHMENT
    }

    public enum STATE {
        HISTORIC, LOADING, SENT, FAILED
    }

    /**
     * Oldest first; items without a date go last.
     */
    public static Comparator<SupportCasesExtrasViewModel> supportCasesExtrasViewModelComparator = (first, second) -> {
        Date firstDate = first.getCreatedAt();
        Date secondDate = second.getCreatedAt();
        if (firstDate == null && secondDate == null) return 0;
        if (firstDate == null) return 1;
        if (secondDate == null) return -1;
        return firstDate.compareTo(secondDate);
    };

    private TYPE type;
    private STATE state;
    private String createBy;
    private Date createdAt;
    private String msg;
    private String link;
    private String mimeType;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public STATE getState() {
        return state;
    }

    public void setState(STATE state) {
        this.state = state;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
