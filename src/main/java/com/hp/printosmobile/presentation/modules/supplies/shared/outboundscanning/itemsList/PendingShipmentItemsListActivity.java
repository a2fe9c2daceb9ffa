/*
 * Shows the serials scanned so far for one part of an outbound shipment and lets the user delete
 * either the whole part or a single serial. It reads the end user id, the order item and the
 * shipment from the launching Intent. It then builds a header with the part icon, the title, and
 * the requested and scanned quantities, followed by a two-column grid of serials. The scanned data
 * lives in OutboundScannedSerialsSubject, keyed by user id, shipment number and part number, and
 * every refresh re-reads it from there; the screen closes once no scanned units remain. Deletes go
 * through the presenter, whose callbacks reset or replace the order item and then refresh, while
 * long-click and breakdown events arrive through @Subscribe handlers on the main thread.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.components.SerialBreakdownDialog;
import com.hp.printosmobile.presentation.modules.supplies.components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.components.TrackTraceSerialsListViewComponent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.OutboundScannedSerialsSubject;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList.events.SerialViewLongClickEvent;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList.events.SingleSerialViewLongCLickEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.SerialBreakdownShowDialogEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan.OrderItemResetEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PendingShipmentItemsListActivity extends BaseActivity implements PendingItemsListView {

    private static final String TAG = "PendingShipmentItemsListActivity";

    /**
     * Each extra key takes the class's simple name as a prefix, e.g.
     * "PendingShipmentItemsListActivity_END_USER_ID"; readIntent reads back exactly the keys that
     * startActivity writes.
     */
    private static final String KEY_END_USER_ID = PendingShipmentItemsListActivity.class.getSimpleName() + "_END_USER_ID";
    private static final String KEY_ORDER_ITEM_VM = PendingShipmentItemsListActivity.class.getSimpleName() + "_ORDER_ITEM_VM";
    private static final String KEY_SHIPMENT_VM = PendingShipmentItemsListActivity.class.getSimpleName() + "_SHIPMENT_VM";

    /**
     * The span lookup in getGridLayoutManager returns 2 for a lone last cell, so it assumes this
     * column count is 2.
     */
    private static final int NUMBER_OF_COLUMNS = 2;

    /**
     * Header title formats: the name alone when the description is empty, otherwise "name -
     * description".
     */
    private static final String PART_ITEM_TITLE_FORMAT_NO_DESCRIPTION = "%s";
    private static final String PART_ITEM_TITLE_FORMAT_DESCRIPTION = "%s - %s";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_display_title) HPTextView screenTitleLabel;

    @BindView(R.id.ll_header_part_info) View headerPartLayout;
    @BindView(R.id.category_image_view) ImageView headerIconView;
    @BindView(R.id.tv_title) HPTextView headerTitleLabel;
    @BindView(R.id.tv_subtitle) HPTextView headerSubtitleLabel;
    @BindView(R.id.tv_scanned) HPTextView headerScannedLabel;

    @BindView(R.id.serials_list) RecyclerView serialsList;
    @BindView(R.id.rl_loading_container) ViewGroup loadingContainer;

    /**
     * The two message strings below are used with String.format and one argument, the
     * boxes-and-units text.
     */
    @BindString(R.string.scanned_with_text) String scannedWithText;
    @BindString(R.string.outbound_item_list_screen_title) String screenTitle;
    @BindString(R.string.outbound_requested_qty) String requestedMessage;

    private String endUserId;
    /**
     * Replaced by the presenter callbacks after a single-serial delete, so later lookups use the
     * item they return.
     */
    private TTOutboundItem ttOutboundItem;
    private TTCustomerShipmentOrderViewModel shipmentViewModel;
    private PendingItemsListPresenter presenter;

    /**
     * Both view models travel as Serializable extras and readIntent casts them back, so their
     * types must stay Serializable.
     */
    public static void startActivity(Context context, String endUserId, TTCustomerShipmentOrderViewModel shipmentViewModel, TTOutboundItem ttOutboundItem) {
        Intent i = new Intent(context, PendingShipmentItemsListActivity.class);
        i.putExtra(KEY_END_USER_ID, endUserId);
        i.putExtra(KEY_ORDER_ITEM_VM, ttOutboundItem);
        i.putExtra(KEY_SHIPMENT_VM, shipmentViewModel);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_outbound_pending_items_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // readIntent must run first because every later setup step dereferences ttOutboundItem,
        // shipmentViewModel or endUserId. A missing extra leaves its field null, and setup then
        // throws a NullPointerException.
        readIntent();
        setupToolbar();
        setupHeader();
        // onResume rebuilds this list through updateScreen, so setupItemsList must tolerate
        // repeated calls.
        setupItemsList();

        logUserEnterTheScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the shared scanned-serials store each time the screen comes back and finishes
        // the activity if this part has no scanned units left, including on first launch.
        updateScreen();
    }

    /**
     * Used after a whole-part delete, whether or not the remote delete succeeded: it resets the
     * local order item and broadcasts it in an OrderItemResetEvent.
     */
    private void resetOrderShipment() {
        ttOutboundItem.reset();
        OrderItemResetEvent event = new OrderItemResetEvent(ttOutboundItem);
        event.stickySelfPost();
    }

    /**
     * Each extra is read only when present; an absent one leaves its field at null.
     */
    private void readIntent() {
        Intent intent = getIntent();

        //get user endUserId
        if (intent != null && intent.hasExtra(KEY_END_USER_ID)) {
            endUserId = intent.getStringExtra(KEY_END_USER_ID);
        }

        //get ttOutboundItem
        if (intent != null && intent.hasExtra(KEY_ORDER_ITEM_VM)) {
            ttOutboundItem = (TTOutboundItem) intent.getSerializableExtra(KEY_ORDER_ITEM_VM);
        }

        //get shipmentViewModel
        if (intent != null && intent.hasExtra(KEY_SHIPMENT_VM)) {
            shipmentViewModel = (TTCustomerShipmentOrderViewModel) intent.getSerializableExtra(KEY_SHIPMENT_VM);
        }
    }

    /***
     * Toolbar related
     */

    public void setupToolbar() {
        setupToolbar(toolbar);
        setupToolbarTitle();
    }

    private void setupToolbarTitle() {
        HPUIUtils.setVisibility(true, screenTitleLabel);
        screenTitleLabel.setText(getScreenToolbarTitle());
    }

    /**
     * Protected so that a subclass can supply a different toolbar title.
     */
    protected CharSequence getScreenToolbarTitle() {
        return screenTitle;
    }

    /***
     * Header related
     */

    protected void setupHeader() {
        // Every header part is derived from the part number of ttOutboundItem, so the header
        // assumes that field is set.
        setupIcon();
        setupTitle();
        setupSubtitle();
        setupScannedMessage();
        setupHeaderListener();
    }

    private void setupHeaderListener() {
        // A long press on the header offers to delete every serial of this part; returning true
        // consumes the press.
        headerPartLayout.setOnLongClickListener(v -> {
            showDeletePartPopup();
            return true;
        });
    }

    private void setupIcon() {
        PartNumber partNumber = getPartNumber();
        SuppliesItemViewModel.Category category = partNumber.getCategoryEnum();
        // The icon is picked from the part's category enum, so each category must map to a
        // drawable resource.
        Drawable icon = getResources().getDrawable(category.getIconResourceId());
        headerIconView.setImageDrawable(icon);
    }

    private void setupTitle() {
        PartNumber partNumber = getPartNumber();
        String name = partNumber.getName();
        String description = partNumber.getDescription();
        String title;
        // Example: name "P1" with an empty or null description gives "P1"; with description "Ink"
        // it gives "P1 - Ink".
        if (TextUtils.isEmpty(description)) {
            title = String.format(PART_ITEM_TITLE_FORMAT_NO_DESCRIPTION, name);
        } else {
            title = String.format(PART_ITEM_TITLE_FORMAT_DESCRIPTION, name, description);
        }
        headerTitleLabel.setText(title);
    }

    private void setupSubtitle() {
        PartNumber partNumber = getPartNumber();
        int mps = partNumber.getMPS();
        // The requested quantity is split into boxes and units using the part's MPS through
        // SuppliesDataManager, then rendered as text and placed in requestedMessage.
        int countItems = ttOutboundItem.getRequestedQuantity();
        String boxesAndUnitsText = SuppliesUtils.getBoxesAndUnitsText(SuppliesDataManager.getNumberOfBoxes(mps, countItems),
                SuppliesDataManager.getNumberOfUnits(mps, countItems),
                false);
        final String text = String.format(requestedMessage, boxesAndUnitsText);
        headerSubtitleLabel.setText(text);
    }

    private void setupScannedMessage() {
        PartNumber partNumber = getPartNumber();
        int mps = partNumber.getMPS();
        // The scanned count comes from the shared collection for this user, shipment and part and
        // counts all embedded units, so it reflects deletions made since the screen opened.
        int scannedCountItems = OutboundScannedSerialsSubject.getScannedItemsCollection(
                endUserId,
                shipmentViewModel.getShipmentNumber(),
                getPartNumber()).getAllEmbeddedUnitsCount();
        String boxesAndUnitsText = SuppliesUtils.getBoxesAndUnitsText(SuppliesDataManager.getNumberOfBoxes(mps, scannedCountItems),
                SuppliesDataManager.getNumberOfUnits(mps, scannedCountItems),
                false);
        final String text = String.format(scannedWithText, boxesAndUnitsText);
        headerScannedLabel.setText(text);
    }

    //update items list
    private void updateScreen() {
        // Zero scanned units, e.g. after the last serial or the whole part is deleted, closes the
        // screen. Otherwise only the scanned label and the list are refreshed; the title and the
        // requested subtitle are not recomputed.
        if (getShipmentPartsViewModel().getNumberOfScannedUnits() == 0) {
            //close activity
            finish();
        } else {
            setupScannedMessage();
            setupItemsList();
        }
    }

    //Items List
    private void setupItemsList() {
        ShipmentPartSerialsViewModel vm = getShipmentPartsViewModel();
        // item list
        TrackTraceSerialsListViewComponent.SerialBreakdownAdapter adapter = new TrackTraceSerialsListViewComponent.SerialBreakdownAdapter();
        List<ShipmentPartSerialsViewModel.SingleSerialViewModel> serials = vm.getSerials();
        adapter.setSerials(serials, vm.getDrawableID());
        GridLayoutManager gridLayoutManager = getGridLayoutManager(serials.size());
        serialsList.setAdapter(adapter);
        // the list is rebuilt on every update, so the spacing is added only once
        if (serialsList.getItemDecorationCount() == 0) {
            // The spacing is 1dp converted to pixels for this device.
            serialsList.addItemDecoration(getDecorator(HPUIUtils.dpToPx(this, 1)));
        }
        serialsList.setLayoutManager(gridLayoutManager);
    }

    /**
     * Offsets only the top and left of each cell, which leaves a thin gap between neighbouring
     * cells and between rows.
     */
    private RecyclerView.ItemDecoration getDecorator(int spacing) {
        return new RecyclerView.ItemDecoration() {
            public void getItemOffsets(
                    Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = spacing;
                outRect.left = spacing;
            }
        };

    }

    /**
     * Example: with 5 serials, the last position is 4, which is even, so that cell spans both
     * columns; with 4 serials, the last position 3 is odd and every cell spans one; a single
     * serial at position 0 fills the row.
     */
    private GridLayoutManager getGridLayoutManager(final int numberOfSerials) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, NUMBER_OF_COLUMNS);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == numberOfSerials - 1 && position % 2 == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        return gridLayoutManager;
    }

    /**
     * Part Items List Presenter View
     */

    public PendingItemsListPresenter getPresenter() {
        // The presenter is created lazily, and attachView runs on every call so that its callbacks
        // reach this activity.
        if (presenter == null) {
            presenter = new PendingItemsListPresenter();
        }
        presenter.attachView(this);
        return presenter;
    }

    private PartNumber getPartNumber() {
        return ttOutboundItem.getPartNumber();
    }

    @Override
    public void showScreenProgressLoading() {
        HPUIUtils.setVisibility(true, loadingContainer);
    }

    @Override
    public void hideScreenProgressLoading() {
        HPUIUtils.setVisibility(false, loadingContainer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onOpenSerialBreakdown(SerialBreakdownShowDialogEvent event) {
        //show popup
        SerialBreakdownDialog serialBreakdownDialog = SerialBreakdownDialog.getInstance(event.getViewModel(), event.getDrawableID());
        // commitAllowingStateLoss lets the dialog be added even after the activity's state was
        // saved, at the cost of the dialog not being restored.
        getSupportFragmentManager()
                .beginTransaction()
                .add(serialBreakdownDialog, TAG)
                .commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSerialViewLongClick(SerialViewLongClickEvent event) {
        showDeletePartPopup();
    }

    private void showDeletePartPopup() {
        // Asks for confirmation first. On yes, the part is removed from the local store before the
        // presenter deletes it remotely, using the warehouse EUID selected in preferences.
        HPDialog.Builder.create()
                .setBody(getString(R.string.outbound_delete_item))
                .setPositiveButton(getString(android.R.string.yes), v -> {
                    OutboundScannedSerialsSubject.deleteShipmentPartSerialsViewModel(endUserId, shipmentViewModel.getShipmentNumber(), getPartNumber());
                    final String warehouseEuid = PrintOSPreferences.getInstance(v.getContext()).getSelectedWarehouseEuid();
                    getPresenter().deleteAllShipmentPartSerials(warehouseEuid, shipmentViewModel, getPartNumber(), endUserId);
                })
                .setNegativeButton(getString(android.R.string.no), null)
                .setButtonStyle(1)
                .build()
                .show(getSupportFragmentManager());
    }

    @Override
    public void onRemoteShipmentPartDeleted(String userId, String shipmentNumber, PartNumber partNumber) {
        // local copy of object was deleted.
        // decrease the item / user collection count (if needed)
        resetOrderShipment();

        updateScreen();
    }

    @Override
    public void onFailedToDeleteRemoteShipmentPart(APIException exception, String userId, String shipmentNumber, PartNumber partNumber) {
        //local delete already done
        resetOrderShipment();

        updateScreen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSingleViewLongClick(SingleSerialViewLongCLickEvent event) {
        ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel = event.getSingleSerialViewModel();
        HPDialog.Builder.create()
                .setBody(getString(R.string.outbound_delete_item))
                .setPositiveButton(getString(android.R.string.yes), v -> {
                    final String warehouseEuid = PrintOSPreferences.getInstance(v.getContext()).getSelectedWarehouseEuid();
                    // The presenter gets both the order item and the chosen serial and hands back
                    // an updated TTOutboundItem through one of the two callbacks below.
                    getPresenter().deleteSerialFromUserCollection(endUserId, warehouseEuid, shipmentViewModel, ttOutboundItem, getPartNumber(), singleSerialViewModel);
                })
                .setNegativeButton(getString(android.R.string.no), null)
                .setButtonStyle(1)
                .build()
                .show(getSupportFragmentManager());
    }

    @Override
    public void onShipmentSingleSerialRemoteDeleted(TTOutboundItem ttOutboundItem) {
        // Keeps the returned item so that getPartNumber and later deletes use it, then refreshes
        // or closes the screen.
        this.ttOutboundItem = ttOutboundItem;
        updateScreen();
    }

    @Override
    public void onFailedToDeleteShipmentSingleSerial(TTOutboundItem ttOutboundItem) {
        //set vm
        this.ttOutboundItem = ttOutboundItem;
        updateScreen();
    }

    private ShipmentPartSerialsViewModel getShipmentPartsViewModel() {
        // Looked up from the shared store on every call rather than cached, so it always reflects
        // the latest deletions.
        return OutboundScannedSerialsSubject.getShipmentPartSerialsViewModels(
                endUserId,
                shipmentViewModel.getShipmentNumber(),
                getPartNumber());
    }

    private void logUserEnterTheScreen() {
        // Records a screen-view analytics event each time onCreate runs.
        Analytics.sendEvent("view screen", "outbound item list screen");
    }

}
