/*
 * Shows the open supply orders for the inventory site saved in preferences, and lets the user open
 * proof of delivery for an order. On create it hides the list and the error layout. loadData then
 * creates the presenter if needed, attaches this activity as its view and requests the orders. The
 * presenter answers through onGettingOpenOrderSuccess or onError. The adapter posts row clicks as
 * bus events, and these open proof of delivery. An OK result from that screen posts a sticky
 * confirmation event and reloads the list, and the retry button also reruns loadData.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders.events.SuppliesAdapterOpenOrderClickEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ProofOfDeliveryActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ProofOfDeliveryNavigator;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyScreenDetailType;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuppliesOpenOrderActivity extends BaseActivity implements SuppliesOpenOrderView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;
    @BindView(R.id.loading_indicator)
    View loadingIndicator;
    @BindView(R.id.open_order_list)
    RecyclerView ordersList;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    /**
     * Null until the first loadData, which creates and attaches it once; later retries and reloads
     * reuse the same presenter.
     */
    private SuppliesOpenOrderPresenter presenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_supplies_open_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Null gives the plain title without a count until orders arrive.
        updateToolbar(null);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // INVISIBLE rather than GONE keeps the list's space in the layout while data loads.
        ordersList.setVisibility(View.INVISIBLE);
        HPUIUtils.setVisibility(false, loadingIndicator, errorLayout);
        loadData();
        Analytics.sendEvent("view screen",
                "open orders");
    }

    /**
     * Shows the loading indicator and asks the presenter for orders; the result comes back
     * asynchronously through one of the view callbacks.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new SuppliesOpenOrderPresenter();
            presenter.attachView(this);
        }
        loadingIndicator.setVisibility(View.VISIBLE);
        // The site id is read on every call, so a retry or reload uses whichever site is selected
        // at that moment.
        String euid = PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId();
        presenter.getSuppliesOpenOrders(euid);
    }

    @Override
    public void onGettingOpenOrderSuccess(List<SuppliesOpenOrderViewModel> ordersViewModels) {
        // The list is made visible only in the non-empty branch, so an empty result leaves it
        // invisible and shows the no-information message in the error layout instead.
        HPUIUtils.setVisibility(false, loadingIndicator, errorLayout);
        updateToolbar(ordersViewModels);
        if (ordersViewModels == null || ordersViewModels.size() == 0) {
            ErrorView errorView = new ErrorView();
            errorView.displayErrorView(errorLayout, getString(R.string.no_information_to_display), null, false, false, false, null);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            SuppliesOpenOrderAdapter adapter = new SuppliesOpenOrderAdapter(this, ordersViewModels);
            // The divider is given the item count, so it is rebuilt together with a new adapter on
            // every successful load.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL, adapter.getItemCount(), false);
            ordersList.setLayoutManager(layoutManager);
            ordersList.setAdapter(adapter);
            // Each load (first, retry, or return from proof of delivery) adds a decoration, so old
            // ones are removed first; without this, two loads would draw two stacked dividers.
            while (ordersList.getItemDecorationCount() > 0) {
                ordersList.removeItemDecorationAt(0);
            }
            ordersList.addItemDecoration(dividerItemDecoration);
            ordersList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(APIException exception, String url) {
        loadingIndicator.setVisibility(View.GONE);
        ordersList.setVisibility(View.INVISIBLE);
        ErrorView errorView = new ErrorView();
        errorView.displayErrorView(errorLayout, "", exception.getKind(), false, true, true, null);
    }

    @OnClick(R.id.retry_button)
    public void onRetryButtonClicked() {
        loadData();
    }

    /**
     * A null or empty list gives the plain title; for example, three orders fill the numbered
     * title format with the localized value of 3.
     */
    private void updateToolbar(List<SuppliesOpenOrderViewModel> ordersViewModels) {
        String title;
        if (ordersViewModels == null || ordersViewModels.size() == 0) {
            title = getString(R.string.supplies_open_order_title);
        } else {
            title = getString(R.string.supplies_open_order_title_with_order_number, HPLocaleUtils.getLocalizedValue(ordersViewModels.size()));
        }
        toolbarDisplayName.setText(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes that do not map to a screen type give null here and are ignored.
        SupplyScreenDetailType screenType = SupplyScreenDetailType.from(requestCode);
        if (screenType != null) {
            switch (screenType) {
                case PROOF_OF_DELIVERY:
                    // A confirmed delivery changes the open orders, so reload them.
                    if (resultCode == RESULT_OK) {
                        PODShipmentConfirmedEvent.fireSticky();
                        ordersList.setVisibility(View.INVISIBLE);
                        loadingIndicator.setVisibility(View.VISIBLE);
                        loadData();
                    }
                    break;
            }
        }
    }

    /**
     * Runs on the main thread, queued in order; clicks on every row arrive here, and in-transit
     * orders open proof of delivery in the in-transit mode while all others use the not-in-transit
     * mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onOpenOrderClicked(SuppliesAdapterOpenOrderClickEvent clickEvent) {
        SuppliesOpenOrderViewModel viewModel = clickEvent.getModel();
        ProofOfDeliveryNavigator.navigateToProofOfDelivery(this, viewModel,
                viewModel.isInTransit() ? ProofOfDeliveryActivity.PODScreenModesEnum.OPEN_ORDERS_IN_TRANSIT :
                        ProofOfDeliveryActivity.PODScreenModesEnum.OPEN_ORDERS_NOT_IN_TRANSIT);
    }

    /**
     * Event posted sticky after a delivery is confirmed, so other screens can react to the change
     * in open orders.
     */
    public static class PODShipmentConfirmedEvent extends HPEvent {
        public static void fireSticky() {
            new PODShipmentConfirmedEvent().stickySelfPost();
        }
    }
}
