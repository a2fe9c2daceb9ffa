package com.hp.printosmobile.presentation.modules.kpiview;

import com.hp.printosmobile.R;

/**
 * How good a KPI score is, with the colour it is shown in.
 */
public enum KPIScoreStateEnum {
    GREAT(R.color.score_great), GOOD(R.color.score_good), AVERAGE(R.color.score_average), BELOW_AVERAGE(R.color.score_below_average), POOR(R.color.score_poor), EMPTY(R.color.score_empty);

    private final int colorId;

    KPIScoreStateEnum(int colorId) {
        this.colorId = colorId;
    }

    public int getColorId() {
        return colorId;
    }

    /**
     * By name ignoring case (spaces as underscores); EMPTY otherwise.
     */
    public static KPIScoreStateEnum from(String state) {
        if (state != null) {
            String key = state.trim().replace(' ', '_');
            for (KPIScoreStateEnum value : values()) {
                if (value.name().equalsIgnoreCase(key)) {
                    return value;
                }
            }
        }
        return EMPTY;
    }
}
