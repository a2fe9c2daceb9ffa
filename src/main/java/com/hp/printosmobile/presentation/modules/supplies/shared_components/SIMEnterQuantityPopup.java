/*
 * Popup for entering a supply item's quantity as boxes and units, for either the quantity in stock
 * (EDIT_POD) or the safety stock level. getInstance packs the view model, popup type and
 * cycle-count flag into the arguments, onCreate restores them, and initView binds the
 * BoxesAndUnitsLayout to the current value. While started, the popup takes value changes from the
 * event bus. OK turns boxes and units into a total with SuppliesUtils, then posts
 * EditPodItemInventoryClickedEvent through the handler or EditSafetyStockLevelEvent. Cancel writes
 * the stock quantity captured at creation back into the view model.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.events.EditSafetyStockLevelEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editpoditempopup.events.EditPodItemInventoryClickedEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editpoditempopup.events.EditPodItemPopupEventHandler;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.BoxesAndUnitsEventHandlerType;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.ItemsInStockValueChangeEvent;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SIMEnterQuantityPopup extends DialogFragment implements IEventBusHandler {
    public static final String TAG = SIMEnterQuantityPopup.class.getName();

    private final static String VIEW_MODEL_ARG = "viewModelAgr";
    private final static String POPUP_TYPE_ARG = "popupTypeArg";
    private final static String IS_IN_FULL_CYCLE_COUNT_SCREEN_ARG = "isInFullCycleCountScreenArg";

    @BindView(R.id.loading_indicator)
    View loadingIndicator;
    @BindView(R.id.content_layout)
    View contentLayout;
    @BindView(R.id.item_name_text_view)
    TextView partNameTextView;
    @BindView(R.id.item_number_text_view)
    TextView partNumberTextView;
    @BindView(R.id.boxes_units_layout)
    BoxesAndUnitsLayout boxesAndUnitsLayout;
    @BindView(R.id.ok_button)
    View okButton;
    @BindView(R.id.title)
    TextView popupTitle;

    /**
     * Mutable view model: EDIT_POD changes are written into it as they arrive, which is why the
     * starting quantity is kept separately.
     */
    private SuppliesItemViewModel viewModel;
    private EditPodItemPopupEventHandler itemPopupEventHandler;
    /**
     * Quantity in stock read in onCreate; Cancel writes it back, and onEditPodItemSuccess compares
     * against it before logging a change.
     */
    private int initialQuantityInStock = 0;
    private boolean isInFullCycleCountScreen;
    private SIMPopupType popupType;
    /**
     * Latest safety stock level, set by the layout's change events and finally overwritten by
     * update.
     */
    private int newSafetyStockLevel;




    /**
     * The event handler is not part of the arguments, so setItemPopupEventHandler must be called
     * on the returned instance for EDIT_POD results to be posted.
     */
    public static SIMEnterQuantityPopup getInstance(SuppliesItemViewModel viewModel, SIMPopupType popupType, boolean isInFullCycleCountScreen) {

        SIMEnterQuantityPopup editPodItemPopup = new SIMEnterQuantityPopup();
        Bundle args = new Bundle();
        // The view model, popup type and cycle-count flag go into the arguments. The two fields
        // below are also set directly on this instance.
        args.putSerializable(VIEW_MODEL_ARG, viewModel);
        args.putSerializable(POPUP_TYPE_ARG, popupType);
        args.putBoolean(IS_IN_FULL_CYCLE_COUNT_SCREEN_ARG, isInFullCycleCountScreen);
        editPodItemPopup.isInFullCycleCountScreen = isInFullCycleCountScreen;
        editPodItemPopup.popupType = popupType;
        editPodItemPopup.setArguments(args);

        return editPodItemPopup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.EditPodItemPopup);

        Bundle args = getArguments();
        if (args != null && args.containsKey(VIEW_MODEL_ARG)) {
            viewModel = (SuppliesItemViewModel) args.getSerializable(VIEW_MODEL_ARG);
            // Captured before any edit, so Cancel can roll the view model back to it.
            initialQuantityInStock = viewModel.getQuantityInStock();
        }
        if (args != null && args.containsKey(POPUP_TYPE_ARG)) {
            popupType = (SIMPopupType) args.getSerializable(POPUP_TYPE_ARG);
            isInFullCycleCountScreen = args.getBoolean(IS_IN_FULL_CYCLE_COUNT_SCREEN_ARG);
        }
        Analytics.sendEvent("view screen", popupType.getAnalyticsViewScreenLabel());
        // When the system recreates a quantity-in-stock popup, its event handler is not restored,
        // so it closes rather than drop the user's edit on OK.
        if (savedInstanceState != null && itemPopupEventHandler == null && popupType == SIMPopupType.EDIT_POD) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        return inflater.inflate(R.layout.sim_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
        initView();
    }

    @Override
    public void onStart() {
        // Registration runs from onStart to onStop, so the subscribers below receive events only
        // while the popup is started.
        registerEventBus();
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

    }

    @Override
    public void onResume() {
        ensureEventBusRegistry();
        super.onResume();
    }

    @Override
    public void onStop() {
        unregisterEventBus();
        super.onStop();
    }

    private void initView() {
        // Leaves the views unfilled when there is no view model, the fragment is not added, or its
        // activity is missing or finishing.
        if (viewModel == null || !isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        partNumberTextView.setText(viewModel.getItemNumber());
        partNameTextView.setText(viewModel.getDescription());
        boxesAndUnitsLayout.setBoxesAndUnitsEventHandlerType(popupType.getBoxesAndUnitsEventHandlerType());
        // EDIT_POD starts from the quantity in stock, the other type from the safety stock level,
        // each paired with getMPS().
        boxesAndUnitsLayout.bind(viewModel.getMPS(), popupType == SIMPopupType.EDIT_POD ? viewModel.getQuantityInStock() : viewModel.getSafetyStockLevel());
        // A tap on the content area runs the layout's box and unit change handlers with getMPS(),
        // the same pair update runs before reading the counts.
        contentLayout.setOnClickListener(view -> {
            boxesAndUnitsLayout.onBoxesNumberChanged(viewModel.getMPS());
            boxesAndUnitsLayout.onUnitesNumberChanged(viewModel.getMPS());
        });

        // When isInFullCycleCountScreen is set, the cycle-count title replaces the type's own
        // title.
        popupTitle.setText(isInFullCycleCountScreen ? R.string.edit_inventory_item_cycle_count_title : popupType.getPopupTitle());
    }

    public void setItemPopupEventHandler(EditPodItemPopupEventHandler itemPopupEventHandler) {
        this.itemPopupEventHandler = itemPopupEventHandler;
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        if (viewModel != null) {
            viewModel.setQuantityInStock(initialQuantityInStock);
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.ok_button)
    public void onOkClicked() {
        update();
        // Disabled after submitting so repeated taps do not post again; only onEditError enables
        // it again.
        okButton.setEnabled(false);
    }

    private void update() {
        boxesAndUnitsLayout.onBoxesNumberChanged(viewModel.getMPS());
        boxesAndUnitsLayout.onUnitesNumberChanged(viewModel.getMPS());

        if (getActivity() == null || getActivity().isFinishing() || viewModel == null) {
            return;
        }

        // The indicator is hidden again only by the success methods or a direct hideLoading call.
        loadingIndicator.setVisibility(View.VISIBLE);
        // newValue replaces what the change events stored: the stock quantity for EDIT_POD,
        // newSafetyStockLevel for the other type.
        final int newValue = SuppliesUtils.getTotalQuantity(viewModel.getMPS(), boxesAndUnitsLayout.getNumberOfBoxes(), boxesAndUnitsLayout.getNumberOfUnits());
        if (popupType == SIMPopupType.EDIT_POD) {
            viewModel.setQuantityInStock(newValue);
            onEditPodItemSuccess();
        } else if (popupType == SIMPopupType.EDIT_SAFETY_STOCK_LEVEL) {
            newSafetyStockLevel = newValue;
            onEditSafetyStockLevelSuccess();
        }

    }

    public void onEditSafetyStockLevelSuccess() {
        if (viewModel != null) {
            // Carries the item number and the new level; this path leaves the view model
            // unchanged.
            new EditSafetyStockLevelEvent(viewModel.getItemNumber(), newSafetyStockLevel).selfPost();
        }
        hideLoading();
        dismissAllowingStateLoss();
    }

    public void onEditPodItemSuccess() {
        if(viewModel != null && itemPopupEventHandler != null) {
            // Posts only when a handler has been set; the view model holds the new quantity either
            // way.
            EditPodItemInventoryClickedEvent.getSpecificEvent(itemPopupEventHandler, viewModel).selfPost();
        }

        // The change is logged only outside the full cycle count screen and only when the quantity
        // differs from its starting value.
        if (viewModel != null && viewModel.getQuantityInStock() != initialQuantityInStock && !isInFullCycleCountScreen) {
            Analytics.sendEvent("POD Screen", "user changed amount in shipper");
        }

        // In the full cycle count screen the popup stays open with the loading indicator showing;
        // hideLoading and onEditError are public so that state can be ended.
        if (!isInFullCycleCountScreen) {
            hideLoading();
            dismissAllowingStateLoss();
        }
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so this runs after the posting code
     * returns. It only stores the value, which update later overwrites with the computed total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onItemsInStockValueChange(ItemsInStockValueChangeEvent.SupplyEditSafetyStockLevelPopup event) {
        newSafetyStockLevel = event.getNewValue();
    }

    /**
     * Writes each change straight into the view model, which Cancel undoes using
     * initialQuantityInStock.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onItemsInStockValueChange(ItemsInStockValueChangeEvent.editPodItemPopup event) {
        int newValue = event.getNewValue();
        viewModel.setQuantityInStock(newValue);
    }


    public void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
    }

    public void onEditError() {
        okButton.setEnabled(true);
    }



    /**
     * Each type bundles its popup title resource, the analytics label sent from onCreate, and the
     * BoxesAndUnitsEventHandlerType given to the layout in initView.
     */
    public enum SIMPopupType {
        EDIT_POD(R.string.edit_inventory_item_pod_title, "edit boxes and units popup", BoxesAndUnitsEventHandlerType.EDIT_POD_ITEM_POPUP),
        EDIT_SAFETY_STOCK_LEVEL(R.string.supplies_edit_safety_stock_level_popup_title, "Edit safety stock level popup",  BoxesAndUnitsEventHandlerType.EDIT_SAFETY_STOCK_LEVEL_POPUP);

        private final int popupTitle;
        private final String analyticsViewScreenLabel;
        private final BoxesAndUnitsEventHandlerType boxesAndUnitsEventHandlerType;

        SIMPopupType(int popupTitle, String analyticsViewScreenLabel, BoxesAndUnitsEventHandlerType boxesAndUnitsEventHandlerType) {
            this.popupTitle = popupTitle;
            this.analyticsViewScreenLabel = analyticsViewScreenLabel;
            this.boxesAndUnitsEventHandlerType = boxesAndUnitsEventHandlerType;
        }

        public int getPopupTitle() {
            return popupTitle;
        }

        public String getAnalyticsViewScreenLabel() {
            return analyticsViewScreenLabel;
        }

        public BoxesAndUnitsEventHandlerType getBoxesAndUnitsEventHandlerType() {
            return boxesAndUnitsEventHandlerType;
        }
    }
}
