/*
 * Screen that lists the open supply orders for the inventory site held in PrintOSPreferences.
 * onCreate runs init, which sets up the toolbar, hides the list and status views, and calls
 * loadData. loadData creates the presenter once, shows the spinner and asks the presenter for the
 * site's orders. The presenter answers through onGettingOpenOrderSuccess or onError, which switch
 * between the list, the "no information" message and the error state. The try-again button and a
 * successful proof-of-delivery result both run loadData again. Tapping an in-transit row opens
 * ProofOfDeliveryActivity for a result.
 */
package com.hp.printosmobile.presentation.modules.supplies.openorders;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ProofOfDeliveryActivity;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScanSupplyItemDetailsActivity;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration;

import java.util.List;

public class SuppliesOpenOrderActivity extends BaseActivity implements SuppliesOpenOrderView, SuppliesOpenOrderAdapter.SuppliesOpenOrderAdapterCallback {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_display_title)
    TextView toolbarDisplayName;
    @Bind(R.id.loading_indicator)
    View loadingIndicator;
    @Bind(R.id.open_order_list)
    RecyclerView ordersList;
    @Bind(R.id.error_msg_text_view)
    TextView errorMsg;
    @Bind(R.id.button_try_again)
    View buttonTryAgain;
    @Bind(R.id.try_again_text_view)
    View tryAgainText;

    /**
     * Created on the first loadData call and reused by every retry, so a retry does not attach a
     * second presenter.
     */
    private SuppliesOpenOrderPresenter presenter;
    /**
     * Kept so the previous divider can be removed before a new one is added; without this, each
     * reload would stack another divider on the list.
     */
    private DividerItemDecoration itemDecoration;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // A null list gives the plain title until the orders arrive.
        updateToolbar(null);
        setSupportActionBar(toolbar);
        // The action bar can be null, so the back-arrow setup is skipped in that case.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // INVISIBLE keeps the list's layout space, while GONE removes the spinner and button from
        // the layout entirely.
        ordersList.setVisibility(View.INVISIBLE);
        loadingIndicator.setVisibility(View.GONE);
        buttonTryAgain.setVisibility(View.GONE);

        loadData();
        Analytics.sendEvent("view screen", "open orders");
    }

    private void loadData() {
        if (presenter == null) {
            presenter = new SuppliesOpenOrderPresenter();
            presenter.attachView(this);
        }
        // Hides the error/try-again area from a previous failure while the new request is in
        // flight.
        buttonTryAgain.setVisibility(View.GONE);
        loadingIndicator.setVisibility(View.VISIBLE);
        // The selected inventory site ID is what gets passed here, even though the presenter names
        // its parameter orderNumber.
        presenter.getSuppliesOpenOrders(PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId());
    }

    @Override
    public void onGettingOpenOrderSuccess(List<SuppliesOpenOrderViewModel> openOrderList) {
        buttonTryAgain.setVisibility(View.GONE);
        loadingIndicator.setVisibility(View.GONE);
        // For a null or empty result, the try-again area turns into a static message: the button
        // is visible but disabled, its "try again" text is hidden, and errorMsg reads "no
        // information to display".
        if (openOrderList == null || openOrderList.size() == 0) {
            buttonTryAgain.setVisibility(View.VISIBLE);
            tryAgainText.setVisibility(View.GONE);
            buttonTryAgain.setEnabled(false);
            errorMsg.setText(getString(R.string.no_information_to_display));
            updateToolbar(openOrderList);
            return;
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        SuppliesOpenOrderAdapter adapter = new SuppliesOpenOrderAdapter(this, openOrderList, this);
        // A fresh adapter and decoration are built on every successful load, so the old decoration
        // must come off first.
        if (itemDecoration != null) {
            ordersList.removeItemDecoration(itemDecoration);
        }
        // The divider is given the current item count from this load's adapter.
        itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, adapter.getItemCount(), false);
        ordersList.setLayoutManager(layoutManager);
        ordersList.setAdapter(adapter);
        ordersList.addItemDecoration(itemDecoration);
        ordersList.setVisibility(View.VISIBLE);
        updateToolbar(openOrderList);
    }

    @Override
    public void onError(APIException codedError, String reason) {
        buttonTryAgain.setVisibility(View.VISIBLE);
        loadingIndicator.setVisibility(View.GONE);
        ordersList.setVisibility(View.INVISIBLE);
        // Only the coded error chooses the message shown; the list is hidden so stale rows do not
        // stay on screen.
        errorMsg.setText(HPLocaleUtils.getSimpleErrorMsg(this, codedError));
    }

    @OnClick(R.id.button_try_again)
    public void onTryAgainClicked() {
        loadData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_supplies_open_order;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and behaves like the back key.
        boolean isHomePressed = item.getItemId() == android.R.id.home;
        if (isHomePressed) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With no orders the title is the plain string; with, say, 3 orders the count 3 is formatted
     * for the locale and put into the numbered title.
     */
    private void updateToolbar(List<SuppliesOpenOrderViewModel> modelList) {
        String displayTitle;
        if (modelList == null || modelList.size() == 0) {
            displayTitle = getString(R.string.supplies_open_order_title);
        } else {
            displayTitle = getString(R.string.supplies_open_order_title_with_order_number, HPLocaleUtils.getLocalizedValue(modelList.size()));
        }
        toolbarDisplayName.setText(displayTitle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes that map to no ScreenDetailType are ignored.
        ScanSupplyItemDetailsActivity.ScreenDetailType screenDetailType = ScanSupplyItemDetailsActivity.ScreenDetailType.from(requestCode);
        if (screenDetailType == null) {
            return;
        }
        switch (screenDetailType) {
            case PROOF_OF_DELIVERY:
                // The list is reloaded only when the proof-of-delivery screen returns RESULT_OK; a
                // cancel leaves the current list as it is.
                if (resultCode == RESULT_OK) {
                    ordersList.setVisibility(View.INVISIBLE);
                    loadingIndicator.setVisibility(View.VISIBLE);
                    loadData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onOpenOrderClicked(SuppliesOpenOrderViewModel model) {
        Analytics.sendEvent("open orders screen", "user click POD");
        // The adapter only calls this for in-transit rows, and the order number is passed as text.
        ProofOfDeliveryActivity.startActivityForResult(this, null, String.valueOf(model.getNumber()));
    }
}
