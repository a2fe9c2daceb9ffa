package com.hp.printosmobile.data.remote.models;

import java.io.Serializable;

/**
 * What the versions document says about the installed app version: it must be updated (the
 * version is no longer supported) or an update is recommended. Sent with the version-update
 * broadcast.
 */
public class VersionUpdateResult implements Serializable {

    public enum Status {
        UPDATE_REQUIRED,
        UPDATE_RECOMMENDED
    }

    private final Status status;
    private final String versionName;
    private final String updateLink;

    public VersionUpdateResult(Status status, String versionName, String updateLink) {
        this.status = status;
        this.versionName = versionName;
        this.updateLink = updateLink;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * The installed version the result is about.
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * Where to get the update; null for the app store.
     */
    public String getUpdateLink() {
        return updateLink;
    }
}
