package com.hp.printosmobile.presentation.modules.latexanalyze;

/**
 * One point of the availability graph: the share of up time, and the printing, ready and up time
 * of the period in hours with the printing and ready shares.
 */
class AvailabilityEvent {
    private final String date;
    private final double percentage;
    private final double printingHours;
    private final double readyPercents;
    private final double printingPercents;
    private final double uptimeHours;
    private final double readyHours;

    public AvailabilityEvent(String date, double percentage, double printingHours, double readyPercents,
                             double printingPercents, double uptimeHours, double readyHours) {
        this.date = date;
        this.percentage = percentage;
        this.printingHours = printingHours;
        this.readyPercents = readyPercents;
        this.printingPercents = printingPercents;
        this.uptimeHours = uptimeHours;
        this.readyHours = readyHours;
    }

    public String getDate() {
        return date;
    }

    public double getPercentage() {
        return percentage;
    }

    public double getPrintingHours() {
        return printingHours;
    }

    public double getReadyPercents() {
        return readyPercents;
    }

    public double getPrintingPercents() {
        return printingPercents;
    }

    public double getUptimeHours() {
        return uptimeHours;
    }

    public double getReadyHours() {
        return readyHours;
    }
}
