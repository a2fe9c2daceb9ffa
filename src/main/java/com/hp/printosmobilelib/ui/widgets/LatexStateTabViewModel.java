/*
 * Mutable holder for one state tab, with a color, a display name and an item count, tied to a
 * press state given at construction.
 */
package com.hp.printosmobilelib.ui.widgets;

public class LatexStateTabViewModel {
    private int color;
    private String stateName;
    private int stateCount;
    /**
     * The only field without a setter, so a model keeps its press state while its name, color and
     * count change.
     */
    private final String pressState;

    public LatexStateTabViewModel(int color, String stateName, int stateCount, String pressState) {
        this.color = color;
        this.stateName = stateName;
        this.stateCount = stateCount;
        this.pressState = pressState;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public int getStateCount() {
        return stateCount;
    }

    public void setStateCount(int stateCount) {
        this.stateCount = stateCount;
    }

    public String getPressState() {
        return pressState;
    }
}
