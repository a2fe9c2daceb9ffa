/*
 * Callback through which the presenter hands the screen a non-null open-order list, which may be
 * empty; failures go to onError instead.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders;

import com.hp.printosmobile.presentation.MVPView;

import java.util.List;

public interface SuppliesOpenOrderView extends MVPView {
    void onGettingOpenOrderSuccess(List<SuppliesOpenOrderViewModel> models);
}
