package com.hp.printosmobile.presentation.modules.home;

import java.io.Serializable;

/**
 * A work shift of the site: its name and id, its kind, and when it starts and ends (days are the
 * Calendar day-of-week numbers, 1 for Sunday to 7).
 */
public class ShiftViewModel implements Serializable {

    private String shiftId;
    private String shiftName;
    private ShiftType shiftType;
    private int startDay;
    private String startTime;
    private int startHour;
    private int startMinutes;
    private int endDay;
    private int endHour;
    private int endMinutes;
    private int presentedDay;

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public ShiftType getShiftType() {
        return shiftType;
    }

    public void setShiftType(ShiftType shiftType) {
        this.shiftType = shiftType;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinutes() {
        return startMinutes;
    }

    public void setStartMinutes(int startMinutes) {
        this.startMinutes = startMinutes;
    }

    public int getEndDay() {
        return endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinutes() {
        return endMinutes;
    }

    public void setEndMinutes(int endMinutes) {
        this.endMinutes = endMinutes;
    }

    public void setPresentedDay(int presentedDay) {
        this.presentedDay = presentedDay;
    }

    /**
     * The whole day (the day "shift") or the shift running now. The server names the day shift
     * by the meta-data id "TODAY"; any other id is a real shift.
     */
    public enum ShiftType {
        TODAY, CURRENT;

        public static ShiftType fromString(String shiftMetaDataId) {
            return TODAY.name().equalsIgnoreCase(shiftMetaDataId) ? TODAY : CURRENT;
        }
    }
}
