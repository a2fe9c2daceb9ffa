/*
 * Holds one substrate entry's percentage, period total and type as mutable values, set together by
 * the constructor and changed through setters.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

class Top5SubstratesModel {
    /**
     * Nothing here checks the range of these values or their consistency with each other.
     */
    private double percentage;
    private double totalForPeriod;
    private String type;

    public Top5SubstratesModel(double percentage, double totalForPeriod, String type){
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
