/*
 * Holds the display data of one KPI as plain mutable fields, each with a getter and a setter.
 * Nothing is derived or checked here, so each value is exactly what its last setter stored; unset
 * references stay null and unset numbers stay zero. It is Serializable, so serializing it also
 * writes the enum and KpiExplanationViewModel fields, and that fails if the explanation object is
 * not serializable.
 */
package com.hp.printosmobile.presentation.modules.kpiview;

import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KpiExplanationEnum;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KpiExplanationViewModel;
import java.io.Serializable;

/**
 * One KPI of a week or of a channel row: its score out of its maximum, value, trend and
 * state, and its explanation.
 */
public class KPIViewModel implements Serializable {
    private String name;
    private String localizedName;
    /**
     * The score is a double while maxScore is an int, so a score such as 7.5 out of 10 is kept
     * without rounding.
     */
    private double score;
    /**
     * A whole number, meant to be read in the unit held in unit.
     */
    private int value;
    private int maxScore;
    private KPIScoreTrendEnum scoreTrend;
    private KPIScoreStateEnum scoreState;
    private KPIValueHandleEnum unit;
    private String customText;
    private KpiExplanationEnum kpiEnum;
    /**
     * A drawable resource id, zero when never set.
     */
    private int kpiDrawable;
    private KpiExplanationViewModel kpiExplanationViewModels;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public KPIScoreTrendEnum getScoreTrend() {
        return scoreTrend;
    }

    public void setScoreTrend(KPIScoreTrendEnum scoreTrend) {
        this.scoreTrend = scoreTrend;
    }

    public KPIScoreStateEnum getScoreState() {
        return scoreState;
    }

    public void setScoreState(KPIScoreStateEnum scoreState) {
        this.scoreState = scoreState;
    }

    public KPIValueHandleEnum getUnit() {
        return unit;
    }

    public void setUnit(KPIValueHandleEnum unit) {
        this.unit = unit;
    }

    public String getCustomText() {
        return customText;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }

    public KpiExplanationEnum getKpiEnum() {
        return kpiEnum;
    }

    public void setKpiEnum(KpiExplanationEnum kpiEnum) {
        this.kpiEnum = kpiEnum;
    }

    public int getKpiDrawable() {
        return kpiDrawable;
    }

    public void setKpiDrawable(int kpiDrawable) {
        this.kpiDrawable = kpiDrawable;
    }

    public KpiExplanationViewModel getKpiExplanationViewModels() {
        return kpiExplanationViewModels;
    }

    public void setKpiExplanationViewModels(KpiExplanationViewModel kpiExplanationViewModels) {
        this.kpiExplanationViewModels = kpiExplanationViewModels;
    }
}
