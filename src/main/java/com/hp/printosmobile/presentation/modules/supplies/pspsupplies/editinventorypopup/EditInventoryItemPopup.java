/*
 * Shows the edit options for one supply item as a full-screen, titleless dialog. getInstance puts
 * the item in the fragment arguments, and the caller sets the handler type with
 * setPopupClickEventHandlerType before showing it. onCreate reads the item back, onCreateView
 * wires each button, and onStart stretches the window. The handler type lives only in a field and
 * not in the arguments, so a recreated popup has none. Its options then post nothing but still log
 * and close.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editinventorypopup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.EditInventoryItemPopupBinding;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editinventorypopup.events.EditInventoryItemPopupClickEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyScreenDetailType;

/**
 * Action sheet for one supply item: each option posts the item and the chosen screen type to the
 * screen named by the handler type, logs the choice, then closes itself.
 */
public class EditInventoryItemPopup extends DialogFragment {
    public static final String TAG = EditInventoryItemPopup.class.getName();

    /**
     * Key for the item in the arguments; getInstance writes it and onCreate reads it back.
     */
    private static final String VIEW_MODEL_ARG = "viewModelAgr";
    private static final String CANCEL_ACTION = "cancel";

    private SuppliesItemViewModel viewModel;
    private EditInventoryItemPopupClickEvent.EditInventoryItemPopupEventHandlerType popupClickEventHandlerType;

    public static EditInventoryItemPopup getInstance(SuppliesItemViewModel viewModel) {
        EditInventoryItemPopup dialog = new EditInventoryItemPopup();
        Bundle args = new Bundle();
        args.putSerializable(VIEW_MODEL_ARG, viewModel);
        dialog.setArguments(args);
        return dialog;
    }

    public void setPopupClickEventHandlerType(EditInventoryItemPopupClickEvent.EditInventoryItemPopupEventHandlerType popupClickEventHandlerType) {
        this.popupClickEventHandlerType = popupClickEventHandlerType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
        Bundle arg = getArguments();
        // A popup with no arguments keeps viewModel null. Its options then post no event, and add
        // to inventory stays hidden.
        if (arg != null && arg.containsKey(VIEW_MODEL_ARG)) {
            viewModel = (SuppliesItemViewModel) arg.getSerializable(VIEW_MODEL_ARG);
        }
        Analytics.sendEvent("view screen", "supply edit menu popup");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditInventoryItemPopupBinding binding = EditInventoryItemPopupBinding.inflate(inflater, container, false);
        binding.cycleCountButton.setOnClickListener(v -> onOptionClicked(SupplyScreenDetailType.CYCLE_COUNT));
        binding.addToInventoryButton.setOnClickListener(v -> onOptionClicked(SupplyScreenDetailType.ADD_TO_INVENTORY));
        // Add to inventory is offered only for items whose scanning is required.
        binding.addToInventoryButton.setVisibility(viewModel != null && viewModel.isScanningRequired() ? View.VISIBLE : View.GONE);
        binding.adHocButton.setOnClickListener(v -> onOptionClicked(SupplyScreenDetailType.AD_HOC));
        binding.consumptionButton.setOnClickListener(v -> onOptionClicked(SupplyScreenDetailType.SUPPLY_ITEM_CONSUMPTION));
        binding.editSafetyStockLevelButton.setOnClickListener(v -> onOptionClicked(SupplyScreenDetailType.EDIT_SAFETY_STOCK_LEVEL));
        binding.cancelButton.setOnClickListener(v -> onCancelClicked());
        // Tapping the surrounding content layout closes the popup without logging a cancel.
        binding.contentLayout.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.loadingIndicator.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            // Touches outside the dialog window also cancel it; together with the full-screen
            // window set in onStart, the content layout's click handler covers the visible
            // backdrop.
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Posts the event only when both the item and the handler type are known, but it always logs
     * the choice and always closes, so a missing handler silently drops the action.
     */
    private void onOptionClicked(SupplyScreenDetailType type) {
        if (viewModel != null && popupClickEventHandlerType != null) {
            // getSpecificEvent picks the subclass for the handler type, so only that screen's
            // subscriber receives it.
            EditInventoryItemPopupClickEvent.getSpecificEvent(popupClickEventHandlerType, viewModel, type).selfPost();
        }
        Analytics.sendEvent(String.format("user select option from the edit action sheet(%s)", type.getAnalyticsAction()));
        // Closing allows state loss, so a tap that lands after the host has saved its state still
        // closes the popup instead of throwing.
        dismissAllowingStateLoss();
    }

    private void onCancelClicked() {
        Analytics.sendEvent(String.format("user select option from the edit action sheet(%s)", CANCEL_ACTION));
        dismissAllowingStateLoss();
    }
}
