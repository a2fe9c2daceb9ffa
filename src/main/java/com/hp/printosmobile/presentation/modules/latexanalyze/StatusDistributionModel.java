/*
 * Mutable holder pairing a percentage and a period total with a type string. The constructor sets
 * all three values, and the setters overwrite them without any checks.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

class StatusDistributionModel {
    private double percentage;
    private double totalForPeriod;
    private String type;


    public StatusDistributionModel(double percentage, double totalForPeriod, String type) {
        this.percentage = percentage;
        this.totalForPeriod = totalForPeriod;
        this.type = type;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public double getTotalForPeriod() {
        return totalForPeriod;
    }

    public void setTotalForPeriod(double totalForPeriod) {
        this.totalForPeriod = totalForPeriod;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }



}
