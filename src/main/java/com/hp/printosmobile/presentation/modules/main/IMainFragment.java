package com.hp.printosmobile.presentation.modules.main;

import java.util.Map;

/**
 * The tabs of the main screen. MainActivity passes each of them the session validation, the
 * selected business unit, the filters and the main errors.
 */
public interface IMainFragment {

    void onValidationCompleted();

    /**
     * Called when the validation period has passed. Returns true when the fragment handled it.
     */
    boolean respondToValidationPeriodExceedance();

    void onBusinessUnitSelected(BusinessUnitViewModel businessUnitViewModel);

    void onMainError(String errorMessage, boolean isDismissable, boolean retriable, boolean showDialog);

    void onFiltersChanged(BusinessUnitViewModel businessUnitViewModel);

    void didFinishGettingBusinessUnits(Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnits);
}
