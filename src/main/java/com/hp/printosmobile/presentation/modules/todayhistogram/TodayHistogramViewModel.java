package com.hp.printosmobile.presentation.modules.todayhistogram;

import com.hp.printosmobile.presentation.modules.home.ShiftViewModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.shared.MeasureTypeEnum;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The print volume of the last days (or shifts) as histogram bars: one item per day, with the
 * day's volume in the business unit's main measure and, where known, in sheets, meters and square
 * meters. -1 marks a figure the server did not send.
 */
public class TodayHistogramViewModel implements Serializable {

    private BusinessUnitEnum businessUnit;
    private List<TodayHistogramItem> data;
    private String impressionType;
    private boolean shiftSupport;
    private Map<String, HistogramShiftLegend> shiftLegends;
    private int lowerThreshold;
    private int higherThreshold;
    private MeasureTypeEnum measureTypeEnum;

    public BusinessUnitEnum getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(BusinessUnitEnum businessUnit) {
        this.businessUnit = businessUnit;
    }

    public List<TodayHistogramItem> getData() {
        return data;
    }

    public void setData(List<TodayHistogramItem> data) {
        this.data = data;
    }

    public String getImpressionType() {
        return impressionType;
    }

    public void setImpressionType(String impressionType) {
        this.impressionType = impressionType;
    }

    public boolean isShiftSupport() {
        return shiftSupport;
    }

    public void setShiftSupport(boolean shiftSupport) {
        this.shiftSupport = shiftSupport;
    }

    /**
     * The legend of each shift shown, by shift id.
     */
    public Map<String, HistogramShiftLegend> getShiftLegends() {
        return shiftLegends;
    }

    public void setShiftLegends(Map<String, HistogramShiftLegend> shiftLegends) {
        this.shiftLegends = shiftLegends;
    }


    public void setLowerThreshold(int lowerThreshold) {
        this.lowerThreshold = lowerThreshold;
    }


    public void setHigherThreshold(int higherThreshold) {
        this.higherThreshold = higherThreshold;
    }


    public void setMeasureTypeEnum(MeasureTypeEnum measureTypeEnum) {
        this.measureTypeEnum = measureTypeEnum;
    }

    /**
     * Which figure of the items a histogram shows: the main measure, sheets, linear meters or
     * square meters. The key names the panel in deep links; the colors are the bars' (as CSS
     * colors), normal and highlighted.
     */
    public enum DetailTypeEnum {
        MAIN("main", "#0096D6", "#006C9B"),
        SHEETS("sheets", "#7B5BB8", "#583F8A"),
        LM("lm", "#2BA585", "#1D7560"),
        SQM("sqm", "#E3871E", "#A86212");

        private final String key;
        private final String primaryColor;
        private final String secondaryColor;

        DetailTypeEnum(String key, String primaryColor, String secondaryColor) {
            this.key = key;
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
        }

        public String getKey() {
            return key;
        }

        public String getPrimaryColor() {
            return primaryColor;
        }

        public String getSecondaryColor() {
            return secondaryColor;
        }
    }

    /**
     * A shift's name and color in the shifts legend.
     */
    public static class HistogramShiftLegend implements Serializable {
        private String legendName;
        private int legendColor;


        public void setLegendName(String legendName) {
            this.legendName = legendName;
        }

        public int getLegendColor() {
            return legendColor;
        }

        public void setLegendColor(int legendColor) {
            this.legendColor = legendColor;
        }
    }

    /**
     * One bar: a day (or shift) and its volume, the same day a week earlier, and its target.
     */
    public static class TodayHistogramItem implements Serializable {

        /**
         * Oldest first; items without a date go last.
         */
        public static final Comparator<TodayHistogramItem> COMPARATOR = (first, second) -> {
            if (first.getDate() == null || second.getDate() == null) {
                return first.getDate() == null ? (second.getDate() == null ? 0 : 1) : -1;
            }
            return first.getDate().compareTo(second.getDate());
        };

        private Date date;
        private int dayOrdinal;
        private int actual;
        private int target;
        private TodayHistogramItemStatus status;
        private float sheets = -1;
        private float meters = -1;
        private float metersSquare = -1;
        private float lastWeekValue;
        private float lastWeekSheets;
        private float lastWeekMeters;
        private float lastWeekMetersSquare;
        private ShiftViewModel shift;

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }


        public void setDayOrdinal(int dayOrdinal) {
            this.dayOrdinal = dayOrdinal;
        }

        public int getActual() {
            return actual;
        }

        public void setActual(int actual) {
            this.actual = actual;
        }


        public void setTarget(int target) {
            this.target = target;
        }


        public void setStatus(TodayHistogramItemStatus status) {
            this.status = status;
        }

        public float getSheets() {
            return sheets;
        }

        public void setSheets(float sheets) {
            this.sheets = sheets;
        }

        public float getMeters() {
            return meters;
        }

        public void setMeters(float meters) {
            this.meters = meters;
        }

        public float getMetersSquare() {
            return metersSquare;
        }

        public void setMetersSquare(float metersSquare) {
            this.metersSquare = metersSquare;
        }


        public void setLastWeekValue(float lastWeekValue) {
            this.lastWeekValue = lastWeekValue;
        }

        public void setLastWeekSheets(float lastWeekSheets) {
            this.lastWeekSheets = lastWeekSheets;
        }

        public void setLastWeekMeters(float lastWeekMeters) {
            this.lastWeekMeters = lastWeekMeters;
        }

        public void setLastWeekMetersSquare(float lastWeekMetersSquare) {
            this.lastWeekMetersSquare = lastWeekMetersSquare;
        }

        public ShiftViewModel getShift() {
            return shift;
        }

        public void setShift(ShiftViewModel shift) {
            this.shift = shift;
        }

        /**
         * The day's figure of the given kind.
         */
        public float getDayData(DetailTypeEnum detailTypeEnum) {
            switch (detailTypeEnum) {
                case SHEETS:
                    return sheets;
                case LM:
                    return meters;
                case SQM:
                    return metersSquare;
                default:
                    return actual;
            }
        }

        /**
         * The same figure a week earlier.
         */
        public float getLastWeekData(DetailTypeEnum detailTypeEnum) {
            switch (detailTypeEnum) {
                case SHEETS:
                    return lastWeekSheets;
                case LM:
                    return lastWeekMeters;
                case SQM:
                    return lastWeekMetersSquare;
                default:
                    return lastWeekValue;
            }
        }

        /**
         * How the day did against its target.
         */
        public enum TodayHistogramItemStatus {
            SUCCEEDED, AVERAGE, FAILED, NO_TARGET;

            /**
             * By the percentage of the target reached: at least higherThreshold succeeds, at
             * most lowerThreshold fails. E.g. 90 of 100 with thresholds 80/95 is AVERAGE.
             */
            public static TodayHistogramItemStatus getStatus(int actual, int target, int lowerThreshold, int higherThreshold) {
                if (target <= 0) {
                    return NO_TARGET;
                }
                float percent = actual * 100f / target;
                if (percent >= higherThreshold) {
                    return SUCCEEDED;
                }
                if (percent <= lowerThreshold) {
                    return FAILED;
                }
                return AVERAGE;
            }
        }
    }
}
