/*
 * Lets the user correct the received quantity of one inbound shipment part, entered as boxes plus
 * loose units. The part's view model is passed in the fragment arguments and read in onCreate.
 * Once the views are bound, it fills the labels and the BoxesAndUnitsLayout. On OK the entry
 * becomes one unit total, checked against the units already scanned. A valid total goes to the
 * shared InboundPartsPresenter and an update event before the dialog closes. A total below the
 * scanned count opens a warning dialog, whose reset choice rebinds the old quantity and runs the
 * OK path again.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.inboundscanning;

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
     * Bundle key under which getInstance stores the serialized view model and onCreate reads it
     * back.
     */
    private static final String VIEW_MODEL_ARG = "viewModelArg";

    /**
     * Passing the model through arguments rather than a field keeps it available when the system
     * recreates the fragment.
     */
    public static InboundReceivedDialog getInstance(InboundPartViewModel viewModel){
        InboundReceivedDialog inboundReceivedDialog = new InboundReceivedDialog();
        Bundle args = new Bundle();
        args.putSerializable(VIEW_MODEL_ARG,viewModel);
        inboundReceivedDialog.setArguments(args);
        return  inboundReceivedDialog;
    }

    @BindView(R.id.boxes_units_layout)
    BoxesAndUnitsLayout boxesAndUnitsLayout;
    @BindView(R.id.content_layout)
    View contentLayout;
    @BindView(R.id.item_number_text_view)
    TextView itemNumberTextView;
    @BindView(R.id.item_name_text_view)
    TextView itemNameTextView;
    private InboundPartViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
        Bundle args = getArguments();
        // If the argument is absent, viewModel stays null and initView returns before touching any
        // view.
        if(args != null && args.containsKey(VIEW_MODEL_ARG)){
            viewModel = (InboundPartViewModel) args.getSerializable(VIEW_MODEL_ARG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        super.onCreateView(inflater,container,savedInstanceState);
        // Sets the host activity's window, not the dialog's, so the keyboard does not resize or
        // pan it; nothing here restores the previous mode.
        if (getLifecycleActivity() != null && getLifecycleActivity().getWindow() != null) {
            getLifecycleActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        return inflater.inflate(R.layout.track_trace_received_popup,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before initView, which reads the bound fields; the returned
        // Unbinder is not kept.
        ButterKnife.bind(this, view);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so the full-screen size is applied here rather than
        // in onCreateView.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
    private void initView() {
        // Bails out when there is no model or the fragment is detached or its activity is closing,
        // leaving the views empty.
        if(viewModel == null || isAdded() == false || getLifecycleActivity() == null || getLifecycleActivity().isFinishing()){
            return;
        }

        itemNumberTextView.setText(viewModel.getNumber());
        itemNameTextView.setText(viewModel.getDescription());

        boxesAndUnitsLayout.setBoxesAndUnitsEventHandlerType(BoxesAndUnitsEventHandlerType.EDIT_POD_ITEM_POPUP);
        // An edited part starts from its received quantity, an unedited one from its expected
        // quantity; getQuantityMSP serves as the units-per-box divisor.
        boxesAndUnitsLayout.bind(viewModel.getQuantityMSP(),viewModel.isEdited()?viewModel.getReceivedQuantity():viewModel.getQuantity());
        boxesAndUnitsLayout.setCanUnitExceedMPS(true);

        // Tapping the content area re-runs both change handlers with getQuantityMSP, the same
        // calls onOkClicked makes before reading the counts.
        this.contentLayout.setOnClickListener(view->{
            boxesAndUnitsLayout.onBoxesNumberChanged(viewModel.getQuantityMSP());
            boxesAndUnitsLayout.onUnitesNumberChanged(viewModel.getQuantityMSP());
        });

    }
    @SuppressWarnings({"unused", "RedundantSuppression"})
    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }

    @SuppressWarnings({"unused", "RedundantSuppression"})
    @OnClick(R.id.ok_button)
    public void onOkClicked() {
        // The presenter is a shared singleton that may be null, so each use below is checked.
        InboundPartsPresenter inboundPartsPresenter = InboundPartsPresenter.getInstance();

        if(inboundPartsPresenter != null){
            // This runs before the scanned-count check, so the shipment is marked edited even when
            // the warning keeps the dialog open.
            inboundPartsPresenter.setShipmentEdited(true);
        }

        // Refreshes the layout's counts so the getters below return the current entry.
        this.boxesAndUnitsLayout.onBoxesNumberChanged(viewModel.getQuantityMSP());
        this.boxesAndUnitsLayout.onUnitesNumberChanged(viewModel.getQuantityMSP());


        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing() && viewModel != null) {

            int boxes = this.boxesAndUnitsLayout.getNumberOfBoxes();
            int units = this.boxesAndUnitsLayout.getNumberOfUnits();
            // Example: 2 boxes, getQuantityMSP 12 and 5 units gives 2 * 12 + 5 = 29.
            int total = (boxes * viewModel.getQuantityMSP())+units;

            int scannedUnits = viewModel.getNumberOfScannedUnits();
            // The received total may not drop below what was already scanned; the dialog stays
            // open and nothing is saved.
            if(total<scannedUnits){
                showTotalLessThenScannedErrorDialog(scannedUnits,viewModel.getReceivedQuantity(),viewModel.getQuantityMSP());
                return;
            }

            if(inboundPartsPresenter != null){
                inboundPartsPresenter.setNumberOfReceivedItems(viewModel.getNumber(),total);
            }

            // Posted after the presenter update so listeners see the new received count.
            new InboundShipmentPartsUpdateEvent().selfPost();

            dismissAllowingStateLoss();
            Analytics.sendEvent("user edited quantity");
        }
    }

    private void showTotalLessThenScannedErrorDialog(int scannedUnits,int previousReceivedUnits, int mps){
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing() && viewModel != null) {

            TextConfig bodyTextStyle = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
            TextConfig yesTextStyle = new TextConfig(R.color.white, 14, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
            TextConfig noTextStyle = new TextConfig(R.color.c2, 14, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);

            String body = getReceivedQtyDecrementDialogBodyMessage(scannedUnits,previousReceivedUnits,mps);
            String yesText = getString(R.string.track_trace_received_decrement_warning_update);

            // A zero mps is replaced by 1 before formatting, because getBoxUnitString divides by
            // it.
            String noText = getString(R.string.track_trace_received_decrement_warning_reset,getBoxUnitString(previousReceivedUnits,mps == 0 ? 1 : mps));



            // The positive button has no listener of its own, leaving the entry to be edited. The
            // negative one resets to the previous quantity, and the dialog cannot be cancelled, so
            // one must be chosen.
            HPDialog dialog = HPDialog.Builder.create()
                    .setBody(body)
                    .setBodyAppearance(bodyTextStyle)
                    .setPositiveButton(yesText, null)
                    .setPositiveButtonAppearance(yesTextStyle)
                    .setNegativeButton(noText, view->{
                        onResetClicked(previousReceivedUnits);
                    })
                    .setNegativeButtonAppearance(noTextStyle)
                    .setCancelable(false)
                    .setCancelableOnTouchOutside(false)
                    .build();

            dialog.show(getParentFragmentManager());


        }

    }

    /**
     * Same zero guard as the reset label, so both strings use the same divisor.
     */
    private String getReceivedQtyDecrementDialogBodyMessage(int scannedUnits,int previousReceivedUnits, int mps){
        if(mps == 0){
            mps = 1;
        }
        return getString(R.string.track_trace_received_decrement_warning_msg,getBoxUnitString(scannedUnits,mps),getBoxUnitString(previousReceivedUnits,mps));
    }

    /**
     * Splits units into whole boxes and a remainder, and mps must not be zero. For example, 29
     * units with mps 12 gives 2 boxes and 5 loose units, combined by the box-and-unit string.
     */
    private String getBoxUnitString(int units,int mps){
        int boxes = units/mps;
        int looseUnits = units%mps;

        String boxString = "";
        if (boxes==1) {
            boxString = getString(R.string.track_Trace_one_box);
        } else {
            String value = HPLocaleUtils.getLocalizedValue(boxes);
            boxString =  getString(R.string.track_Trace_boxs, value);
        }

        String unitsString = "";
        // Exactly 1 uses the singular string; any other count, including 0, uses the plural with a
        // localized number.
        if (looseUnits==1) {
            unitsString = getString(R.string.track_Trace_one_unit);
        } else {
            String value = HPLocaleUtils.getLocalizedValue(looseUnits);
            unitsString = getString(R.string.track_Trace_units, value);
        }

        // With no full box only the units text is shown; with whole boxes and no remainder only
        // the boxes text is kept.
        if (boxes==0) {
            boxString = unitsString;
        } else if (looseUnits != 0) {
            boxString = getString(R.string.track_trace_box_andsign_unit, boxString, unitsString);
        }
        return boxString;
    }

    /**
     * Rebinds the layout with the earlier received count and then runs the full OK path again,
     * including the scanned-count check.
     */
    public void onResetClicked(int previousReceivedUnits) {
        boxesAndUnitsLayout.bind(viewModel.getQuantityMSP(), previousReceivedUnits);
        onOkClicked();
    }
}
