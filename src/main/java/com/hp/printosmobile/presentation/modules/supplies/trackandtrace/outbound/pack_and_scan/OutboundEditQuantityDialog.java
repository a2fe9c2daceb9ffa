/*
 * Full-screen dialog in which the user sets how many of one outbound order item are being packed,
 * as boxes and units, and confirms it. getInstance stores the item in the fragment arguments.
 * onCreate reads it back and takes the unit limit from it, and onViewCreated fills the labels and
 * the BoxesAndUnitsLayout. On OK, the entered total is compared with the requested quantity: a
 * higher or lower total needs confirmation in a warning dialog, and an equal one is saved at once.
 * Saving writes the new quantity to the item, posts an OrderItemUpdatedEvent and closes the
 * dialog.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.BoxesAndUnitsEventHandlerType;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.ItemsInStockValueChangeEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutboundEditQuantityDialog extends DialogFragment {
    public static final String TAG = OutboundEditQuantityDialog.class.getSimpleName();

    private static final String KEY_ORDER_ITEM_MODEL = TAG + "_ORDER_ITEM_MODE";

    @BindView(R.id.content_layout)
    View contentLayout;

    @BindView(R.id.item_number_text_view)
    TextView titleLabel;
    @BindView(R.id.item_name_text_view)
    TextView subTitleLabel;
    @BindView(R.id.boxes_units_layout)
    BoxesAndUnitsLayout boxesAndUnitsLayout;
    @BindView(R.id.title)
    HPTextView dialogQuestionLabel;

    @BindString(R.string.outbound_updated_exceed_requested_warning_meesage)
    String exceedWarningMessage;
    @BindString(R.string.outbound_updated_subceed_requested_warning_meesage)
    String subceedWarningMessage;
    @BindString(R.string.tt_outbound_how_many_are_you_packing)
    String dialogQuestion;

    /**
     * Read once in onCreate and applied to the layout in initView.
     */
    private int unitsMaxCount;
    private TTOutboundItem orderItem;

    public static OutboundEditQuantityDialog getInstance(TTOutboundItem orderItem) {
        OutboundEditQuantityDialog fragment = new OutboundEditQuantityDialog();
        Bundle bundle = new Bundle();
        // Stored as Serializable in the arguments so the item is restored when the system
        // recreates the fragment.
        bundle.putSerializable(KEY_ORDER_ITEM_MODEL, orderItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);

        Bundle arguments = getArguments();
        // Without the key or with a null item, orderItem stays null and initView leaves the views
        // unfilled.
        if(arguments != null && arguments.containsKey(KEY_ORDER_ITEM_MODEL)) {
            orderItem = (TTOutboundItem) arguments.getSerializable(KEY_ORDER_ITEM_MODEL);
            if(orderItem != null) {
                setUnitsMaxCount(orderItem);
            }
        }
    }

    private void setUnitsMaxCount(TTOutboundItem orderItem) {
        unitsMaxCount = orderItem.getMaxUpdateQuantityAllowed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getActivity() != null && getActivity().getWindow() != null) {
            // This changes the soft input mode of the host activity's window, not of the dialog's
            // own window.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        return inflater.inflate(R.layout.track_trace_received_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getDialog() != null) {
            // Unlike the cancel-shipment dialog, a touch outside closes this one without saving
            // anything.
            getDialog().setCanceledOnTouchOutside(true);
        }
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The window size is set in onStart, once the dialog's window exists.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void initView() {
        // Skips filling the views when there is no item, the fragment is detached or its activity
        // is finishing.
        if (orderItem == null || !isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        dialogQuestionLabel.setText(dialogQuestion);

        PartNumber partNumber = orderItem.getPartNumber();
        titleLabel.setText(partNumber.getDescription());
        subTitleLabel.setText(partNumber.getName());

        boxesAndUnitsLayout.setBoxesAndUnitsEventHandlerType(BoxesAndUnitsEventHandlerType.EDIT_POD_ITEM_POPUP);
        int MPS = partNumber.getMPS();
        // Starts from the earlier edited quantity if the item was already updated, otherwise from
        // the requested one; for example, requested 12 and updated to 10 opens at 10.
        int quantity = orderItem.isQuantityUpdated() ? orderItem.getUpdatedQuantity() : orderItem.getRequestedQuantity();
        boxesAndUnitsLayout.bind(MPS, quantity);
        // Allows a unit count above MPS, capped by unitsMaxCount from the item.
        boxesAndUnitsLayout.setCanUnitExceedMPS(true);
        boxesAndUnitsLayout.setMaxNumberOfUnits(unitsMaxCount);
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.ok_button)
    public void onOkClicked() {
        // Requires orderItem, which onCreate sets from the arguments.
        int MPS = orderItem.getPartNumber().getMPS();

        int requestedQuantity = orderItem.getRequestedQuantity();
        // The requested quantity is split into boxes and units only to build the under-quantity
        // message.
        int requestedBoxes = SuppliesDataManager.getNumberOfBoxes(MPS, requestedQuantity);
        int requestedUnits = SuppliesDataManager.getNumberOfUnits(MPS, requestedQuantity);

        int defaultBoxes = boxesAndUnitsLayout.getNumberOfBoxes();
        int defaultUnits = boxesAndUnitsLayout.getNumberOfUnits();
        // Combines the boxes and units shown in the layout into one quantity for comparison with
        // requestedQuantity.
        int totalQuantity = SuppliesUtils.getTotalQuantity(MPS, defaultBoxes, defaultUnits);

        String confirmString = getString(R.string.confirm);
        String cancelString = getString(R.string.track_trace_cancel);

        TextConfig messageTextConfig = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        TextConfig positiveTextConfig = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
        TextConfig negativeTextConfig = new TextConfig(R.color.c2, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);

        // Example: with 20 requested, an entered total of 24 comes here, 16 goes to the next
        // branch, and 20 saves straight away without a warning.
        if (totalQuantity > requestedQuantity) {
            // The warning can't be closed by back or an outside touch, so the user must pick a
            // button. Confirm saves the entered total. Cancel has no callback, saves nothing and
            // leaves this dialog open.
            HPDialog.Builder.create()
                    .setBody(exceedWarningMessage)
                    .setBodyAppearance(messageTextConfig)
                    .setPositiveButton(confirmString, v -> updateOrderItem(totalQuantity))
                    .setPositiveButtonAppearance(positiveTextConfig)
                    .setNegativeButton(cancelString, null)
                    .setNegativeButtonAppearance(negativeTextConfig)
                    .setCancelable(false)
                    .setCancelableOnTouchOutside(false)
                    .build()
                    .show(getParentFragmentManager());
        } else if (totalQuantity < requestedQuantity) {
            String requestedString = SuppliesUtils.getBoxesAndUnitsText(requestedBoxes, requestedUnits, true);
            String defaultString = SuppliesUtils.getBoxesAndUnitsText(defaultBoxes, defaultUnits, true);
            // Fills the message's placeholders in order: the requested amount first, then the
            // entered amount, each as boxes-and-units text.
            String subceedMessage = String.format(subceedWarningMessage, requestedString, defaultString);

            HPDialog.Builder.create()
                    .setBody(subceedMessage)
                    .setBodyAppearance(messageTextConfig)
                    .setPositiveButton(confirmString, v -> updateOrderItem(totalQuantity))
                    .setPositiveButtonAppearance(positiveTextConfig)
                    .setNegativeButton(cancelString, null)
                    .setNegativeButtonAppearance(negativeTextConfig)
                    .setCancelable(false)
                    .setCancelableOnTouchOutside(false)
                    .build()
                    .show(getParentFragmentManager());
        } else {
            updateOrderItem(totalQuantity);
        }
    }

    private void updateOrderItem(int totalQuantity) {
        // The quantity is set before the event is built, so subscribers reading getOrderItem see
        // the new value.
        orderItem.setUpdatedQuantity(totalQuantity);
        new OrderItemUpdatedEvent(orderItem).stickySelfPost();
        // Closes the edit dialog; in the warning paths this runs from the Confirm callback.
        dismissAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onItemsInStockValueChange(ItemsInStockValueChangeEvent.editPodItemPopup event) {
    }
}
