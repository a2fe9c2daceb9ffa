package com.hp.printosmobile.presentation.modules.latexanalyze;

/**
 * One point of the print production graph: its date as the server sends it, the printed area and
 * the server's trend.
 */
class PrintProductionEvent {
    private final String date;
    private final double value;
    private final double trend;

    public PrintProductionEvent(String date, double value, double trend) {
        this.date = date;
        this.value = value;
        this.trend = trend;
    }

    public String getDate() {
        return date;
    }

    public double getValue() {
        return value;
    }

    public double getTrend() {
        return trend;
    }
}
