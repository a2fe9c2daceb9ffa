/*
 * Shows a full-screen popup where the user corrects how many units of one inbound shipment part
 * were received, entered as whole boxes plus loose units. The part's view model travels serialized
 * in the fragment arguments, is read back in onCreate, and fills the number, name and box/unit
 * editor once the views are bound in onViewCreated. On OK the entered boxes and units are turned
 * into a unit total and compared with the units already scanned. A total that is too low opens a
 * warning dialog; otherwise the presenter singleton gets the new count, an update event is posted
 * and the popup closes. The warning's reset button rebinds the editor to the received quantity and
 * runs the OK path again.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.BoxesAndUnitsEventHandlerType;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundShipmentPartsUpdateEvent;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig;

public class InboundReceivedDialog extends DialogFragment implements IEventBusHandler {

    public static final String TAG = InboundReceivedDialog.class.getName();
    /**
     * Bundle key under which getInstance stores the view model and onCreate reads it back.
     */
    private static final String VIEW_MODEL_ARG = "viewModelArg";
    @BindView(R.id.item_number_text_view)
    TextView itemNumberTextView;
    @BindView(R.id.item_name_text_view)
    TextView itemNameTextView;
    @BindView(R.id.boxes_units_layout)
    BoxesAndUnitsLayout boxesAndUnitsLayout;
    @BindView(R.id.content_layout)
    View contentLayout;

    /**
     * Stays null until onCreate finds it in the arguments; initView fills nothing while it is
     * null.
     */
    private InboundPartViewModel viewModel;

    /**
     * The view model goes into the arguments rather than straight into a field, because fragment
     * arguments are kept when the system recreates the fragment and onCreate reads them again.
     */
    public static InboundReceivedDialog getInstance(InboundPartViewModel partViewModel) {
        InboundReceivedDialog dialog = new InboundReceivedDialog();
        Bundle args = new Bundle();
        args.putSerializable(VIEW_MODEL_ARG, partViewModel);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Title-less style; the window is stretched to full size later, in onStart.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
        Bundle args = getArguments();
        if (args != null && args.containsKey(VIEW_MODEL_ARG)) {
            viewModel = (InboundPartViewModel) args.getSerializable(VIEW_MODEL_ARG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getActivity() != null && getActivity().getWindow() != null) {
            // Stops the activity window from resizing or panning when the soft keyboard opens for
            // the box and unit fields.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        return inflater.inflate(R.layout.track_trace_received_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getDialog() != null) {
            // Tapping outside the popup closes it without saving anything.
            getDialog().setCanceledOnTouchOutside(true);
        }
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Full size dialog.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void initView() {
        // Does nothing when there is no view model or the fragment is no longer attached to a live
        // activity.
        if (viewModel == null || !isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        itemNumberTextView.setText(viewModel.getNumber());
        itemNameTextView.setText(viewModel.getDescription());

        boxesAndUnitsLayout.setBoxesAndUnitsEventHandlerType(BoxesAndUnitsEventHandlerType.EDIT_POD_ITEM_POPUP);
        // An edited part starts from its received quantity and an unedited one from its expected
        // quantity. The first argument is the number of units per box.
        boxesAndUnitsLayout.bind(viewModel.getQuantityMSP(),
                viewModel.isEdited() ? viewModel.getReceivedQuantity() : viewModel.getQuantity());
        boxesAndUnitsLayout.setCanUnitExceedMPS(true);
        // Tapping the content area runs the same two layout updates that onOkClicked runs before
        // it reads the counts.
        contentLayout.setOnClickListener(view -> {
            boxesAndUnitsLayout.onBoxesNumberChanged(viewModel.getQuantityMSP());
            boxesAndUnitsLayout.onUnitesNumberChanged(viewModel.getQuantityMSP());
        });
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.ok_button)
    public void onOkClicked() {
        // The presenter is a shared singleton that may be null, so each use of it is guarded.
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();
        if (presenter != null) {
            // The shipment is flagged as edited before validation, so it stays flagged even when
            // the warning dialog opens instead of saving.
            presenter.setShipmentEdited(true);
        }
        boxesAndUnitsLayout.onBoxesNumberChanged(viewModel.getQuantityMSP());
        boxesAndUnitsLayout.onUnitesNumberChanged(viewModel.getQuantityMSP());
        if (getActivity() != null && !getActivity().isFinishing() && viewModel != null) {
            int numberOfBoxes = boxesAndUnitsLayout.getNumberOfBoxes();
            int numberOfUnits = boxesAndUnitsLayout.getNumberOfUnits();
            // Example: 3 boxes at 12 per box plus 4 loose units gives 3 * 12 + 4 = 40 units.
            int totalUnitsNumber = (numberOfBoxes * viewModel.getQuantityMSP()) + numberOfUnits;
            int numberOfscannedUnits = viewModel.getNumberOfScannedUnits();
            // Only a total below the scanned count is rejected. With 42 units scanned, a total of
            // 40 opens the warning and saves nothing; a total of 42 passes.
            if (totalUnitsNumber < numberOfscannedUnits) {
                showTotalLessThenScannedErrorDialog(numberOfscannedUnits, viewModel.getReceivedQuantity(), viewModel.getQuantityMSP());
            } else {
                if (presenter != null) {
                    // The count is stored under the part number. The posted event then tells
                    // event-bus listeners that the shipment parts changed.
                    presenter.setNumberOfReceivedItems(viewModel.getNumber(), totalUnitsNumber);
                }
                new InboundShipmentPartsUpdateEvent().selfPost();
                dismissAllowingStateLoss();
                Analytics.sendEvent("user edited quantity");
            }
        }
    }

    /**
     * Builds a warning that cannot be dismissed by back or by tapping outside. The update button
     * has no listener; the reset button restores the received quantity. Both count strings replace
     * a unit size of 0 with 1 before dividing.
     */
    private void showTotalLessThenScannedErrorDialog(int scannedInbounds, int receivedUnits, int unitSize) {
        if (getActivity() != null && !getActivity().isFinishing() && viewModel != null) {
            TextConfig bodyTextConfig = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
            TextConfig positiveNegativeTextConfig = new TextConfig(R.color.white, 14, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
            TextConfig negativeButton = new TextConfig(R.color.c2, 14, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
            String bodyMessage = getReceivedQtyDecrementDialogBodyMessage(scannedInbounds, receivedUnits, unitSize);
            String positiveButton = getString(R.string.track_trace_received_decrement_warning_update);
            String negativeText = getString(R.string.track_trace_received_decrement_warning_reset,
                    getBoxUnitString(receivedUnits, unitSize == 0 ? 1 : unitSize));

            HPDialog.Builder.create().
                    setBody(bodyMessage).
                    setBodyAppearance(bodyTextConfig).
                    setPositiveButton(positiveButton, null).
                    setPositiveButtonAppearance(positiveNegativeTextConfig).
                    setNegativeButton(negativeText, v -> onResetClicked(receivedUnits)).
                    setNegativeButtonAppearance(negativeButton).
                    setCancelable(false).
                    setCancelableOnTouchOutside(false).
                    build().
                    show(getParentFragmentManager());
        }
    }

    /**
     * Fills the warning text with the scanned and received counts, each written as boxes and
     * units. A zero unit size becomes 1, so getBoxUnitString never divides by zero.
     */
    private String getReceivedQtyDecrementDialogBodyMessage(int scannedInbounds, int totalItems, int unitSize) {
        if (unitSize == 0) {
            unitSize = 1;
        }
        return getString(R.string.track_trace_received_decrement_warning_msg,
                getBoxUnitString(scannedInbounds, unitSize),
                getBoxUnitString(totalItems, unitSize));
    }

    /**
     * Splits a unit count into whole boxes and leftover units. For example, 25 units at 10 per box
     * gives 2 boxes and 5 units, joined by the combined string. unitSize must not be zero.
     */
    private String getBoxUnitString(int totalItems,int unitSize) {
        int boxNum = totalItems / unitSize;
        int unitsNum = totalItems % unitSize;
        String boxes;
        // Singular and plural wording are picked separately for boxes and for units.
        if (boxNum == 1) {
            boxes = getString(R.string.track_Trace_one_box);
        } else {
            boxes = getString(R.string.track_Trace_boxs, HPLocaleUtils.getLocalizedValue(boxNum));
        }

        String units;
        if (unitsNum == 1) {
            units = getString(R.string.track_Trace_one_unit);
        } else {
            units = getString(R.string.track_Trace_units, HPLocaleUtils.getLocalizedValue(unitsNum));
        }

        // A zero part is left out: 7 units at 10 per box gives only the units text, and 20 gives
        // only the boxes text. A count of 0 gives the units text for 0.
        if (boxNum == 0) {
            return units;
        }
        if (unitsNum == 0) {
            return boxes;
        }
        return getString(R.string.track_trace_box_andsign_unit, boxes, units);
    }

    /**
     * Rebinds the editor to the received quantity and runs the OK path again. If that quantity is
     * still below the scanned count, the warning opens once more.
     */
    public void onResetClicked(int receivedQuantity) {
        boxesAndUnitsLayout.bind(viewModel.getQuantityMSP(), receivedQuantity);
        onOkClicked();
    }
}
