/*
 * Base screen for outbound item lists: it reads warehouse, end-user and pallet arguments from the
 * intent, then builds the toolbar, a subclass-supplied header, the serials list and the confirm
 * area in onCreate, leaving data, counts and deletions to abstract hooks. While started it
 * observes OutboundScannedSerialsSubject, and each change notification calls updateScreen, which
 * finishes the screen once the list is empty and otherwise rebinds it. EventBus long-click events
 * open a yes/no dialog whose positive button hands the tapped part or single serial to the
 * subclass for deletion, and a breakdown event adds SerialBreakdownDialog.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.components.SerialBreakdownDialog;
import com.hp.printosmobile.presentation.modules.supplies.components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.components.TrackTraceSerialsListViewComponent;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.OutboundScannedSerialsSubject;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList.events.SerialViewLongClickEvent;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList.events.SingleSerialViewLongCLickEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.SerialBreakdownShowDialogEvent;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class OutboundItemListActivity extends BaseActivity implements OutboundScannedSerialsSubject.OutboundScannedSerialsObserver {

    private static final String TAG = "OutboundItemListActivity";

    /**
     * Keys carry the class name as a prefix so they stay distinct among other extras; writeIntent
     * and readIntent must use the same four keys.
     */
    private static final String KEY_WAREHOUSE_ID = OutboundItemListActivity.class.getSimpleName() + "_WAREHOUSE_ID";
    private static final String KEY_END_USER_ID = OutboundItemListActivity.class.getSimpleName() + "_END_USER_ID";
    private static final String KEY_END_USER_NAME = OutboundItemListActivity.class.getSimpleName() + "_END_USER_NAME";
    private static final String HAS_PALLET_SUPPORT = OutboundItemListActivity.class.getSimpleName() + "_HAS_PALLET_SUPPORT";
    /**
     * Default confirm-button text for subclasses that do not override getConfirmButtonText.
     */
    private static final CharSequence EMPTY_STRING = "";

    /**
     * Templates taking the item count, picked by subclasses in setupHeader by singular or plural.
     */
    @BindString(R.string.outbound_scanned_diff_items_singular)
    String scannedCountTemplateSingularItems;

    @BindString(R.string.outbound_scanned_diff_items_plural)
    String scannedCountTemplatePluralItems;

    @BindView(R.id.rl_loading_container)
    RelativeLayout loadingContainer;

    @BindView(R.id.pb_loading_indicator)
    ProgressBar loadingIndicator;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    HPTextView screenTitleLabel;

    @BindView(R.id.fl_header_container)
    FrameLayout headerContainer;

    @BindView(R.id.track_trace_serial_list_component)
    TrackTraceSerialsListViewComponent serialsListViewComponent;

    @BindView(R.id.ll_confirm_shipment_container)
    LinearLayout confirmShipmentContainer;

    @BindView(R.id.confirm_shipment_msg)
    View confirmShipmentMsg;

    @BindView(R.id.btn_done)
    TextView confirmButton;

    /**
     * Filled only by readIntent; a missing extra leaves the field null, or false for
     * hasPalletSupport.
     */
    protected String warehouseId;
    protected String endUserId;
    protected String endUserName;
    protected boolean hasPalletSupport;

    /**
     * Static so a subclass's startActivity can fill an intent before any instance exists.
     */
    public static void writeIntent(Intent intent, String warehouseId, String endUserEUID, String endUserName, boolean hasPalletSupport) {
        intent.putExtra(KEY_WAREHOUSE_ID, warehouseId);
        intent.putExtra(KEY_END_USER_ID, endUserEUID);
        intent.putExtra(KEY_END_USER_NAME, endUserName);
        intent.putExtra(HAS_PALLET_SUPPORT, hasPalletSupport);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntent must run first because the list and header hooks query the subject by
        // endUserId, and createHeaderView must precede setupHeader since setupHeader uses the
        // views found in onCreateHeaderView.
        readIntent();
        setupToolbar();
        createHeaderView();
        setupHeader();
        setupItemsList();
        setupConfirm();

        logUserEnterTheScreen();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_outbound_item_list;
    }

    @Override
    protected void onStart() {
        // Subscription is paired with unsubscribe in onStop, so change notifications arrive only
        // while the screen is started.
        OutboundScannedSerialsSubject.subscribe(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        OutboundScannedSerialsSubject.unsubscribe(this);
        super.onStop();
    }

    protected void updateScreen() {
        // finish does not return from this method, so after the last item is deleted
        // setupItemsList still runs once with the empty list.
        if (getItemsCount() == 0) {
            //no more items
            finish();
        }
        setupItemsList();
    }

    protected void readIntent() {
        Intent intent = getIntent();

        // Each extra is read only when present, so an absent key keeps the field's current value
        // instead of overwriting it with null or false.
        if (intent != null && intent.hasExtra(KEY_WAREHOUSE_ID)) {
            warehouseId = intent.getStringExtra(KEY_WAREHOUSE_ID);
        }

        if (intent != null && intent.hasExtra(KEY_END_USER_ID)) {
            endUserId = intent.getStringExtra(KEY_END_USER_ID);
        }

        if (intent != null && intent.hasExtra(KEY_END_USER_NAME)) {
            endUserName = intent.getStringExtra(KEY_END_USER_NAME);
        }

        if (intent != null && intent.hasExtra(HAS_PALLET_SUPPORT)) {
            hasPalletSupport = intent.getBooleanExtra(HAS_PALLET_SUPPORT, false);
        }
    }

    public void setupToolbar() {
        setupToolbar(toolbar);

        setupToolbarTitle();
    }

    private void setupToolbarTitle() {
        // The title label is made visible before its text is set from the subclass hook.
        HPUIUtils.setVisibility(true, screenTitleLabel);
        CharSequence title = getScreenToolbarTitle();
        screenTitleLabel.setText(title);

    }

    protected abstract CharSequence getScreenToolbarTitle();

    private void createHeaderView() {
        FrameLayout parent = getHeaderContainer();
        // With a non-null parent the header is attached to the container and the container itself
        // is returned, and that is what onCreateHeaderView receives.
        View view = getLayoutInflater().inflate(getHeaderLayoutResource(), parent);
        onCreateHeaderView(view);
    }

    /**
     * Called once from createHeaderView; implementations look up their header views here.
     */
    protected abstract void onCreateHeaderView(View parentView);

    /**
     * Called in onCreate after the header views exist, and may be called again by subclasses when
     * the data changes.
     */
    protected abstract void setupHeader();

    protected abstract int getHeaderLayoutResource();

    protected void setupItemsList() {
        // The whole list is replaced with a fresh query each time, with hasPalletSupport
        // controlling how the component shows it.
        serialsListViewComponent.setSerials(getShipmentPartsList(), hasPalletSupport);
    }

    private void setupConfirm() {
        // Container, message and button visibility come from three separate hooks, so a subclass
        // can show the container but hide either child.
        boolean showConfirmation = showConfirmContainer();
        HPUIUtils.setVisibility(showConfirmation, confirmShipmentContainer);

        setupConfirmMessage();
        setupConfirmButton();
    }

    private void setupConfirmButton() {
        HPUIUtils.setVisibility(showConfirmButton(), confirmButton);
        // The text is set even when the button is hidden.
        confirmButton.setText(getConfirmButtonText());
    }

    protected CharSequence getConfirmButtonText() {
        return EMPTY_STRING;
    }

    private void setupConfirmMessage() {
        HPUIUtils.setVisibility(showConfirmMessage(), confirmShipmentMsg);
    }


    @OnClick(R.id.btn_done)
    public void onConfirmClicked() {
        // The analytics event is sent before the subclass handles the click.
        logUserClickConfirmShipment();
        onConfirmButtonClicked();
    }

    protected abstract void onConfirmButtonClicked();

    protected abstract int getGalleryUnitsCount();

    protected abstract int getGalleryBoxesCount();

    protected abstract int getGalleryPalletsCount();

    protected abstract List<ShipmentPartSerialsViewModel> getShipmentPartsList();

    protected abstract boolean showConfirmButton();

    protected abstract boolean showConfirmContainer();

    protected abstract boolean showConfirmMessage();


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSerialViewLongClick(SerialViewLongClickEvent serialViewLongClickEvent) {

        ShipmentPartSerialsViewModel shipmentPartSerialsViewModel = serialViewLongClickEvent.getSerialItem();
        HPDialog.Builder.create()
                .setBody(getString(R.string.outbound_delete_item))
                .setPositiveButton(getString(android.R.string.yes), view -> {
                    deletePartFromUserCollection(shipmentPartSerialsViewModel);
                })
                .setNegativeButton(getString(android.R.string.no), null)
                .setButtonStyle(1)
                .build()
                .show(getSupportFragmentManager());
    }

    protected abstract void deletePartFromUserCollection(ShipmentPartSerialsViewModel shipmentPartSerialsViewModel);


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSingleViewLongClick(SingleSerialViewLongCLickEvent singleSerialViewLongCLickEvent) {

        ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel = singleSerialViewLongCLickEvent.getSingleSerialViewModel();
        HPDialog.Builder.create()
                .setBody(getString(R.string.outbound_delete_item))
                .setPositiveButton(getString(android.R.string.yes), view -> {
                    deleteSerialFromUserCollection(singleSerialViewModel);
                })
                .setNegativeButton(getString(android.R.string.no), null)
                .setButtonStyle(1)
                .build()
                .show(getSupportFragmentManager());
    }

    protected abstract void deleteSerialFromUserCollection(ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel);


    /**
     * Counts parts in the list, not individual serials, and re-queries the list on each call.
     */
    protected int getItemsCount() {
        return getShipmentPartsList().size();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onOpenSerialBreakdown(SerialBreakdownShowDialogEvent dialogEvent) {
        // open serial breakdown dialog
        SerialBreakdownDialog serialBreakdownDialog = SerialBreakdownDialog.getInstance(dialogEvent.getViewModel(), dialogEvent.getDrawableID());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the dialog be added even if the event arrives after the
        // activity saved its state, instead of throwing; TAG is the fragment tag.
        ft.add(serialBreakdownDialog, TAG).commitAllowingStateLoss();
    }

    public void logUserEnterTheScreen() {
        Analytics.sendEvent("outbound item list screen", "user enters the screen");

    }

    private void logUserClickConfirmShipment() {
        Analytics.sendEvent("outbound item list screen", "user clicks confirm shipment");
    }

    /**
     * showLoading and hideLoading toggle the loading overlay container, not the progress bar
     * directly.
     */
    public void showLoading() {
        HPUIUtils.setVisibility(true, loadingContainer);
    }

    public void hideLoading() {
        HPUIUtils.setVisibility(false, loadingContainer);

    }


    @Override
    public void notifyOutboundScannedSerialsChanged() {
        updateScreen();
    }

    /**
     * Protected so subclasses can supply a different parent for the inflated header.
     */
    protected FrameLayout getHeaderContainer() {
        return headerContainer;
    }
}
