/*
 * Lets the user mark each open shipment passed in through the intent as received or not received,
 * then closes the received ones and completes a full cycle count before finishing with RESULT_OK.
 * Tapping a row opens the proof-of-delivery screen and remembers that row in selectedItem.
 * onActivityResult writes the outcome onto that model, refreshes the list and recomputes the
 * header, which enables the start control only once every shipment is edited. Starting calls the
 * presenter's closeShipments when at least one shipment was received, and otherwise goes straight
 * to completeFullCycleCount. Presenter callbacks then drive the loading indicator, the retry path
 * and closing.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.closeshipments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesPresenter;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesView;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventorySitesViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders.SuppliesOpenOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ProofOfDeliveryActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ProofOfDeliveryNavigator;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScannedShipperItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScannedSupplyItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyScreenDetailType;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

public class CloseShipmentsActivity extends BaseActivity implements
        OpenShipmentsListAdapter.OpenShipmentsListAdapterCallbacks,
        SuppliesView{

    /**
     * Intent extra key holding the List of SuppliesOpenOrderViewModel; onCreate reads it.
     */
    public static final String SHIPMENTS_LIST_EXTRA = "shipments_list_extra";

    @BindView(R.id.open_shipments_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.open_shipments_header_layout)
    LinearLayout warningLayout;
    @BindView(R.id.warning_text_view)
    TextView warningText;
    @BindView(R.id.loading_indicator)
    ProgressBar loadingIndicator;
    @BindView(R.id.start_button)
    TextView startButton;
    @BindView(R.id.lets_start_layout)
    LinearLayout startLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;

    /**
     * The adapter is given this same list, so flags set on selectedItem appear in the rows after a
     * notify.
     */
    private List<SuppliesOpenOrderViewModel> openShipments;
    private OpenShipmentsListAdapter adapter;
    private SuppliesPresenter presenter;
    /**
     * Row last tapped; onActivityResult applies the proof-of-delivery outcome to it, and ignores
     * the result while it is null.
     */
    private SuppliesOpenOrderViewModel selectedItem;
    /**
     * Inventory site id read on the first start tap and reused when only the cycle count is
     * retried.
     */
    private String euid;
    /**
     * Set when completing the cycle count fails with an exception; the next start tap then skips
     * closing shipments and retries only the count.
     */
    private boolean completeFullCycleCountFailed;

    @Override
    protected int getLayoutResource() {
        return R.layout.close_shipments_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this extra openShipments stays null: the header is left unchanged and the
        // adapter reports zero rows.
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey(SHIPMENTS_LIST_EXTRA)){
            openShipments = (List<SuppliesOpenOrderViewModel>) getIntent().getExtras().get(SHIPMENTS_LIST_EXTRA);
        }
        init();
    }

    /**
     * Counts shipments not yet edited. For example, 3 shipments with 1 edited gives 2, which shows
     * the plural alert, grays the start control and disables it. At 0 the green finish message
     * shows and starting is allowed.
     */
    private void updateHeader() {

        if(openShipments == null){
            return;
        }
        int counter = 0;
        for(SuppliesOpenOrderViewModel model: openShipments){
            counter += !model.isEdited() ? 1 : 0;
        }

        if(counter == 0){
            warningText.setText(getString(R.string.close_shipments_finish_msg));
            warningLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.supplies_close_shipments_green, null));
            startLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.supplies_details_activities_button_bg, null));
            startLayout.setEnabled(true);
        }else{
            warningText.setText(getString(counter == 1 ? R.string.close_shipments_alert_message_single : R.string.close_shipments_alert_message_multiple, counter));
            warningLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.supplies_order_point, null));
            startLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.supplies_details_activities_disabled_button_bg, null));
            startLayout.setEnabled(false);
        }
    }

    /**
     * The presenter is attached first so its callbacks can reach this view.
     */
    private void init() {
        presenter = new SuppliesPresenter();
        presenter.attachView(this);
        toolbarDisplayName.setText(getString(R.string.fragment_supplies_title));

        setSupportActionBar(toolbar);

        setupRecyclerView();
        updateHeader();

    }

    /**
     * The first call creates the adapter and layout manager; any later call swaps in the current
     * list and redraws every row.
     */
    private void setupRecyclerView() {
        if(adapter == null){
            adapter = new OpenShipmentsListAdapter(openShipments, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }else{
            adapter.setShipments(openShipments);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Back presses are ignored, so the screen leaves only through closeScreen after the cycle
     * count completes.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        SupplyScreenDetailType detailType = SupplyScreenDetailType.from(requestCode);

        // The request code is mapped to a screen type; an unmapped code or no tapped row means
        // nothing to apply.
        if(detailType == null || selectedItem == null){
            return;
        }

        switch (detailType){
            case PROOF_OF_DELIVERY:
                // 20: shipment received, 21: shipment not received
                if(resultCode == ProofOfDeliveryActivity.RESULT_RECEIVED){
                    selectedItem.setEdited(true);
                    selectedItem.setReceived(true);
                }else if(resultCode == ProofOfDeliveryActivity.RESULT_NOT_RECEIVED){
                    selectedItem.setEdited(true);
                    selectedItem.setReceived(false);
                }
                // Result codes other than received or not received leave the model unchanged, but
                // the list and header still refresh.
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }

                updateHeader();
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The control is disabled and the indicator shown at once, so a second tap cannot submit twice
     * while a request is running.
     */
    @OnClick(R.id.lets_start_layout)
    public void onLetsStartClicked(){
        startLayout.setEnabled(false);
        loadingIndicator.setVisibility(View.VISIBLE);
        if(completeFullCycleCountFailed){
            completeFullCycleCount();
        }else{
            euid = PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId();
            boolean atLeastOne = false;
            // atLeastOne becomes true at the first received shipment and stays true. For example,
            // flags [false, true, false] give true, so shipments are closed first.
            for(SuppliesOpenOrderViewModel model: openShipments){
                if(atLeastOne || model.isReceived()){
                    atLeastOne = true;
                }
            }
            if(atLeastOne){
                presenter.closeShipments(euid, openShipments);
            }else{
                completeFullCycleCount();
            }
        }
    }

    /**
     * RESULT_OK tells the caller the flow finished; it is set only after the cycle count
     * completes.
     */
    private void closeScreen(){
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onGettingPressFamilies(List<String> result, boolean success) {

    }

    @Override
    public void onGettingInventoriesSites(List<InventorySitesViewModel> result) {

    }

    @Override
    public void onIdentifySupplyItemReceived(ScannedSupplyItemViewModel scannedSupplyItemViewModel) {

    }

    @Override
    public void onSuppliesItemsReceived(List<SuppliesItemViewModel> result, boolean success) {

    }

    @Override
    public void onShipmentItemClicked(SuppliesOpenOrderViewModel model) {
        selectedItem = model;
        ProofOfDeliveryNavigator.navigateToProofOfDelivery(this, selectedItem, ProofOfDeliveryActivity.PODScreenModesEnum.CLOSE_SHIPMENTS_MODE);
    }

    /**
     * On success the indicator is hidden and the cycle count follows. On failure a toast is shown
     * after a delay and the control is re-enabled so the user can try again.
     */
    @Override
    public void onCloseShipmentsResponseReceived(boolean success) {
        if(success){
            loadingIndicator.setVisibility(View.GONE);
            completeFullCycleCount();
        }else{
            // Posted on startButton's handler with a 1000 ms delay before the indicator is hidden
            // and the control is re-enabled.
            startButton.postDelayed(() -> {
                loadingIndicator.setVisibility(View.GONE);
                HPUIUtils.displayToast(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.close_shipments_screen_failed_message));
                startLayout.setEnabled(true);
            }, 1000);
        }
    }

    private void completeFullCycleCount() {
        presenter.completeFullCycleCount(euid);
    }

    /**
     * Only a failure that carries an exception is treated as a failure: it shows the localized
     * error and sets the retry flag. Any other outcome clears the flag and closes the screen.
     */
    @Override
    public void onCompleteFullCycleCountResponseReceived(boolean success, APIException e) {
        loadingIndicator.setVisibility(View.GONE);
        startLayout.setEnabled(true);
        if(!success && e != null){
            HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, e));
            completeFullCycleCountFailed = true;
        }else{
            completeFullCycleCountFailed = false;
            closeScreen();
        }
    }

    @Override
    public void onConfirmPODResponseReceived(boolean success, APIException e) {

    }

    @Override
    public void onShippersNumbersReceived(List<String> result) {

    }

    @Override
    public void onScannedShipperItemDataReceived(ScannedShipperItemViewModel scannedShipperItemViewModel) {

    }

    @Override
    public void onOpenShipmentsDataReceived(List<ScannedShipperItemViewModel> result) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showErrorView(String title, APIException e) {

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
}
