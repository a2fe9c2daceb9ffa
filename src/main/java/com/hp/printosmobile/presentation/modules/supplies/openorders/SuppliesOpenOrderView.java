/*
 * Callback the open-orders presenter uses to hand a loaded order list to its screen.
 */
package com.hp.printosmobile.presentation.modules.supplies.openorders;

import com.hp.printosmobile.presentation.MVPView;

import java.util.List;

public interface SuppliesOpenOrderView extends MVPView {

    void onGettingOpenOrderSuccess(List<SuppliesOpenOrderViewModel> openOrderList);
}
