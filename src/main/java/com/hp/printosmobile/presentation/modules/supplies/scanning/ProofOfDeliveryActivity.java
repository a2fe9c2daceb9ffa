/*
 * Shows the items of a scanned shipment for proof of delivery, lets the user change the stock
 * quantity of single items, and sends the confirmation through SuppliesPresenter. The shipment
 * model comes from the intent extras, or is fetched by shipper id when the extra is null, in which
 * case onScannedShipperItemDataReceived passes it to initView. The shipment items are mapped into
 * dataOrdersList, and the adapter displays that same list. Edits made in EditPodItemPopup change
 * matching entries in place and then refresh the list. Submitting sends the list back only after
 * an item edit has been opened. Otherwise, and after a successful confirmation, the screen
 * finishes with RESULT_OK.
 */
package com.hp.printosmobile.presentation.modules.supplies.scanning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesPresenter;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesView;
import com.hp.printosmobile.presentation.modules.supplies.editpoditempopup.EditPodItemPopup;
import com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog.InventorySitesViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.List;

public class ProofOfDeliveryActivity extends BaseActivity implements ProofOfDeliveryOrdersListAdapter.ProofOfDeliveryAdapterCallbacks, SuppliesView, EditPodItemPopup.EditPodItemPopupCallback{

    private static final String SHIPPER_ID_ARG = "shipper_id_arg";
    private static final String MODEL_ARG = "model_arg";
    private static final String EDIT_INVENTORY_POPUP_TAG = "edit_inventory_popup_tag";

    private SuppliesPresenter presenter;
    private ProofOfDeliveryOrdersListAdapter adapter;
    /**
     * Inventory site id read from preferences in onCreate and passed with every presenter call.
     */
    private String selectedSiteId;
    /**
     * Set only when the model is fetched by shipper id; onRetryBtnClicked repeats the fetch with
     * it.
     */
    private String shippedId;
    /**
     * The adapter holds this same list instance, so in-place edits appear after a refresh, and
     * onSubmitClicked maps it back into order data.
     */
    private List<SuppliesItemViewModel> dataOrdersList;
    private ScannedShipperItemViewModel model;
    /**
     * The last item whose edit popup was opened; onSubmitClicked and iniOrdersList act only when
     * it is non-null, even if the popup was not saved.
     */
    private SuppliesItemViewModel editedViewModel;

