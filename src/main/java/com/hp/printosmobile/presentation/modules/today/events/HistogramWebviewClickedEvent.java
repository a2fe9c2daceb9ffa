package com.hp.printosmobile.presentation.modules.today.events;

import com.hp.printosmobile.presentation.modules.today.histogrambreakdown.HistogramBreakDownRootFragment;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted when a day of the histogram is clicked: its breakdown should open, at that day, in
 * daily resolution.
 */
public class HistogramWebviewClickedEvent extends HPEvent {
    private TodayHistogramViewModel model;
    private String date;
    private String dateUnixFormat;

    public HistogramWebviewClickedEvent(TodayHistogramViewModel model, String date, String dateUnixFormat) {
        this.model = model;
        this.date = date;
        this.dateUnixFormat = dateUnixFormat;
    }

    /**
     * The day to bring into view on the breakdown (its unix time), or its date when there is none.
     */
    public String getFocusablePanel() {
        return dateUnixFormat != null ? dateUnixFormat : date;
    }

    public HistogramBreakDownRootFragment.HistogramResolution getResolution() {
        return HistogramBreakDownRootFragment.HistogramResolution.DAILY;
    }

    public TodayHistogramViewModel getModel() {
        return model;
    }

    public String getDate() {
        return date;
    }

    public String getDateUnixFormat() {
        return dateUnixFormat;
    }
}
