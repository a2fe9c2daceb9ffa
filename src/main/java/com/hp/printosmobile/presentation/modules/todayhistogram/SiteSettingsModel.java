package com.hp.printosmobile.presentation.modules.todayhistogram;

import java.io.Serializable;

/**
 * The settings of a site the histogram needs: the day its week starts on.
 */
public class SiteSettingsModel implements Serializable {
    private Integer startOfWeek;

    public SiteSettingsModel(Integer startOfWeek) {
        this.startOfWeek = startOfWeek;
    }

    public Integer getStartOfWeek() {
        return startOfWeek;
    }
}