    @Bind(R.id.contact_text_view)
    HPTextView contactTextView;
    @Bind(R.id.po_text_view)
    HPTextView poTextView;
    @Bind(R.id.data_order_list)
    RecyclerView ordersList;
    @Bind(R.id.error_text_view)
    HPTextView errorMsgTextView;
    @Bind(R.id.loading_indicator)
    View loadingIndicator;
    @Bind(R.id.confirm_shipment_button_layout)
    View confirmShipmentButtonLayout;
    @Bind(R.id.header_view)
    LinearLayout headerView;
    @Bind(R.id.error_layout)
    LinearLayout errorLayout;
    @Bind(R.id.retry_btn)
    HPButton retryBtn;
    @Bind(R.id.ordered_date_text_view)
    HPTextView orderedDateTextView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_display_title)
    TextView toolbarDisplayName;
    @Bind(R.id.shipper_number_text_view)
    HPTextView shipperNumberTextView;
    @Bind(R.id.toolbar_underline)
    View toolbar_underline;

    /**
     * The request code comes from ScreenDetailType.PROOF_OF_DELIVERY, so the caller can recognise
     * this result; every finish path here sets RESULT_OK first.
     */
    public static void startActivityForResult(Activity activity, ScannedShipperItemViewModel scannedShipperItemViewModel, String itemID) {
        Bundle bundle = new Bundle();
        bundle.putString(SHIPPER_ID_ARG, itemID);
        bundle.putSerializable(MODEL_ARG, scannedShipperItemViewModel);
        Intent intent = new Intent(activity, ProofOfDeliveryActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, ScanSupplyItemDetailsActivity.ScreenDetailType.PROOF_OF_DELIVERY.requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initPresenter and the fetch below, because the fetch needs the site id.
        selectedSiteId = PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId();
        initPresenter();
        Bundle args = getIntent().getExtras();

        // Without extras or without MODEL_ARG, nothing below runs and the screen keeps the initial
        // state of its layout.
        if (args != null && args.containsKey(MODEL_ARG)) {
            model = (ScannedShipperItemViewModel) args.getSerializable(MODEL_ARG);
            // A null model with a shipper id starts a fetch, and initView waits for the result.
            // Any other case calls initView now; with a null model that only sets up the toolbar.
            if (model == null && args.containsKey(SHIPPER_ID_ARG)) {
                // No model passed in, so load it by its shipper id
                shippedId = (String) args.getSerializable(SHIPPER_ID_ARG);
                presenter.geScannedShipperItem(shippedId, selectedSiteId);

            } else {
                initView();
            }
        }
        Analytics.sendEvent("view screen", "proof of delivery");
    }

    private void initPresenter() {
        presenter = new SuppliesPresenter();
        presenter.attachView(this);
    }

    /**
     * Always sets up the toolbar and back arrow, but fills the shipment details only for a
     * non-null model. After onError clears the model, a second call therefore leaves the error
     * layout shown by onError in place.
     */
    private void initView() {

        toolbarDisplayName.setText(getString(ScanSupplyItemDetailsActivity.ScreenDetailType.PROOF_OF_DELIVERY.getTitleID()));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar_underline.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.panel_view_border_color, null));

        if(model != null) {
            final String formattedOrderedDate = HPDateUtils.formatDate(model.getShipmentDate(), getString(R.string.supplies_open_order_date_format));
            final String orderedDateString = getString(R.string.supplies_proof_of_delivery_ordered_date,
                    formattedOrderedDate);
            // The date is coloured by finding it inside the full string. For example, if the
            // formatted date is 10 characters long and starts at index 9, the span covers 9 to 19.
            final int startIndex = orderedDateString.indexOf(formattedOrderedDate);
            final int ednIndex = startIndex + formattedOrderedDate.length();
            final Spannable orderedDateSpannable = new SpannableString(orderedDateString);
            orderedDateSpannable.setSpan(
                    new ForegroundColorSpan(
                            ResourcesCompat.getColor(getResources(), R.color.supplies_main_text_color, null)),
                    startIndex, ednIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            orderedDateTextView.setText(orderedDateSpannable);

            // The shipment number is turned into text so it can fill the string argument of the
            // format resource.
            shipperNumberTextView.setText(getString(R.string.activity_scan_supplies_shipper_number_suggestion, String.valueOf(model.getShipmentNumber())));
            poTextView.setVisibility(View.GONE);
            contactTextView.setVisibility(View.GONE);

            // Hides the loading and error views and shows the header and confirm button, so the
            // shipment is ready to be confirmed.
            HPUIUtils.setVisibility(false, loadingIndicator, errorLayout);
            HPUIUtils.setVisibility(true, confirmShipmentButtonLayout, headerView);

            // An empty or missing item list shows the error layout without the retry button,
            // because fetching again would not add items.
            if(model != null && model.getShipmentItemList() != null && !model.getShipmentItemList().isEmpty()){
                dataOrdersList = SuppliesUtils.mapOrderDataToSuppliesViewModels(model.getShipmentItemList());
                setupRecyclerView(dataOrdersList);
            }else {
                ordersList.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                retryBtn.setVisibility(View.GONE);
            }

            // Only does something once an edit has been opened; on the first display
            // editedViewModel is still null.
            iniOrdersList();

        }
    }

    /**
     * The first call creates the adapter with a vertical LinearLayoutManager. Later calls hand
     * over the list and refresh every row, because setOrders does not notify by itself.
     */
    private void setupRecyclerView(List<SuppliesItemViewModel> orderData) {
        ordersList.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        if (adapter == null) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            adapter = new ProofOfDeliveryOrdersListAdapter(orderData, this);
            ordersList.setLayoutManager(layoutManager);
            ordersList.setAdapter(adapter);
        } else {
            adapter.setOrders(orderData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar up arrow acts like back, so the screen closes without setting a result and
        // the caller gets the default cancelled result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_proof_of_delivery;
    }

    /**
     * A save goes out only if there is a model, a presenter, a non-empty item list and an opened
     * edit. The reply arrives in onConfirmPODResponseReceived, which finishes the screen on
     * success.
     */
    @OnClick(R.id.confirm_shipment_button)
    public void onSubmitClicked() {
        Analytics.sendEvent("POD Screen", "user confirmed the shipment");
        // Only send a confirmation when an item was edited; otherwise just close
        if (model != null
                && presenter != null
                && dataOrdersList != null && !dataOrdersList.isEmpty()
                && editedViewModel != null) {

            // Writes the edited quantities back into the model before confirmPOD sends it.
            model.setShipmentItemList(SuppliesUtils.mapSuppliesViewModelsToOrderData(dataOrdersList));
            presenter.confirmPOD(selectedSiteId, model);
        }else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Fetches the shipment again with the stored shipper id and site id; the result arrives in
     * onScannedShipperItemDataReceived or onError.
     */
    @OnClick(R.id.retry_btn)
    public void onRetryBtnClicked(){
        presenter.geScannedShipperItem(shippedId, selectedSiteId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so its later callbacks no longer reach this destroyed screen.
        presenter.detachView();
    }

    /**
     * These SuppliesView callbacks are left empty; this screen switches its loading and error
     * views in initView and onError.
     */
    @Override
    public void onGettingInventoriesSites(List<InventorySitesViewModel> inventorySites) {

    }

    @Override
    public void onSuppliesItemsReceived(List<SuppliesItemViewModel> suppliesItemViewModels, boolean approved) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showErrorView(String defaultErrorMsg) {

    }

    @Override
    public void hideErrorView() {

    }

    @Override
    public void showEmptyListView() {

    }

    @Override
    public void hideEmptyListView() {

    }

    /**
     * The item is recorded before the popup opens, and that is what later allows a submit. A null
     * item clears the record and shows no popup.
     */
    @Override
    public void onEditProofPfDeliveryOrderClicked(SuppliesItemViewModel itemViewModel) {

        editedViewModel = itemViewModel;
        if (itemViewModel != null) {
            EditPodItemPopup editPodItemPopup = EditPodItemPopup.getInstance(itemViewModel, this, false);
            editPodItemPopup.show(getFragmentManager(), EDIT_INVENTORY_POPUP_TAG);
            Analytics.sendEvent("POD Screen", "user clicked the edit button on cell");

        }
    }

    /**
     * Runs only when an edit was opened and the list exists, and reads model without a null check,
     * so it relies on initView having a model. A non-empty shipment refreshes the rows; an empty
     * one shows the error layout with the empty-list message.
     */
    public void iniOrdersList() {

        if (editedViewModel != null && dataOrdersList != null) {
            if(model.getShipmentItemList() != null && !model.getShipmentItemList().isEmpty()){
                setupRecyclerView(dataOrdersList);
            }else {
                ordersList.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                errorMsgTextView.setText(PrintOSApplication.getAppContext()
                        .getString(R.string.supplies_proof_of_delivery_empty_order_list));
            }
        }
    }

    /**
     * A fetched shipment replaces the current model and rebuilds the screen from it.
     */
    @Override
    public void onScannedShipperItemDataReceived(ScannedShipperItemViewModel scannedShipperItemViewModel) {

        model = scannedShipperItemViewModel;
        initView();

    }

    @Override
    public void onShippersNumbersReceived(List<String> shippersNumbersSuggestions) {

    }

    @Override
    public void onIdentifySupplyItemReceived(ScannedSupplyItemViewModel scannedSupplyItemConsumptionData) {

    }

    /**
     * Hides all content and shows the localized error. The model is then cleared, so the initView
     * call below only redoes the toolbar.
     */
    @Override
    public void onError(APIException e, String TAG) {
        HPUIUtils.setVisibility(false, loadingIndicator, confirmShipmentButtonLayout, headerView, ordersList);
        errorLayout.setVisibility(View.VISIBLE);
        errorMsgTextView.setText(HPLocaleUtils.getSimpleErrorMsg(
                ProofOfDeliveryActivity.this, e
        ));
        model = null;
        initView();
    }

    @Override
    public void onConfirmPODResponseReceived(boolean success, APIException e) {

        // A failure only shows a toast and keeps the screen open, so the user can submit again.
        if(!success){
            HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(
                    ProofOfDeliveryActivity.this, e
            ));
        }else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Item numbers are compared ignoring case, so an edit for "abc" also updates an entry "ABC".
     * Every matching entry is marked as edited and gets the new quantity, and the rows are redrawn
     * with the edited ones highlighted.
     */
    @Override
    public void onEditPodItemInventoryClicked(SuppliesItemViewModel editedItemViewModel) {

        if(dataOrdersList != null){
            for(int i = 0; i < dataOrdersList.size(); i++){
                if(dataOrdersList.get(i).getItemNumber().equalsIgnoreCase(editedItemViewModel.getItemNumber())){
                    dataOrdersList.get(i).setEdited(true);
                    dataOrdersList.get(i).setQuantityInStock(editedItemViewModel.getQuantityInStock());
                }
            }
            setupRecyclerView(dataOrdersList);
        }
    }
}
