/*
 * Serializable holder for a device list response: total and count as boxed integers, plus member
 * device entries. Each entry names a device model and records whether real-time data and
 * statistics are supported. The boxed Integer and Boolean fields stay null until set, so callers
 * must check them before unboxing.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import java.io.Serializable;
import java.util.List;

public class LFProModel implements Serializable{

    private Integer total;
    private Integer count;
    private List<LFProDeviceModel> members;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<LFProDeviceModel> getMembers() {
        return members;
    }

    public void setMembers(List<LFProDeviceModel> members) {
        this.members = members;
    }


    /**
     * Being static and nested, it serializes on its own without a reference to an outer
     * LFProModel. The constructor sets all four fields together, and the setters can change them
     * later.
     */
    public static class LFProDeviceModel  implements Serializable{

        private String deviceModel;
        private Boolean realTimeSupported;
        private Boolean statisticsSupported;
        /**
         * Kept as a raw String; nothing here parses or checks its format.
         */
        private String statisticsAvailabilityTime;

        public LFProDeviceModel(String deviceModel, Boolean realTimeSupported, Boolean statisticsSupported, String statisticsAvailabilityTime) {
            this.deviceModel = deviceModel;
            this.realTimeSupported = realTimeSupported;
            this.statisticsSupported = statisticsSupported;
            this.statisticsAvailabilityTime = statisticsAvailabilityTime;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public Boolean getRealTimeSupported() {
            return realTimeSupported;
        }

        public void setRealTimeSupported(Boolean realTimeSupported) {
            this.realTimeSupported = realTimeSupported;
        }

        public Boolean getStatisticsSupported() {
            return statisticsSupported;
        }

        public void setStatisticsSupported(Boolean statisticsSupported) {
            this.statisticsSupported = statisticsSupported;
        }

        public String getStatisticsAvailabilityTime() {
            return statisticsAvailabilityTime;
        }

        public void setStatisticsAvailabilityTime(String statisticsAvailabilityTime) {
            this.statisticsAvailabilityTime = statisticsAvailabilityTime;
        }
    }


}
