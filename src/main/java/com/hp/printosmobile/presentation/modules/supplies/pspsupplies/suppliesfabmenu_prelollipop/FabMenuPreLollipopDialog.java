/*
 * Full-screen dialog menu that turns each action tap into a FabMenuActionClickedEvent and then
 * closes itself. Views are bound in onViewCreated, after which the permission-dependent rows are
 * shown or hidden, and onStart stretches the window to fill the screen. Every action handler keeps
 * the same order: post the event through fabMenuActionClicked, then dismiss with state loss
 * allowed. Taps on the content layout, the cancel button, or the fragment pausing close the menu
 * without posting anything.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.suppliesfabmenu_prelollipop;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SimPermissionManager;
import com.hp.printosmobile.utils.HPUIUtils;

public class FabMenuPreLollipopDialog extends DialogFragment {

    public static final String TAG = FabMenuPreLollipopDialog.class.getName();

    @BindView(R.id.content_layout)
    View contentLayout;

    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    @BindView(R.id.pod_menu_button)
    View podButton;

    @BindView(R.id.consumption_button)
    TableRow consumptionButton;

    @BindView(R.id.ad_hoc_button)
    TableRow adHocButton;

    @BindView(R.id.cycle_count_button)
    TableRow cycleCountButton;

    public static FabMenuPreLollipopDialog getInstance() {
        return new FabMenuPreLollipopDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, which happens after onCreate, so it cannot
        // move to onViewCreated.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fab_menu_pre_lollipop_dialog, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // The four rows tied to PSP permission (POD, consumption, ad hoc, cycle count) share one
        // visibility flag; search, share and cancel are not touched here.
        HPUIUtils.setVisibility(SimPermissionManager.getInstance().hasPSPPermission(), podButton, consumptionButton, adHocButton, cycleCountButton);
        getDialog().setCanceledOnTouchOutside (true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window size only takes effect once the dialog exists, hence onStart;
            // MATCH_PARENT in both directions makes the window cover the whole screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause means the menu never stays open across leaving the screen; the
        // state-loss variant avoids the exception dismiss() throws once state has been saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.search_item_in_inventory_button)
    public void onSearchButtonClicked() {

        fabMenuActionClicked(FabMenuActionClickedEvent.ActionTypes.MENU_SEARCH_ITEM_CLICK);
        dismissAllowingStateLoss();

    }

    @OnClick(R.id.share_inventory_button)
    public void onShareInventoryButtonClicked() {

        fabMenuActionClicked(FabMenuActionClickedEvent.ActionTypes.MENU_SHARE_CLICK);
        dismissAllowingStateLoss();

    }

    /**
     * Creates a fresh event per tap and posts it through its own selfPost; the dialog keeps no
     * reference to receivers, so whoever listens decides what each action does.
     */
    private void fabMenuActionClicked(FabMenuActionClickedEvent.ActionTypes menuActionType) {
        FabMenuActionClickedEvent fabMenuActionClickedEvent = new FabMenuActionClickedEvent(menuActionType);
        fabMenuActionClickedEvent.selfPost();
    }

    @OnClick(R.id.pod_menu_button)
    public void onPODButtonClicked() {

        fabMenuActionClicked(FabMenuActionClickedEvent.ActionTypes.MENU_POD_CLICK);
        dismissAllowingStateLoss();

    }

    @OnClick(R.id.ad_hoc_button)
    public void onAdHocClicked() {

        fabMenuActionClicked(FabMenuActionClickedEvent.ActionTypes.MENU_ADHOC_CLICK);
        dismissAllowingStateLoss();

    }

    @OnClick(R.id.consumption_button)
    public void onConsumptionButtonClicked() {

        fabMenuActionClicked(FabMenuActionClickedEvent.ActionTypes.MENU_ITEM_CONSUMPTION_CLICK);
        dismissAllowingStateLoss();

    }

    @OnClick(R.id.cycle_count_button)
    public void onCycleCountClicked() {

        fabMenuActionClicked(FabMenuActionClickedEvent.ActionTypes.MENU_CYCLE_COUNT_CLICK);
        dismissAllowingStateLoss();

    }

    @OnClick(R.id.content_layout)
    public void onTouchOutside() {
        // A tap on the content layout counts as touching outside the menu and only closes it.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }


}
