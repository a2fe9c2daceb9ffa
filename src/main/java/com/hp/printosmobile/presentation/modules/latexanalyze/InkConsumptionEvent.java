package com.hp.printosmobile.presentation.modules.latexanalyze;

/**
 * One point of the ink consumption graph: the ink used and its share.
 */
class InkConsumptionEvent {
    private final String date;
    private final double percentage;
    private final double value;

    public InkConsumptionEvent(String date, double percentage, double value) {
        this.date = date;
        this.percentage = percentage;
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public double getPercentage() {
        return percentage;
    }

    public double getValue() {
        return value;
    }
}
