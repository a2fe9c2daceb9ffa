/*
 * Holds the recent print volume: the outer model wraps a list of per-day entries, each with its
 * date, sheet count and square meters. Neither class copies or checks what it is given, and there
 * are no setters.
 */
package com.hp.printosmobile.presentation.modules.lastdaysprintvolume;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The print volume of each of the last days, oldest first.
 */
public class LastDaysPrintVolumeModel implements Serializable {
    private List<LastDayPrintVolumeEntryModel> entries;

    public LastDaysPrintVolumeModel(List<LastDayPrintVolumeEntryModel> entries) {
        this.entries = entries;
    }

    public List<LastDayPrintVolumeEntryModel> getEntries() {
        return entries;
    }

    /**
     * One day: its date, the sheets and the square meters printed.
     */
    public static class LastDayPrintVolumeEntryModel implements Serializable {
        private Date date;
        private int sheets;
        /**
         * Whole square meters; this is the value the graph bars are scaled by.
         */
        private int squareMeters;

        public LastDayPrintVolumeEntryModel(Date date, int sheets, int squareMeters) {
            this.date = date;
            this.sheets = sheets;
            this.squareMeters = squareMeters;
        }

        public Date getDate() {
            return date;
        }

        public int getSheets() {
            return sheets;
        }

        public int getSquareMeters() {
            return squareMeters;
        }
    }
}
