/*
 * Pairs the ink consumption points with the average of the same period; both are stored as given
 * and never changed.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import java.util.List;

/**
 * The ink consumption graph's points and the average of the period.
 */
class InkConsumptionDataModel {
    private final List<InkConsumptionEvent> lfProInkConsumptionEvents;
    private final double average;

    public InkConsumptionDataModel(List<InkConsumptionEvent> lfProInkConsumptionEvents, double average) {
        this.lfProInkConsumptionEvents = lfProInkConsumptionEvents;
        this.average = average;
    }

    public List<InkConsumptionEvent> getLfProInkConsumptionEvents() {
        return lfProInkConsumptionEvents;
    }

    public double getAverage() {
        return average;
    }
}
