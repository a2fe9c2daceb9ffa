/*
 * Holds the today panel's data as plain mutable fields with no checks. Each setter stores exactly
 * what it is given, including null and list references still held by the caller, and each getter
 * returns that value unchanged. TodayGraphUtils.parseTodayLastWeekData fills the nested
 * today-versus-last-week part and hands back this same model. Because the class is Serializable,
 * any non-serializable value held in a field, nested ones included, makes writing the model fail
 * with NotSerializableException.
 */
package com.hp.printosmobile.presentation.modules.today;

import com.hp.printosmobile.presentation.modules.filters.SiteViewModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.tooltip.TodayInfoTooltipViewModel;
import java.io.Serializable;
import java.util.List;

/**
 * The today panel's model: the selection's print volume against its targets, per impression
 * type and unit, the devices of the site, and the today-versus-last-week series.
 */
public class TodayViewModel implements Serializable {
    /**
     * These are the business unit and site the numbers belong to; both stay null until a caller
     * sets them.
     */
    private BusinessUnitViewModel businessUnitViewModel;
    private SiteViewModel siteViewModel;
    /**
     * The list is stored by reference, so changes made through the getter or by the caller's own
     * reference show up in the model.
     */
    private List<DeviceViewModel> deviceViewModels;
    /**
     * The print volume and its shift and intra-daily targets are doubles that default to 0, so a
     * target that was never set reads as 0 rather than as missing.
     */
    private double printVolumeValue;
    private double printVolumeShiftTargetValue;
    private double printVolumeIntraDailyTargetValue;
    /**
     * The name of the impression type the totals are shown in; null until set.
     */
    private String impressionType;
    /**
     * Sheets, meters and square meters are ints, so a caller holding fractional amounts has to
     * convert them before setting.
     */
    private int sheets;
    private int meters;
    private int squareMeters;
    /**
     * The per-impression-type volumes; each entry is fixed once constructed.
     */
    private List<Impression> valueImpressions;
    private TodayInfoTooltipViewModel infoTooltipViewModel;
    /**
     * Stays null until set. With null, TodayGraphUtils.displayGraph draws no lines and reports a
     * weighted average of 0.
     */
    private TodayVsLastWeekViewModel todayVsLastWeekViewModel;


    public BusinessUnitViewModel getBusinessUnitViewModel() {
        return businessUnitViewModel;
    }

    public void setBusinessUnitViewModel(BusinessUnitViewModel businessUnitViewModel) {
        this.businessUnitViewModel = businessUnitViewModel;
    }

    public SiteViewModel getSiteViewModel() {
        return siteViewModel;
    }

    public void setSiteViewModel(SiteViewModel siteViewModel) {
        this.siteViewModel = siteViewModel;
    }

    public List<DeviceViewModel> getDeviceViewModels() {
        return deviceViewModels;
    }

    public void setDeviceViewModels(List<DeviceViewModel> deviceViewModels) {
        this.deviceViewModels = deviceViewModels;
    }

    public double getPrintVolumeValue() {
        return printVolumeValue;
    }

    public void setPrintVolumeValue(double printVolumeValue) {
        this.printVolumeValue = printVolumeValue;
    }

    public double getPrintVolumeShiftTargetValue() {
        return printVolumeShiftTargetValue;
    }

    public void setPrintVolumeShiftTargetValue(double printVolumeShiftTargetValue) {
        this.printVolumeShiftTargetValue = printVolumeShiftTargetValue;
    }

    public double getPrintVolumeIntraDailyTargetValue() {
        return printVolumeIntraDailyTargetValue;
    }

    public void setPrintVolumeIntraDailyTargetValue(double printVolumeIntraDailyTargetValue) {
        this.printVolumeIntraDailyTargetValue = printVolumeIntraDailyTargetValue;
    }

    public String getImpressionType() {
        return impressionType;
    }

    public void setImpressionType(String impressionType) {
        this.impressionType = impressionType;
    }

    public int getSheets() {
        return sheets;
    }

    public void setSheets(int sheets) {
        this.sheets = sheets;
    }

    public int getMeters() {
        return meters;
    }

    public void setMeters(int meters) {
        this.meters = meters;
    }

    public int getSquareMeters() {
        return squareMeters;
    }

    public void setSquareMeters(int squareMeters) {
        this.squareMeters = squareMeters;
    }

    public List<Impression> getValueImpressions() {
        return valueImpressions;
    }

    public void setValueImpressions(List<Impression> valueImpressions) {
        this.valueImpressions = valueImpressions;
    }

    public TodayInfoTooltipViewModel getInfoTooltipViewModel() {
        return infoTooltipViewModel;
    }

    public void setInfoTooltipViewModel(TodayInfoTooltipViewModel infoTooltipViewModel) {
        this.infoTooltipViewModel = infoTooltipViewModel;
    }

    public TodayVsLastWeekViewModel getTodayVsLastWeekViewModel() {
        return todayVsLastWeekViewModel;
    }

    /**
     * parseTodayLastWeekData builds a new instance for each non-null answer, rather than editing
     * the previous one.
     */
    public void setTodayVsLastWeekViewModel(TodayVsLastWeekViewModel todayVsLastWeekViewModel) {
        this.todayVsLastWeekViewModel = todayVsLastWeekViewModel;
    }

    /**
     * The print volume of one impression type.
     */
    public static class Impression implements Serializable {
        /**
         * There are no setters: the name and value are set once, in the constructor.
         */
        private String name;
        private double value;

        public Impression(String name, double value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public double getValue() {
            return value;
        }
    }

    /**
     * Today's cumulative print volume per hour beside the same day last week; the weighted
     * average is what last week had printed by the hour today has reached.
     */
    public static class TodayVsLastWeekViewModel implements Serializable {
        /**
         * When filled by TodayGraphUtils, each entry is one hour's cumulative volume with hour 0
         * first, and items that are not numbers become 0. A series is null when the answer lacked
         * its key.
         */
        private List<Float> todaySeries;
        private List<Float> lastWeekSeries;
        /**
         * Taken from the last-week series at the index of today's last hour. For example, with 5
         * values today and 24 last week it is lastWeek.get(4); with today null or empty it is last
         * week's final value. It stays 0 when last week is null or empty, and displayGraph rounds
         * it to an int.
         */
        private float weightedAverage;


        public List<Float> getTodaySeries() {
            return todaySeries;
        }

        public void setTodaySeries(List<Float> todaySeries) {
            this.todaySeries = todaySeries;
        }

        public List<Float> getLastWeekSeries() {
            return lastWeekSeries;
        }

        public void setLastWeekSeries(List<Float> lastWeekSeries) {
            this.lastWeekSeries = lastWeekSeries;
        }

        public float getWeightedAverage() {
            return weightedAverage;
        }

        public void setWeightedAverage(float weightedAverage) {
            this.weightedAverage = weightedAverage;
        }
    }
}
