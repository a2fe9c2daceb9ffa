/*
 * Shows a full-screen, title-less menu dialog with five actions (share inventory, POD,
 * consumption, ad hoc, cycle count) plus cancel. Each action calls its own callback method if one
 * is set, and then dismisses. It carries no view model and sends no analytics. getInstance keeps
 * the callback in a plain field only, so an instance the system recreates has none, and its
 * actions just dismiss. onCreate sets the style, onCreateView inflates the layout, onViewCreated
 * binds the views and onStart makes the window fill the screen.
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

import com.hp.printosmobile.R;

public class FabMenuPreLollipopDialog extends DialogFragment {
    public static final String TAG = FabMenuPreLollipopDialog.class.getName();

    /**
     * Package-private so the binder in this package can assign the fields directly.
     */
    @Bind(R.id.content_layout)
    View contentLayout;
    @Bind(R.id.loading_indicator)
    View loadingIndicator;
    @Bind(R.id.consumption_button)
    TableRow consumptionButton;

    /**
     * Assigned only in getInstance; there are no arguments, so it is lost if the fragment is
     * recreated.
     */
    private FabMenuPreLollipopDialogCallback callback;

    /**
     * Each method takes no parameters, so the implementer must already hold whatever state an
     * action needs.
     */
    public interface FabMenuPreLollipopDialogCallback {
        void onFabMenuShareClicked();

        void onFabMenuPODClicked();

        void onFabMenuItemConsumptionClicked();

        void onFabMenuAdhocClicked();

        void onFabMenuCycleCountClicked();
    }

    public static FabMenuPreLollipopDialog getInstance(FabMenuPreLollipopDialogCallback callback) {
        FabMenuPreLollipopDialog dialog = new FabMenuPreLollipopDialog();
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because the style has to be set before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fab_menu_pre_lollipop_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        // The window fills the screen (see onStart), and taps on content_layout also dismiss
        // through onTouchOutside.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so the resize is skipped.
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


    @OnClick(R.id.share_inventory_button)
    public void onShareInventoryButtonClicked() {
        // When the callback is null the tap only closes the menu.
        if (callback != null) {
            callback.onFabMenuShareClicked();
        }
        // dismissAllowingStateLoss avoids the exception plain dismiss throws after the host has
        // saved its state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.pod_menu_button)
    public void onPODButtonClicked() {
        if (callback != null) {
            callback.onFabMenuPODClicked();
        }
        dismissAllowingStateLoss();
    }


    @OnClick(R.id.ad_hoc_button)
    public void onAdHocClicked() {
        if (callback != null) {
            callback.onFabMenuAdhocClicked();
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.consumption_button)
    public void onConsumptionButtonClicked() {
        if (callback != null) {
            // The consumption button maps to onFabMenuItemConsumptionClicked, the only callback
            // whose name differs from its handler's.
            callback.onFabMenuItemConsumptionClicked();
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cycle_count_button)
    public void onCycleCountClicked() {
        if (callback != null) {
            callback.onFabMenuCycleCountClicked();
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.content_layout)
    public void onTouchOutside() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        // The callback interface has no cancel method, so the implementer is not told about a
        // cancel or an outside tap.
        dismissAllowingStateLoss();
    }
}
