/*
 * Shows a full-screen dialog in which the user edits the in-stock quantity of one supplies item as
 * boxes and units, then hands the edited view model back through an event. The item comes from the
 * fragment arguments and is read in onCreate. initView fills the labels and binds
 * BoxesAndUnitsLayout with the item's MPS and current quantity. While the popup is started it is
 * registered on the event bus, and each ItemsInStockValueChangeEvent.editPodItemPopup it receives
 * writes a new quantity into the shared view model. On OK, onEditPodItemSuccess posts
 * EditPodItemInventoryClickedEvent to the handler set by setItemPopupEventHandler; outside the
 * full cycle count screen the popup then closes, and on that screen it stays open with the loading
 * indicator shown and OK disabled.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editpoditempopup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editpoditempopup.events.EditPodItemInventoryClickedEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editpoditempopup.events.EditPodItemPopupEventHandler;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.BoxesAndUnitsEventHandlerType;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.ItemsInStockValueChangeEvent;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditPodItemPopup extends DialogFragment implements IEventBusHandler {
    public static final String TAG = EditPodItemPopup.class.getName();
    private static final String VIEW_MODEL_ARG = "viewModelAgr";
    private static final String FULL_CYCLE_COUNT_ARG = "isInFullCycleCountScreenArg";

    @BindView(R.id.content_layout)
    View contentLayout;
    @BindView(R.id.item_number_text_view)
    TextView itemNumberTextView;
    @BindView(R.id.item_name_text_view)
    TextView itemNameTextView;
    @BindView(R.id.boxes_units_layout)
    BoxesAndUnitsLayout boxesAndUnitsLayout;
    @BindView(R.id.loading_indicator)
    View loadingIndicator;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ok_button)
    View okButton;

    private SuppliesItemViewModel viewModel;
    private EditPodItemPopupEventHandler itemPopupEventHandler;
    private boolean isInFullCycleCountScreen;
    /**
     * Quantity in stock when the popup was created, compared on success to decide whether to send
     * the changed-amount analytics event; stays 0 if the arguments carry no view model.
     */
    private int qtyInitial = 0;
    /**
     * Soft input mode of the host activity's window before this popup changed it, put back in
     * onDestroyView.
     */
    private int previousSoftInputMode;

    /**
     * The view model travels in the arguments as a Serializable. The full-cycle-count flag travels
     * in the arguments as a boolean.
     */
    public static EditPodItemPopup getInstance(SuppliesItemViewModel viewModel, boolean isInFullCycleCountScreen) {
        EditPodItemPopup popup = new EditPodItemPopup();
        Bundle bundle = new Bundle();
        bundle.putSerializable(VIEW_MODEL_ARG, viewModel);
        // Also set on the field directly; onCreate rereads it from the arguments, using this
        // field's value as the default.
        popup.isInFullCycleCountScreen = isInFullCycleCountScreen;
        bundle.putBoolean(FULL_CYCLE_COUNT_ARG, isInFullCycleCountScreen);
        popup.setArguments(bundle);
        return popup;
    }

    /**
     * Must be set before OK is pressed; while it is null, onEditPodItemSuccess posts no edit event
     * but still closes the popup.
     */
    public void setItemPopupEventHandler(EditPodItemPopupEventHandler eventHandler) {
        this.itemPopupEventHandler = eventHandler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);

        Bundle bundle = getArguments();
        if (null != bundle && bundle.containsKey(VIEW_MODEL_ARG)) {
            this.viewModel = (SuppliesItemViewModel) bundle.getSerializable(VIEW_MODEL_ARG);
            // Taken before any quantity event can change the view model, so it is the true
            // starting value.
            qtyInitial = viewModel.getQuantityInStock();
        }
        if (null != bundle) {
            isInFullCycleCountScreen = bundle.getBoolean(FULL_CYCLE_COUNT_ARG, isInFullCycleCountScreen);
        }
        // When the system recreates the popup, its event handler is not restored, so it closes
        // rather than drop the user's edit on OK.
        if (savedInstanceState != null && itemPopupEventHandler == null) {
            dismissAllowingStateLoss();
        }

        Analytics.sendEvent("view screen", "edit boxes and units popup");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The activity's mode is saved before switching to ADJUST_NOTHING, so the keyboard does
        // not resize or pan the window under the full-screen dialog; onDestroyView restores the
        // saved mode.
        previousSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return inflater.inflate(R.layout.pod_popup, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // A touch outside the dialog window cancels it, and no edit event is posted in that case.
        getDialog().setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    public void onStart() {
        // Quantity-change events reach this popup only between onStart and onStop; onResume
        // re-checks the registration through ensureEventBusRegistry.
        registerEventBus();
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // MATCH_PARENT in both directions makes the dialog fill the screen instead of wrapping
            // its content.
            dialog.getWindow().setLayout(width, height);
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

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(previousSoftInputMode);
        }
        super.onDestroyView();
    }

    private void initView() {
        // Leaves the views empty if no view model was passed or the fragment is no longer attached
        // to a live activity.
        if (viewModel == null || !isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        itemNumberTextView.setText(viewModel.getItemNumber());
        itemNameTextView.setText(viewModel.getDescription());

        boxesAndUnitsLayout.setBoxesAndUnitsEventHandlerType(BoxesAndUnitsEventHandlerType.EDIT_POD_ITEM_POPUP);
        boxesAndUnitsLayout.bind(viewModel.getMPS(), viewModel.getQuantityInStock());

        // A tap on the empty content area has the layout process both the boxes and the units
        // field with the item's MPS, the same two calls update makes before submitting.
        contentLayout.setOnClickListener(v -> {
            boxesAndUnitsLayout.onBoxesNumberChanged(viewModel.getMPS());
            boxesAndUnitsLayout.onUnitesNumberChanged(viewModel.getMPS());
        });

        title.setText(isInFullCycleCountScreen ?
                R.string.edit_inventory_item_cycle_count_title
                : R.string.edit_inventory_item_pod_title);
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.ok_button)
    public void onOkClicked() {
        update();
        // The button stays disabled after submitting; only onEditError enables it again.
        okButton.setEnabled(false);
    }

    private void update() {
        // Has the layout process the current box and unit entries with the item's MPS before the
        // success path runs.
        boxesAndUnitsLayout.onBoxesNumberChanged(viewModel.getMPS());
        boxesAndUnitsLayout.onUnitesNumberChanged(viewModel.getMPS());
        if (getActivity() != null && !getActivity().isFinishing() && viewModel != null) {
            onEditPodItemSuccess();
            // Shown after onEditPodItemSuccess; outside the full cycle count screen the dialog has
            // just been dismissed, so the indicator stays on screen only in the full cycle count
            // case.
            loadingIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * MAIN_ORDERED delivers each event on the main thread through its queue, so the view model is
     * only written there, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onItemsInStockValueChange(ItemsInStockValueChangeEvent.editPodItemPopup eventEditPodItemPopup) {
        int qty = eventEditPodItemPopup.getNewValue();
        // Overwrites the quantity in the same view model object that onEditPodItemSuccess later
        // posts.
        viewModel.setQuantityInStock(qty);
    }

    /**
     * Posts the view model and sends the analytics event when the quantity differs from qtyInitial
     * (e.g. 12 at open and 10 now), unless on the full cycle count screen.
     */
    public void onEditPodItemSuccess() {
        if (viewModel != null && itemPopupEventHandler != null) {
            EditPodItemInventoryClickedEvent.getSpecificEvent(itemPopupEventHandler, viewModel).selfPost();
        }
        if (viewModel != null && viewModel.getQuantityInStock() != qtyInitial && !isInFullCycleCountScreen) {
            Analytics.sendEvent("POD Screen", "user changed amount in shipper");
        }
        if (!isInFullCycleCountScreen) {
            hideLoading();
            dismissAllowingStateLoss();
        }
    }

    public void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Re-enables OK after a failed save so the user can submit again; the loading indicator is
     * left as it is.
     */
    public void onEditError() {
        okButton.setEnabled(true);
    }
}
