/*
 * Shows warehouse stock figures for one outbound order item and lets a user with channel
 * permission change that item's quantity in boxes and units. Three serializable models come in
 * through the arguments bundle built by getInstance, or from saved state after recreation. They
 * are kept in fields that every display method reads. Each onStart rebuilds the screen: without a
 * supplies item model a "not in warehouse inventory" message replaces the figures, otherwise
 * stock, safety stock, pending-out and allocated-out are filled in. Transit, ordered and the
 * balance are filled only by updateMyWarehouseFragment, or marked failed by
 * updateMyWarehouseFragmentError. Saving stores the new total on the order item model and posts an
 * OrderItemUpdatedEvent.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindString;
import butterknife.BindView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OrderPartAggregationData;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SimPermissionManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.BoxesAndUnitsEventHandlerType;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.ItemsInStockValueChangeEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan.OrderItemUpdatedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOrderItemViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWarehouseDetailsFragment extends BaseFragment {

    public static final String TAG = "MyWarehouseDetailsFragment";
    /**
     * Keys are the tag plus a suffix, e.g. "MyWarehouseDetailsFragment_ORDER_VIEWMODEL". The
     * arguments and the saved state use the same keys, so readIntent can read either bundle.
     */
    private static final String KEY_ORDER_VIEWMODEL = MyWarehouseDetailsFragment.TAG.concat("_ORDER_VIEWMODEL");
    private static final String KEY_ORDER_PART_AGGREGATION_DATA = MyWarehouseDetailsFragment.TAG.concat("_ORDER_PART_AGGREGATION_DATA");
    private static final String KEY_SUPPLY_ITEM_VIEWMODEL = MyWarehouseDetailsFragment.TAG.concat("_SUPPLY_ITEM_VIEWMODEL");

    /**
     * Stores all three models as serializable arguments. The order item model is dereferenced
     * without a null check when the screen is built, when a quantity is turned into text and when
     * saving, so the screen relies on it being passed.
     */
    public static MyWarehouseDetailsFragment getInstance(TTOrderItemViewModel ttOrderItemViewModel,
                                                         SuppliesItemViewModel suppliesItemViewModel,
                                                         OrderPartAggregationData orderPartAggregationData) {
        MyWarehouseDetailsFragment fragment = new MyWarehouseDetailsFragment();
        final Bundle arguments = MyWarehouseDetailsFragment.getBundle(ttOrderItemViewModel, suppliesItemViewModel, orderPartAggregationData);
        fragment.setArguments(arguments);
        return fragment;
    }

    private static Bundle getBundle(TTOrderItemViewModel ttOrderItemViewModel,
                                    SuppliesItemViewModel suppliesItemViewModel,
                                    OrderPartAggregationData orderPartAggregationData) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(MyWarehouseDetailsFragment.KEY_ORDER_VIEWMODEL, ttOrderItemViewModel);
        bundle.putSerializable(MyWarehouseDetailsFragment.KEY_SUPPLY_ITEM_VIEWMODEL, suppliesItemViewModel);
        bundle.putSerializable(MyWarehouseDetailsFragment.KEY_ORDER_PART_AGGREGATION_DATA, orderPartAggregationData);
        return bundle;
    }

    @BindView(R.id.rl_data_container)
    ViewGroup dataContainer;
    //WAREHOUSE DETAILS
    @BindView(R.id.tv_qty_in_stock)
    HPTextView qtyInStockLabel;
    @BindView(R.id.tv_safety_stock)
    HPTextView safetyStockLabel;
    @BindView(R.id.iv_transit_warning)
    View transitWarning;
    @BindView(R.id.tv_transit_in)
    HPTextView transitInLabel;
    @BindView(R.id.iv_ordered_warning)
    View orderedWarning;
    @BindView(R.id.tv_order_in)
    HPTextView orderInLabel;
    @BindView(R.id.tv_pending_out)
    HPTextView pendingOutLabel;
    @BindView(R.id.tv_allocated_out)
    HPTextView allocatedOutLabel;
    @BindView(R.id.iv_balance_warning)
    View balanceWarning;
    //END OF WAREHOUSE DETAILS
    //BALANCE
    @BindView(R.id.tv_stock_availability_balance)
    HPTextView stockAvailabilityBalanceLabel;
    //END OF BALANCE
    //QTY
    @BindView(R.id.ll_boxes_and_units_container)
    ViewGroup boxesAndUnitsContainer;
    @BindView(R.id.boxes_units_layout)
    BoxesAndUnitsLayout boxesAndUnitsLayout;
    //END OF QTY
    //BUTTONS
    @BindView(R.id.save_changes_button)
    HPTextView saveChangesButton;
    //END OF BUTTONS

    @BindView(R.id.cv_no_data_container)
    ViewGroup noDataContainer;
    @BindView(R.id.tv_no_data_msg)
    HPTextView noDataTextView;
    /**
     * Formatted with the selected warehouse name as its only argument when the item has no
     * warehouse data.
     */
    @BindString(R.string.tt_outbound_item_not_in_warehouse_inventory_msg)
    String itemNotInWarehouseInventoryMsg;


    /**
     * The order line being edited. Its part number's MPS is used as the box size for every
     * quantity shown on this screen.
     */
    private TTOrderItemViewModel orderItemViewModel;
    /**
     * Per-status totals for this part. When it is null, both pending-out and allocated-out count
     * as 0.
     */
    private OrderPartAggregationData orderPartAggregationData;
    /**
     * Warehouse inventory for the item. Null selects the no-data view, and
     * updateMyWarehouseFragment overwrites its transit and ordered values.
     */
    private SuppliesItemViewModel suppliesItemViewModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_outbound_warehouse_details;
    }

    @Override
    public int getToolbarDisplayName() {
        return 0;
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current field values, including transit and ordered figures applied after
        // creation, under the same keys the arguments use.
        outState.putSerializable(KEY_ORDER_VIEWMODEL, orderItemViewModel);
        outState.putSerializable(KEY_SUPPLY_ITEM_VIEWMODEL, suppliesItemViewModel);
        outState.putSerializable(KEY_ORDER_PART_AGGREGATION_DATA, orderPartAggregationData);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle args = getArguments();
        // Saved state takes precedence over the arguments so that values changed after creation
        // survive recreation. The fields are filled here, before onStart calls initScreen, which
        // needs them.
        if (savedInstanceState != null) {
            readIntent(savedInstanceState);
        } else {
            readIntent(args);
        }
    }

    /**
     * Each field is assigned only when its key is present, so a missing key leaves the field as it
     * was. A null bundle changes nothing.
     */
    private void readIntent(@Nullable Bundle args) {
        if (args != null) {
            if (args.containsKey(KEY_ORDER_VIEWMODEL)) {
                orderItemViewModel = (TTOrderItemViewModel) args.getSerializable(KEY_ORDER_VIEWMODEL);
            }
            if (args.containsKey(KEY_SUPPLY_ITEM_VIEWMODEL)) {
                suppliesItemViewModel = (SuppliesItemViewModel) args.getSerializable(KEY_SUPPLY_ITEM_VIEWMODEL);
            }
            if (args.containsKey(KEY_ORDER_PART_AGGREGATION_DATA)) {
                orderPartAggregationData = (OrderPartAggregationData) args.getSerializable(KEY_ORDER_PART_AGGREGATION_DATA);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // initScreen runs on every start, so the quantity editor is re-bound each time from the
        // model's updated or requested quantity.
        initScreen();
    }

    public void initScreen() {
        final boolean shouldDisplayWarehouseDetails = (suppliesItemViewModel != null);

        // Exactly one of the two containers is visible, chosen by whether warehouse data exists.
        HPUIUtils.setVisibility(!shouldDisplayWarehouseDetails, noDataContainer);
        HPUIUtils.setVisibility(shouldDisplayWarehouseDetails, dataContainer);

        if (shouldDisplayWarehouseDetails) {
            setupWarehouseDetails();
        } else {
            String warehouseName = PrintOSPreferences.getInstance(getContext()).getSelectedWarehouseName();
            final String display = String.format(itemNotInWarehouseInventoryMsg, warehouseName);
            noDataTextView.setText(display);
        }

        // The quantity editor and the save button are set up even when there is no warehouse data.
        setupBoxesAndUnitsLayout();

        setupSaveChangesButton();
    }

    /**
     * Expects the item number paired with (transit, ordered). The values are applied only when
     * that number equals the supplies item's number ignoring case, e.g. "ab12" matches "AB12". The
     * three refreshes run in every case. They redraw the labels and clear any warnings left by
     * updateMyWarehouseFragmentError.
     */
    public void updateMyWarehouseFragment(Pair<String, Pair<Integer, Integer>> packageNumberAndTransitAndOrderQty) {
        if (suppliesItemViewModel != null) {
            String packageNumber = suppliesItemViewModel.getItemNumber();
            if (packageNumber != null && packageNumber.equalsIgnoreCase(packageNumberAndTransitAndOrderQty.first)) {
                Integer qtyInTransit = packageNumberAndTransitAndOrderQty.second.first;
                Integer qtyOrdered = packageNumberAndTransitAndOrderQty.second.second;
                suppliesItemViewModel.setQuantityInTransit(qtyInTransit);
                suppliesItemViewModel.setOrderedQuantity(qtyOrdered);
            }
        }
        setupTransitInQty();
        setupOrderInQty();
        setupAvailabilityBalance();
    }

    /**
     * Marks transit, ordered and balance as unavailable. The labels become INVISIBLE, so they keep
     * their layout space, and their warning icons appear. The balance is emptied and given the
     * neutral black frame. setupTransitInQty, setupOrderInQty and setupAvailabilityBalance each
     * undo their part.
     */
    public void updateMyWarehouseFragmentError() {
        transitInLabel.setVisibility(View.INVISIBLE);
        transitWarning.setVisibility(View.VISIBLE);

        orderInLabel.setVisibility(View.INVISIBLE);
        orderedWarning.setVisibility(View.VISIBLE);

        Drawable roundedHPBlack = AppCompatResources.getDrawable(requireContext(),
                R.drawable.rounded_white_r10_hpblack_stroke);

        stockAvailabilityBalanceLabel.setBackground(roundedHPBlack);
        stockAvailabilityBalanceLabel.setVisibility(View.VISIBLE);
        stockAvailabilityBalanceLabel.setText("");

        balanceWarning.setVisibility(View.VISIBLE);
    }

    /**
     * Called only when suppliesItemViewModel is non-null. getSafetyStockLevel relies on this
     * because it reads the model without a null check.
     */
    private void setupWarehouseDetails() {
        setupQtyInStock();
        setupSafetyStock();
        setupPendingOutQty();
        setupAllocatedOutQty();
    }

    private boolean hasChannelPermissions() {
        return SimPermissionManager.getInstance()
                .hasChannelPermission();
    }

    /**
     * The button is hidden without channel permission, but the click listener is attached either
     * way. A click reads boxes and units from the editor and combines them into a total, using the
     * part's MPS as the box size. It then stores that total as the updated quantity and posts the
     * item model in an OrderItemUpdatedEvent.
     */
    private void setupSaveChangesButton() {
        HPUIUtils.setVisibility(hasChannelPermissions(), saveChangesButton);
        saveChangesButton.setOnClickListener(view -> HPUIUtils.debounce(view, () -> {
            final int numberOfBoxes = boxesAndUnitsLayout.getNumberOfBoxes();
            final int numberOfUnits = boxesAndUnitsLayout.getNumberOfUnits();
            int boxSize = orderItemViewModel.getPartNumber().getMPS();
            int totalQuantity = SuppliesUtils.getTotalQuantity(boxSize, numberOfBoxes, numberOfUnits);

            orderItemViewModel.setUpdatedQuantity(totalQuantity);
            new OrderItemUpdatedEvent(orderItemViewModel).selfPost();
        }));
    }

    private void setupBoxesAndUnitsLayout() {
        HPUIUtils.setVisibility(hasChannelPermissions(), boxesAndUnitsContainer);
        boxesAndUnitsLayout.setBoxesAndUnitsEventHandlerType(
                BoxesAndUnitsEventHandlerType.OUTBOUND_WAREHOUSE_DETAILS);
        PartNumber partNumber = orderItemViewModel.getPartNumber();
        // The editor starts at the updated quantity if one was set, otherwise at the requested
        // quantity; e.g. a request of 30 that was never updated binds 30.
        int totalQuantity = orderItemViewModel.isQuantityUpdated() ?
                orderItemViewModel.getUpdatedQuantity() :
                orderItemViewModel.getRequestedQuantity();

        int maxUpdateQuantityAllowed = orderItemViewModel.getMaxUpdateQuantityAllowed();
        int mps = partNumber.getMPS();

        boxesAndUnitsLayout.bind(mps, totalQuantity);
        // The units count may exceed the MPS, but it is capped by the model's maximum allowed
        // update quantity.
        boxesAndUnitsLayout.setCanUnitExceedMPS(true);
        boxesAndUnitsLayout.setMaxNumberOfUnits(maxUpdateQuantityAllowed);
    }

    /**
     * Delivered on the main thread in posting order. Each event re-binds the editor with the
     * event's new total and the part's current box size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onItemsInStockValueChangeEvent(ItemsInStockValueChangeEvent.OutboundCustomerDetails event) {
        int newTotalQuantity = event.getNewValue();
        int boxSize = orderItemViewModel.getPartNumber().getMPS();
        boxesAndUnitsLayout.bind(boxSize, newTotalQuantity);
    }

    //Positive value means no order is required.
    private void setupAvailabilityBalance() {
        // Balance = stock + transit + ordered - (allocated out + pending out). For example, 10 + 5
        // + 0 - (8 + 9) = -2 takes the negative branch and shows the text for 2 wrapped as
        // "-(...)", in color c106 inside a red frame. A result of 0 or more shows the plain amount
        // in black with a black frame.
        int result = getQuantityInStock() + getQuantityInTransit() + getOrderedInQuantity() -
                (getAllocatedOut() + getPendingOut());

        int absResultInQty = Math.abs(result);
        String absQtyDisplay = getBoxesAndUnitsText(absResultInQty);
        // The text is cleared first because the negative branch appends rather than replaces. The
        // label is made visible and the balance warning is hidden again, undoing
        // updateMyWarehouseFragmentError.
        stockAvailabilityBalanceLabel.setText("");
        stockAvailabilityBalanceLabel.clearComposingText();
        stockAvailabilityBalanceLabel.setVisibility(View.VISIBLE);
        balanceWarning.setVisibility(View.GONE);
        if (result >= 0) {
            Drawable roundedHPBlack = AppCompatResources.getDrawable(requireContext(),
                    R.drawable.rounded_white_r10_hpblack_stroke);
            stockAvailabilityBalanceLabel.setBackground(roundedHPBlack);
            final CharSequence textDisplay = HPUIUtils.toHPBlackColor(absQtyDisplay, absQtyDisplay);
            stockAvailabilityBalanceLabel.setText(textDisplay);
        } else {
            //negative result - warning
            Drawable roundedBgWhiteFrameRed = AppCompatResources.getDrawable(requireContext(),
                    R.drawable.rounded_bg_white_frame_red);
            stockAvailabilityBalanceLabel.setBackground(roundedBgWhiteFrameRed);
            int colorPrimaryHp = PrintOSApplication
                    .getAppContext()
                    .getResources()
                    .getColor(R.color.c106);
            final ForegroundColorSpan selectionTextColor = new ForegroundColorSpan(colorPrimaryHp);
            final String textDisplay = String.format("-(%s)", absQtyDisplay);
            final CharSequence charSequence = HPUIUtils
                    .spanSubstring(textDisplay, textDisplay, selectionTextColor);
            stockAvailabilityBalanceLabel.append(charSequence);
        }
    }

    private void setupAllocatedOutQty() {
        String display = getBoxesAndUnitsText(getAllocatedOut());
        allocatedOutLabel.setText(display);
    }

    /**
     * Returns 0 when there is no aggregation data.
     */
    private int getAllocatedOut() {
        //Approved, waiting for packaging and packaged
        return (orderPartAggregationData != null) ?
                orderPartAggregationData.getTotalApproved() + orderPartAggregationData.getTotalWaitingForPackaging() + orderPartAggregationData.getTotalPackaged()
                : 0;
    }

    private void setupPendingOutQty() {
        String display = getBoxesAndUnitsText(getPendingOut());
        pendingOutLabel.setText(display);
    }

    /**
     * Counts orders still in the created state, or 0 when there is no aggregation data.
     */
    private int getPendingOut() {
        return (orderPartAggregationData != null) ? orderPartAggregationData.getTotalCreated() : 0;
    }

    private void setupOrderInQty() {
        String display = getBoxesAndUnitsText(getOrderedInQuantity());
        // Restores the label and hides the warning icon that updateMyWarehouseFragmentError may
        // have set, then writes the value.
        orderInLabel.setVisibility(View.VISIBLE);
        orderedWarning.setVisibility(View.GONE);
        orderInLabel.setText(display);
    }

    private int getOrderedInQuantity() {
        // Falls back to 0 when there is no supplies item, so the balance can still be computed.
        return (suppliesItemViewModel != null) ? suppliesItemViewModel.getOrderedQuantity() : 0;
    }

    private void setupTransitInQty() {
        String display = getBoxesAndUnitsText(getQuantityInTransit());
        // Restores the label and hides the warning icon that updateMyWarehouseFragmentError may
        // have set, then writes the value.
        transitInLabel.setVisibility(View.VISIBLE);
        transitWarning.setVisibility(View.GONE);
        transitInLabel.setText(display);
    }

    private int getQuantityInTransit() {
        return (suppliesItemViewModel != null) ? suppliesItemViewModel.getQuantityInTransit() : 0;
    }

    private void setupSafetyStock() {
        String display = getBoxesAndUnitsText(getSafetyStockLevel());
        safetyStockLabel.setText(display);
    }

    private int getSafetyStockLevel() {
        return suppliesItemViewModel.getSafetyStockLevel();
    }

    /**
     * Every quantity on this screen is shown as boxes plus units, split with the order part's MPS
     * as the box size.
     */
    private String getBoxesAndUnitsText(int qty) {
        int boxSize = orderItemViewModel.getPartNumber().getMPS();
        int boxesInQty = SuppliesDataManager.getNumberOfBoxes(boxSize, qty);
        int unitsInQty = SuppliesDataManager.getNumberOfUnits(boxSize, qty);
        return SuppliesUtils.getBoxesAndUnitsText(boxesInQty, unitsInQty, false);
    }

    private void setupQtyInStock() {
        String display = getBoxesAndUnitsText(getQuantityInStock());
        qtyInStockLabel.setText(display);
    }

    private int getQuantityInStock() {
        // Returns 0 when there is no supplies item.
        return (suppliesItemViewModel != null) ? suppliesItemViewModel.getQuantityInStock() : 0;
    }

}
