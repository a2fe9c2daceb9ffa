package com.hp.printosmobile.presentation.modules.tooltip;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

/**
 * The rows of the today panel's info tooltip: print volume per impression type and what was
 * printed per unit (sheets, meters, liters...).
 */
public class TodayInfoTooltipViewModel implements Serializable {
    private List<InfoItemViewModel> impressionsList;
    private List<InfoItemViewModel> printedList;
    private boolean hasInfo;

    /**
     * By name ignoring case.
     */
    public static final Comparator<InfoItemViewModel> NAME_COMPARATOR = (first, second) ->
            String.valueOf(first.getName()).compareToIgnoreCase(String.valueOf(second.getName()));

    public List<InfoItemViewModel> getImpressionsList() {
        return impressionsList;
    }

    public void setImpressionsList(List<InfoItemViewModel> impressionsList) {
        this.impressionsList = impressionsList;
    }

    public List<InfoItemViewModel> getPrintedList() {
        return printedList;
    }

    public void setPrintedList(List<InfoItemViewModel> printedList) {
        this.printedList = printedList;
    }

    public boolean isHasInfo() {
        return hasInfo;
    }

    public void setHasInfo(boolean hasInfo) {
        this.hasInfo = hasInfo;
    }

    /**
     * One row: a name, its formatted value and the colour to show it in.
     */
    public static class InfoItemViewModel implements Serializable {
        private String name;
        private String value;
        private int color;
        private String impressionType;

        public InfoItemViewModel(String name, String value, int color) {
            this.name = name;
            this.value = value;
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public int getColor() {
            return color;
        }

        public String getImpressionType() {
            return impressionType;
        }

        public void setImpressionType(String impressionType) {
            this.impressionType = impressionType;
        }
    }
}
