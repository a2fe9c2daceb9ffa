package com.hp.printosmobile.presentation.modules.home;

import java.io.Serializable;
import java.util.List;

/**
 * The site's shifts now: whether it has shifts, and (when it has) the day shift and the
 * current shift, either of which may be null.
 */
public class ActiveShiftsViewModel implements Serializable {
    private boolean siteHasShifts;
    private List<ShiftViewModel> shiftViewModels;


    public boolean isSiteHasShifts() {
        return siteHasShifts;
    }

    public void setSiteHasShifts(boolean siteHasShifts) {
        this.siteHasShifts = siteHasShifts;
    }

    public List<ShiftViewModel> getShiftViewModels() {
        return shiftViewModels;
    }

    public void setShiftViewModels(List<ShiftViewModel> shiftViewModels) {
        this.shiftViewModels = shiftViewModels;
    }
}
