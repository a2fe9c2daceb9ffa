/*
 * Shows a full-screen, title-less dialog that offers three ways to edit one supply item's
 * inventory (ad hoc, consumption, cycle count) plus cancel. getInstance puts the view model in the
 * arguments Bundle and the callback in a plain field. onCreate reads the view model back,
 * onViewCreated binds the views and onStart stretches the window. Each option button passes the
 * view model and its ScreenDetailType to the callback, logs an analytics event and dismisses. A
 * dialog that the system recreates from its arguments has no callback, so its options only log and
 * dismiss.
 */
package com.hp.printosmobile.presentation.modules.supplies.editinventorypopup;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScanSupplyItemDetailsActivity;

public class EditInventoryItemPopup extends DialogFragment {
    public static final String TAG = EditInventoryItemPopup.class.getName();


    /**
     * These fields are package-private so the ViewBinder in the same package can assign them
     * directly.
     */
    @Bind(R.id.content_layout)
    View contentLayout;
    @Bind(R.id.loading_indicator)
    View loadingIndicator;
    @Bind(R.id.consumption_button)
    TableRow consumptionButton;
    /**
     * Filled in onCreate from the arguments; stays null when the key is absent, and the option
     * handlers then skip the callback.
     */
    private SuppliesItemViewModel viewModel;
    private static final String VIEW_MODEL_ARG = "viewModelAgr";
    /**
     * Put inside the parentheses of the analytics message when the cancel button is used.
     */
    private static final String CANCEL_ACTION = "cancel";

    /**
     * Set only by getInstance and never saved in the arguments, so it does not survive fragment
     * recreation.
     */
    private EditInventoryItemPopupCallback callback;

    public interface EditInventoryItemPopupCallback {
        void onEditSupplyItemInventoryClicked(SuppliesItemViewModel viewModel, ScanSupplyItemDetailsActivity.ScreenDetailType type);
    }

    /**
     * The view model goes through putSerializable, so it has to be Serializable; the callback is
     * assigned straight to the new instance.
     */
    public static EditInventoryItemPopup getInstance(SuppliesItemViewModel viewModel, EditInventoryItemPopupCallback callback) {
        EditInventoryItemPopup dialog = new EditInventoryItemPopup();
        Bundle args = new Bundle();
        args.putSerializable(VIEW_MODEL_ARG, viewModel);
        dialog.setArguments(args);
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // rather than later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
        Bundle arg = getArguments();
        if (arg != null && arg.containsKey(VIEW_MODEL_ARG)) {
            viewModel = (SuppliesItemViewModel) arg.getSerializable(VIEW_MODEL_ARG);
        }
        // Sent each time onCreate runs, including after a recreation.
        Analytics.sendEvent("view screen", "supply edit menu popup");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment adds the returned view itself.
        return inflater.inflate(R.layout.edit_inventory_item_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding happens once the view exists; the binder fails if the layout lacks any required
        // id.
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can return null when the fragment is not being shown as a dialog, so the
        // resize is skipped then.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick(R.id.ad_hoc_button)
    public void onAdHocClicked() {
        // Both checks guard against the null cases above; analytics and dismissal still run when
        // either one fails.
        if (callback != null && viewModel != null) {
            callback.onEditSupplyItemInventoryClicked(viewModel, ScanSupplyItemDetailsActivity.ScreenDetailType.AD_HOC);
        }
        // The message ends with the type's analytics action in parentheses, for example "...edit
        // action sheet(X)" when getAnalyticsAction returns "X".
        Analytics.sendEvent(String.format("user select option from the edit action sheet(%s)",
                ScanSupplyItemDetailsActivity.ScreenDetailType.AD_HOC.getAnalyticsAction()));
        // dismissAllowingStateLoss lets the dismissal go ahead even after the activity has saved
        // its state, where plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.consumption_button)
    public void onConsumptionButtonClicked() {
        if (callback != null && viewModel != null) {
            callback.onEditSupplyItemInventoryClicked(viewModel, ScanSupplyItemDetailsActivity.ScreenDetailType.SUPPLY_ITEM_CONSUMPTION);
        }
        Analytics.sendEvent(String.format("user select option from the edit action sheet(%s)",
                ScanSupplyItemDetailsActivity.ScreenDetailType.SUPPLY_ITEM_CONSUMPTION.getAnalyticsAction()));
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cycle_count_button)
    public void onCycleCountClicked() {
        if (callback != null && viewModel != null) {
            callback.onEditSupplyItemInventoryClicked(viewModel, ScanSupplyItemDetailsActivity.ScreenDetailType.CYCLE_COUNT);
        }
        Analytics.sendEvent(String.format("user select option from the edit action sheet(%s)",
                ScanSupplyItemDetailsActivity.ScreenDetailType.CYCLE_COUNT.getAnalyticsAction()));
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.content_layout)
    public void onTouchOutside() {
        // Closes without an analytics event, unlike the cancel button.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        Analytics.sendEvent(String.format("user select option from the edit action sheet(%s)", CANCEL_ACTION));
        dismissAllowingStateLoss();
    }

}
