package com.hp.printosmobile.presentation.modules.printvolumetrend;

import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * The daily print volume of the last half year, oldest first, the unit it counts and the first
 * day of the site's week (a Calendar day, Sunday by default).
 */
public class PrintVolumeTrendViewModel implements Serializable {

    private List<TodayHistogramViewModel.TodayHistogramItem> trendList;
    private String unit;
    private int startOfWeek = Calendar.SUNDAY;

    public List<TodayHistogramViewModel.TodayHistogramItem> getTrendList() {
        return trendList;
    }

    public void setTrendList(List<TodayHistogramViewModel.TodayHistogramItem> trendList) {
        this.trendList = trendList;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getStartOfWeek() {
        return startOfWeek;
    }

    public void setStartOfWeek(int startOfWeek) {
        this.startOfWeek = startOfWeek;
    }
}
