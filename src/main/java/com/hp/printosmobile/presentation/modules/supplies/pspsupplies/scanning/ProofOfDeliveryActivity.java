/*
 * Shows the part lines of a shipment or open order under a header with its number, date, quantity
 * and tracking label, and lets the user confirm a proof of delivery or answer received or not
 * received. Callers launch it through startActivityForResult with a Serializable model and a mode
 * name. onCreate either renders that model straight away or asks SuppliesPresenter for the
 * shipment by number, and onScannedShipperItemDataReceived then runs initView with the fetched
 * data. Quantity edits come back through EventBus subscriber methods that change dataOrdersList in
 * place. Confirming maps that list onto the shipment and sends it with confirmPOD;
 * onConfirmPODResponseReceived then finishes the screen with RESULT_OK or re-enables the button.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SimPermissionManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesObservableUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesPresenter;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesView;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editpoditempopup.events.EditPodItemInventoryClickedEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editpoditempopup.events.EditPodItemPopupEventHandler;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventorySitesViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders.SuppliesOpenOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.events.proofofdelivery.EditProofOfDeliveryOrderClickedEvent;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMEnterQuantityPopup;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.shipmentscarriers.ShipmentsCarriersPresenter;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.shipmentscarriers.ShipmentsCarriersRetrievedSuccessEvent;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.shipmentscarriers.ShipmentsCarriersUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProofOfDeliveryActivity extends BaseActivity implements SuppliesView {

    /**
     * Result codes returned by the received and not-received buttons in close-shipments mode. The
     * confirm flow returns the platform RESULT_OK instead.
     */
    public static final int RESULT_RECEIVED = 20;
    public static final int RESULT_NOT_RECEIVED = 21;
    /**
     * Intent extra key holding the PODScreenModesEnum name, which onCreate parses back with
     * PODScreenModesEnum.from.
     */
    private static final String SCREEN_MODE = "SCREEN_MODE";
    /**
     * Replaced in the boxes-and-units quantity text by the localized "and" string.
     */
    private static final CharSequence PLUS_SIGN = "+";
    private static final String EDIT_INVENTORY_POPUP_TAG = "edit_inventory_popup_tag";
    /**
     * Bundle key for the Serializable model. The model is either a ScannedShipperItemViewModel or
     * a SuppliesOpenOrderViewModel.
     */
    private static final String MODEL_ARG = "model_arg";
    /**
     * Only one of these two models is set from the intent, chosen by the model's runtime type.
     * shipperViewModel is also overwritten by the shipment that the presenter fetches.
     */
    private ScannedShipperItemViewModel shipperViewModel;
    private SuppliesOpenOrderViewModel openOrderModel;
    private ProofOfDeliveryOrdersListAdapter adapter;
    @BindView(R.id.data_order_list)
    RecyclerView ordersList;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.loading_indicator)
    View loadingIndicator;
    @BindView(R.id.confirm_shipment_button_layout)
    View confirmShipmentButtonLayout;
    @BindView(R.id.close_shipment_button_layout)
    View closeShipmentButtonLayout;
    @BindView(R.id.shipper_number_text_view)
    HPTextView shipperNumberTextView;
    @BindView(R.id.contact_text_view)
    HPTextView contactTextView;
    @BindView(R.id.header_view)
    LinearLayout headerView;
    @BindView(R.id.ordered_date_text_view)
    HPTextView orderedDateTextView;
    @BindView(R.id.ordered_quantity_text_view)
    HPTextView orderedQuantityTextView;
    @BindView(R.id.tv_tracking_number)
    HPTextView trackingNumberLabel;
    @BindView(R.id.confirm_shipment_button)
    View confirmShipmentButton;
    /**
     * Rows shown by the adapter. Edit events change the items in place, and on confirm the list is
     * mapped back into the shipment's item list.
     */
    private List<SuppliesItemViewModel> dataOrdersList;
    /**
     * Both flags come from screenMode: open-order view only for OPEN_ORDERS_NOT_IN_TRANSIT, and
     * close-shipments mode recomputed at each initView.
     */
    private boolean isInCloseShipmentsMode;
    private boolean isInOpenOrderView;
    private SuppliesPresenter presenter;
    /**
     * Read once in onCreate from preferences and passed to every presenter fetch and to
     * confirmPOD.
     */
    private String selectedSiteId;
    /**
     * Taken from whichever model fills the list. They are kept here so the tracking header can be
     * redrawn when carrier data arrives later.
     */
    private String trackingNumber;
    private String carrierName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;
    @BindView(R.id.toolbar_underline)
    View toolbar_underline;
    /**
     * Stays null when the intent carries no SCREEN_MODE extra.
     */
    private PODScreenModesEnum screenMode;


    /**
     * The model is cast to Serializable, so passing any other type throws ClassCastException here.
     * The mode travels as its name string, and the request code comes from
     * SupplyScreenDetailType.PROOF_OF_DELIVERY.
     */
    public static void startActivityForResult(Activity activity, Object model, PODScreenModesEnum screenMode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(MODEL_ARG, (Serializable) model);
        Intent intent = new Intent(activity, ProofOfDeliveryActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(SCREEN_MODE, screenMode.getName());
        activity.startActivityForResult(intent, SupplyScreenDetailType.PROOF_OF_DELIVERY.requestCode);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_proof_of_delivery;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The site id is read before any fetch because onRetryBtnClicked, called just below,
        // passes it to the presenter.
        selectedSiteId = PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId();
        // The presenter must exist before onRetryBtnClicked runs, since that method silently
        // returns while presenter is null.
        initPresenter();

        Bundle bundle = getIntent().getExtras();
        // With no extras at all, neither the toolbar nor the content is set up; only the
        // screen-view analytics event is sent.
        if (bundle != null) {

            if (bundle.containsKey(SCREEN_MODE)) {
                screenMode = PODScreenModesEnum.from(bundle.getString(SCREEN_MODE));
                isInOpenOrderView = screenMode == PODScreenModesEnum.OPEN_ORDERS_NOT_IN_TRANSIT;
            }

            // Called after the mode is parsed because the toolbar title comes from screenMode.
            setUpToolbar();

            if (bundle.containsKey(MODEL_ARG)) {
                Serializable model = bundle.getSerializable(MODEL_ARG);
                // Any other model type is ignored and leaves both model fields null.
                if (model instanceof ScannedShipperItemViewModel) {
                    shipperViewModel = (ScannedShipperItemViewModel) model;
                } else if (model instanceof SuppliesOpenOrderViewModel) {
                    openOrderModel = (SuppliesOpenOrderViewModel) model;
                }
            }

            // In-transit and close-shipments modes fetch a fresh shipment by number and render
            // later from the presenter callback. The other modes render at once from the model
            // passed in.
            if (screenMode == PODScreenModesEnum.OPEN_ORDERS_IN_TRANSIT || screenMode == PODScreenModesEnum.CLOSE_SHIPMENTS_MODE) {
                onRetryBtnClicked();
            } else {
                initView();
            }
        }

        Analytics.sendEvent("view screen", "proof of delivery");
    }

    private void setUpToolbar() {
        // The title is left unset when no mode was given; the toolbar and back arrow are still set
        // up.
        if (screenMode != null) {
            toolbarDisplayName.setText(PrintOSApplication.getAppContext().getString(screenMode.getResourceId()));
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar_underline.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.panel_view_border_color, null));
    }

    private void initPresenter() {
        presenter = new SuppliesPresenter();
        presenter.attachView(this);
    }

    private void initView() {
        isInCloseShipmentsMode = screenMode == PODScreenModesEnum.CLOSE_SHIPMENTS_MODE;
        // Returns before touching any view when the needed model is missing. For example,
        // PROOF_OF_DELIVERY_MODE with no shipper model returns here, while CLOSE_SHIPMENTS_MODE
        // passes the first clause even without one.
        if ((shipperViewModel == null && !isInOpenOrderView && !isInCloseShipmentsMode) || (openOrderModel == null && isInOpenOrderView)) {
            return;
        }

        // The header number is the shipment number unless in open-order view, then the open order
        // number, and an empty string when neither model is available. It is formatted into the
        // mode's header string.
        shipperNumberTextView.setText(getString(screenMode.getHeaderTitleResourceId(), !isInOpenOrderView && shipperViewModel != null ? shipperViewModel.getShipmentNumber() : openOrderModel != null ? openOrderModel.getNumber() : ""));
        // Open-order view shows the order date; every other mode shows the shipment date.
        Date date = isInOpenOrderView ? openOrderModel.getDate() : shipperViewModel.getShipmentDate();

        String datePlaceHolder = HPDateUtils.formatDate(date, getString(R.string.date_range_different_year), null);
        // An empty formatted date is shown as "-".
        datePlaceHolder = TextUtils.isEmpty(datePlaceHolder) ? "-" : datePlaceHolder;
        String orderedDateText = getString(screenMode.getOrderedDateTitle(), datePlaceHolder);
        // Finds the first occurrence of the placeholder inside the formatted label so that only
        // that substring is colored. For example, in a label "Ordered on -" the dash starts at 11
        // and ends at 12.
        int datePlaceHolderStartIndex = orderedDateText.indexOf(datePlaceHolder);
        int datePlaceHolderEndIndex = datePlaceHolderStartIndex + datePlaceHolder.length();
        Spannable orderedDateSpannable = new SpannableString(orderedDateText);
        orderedDateSpannable.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.supplies_main_text_color, null)), datePlaceHolderStartIndex, datePlaceHolderEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        orderedDateTextView.setText(orderedDateSpannable);
        orderedDateTextView.setVisibility(View.VISIBLE);

        // Loading, error and contact views are hidden once content is ready to render.
        HPUIUtils.setVisibility(false, loadingIndicator, errorLayout, contactTextView);
        // The confirm button needs three things: a mode that allows confirming, the PSP permission
        // from SimPermissionManager, and not being in close-shipments mode.
        HPUIUtils.setVisibility(screenMode.shouldShowConfirmButton() && SimPermissionManager.getInstance().hasPSPPermission() && screenMode != PODScreenModesEnum.CLOSE_SHIPMENTS_MODE, confirmShipmentButtonLayout);
        // Only close-shipments mode shows the received and not-received buttons.
        HPUIUtils.setVisibility(screenMode == PODScreenModesEnum.CLOSE_SHIPMENTS_MODE, closeShipmentButtonLayout);
        HPUIUtils.setVisibility(true, headerView);

        String mergedShipmentNumber = null;
        if (isInOpenOrderView) {
            // A "+" between boxes and units is swapped for the localized "and". The result is then
            // highlighted inside the quantity label the same way as the date.
            String orderedQuantityPlaceHolder = SuppliesUtils.getBoxesAndUnitsText(openOrderModel.getBoxes(), openOrderModel.getUnits(), false);
            if (orderedQuantityPlaceHolder.contains(PLUS_SIGN)) {
                orderedQuantityPlaceHolder = orderedQuantityPlaceHolder.replace(PLUS_SIGN, getString(R.string.proof_of_delivery_quantity_of_order_and));
            }
            String orderedQuantityText = getString(R.string.proof_of_delivery_order_details_quantity, orderedQuantityPlaceHolder);
            int quantityPlaceHolderStartIndex = orderedQuantityText.indexOf(orderedQuantityPlaceHolder);
            int quantityPlaceHolderEndIndex = quantityPlaceHolderStartIndex + orderedQuantityPlaceHolder.length();
            Spannable orderedQuantitySpannable = new SpannableString(orderedQuantityText);
            orderedQuantitySpannable.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.supplies_main_text_color, null)), quantityPlaceHolderStartIndex, quantityPlaceHolderEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            orderedQuantityTextView.setText(orderedQuantitySpannable);
            orderedQuantityTextView.setVisibility(View.VISIBLE);
        } else {
            orderedQuantityTextView.setVisibility(View.GONE);
        }

        // Reset so that a model without items does not leave an older list on screen.
        dataOrdersList = null;

        // Outside open-order view, a shipment with items wins. Otherwise the open order's part
        // data is used. When neither has items, the tracking, carrier and merged-number values
        // stay as before and no list is built.
        if (!isInOpenOrderView && shipperViewModel != null && shipperViewModel.getShipmentItemList() != null && !shipperViewModel.getShipmentItemList().isEmpty()) {
            dataOrdersList = SuppliesUtils.mapOrderDataToSuppliesViewModels(shipperViewModel.getShipmentItemList());
            trackingNumber = shipperViewModel.getTrackingNumber();
            carrierName = shipperViewModel.getCarrier();
            mergedShipmentNumber = shipperViewModel.getQadOriginalShipmentNumber();
        } else if (openOrderModel != null && openOrderModel.getPartNumberData() != null && !openOrderModel.getPartNumberData().isEmpty()) {
            dataOrdersList = SuppliesUtils.mapOrderDataToSuppliesViewModels(openOrderModel.getPartNumberData());
            trackingNumber = openOrderModel.getTrackingNumber();
            carrierName = openOrderModel.getCarrier();
            mergedShipmentNumber = openOrderModel.getQadOriginalShipmentNumber();
        }
        // The merged-shipments alert is only considered in modes that can confirm, and it is given
        // the original shipment number from the chosen model.
        if (screenMode.shouldShowConfirmButton()) {
            SuppliesUtils.shouldShowMergedShipmentsAlertDialog(this, mergedShipmentNumber);
        }
        ShipmentsCarriersUtils.setupHeaderTrackingNumber(carrierName, trackingNumber, trackingNumberLabel);

        // With no rows, both the list and the error layout are hidden and only the header remains.
        if (dataOrdersList != null && !dataOrdersList.isEmpty()) {
            setupRecyclerView(dataOrdersList);
        } else {
            HPUIUtils.setVisibilityForViews(false, ordersList, errorLayout);
        }
    }

    /**
     * The first call creates the adapter with the current screenMode and attaches a vertical
     * layout manager. Later calls only swap the list and redraw all rows, so the adapter keeps the
     * mode it was created with.
     */
    private void setupRecyclerView(List<SuppliesItemViewModel> dataOrdersList) {
        ordersList.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            adapter = new ProofOfDeliveryOrdersListAdapter(dataOrdersList, screenMode);
            ordersList.setLayoutManager(linearLayoutManager);
            ordersList.setAdapter(adapter);
        } else {
            adapter.setOrders(dataOrdersList);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.confirm_shipment_button)
    public void onSubmitClicked() {
        // Debounced so that fast repeated taps do not send repeated confirmations. The analytics
        // event is sent before any check.
        HPUIUtils.debounce(confirmShipmentButton, () -> {
            Analytics.sendEvent("POD Screen", "user confirmed the shipment");
            // With no shipment or no rows there is nothing to submit, so the screen closes with
            // RESULT_OK without calling the server.
            if (shipperViewModel == null || presenter == null || dataOrdersList == null || dataOrdersList.isEmpty()) {
                setResult(RESULT_OK);
                finish();
                return;
            }
            // Stays disabled until onConfirmPODResponseReceived, which re-enables it only on
            // failure.
            confirmShipmentButton.setEnabled(false);
            // Edited quantities in dataOrdersList are written back onto the shipment model before
            // it is sent.
            shipperViewModel.setShipmentItemList(SuppliesUtils.mapSuppliesViewModelsToOrderData(dataOrdersList));
            presenter.confirmPOD(selectedSiteId, shipperViewModel);
        });
    }

    @OnClick(R.id.close_shipment_button)
    public void onReceivedClicked() {
        setResult(RESULT_RECEIVED);
        finish();
    }

    @OnClick(R.id.close_shipment_not_received_cancel_button)
    public void onNotReceivedClicked() {
        setResult(RESULT_NOT_RECEIVED);
        finish();
    }

    @OnClick(R.id.retry_btn)
    public void onRetryBtnClicked() {
        if (presenter == null) {
            return;
        }
        if (openOrderModel != null && !TextUtils.isEmpty(openOrderModel.getNumber())) {
            presenter.getScannedShipperItem(openOrderModel.getNumber(), selectedSiteId);
        } else if (shipperViewModel != null && !TextUtils.isEmpty(shipperViewModel.getShipmentNumber())) {
            presenter.getScannedShipperItem(shipperViewModel.getShipmentNumber(), selectedSiteId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onShipmentsCarriersDataRetrieved(ShipmentsCarriersRetrievedSuccessEvent event) {
        ShipmentsCarriersUtils.setUpTrackingNumberInHeader(carrierName, trackingNumber, trackingNumberLabel);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The shared ShipmentsCarriersPresenter instance is cleared each time the screen stops.
        ShipmentsCarriersPresenter.getInstance().clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEditProofOfDeliveryOrderClicked(EditProofOfDeliveryOrderClickedEvent event) {
        SuppliesItemViewModel item = event.getViewModel();
        if (item == null) {
            return;
        }
        SIMEnterQuantityPopup popup = SIMEnterQuantityPopup.getInstance(item, SIMEnterQuantityPopup.SIMPopupType.EDIT_POD, false);
        popup.setItemPopupEventHandler(EditPodItemPopupEventHandler.PROOF_OF_DELIVERY_ACTIVITY);
        popup.show(getSupportFragmentManager(), EDIT_INVENTORY_POPUP_TAG);
    }

    @Override
    public void onShippersNumbersReceived(List<String> shipperNumbers) {

    }

    @Override
    public void onOpenShipmentsDataReceived(List<ScannedShipperItemViewModel> scannedShipperItemViewModels) {

    }

    @Override
    public void onScannedShipperItemDataReceived(ScannedShipperItemViewModel shipperItem) {
        this.shipperViewModel = shipperItem;
        initView();
    }

    @Override
    public void onError(APIException error, String tag) {
        HPUIUtils.setVisibility(false, loadingIndicator, confirmShipmentButtonLayout, headerView, ordersList);
        new ErrorView().displayErrorView(errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, error),
                error.getKind(), false, true, true, null);
    }

    @Override
    public void onSuppliesItemsReceived(List<SuppliesItemViewModel> items, boolean isForced) {

    }

    @Override
    public void onConfirmPODResponseReceived(boolean isSuccess, APIException error) {
        if (!isSuccess) {
            HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, error));
            confirmShipmentButton.setEnabled(true);
        } else {
            SuppliesObservableUtils.setEdited(true);
            SuppliesObservableUtils.setAutomaticReload(true);
            SuppliesObservableUtils.update();
            HPUIUtils.displayToast(this, getString(R.string.activity_pod_shipment_successfully_confirmed));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onGettingInventoriesSites(List<InventorySitesViewModel> sites) {

    }

    @Override
    public void showEmptyListView() {

    }

    @Override
    public void hideEmptyListView() {

    }

    @Override
    public void showErrorView(String error, APIException exception) {

    }

    @Override
    public void hideErrorView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onGettingPressFamilies(List<String> families, boolean isForDialog) {

    }

    @Override
    public void onCompleteFullCycleCountResponseReceived(boolean isSuccess, APIException error) {

    }

    @Override
    public void onIdentifySupplyItemReceived(ScannedSupplyItemViewModel scannedItem) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEditPodItemInventoryClicked(EditPodItemInventoryClickedEvent.ProofOfDeliveryActivity event) {
        SuppliesItemViewModel item = event.getModel();
        if (dataOrdersList == null) {
            return;
        }

        for (int i = 0; i < dataOrdersList.size(); i++) {
            if (dataOrdersList.get(i).getItemNumber().equalsIgnoreCase(item.getItemNumber())) {
                dataOrdersList.get(i).setEdited(true);
                dataOrdersList.get(i).setQuantityInStock(item.getQuantityInStock());
            }
        }

        setupRecyclerView(dataOrdersList);
    }

    @Override
    public void onCloseShipmentsResponseReceived(boolean isSuccess) {}

    /**
     * Each mode bundles four values: the name used in the intent, the toolbar title, the date
     * label and the header-number label. It also carries two flags for the confirm button and the
     * parts edit button.
     */
    public enum PODScreenModesEnum {
        CLOSE_SHIPMENTS_MODE("CloseShipments", R.string.close_shipments_title, R.string.supplies_proof_of_delivery_ordered_date, R.string.activity_scan_supplies_shipper_number_suggestion, false, false),
        PROOF_OF_DELIVERY_MODE("ProofOfDelivery", SupplyScreenDetailType.PROOF_OF_DELIVERY.getTitleID(), R.string.supplies_proof_of_delivery_ordered_date, R.string.activity_scan_supplies_shipper_number_suggestion, true, true),
        OPEN_ORDERS_IN_TRANSIT("OpenOrdersInTransit", SupplyScreenDetailType.PROOF_OF_DELIVERY.getTitleID(), R.string.supplies_proof_of_delivery_ordered_date, R.string.activity_scan_supplies_shipper_number_suggestion, true, true),
        OPEN_ORDERS_NOT_IN_TRANSIT("OpenOrdersNotInTransit", R.string.proof_of_delivery_order_details_title, R.string.proof_of_delivery_order_details_order_date, R.string.proof_of_delivery_order_details_order_number, false, false);

        private final String name;
        private final int resourceId;
        private final int headerTitleResourceId;
        private final boolean showConfirmButton;
        private final boolean shouldShouldPartsEditButton;
        private final int orderedDateTitle;

        /**
         * The argument order differs from the field order: the date label comes before the header
         * label. Keep this in mind when adding a mode.
         */
        PODScreenModesEnum(String name, int resourceId, int orderedDateTitle, int hederTitleResourceId, boolean showConfirmButton, boolean shouldShouldPartsEditButton) {
            this.name = name;
            this.resourceId = resourceId;
            this.orderedDateTitle = orderedDateTitle;
            this.headerTitleResourceId = hederTitleResourceId;
            this.showConfirmButton = showConfirmButton;
            this.shouldShouldPartsEditButton = shouldShouldPartsEditButton;
        }

        /**
         * Matching ignores case, so "closeshipments" gives CLOSE_SHIPMENTS_MODE. An empty, unknown
         * or "ProofOfDelivery" name all give PROOF_OF_DELIVERY_MODE.
         */
        public static PODScreenModesEnum from(String enumName) {
            if (TextUtils.isEmpty(enumName)) {
                return PROOF_OF_DELIVERY_MODE;
            }
            if (CLOSE_SHIPMENTS_MODE.getName().equalsIgnoreCase(enumName)) {
                return CLOSE_SHIPMENTS_MODE;
            } else if (OPEN_ORDERS_IN_TRANSIT.getName().equalsIgnoreCase(enumName)) {
                return OPEN_ORDERS_IN_TRANSIT;
            } else if (OPEN_ORDERS_NOT_IN_TRANSIT.getName().equalsIgnoreCase(enumName)) {
                return OPEN_ORDERS_NOT_IN_TRANSIT;
            }
            return PROOF_OF_DELIVERY_MODE;
        }

        public int getResourceId() {
            return this.resourceId;
        }

        public String getName() {
            return this.name;
        }

        public int getHeaderTitleResourceId() {
            return headerTitleResourceId;
        }

        public boolean shouldShowConfirmButton() {
            return this.showConfirmButton;
        }

        public int getOrderedDateTitle() {
            return this.orderedDateTitle;
        }

        public boolean shouldShowPartsEditButton() {
            return shouldShouldPartsEditButton;
        }

    }
}
