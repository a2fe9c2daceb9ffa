/*
 * Jackson binds the general section through two small wrappers and skips unknown keys. The printer
 * data sits one level down, so it is read as getPrinterData().getData(), and any level of that
 * path may be null.
 */
package com.hp.printosmobile.data.remote.models.ExtendedStatistics;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The general section of a printer's statistics: its printer data and headers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GeneralData {
    /**
     * Null when the response has no printerData key; headers binds on its own and may still be
     * present.
     */
    private PrinterDataItem printerData;
    private Headers headers;


    public PrinterDataItem getPrinterData() {
        return printerData;
    }

    public void setPrinterData(PrinterDataItem printerData) {
        this.printerData = printerData;
    }

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    /**
     * Holds the printer data.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PrinterDataItem {
        /**
         * The extra level matches a JSON object that nests a data key inside printerData.
         */
        private PrinterData data;


        public PrinterData getData() {
            return data;
        }

        public void setData(PrinterData data) {
            this.data = data;
        }
    }

    /**
     * The headers of the report.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Headers {
        private String stratusDeviceID;


        public String getStratusDeviceID() {
            return stratusDeviceID;
        }

        public void setStratusDeviceID(String stratusDeviceID) {
            this.stratusDeviceID = stratusDeviceID;
        }
    }
}
