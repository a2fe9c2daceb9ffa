/*
 * A mutable, Serializable holder for one KPI's explanation: setters fill it and getters read it
 * back with no checks or defaults, so every reference field stays null and score and limit stay 0
 * until set. The children list holds further instances of this same class, so an explanation can
 * nest to any depth. Property is the immutable value/name pair that fills each of the three
 * section lists.
 */
package com.hp.printosmobile.presentation.modules.week.kpiexplanation;

import java.io.Serializable;
import java.util.List;

/**
 * What explains one KPI's weekly score: the score out of its limit, the sub-KPIs it is made of
 * (children), up to three sections of figures and the texts shown with them.
 */
public class KpiExplanationViewModel implements Serializable {

    /**
     * Which KPI this explanation belongs to; null until setKpiExplanationEnum is called.
     */
    private KpiExplanationEnum kpiExplanationEnum;
    /**
     * The score is a double but its limit an int, e.g. 7.5 against 10; nothing here keeps the
     * score within the limit.
     */
    private double score;
    private int limit;
    /**
     * The setter stores the caller's list reference and the getter returns it, so later changes to
     * that list show up here.
     */
    private List<KpiExplanationViewModel> children;
    /**
     * The three section lists are independent of one another; any of them may be null or empty.
     */
    private List<Property> section1Properties;
    private List<Property> section2Properties;
    private List<Property> section3Properties;
    /**
     * Text for section 3 alone, kept apart from the general descriptionText.
     */
    private String section3DescriptionText;
    private String descriptionText;

    public KpiExplanationEnum getKpiExplanationEnum() {
        return kpiExplanationEnum;
    }

    public void setKpiExplanationEnum(KpiExplanationEnum kpiExplanationEnum) {
        this.kpiExplanationEnum = kpiExplanationEnum;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public List<KpiExplanationViewModel> getChildren() {
        return children;
    }

    public void setChildren(List<KpiExplanationViewModel> children) {
        this.children = children;
    }

    public List<Property> getSection1Properties() {
        return section1Properties;
    }

    public void setSection1Properties(List<Property> section1Properties) {
        this.section1Properties = section1Properties;
    }

    public List<Property> getSection2Properties() {
        return section2Properties;
    }

    public void setSection2Properties(List<Property> section2Properties) {
        this.section2Properties = section2Properties;
    }

    public List<Property> getSection3Properties() {
        return section3Properties;
    }

    public void setSection3Properties(List<Property> section3Properties) {
        this.section3Properties = section3Properties;
    }

    public String getSection3DescriptionText() {
        return section3DescriptionText;
    }

    public void setSection3DescriptionText(String section3DescriptionText) {
        this.section3DescriptionText = section3DescriptionText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    /**
     * One figure of a section: its value as shown and what it is.
     */
    public static class Property implements Serializable {

        /**
         * Both fields are final and set only in the constructor, so a Property never changes once
         * built; either may be null.
         */
        private final String value;
        private final String name;

        public Property(String value, String name) {
            this.value = value;
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }
}
