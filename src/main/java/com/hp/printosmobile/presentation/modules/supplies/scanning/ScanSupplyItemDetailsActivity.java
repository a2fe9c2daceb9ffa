/*
 * Shows one supply item and lets the user either record a consumption or save a cycle-count
 * quantity. startActivityForResult packs the item, screen type and flags into intent extras, and
 * onCreate reads them back before initView fills the views and picks which buttons are visible.
 * BoxesAndUnitsLayout reports the chosen amount through onItemsInStockValueChange into the shared
 * quantity field, which the button handlers read. The handlers lazily create a
 * ScanSupplyItemPresenter and call it. The presenter answers through onItemUpdated,
 * onInventoryUpdated or onError, which hide the loading indicator, push the change into
 * SuppliesObservableUtils, and finish with a result for the caller.
 */
package com.hp.printosmobile.presentation.modules.supplies.scanning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesObservableUtils;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.cyclecount.CycleCountBodyItem;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.ArrayList;
import java.util.List;

public class ScanSupplyItemDetailsActivity extends BaseActivity implements BoxesAndUnitsLayout.BoxesAndUnitsCallback, ScanSupplyItemDetailsView {
    private static final String TAG = ScanSupplyItemDetailsActivity.class.getSimpleName();
    /**
     * The keys below are written by startActivityForResult and read by onCreate, so both sides
     * must use the same constants.
     */
    private static final String SCREEN_TYPE_ARG = "screen_type_arg";
    private static final String MODEL_ARG = "model_arg";
    private static final String FROM_SCAN_ARG = "from_scan_arg";
    private static final String NEED_CYCLE_COUNT = "need_cycle_count";

    @Bind(R.id.toolbar)                              Toolbar        toolbar;
    @Bind(R.id.toolbar_underline)                    View           toolbar_underline;
    @Bind(R.id.toolbar_display_title)                TextView       toolbarDisplayName;
    @Bind(R.id.item_number_text_view)                TextView       itemNumberTextView;
    @Bind(R.id.item_name_text_view)                  TextView       itemNameTextView;
    @Bind(R.id.boxes_units_layout)                   BoxesAndUnitsLayout boxesUnitsLayout;
    @Bind(R.id.update_inventory_button)              View           updateInventoryButton;
    @Bind(R.id.save_another_button)                  View           saveAnotherButton;
    @Bind(R.id.save_finish_button)                   View           saveFinishButton;
    @Bind(R.id.loading_indicator)                    View           loadingIndicator;
    @Bind(R.id.main_supply_text_view)                TextView       mainSupplyTextView;
    @Bind(R.id.instruction_text_view)                TextView       instructionTextView;
    @Bind(R.id.category_image_view)                  ImageView      categoryImageView;
    @Bind(R.id.cant_order_msg_view)                  TextView       cantOrderMsgView;
    @Bind(R.id.need_cycle_count_msg_view)            TextView       needCycleCountMsgView;

    //screen type, changes the UI
    private ScreenDetailType                screenDetailType;
    //model of the current item
    private SuppliesItemViewModel           model;
    //if activity called from scan function
    private boolean                         fromScan  = false;
    //boolean represent if need to display cycle count message
    private boolean                         needCycleCount;
    //current quantity of items that set in boxes and units
    private int                             quantity  = -1;
    /**
     * Created on the first save or update click and kept for later clicks, so repeated requests go
     * through one presenter.
     */
    private ScanSupplyItemPresenter         scanSupplyItemPresenter;
    /**
     * Reused for each save, and holds exactly one entry by the time it reaches the presenter.
     */
    private List<CycleCountBodyItem>        cycleCountBodyItems;

    /**
     * Static function to start the activity
     * @param activity : activity to be called from
     * @param model : SuppliesItemViewModel
     * @param screenDetailType : define the screen type
     */
    public static void startActivityForResult(Activity activity, SuppliesItemViewModel model, ScreenDetailType screenDetailType, boolean fromScan, boolean needCycleCount) {
        // Without a model the details screen cannot be filled, so the caller only gets an
        // unexpected-error toast and no activity is started.
        if (model == null) {
            HPUIUtils.displayToast(activity, HPLocaleUtils.getSimpleErrorMsg(activity, APIException.create(APIException.Kind.UNEXPECTED)));
        } else {
            Bundle bundle = new Bundle();
            // The screen type travels as its ordinal and is rebuilt in onCreate by indexing
            // values(). The request code comes from the enum, for example 101 for
            // SUPPLY_ITEM_CONSUMPTION, so the caller can map a result back with
            // ScreenDetailType.from.
            bundle.putInt(SCREEN_TYPE_ARG, screenDetailType.ordinal());
            bundle.putSerializable(MODEL_ARG, model);
            bundle.putBoolean(FROM_SCAN_ARG, fromScan);
            bundle.putBoolean(NEED_CYCLE_COUNT, needCycleCount);
            Intent intent = new Intent(activity, ScanSupplyItemDetailsActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, screenDetailType.requestCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView below dereferences the view fields, so they must already be bound once the base
        // onCreate returns.
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(SCREEN_TYPE_ARG)) {
                try {
                    // An ordinal outside the enum, such as 7, throws an index exception and falls
                    // back to CYCLE_COUNT. If the key is absent, screenDetailType stays null.
                    screenDetailType = ScreenDetailType.values()[bundle.getInt(SCREEN_TYPE_ARG)];
                } catch (Exception e) {
                    screenDetailType = ScreenDetailType.CYCLE_COUNT;
                }
            }
            if (bundle.containsKey(MODEL_ARG)) {
                model = (SuppliesItemViewModel) bundle.getSerializable(MODEL_ARG);
            }
            if (bundle.containsKey(FROM_SCAN_ARG)) {
                fromScan = bundle.getBoolean(FROM_SCAN_ARG);
            }
            if (bundle.containsKey(NEED_CYCLE_COUNT)) {
                needCycleCount = bundle.getBoolean(NEED_CYCLE_COUNT);
            }
        }
        initView();
    }

    private void initView() {
        toolbarDisplayName.setText(getString(screenDetailType.getTitleID()));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (model != null) {
            toolbar_underline.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.panel_view_border_color, null));
            // The item number, its can-order flag and the number's length are all passed to
            // getCanOrderTitle to build the header text.
            itemNumberTextView.setText(SuppliesUtils.getCanOrderTitle(model.getItemNumber(), model.canOrder(), model.getItemNumber().length()));
            itemNameTextView.setText(model.getDescription());
            // The category icon is shown only for a non-empty category; otherwise the image view
            // is removed from the layout.
            if (!TextUtils.isEmpty(model.getCategory())) {
                categoryImageView.setBackground(getResources().getDrawable(SuppliesItemViewModel.Category.getCategoryIcon(model.getCategory()).getIconResourceId()));
            } else {
                categoryImageView.setVisibility(View.GONE);
            }
            boxesUnitsLayout.setBoxesAndUnitsCallback(this);
            // The layout starts from the current stock for a cycle count and from 1 for every
            // other screen type. It reports back to this activity through the callback set just
            // above.
            boxesUnitsLayout.bind(model.getMPS(), screenDetailType == ScreenDetailType.CYCLE_COUNT ? model.getQuantityInStock() : 1);
            // Tapping anywhere on the content root runs both of the layout's change handlers with
            // the item's MPS.
            findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boxesUnitsLayout.onBoxesNumberChanged(model.getMPS());
                    boxesUnitsLayout.onUnitesNumberChanged(model.getMPS());
                }
            });

            cantOrderMsgView.setVisibility(model.canOrder() ? View.GONE : View.VISIBLE);
            // The cycle-count hint appears only when the caller asked for it and the item has no
            // last cycle-count date.
            needCycleCountMsgView.setVisibility(TextUtils.isEmpty(model.getLastCycleCountDate()) && needCycleCount ? View.VISIBLE : View.GONE);
            // Mirrors the start value given to the layout, so quantity is valid before the first
            // callback. For example, a consumption screen starts at 1. It stays -1 only when there
            // is no model.
            quantity = screenDetailType == ScreenDetailType.CYCLE_COUNT ? model.getQuantityInStock() : 1;

            // Only two screen types change the buttons. For AD_HOC and PROOF_OF_DELIVERY nothing
            // in the switch runs, so the buttons keep their layout visibility.
            switch (screenDetailType) {
                case CYCLE_COUNT:
                    Analytics.sendEvent("view screen", "cycle count");
                    updateInventoryButton.setVisibility(View.GONE);
                    // Save & another is offered only when the screen was opened from a scan.
                    // INVISIBLE keeps its space so the finish button does not move.
                    saveAnotherButton.setVisibility(fromScan ? View.VISIBLE : View.INVISIBLE);
                    saveFinishButton.setVisibility(View.VISIBLE);
                    mainSupplyTextView.setVisibility(View.GONE);
                    instructionTextView.setText(getString(R.string.edit_inventory_item_cycle_count_title));
                    break;
                case SUPPLY_ITEM_CONSUMPTION:
                    Analytics.sendEvent("view screen", "supply consumption");
                    updateInventoryButton.setVisibility(View.VISIBLE);
                    saveAnotherButton.setVisibility(View.GONE);
                    saveFinishButton.setVisibility(View.GONE);
                    mainSupplyTextView.setVisibility(model.isMainSupply() ? View.VISIBLE : View.GONE);
                    instructionTextView.setText(getString(R.string.edit_inventory_item_consumption_title));
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.supply_search_details_layout;
    }

    @Override
    public void onItemsInStockValueChange(int newValue) {
        quantity = newValue;
    }

    @Override
    public void onBoxValueChange() {
        if (screenDetailType != null) {
            Analytics.sendEvent(screenDetailType.getAnalyticsAction(), "boxes amount changed");
        }
    }

    @Override
    public void onUnitsValueChange() {
        if (screenDetailType != null) {
            Analytics.sendEvent(screenDetailType.getAnalyticsAction(), "units amount changed");
        }
    }

    @Override
    public void onInventoryUpdated() {
        loadingIndicator.setVisibility(View.GONE);
        //update the adapter and clean after that
        setResult(RESULT_OK);
        if (screenDetailType != null) {
            Analytics.sendEvent(screenDetailType.getAnalyticsAction(), "update inventory clicked(success)");
        }

        SuppliesObservableUtils.modifyModelQuantity(model.getItemNumber(), model.getQuantityInStock());
        SuppliesObservableUtils.setLastUpdatedItem(model.getItemNumber());
        SuppliesObservableUtils.setAutomaticReload(true);
        SuppliesObservableUtils.update();
        finish();
    }

    @Override
    public void onInventoryUpdatedFail() {
        if (screenDetailType != null) {
            Analytics.sendEvent(screenDetailType.getAnalyticsAction(), "update inventory clicked(failed)");
        }
    }

    @Override
    public void onItemUpdated(boolean finish) {
        loadingIndicator.setVisibility(View.GONE);
        if (finish) {
            //back to the inventory page
            setResult(RESULT_OK);
        }
        SuppliesObservableUtils.modifyModelQuantity(model.getItemNumber(), quantity);
        SuppliesObservableUtils.setLastUpdatedItem(model.getItemNumber());
        SuppliesObservableUtils.setAutomaticReload(true);
        SuppliesObservableUtils.update();
        finish();
    }

    @Override
    public void onError(APIException exception, String tag) {
        loadingIndicator.setVisibility(View.GONE);
        String errorMsg = HPLocaleUtils.getSimpleErrorMsg(this, exception);
        HPUIUtils.displayToast(this, errorMsg);
    }

    @OnClick(R.id.update_inventory_button)
    public void onUpdateInventoryClicked() {
        // A consumption must be positive. Zero or the initial -1 shows a warning and sends no
        // request.
        if (quantity <= 0) {
            HPUIUtils.displayToast(this, getString(R.string.supply_no_units_warn_msg));
        } else {
            if (scanSupplyItemPresenter == null) {
                scanSupplyItemPresenter = new ScanSupplyItemPresenter();
                scanSupplyItemPresenter.attachView(this);
            }
            loadingIndicator.setVisibility(View.VISIBLE);
            scanSupplyItemPresenter.updateSuppliesItemConsumption(PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId(), model.getItemNumber(), quantity);
        }
    }

    @OnClick(R.id.save_another_button)
    public void onSaveAndAnotherClicked() {
        // A negative quantity, such as the -1 left when no model was loaded, closes the screen
        // without saving and without setting a result.
        if (quantity < 0) {
            finish();
            return;
        }
        onSaveItemClicked(false);
        if (screenDetailType != null) {
            Analytics.sendEvent(screenDetailType.getAnalyticsAction(), "save & another clicked");
        }
    }

    @OnClick(R.id.save_finish_button)
    public void onSaveFinishClicked() {
        if (quantity < 0) {
            // Unlike save & another, this path still reports RESULT_OK even though nothing was
            // saved.
            setResult(RESULT_OK);
            finish();
            return;
        }
        onSaveItemClicked(true);
        if (screenDetailType != null) {
            Analytics.sendEvent(screenDetailType.getAnalyticsAction(), "save & finish clicked");
        }
    }

    /**
     * Shared by both save buttons. It shows the spinner, sends a single item with the current
     * quantity, and passes on whether the screen should report RESULT_OK.
     */
    private void onSaveItemClicked(boolean finish) {
        if (scanSupplyItemPresenter == null) {
            scanSupplyItemPresenter = new ScanSupplyItemPresenter();
            scanSupplyItemPresenter.attachView(this);
        }
        loadingIndicator.setVisibility(View.VISIBLE);
        // A non-empty list is cleared, while a null or empty one is replaced by a new list. Either
        // way the list holds just the one item added below.
        if (cycleCountBodyItems != null && !cycleCountBodyItems.isEmpty()) {
            cycleCountBodyItems.clear();
        } else {
            cycleCountBodyItems = new ArrayList<>();
        }
        cycleCountBodyItems.add(new CycleCountBodyItem(model.getItemNumber(), quantity));
        scanSupplyItemPresenter.editInventoryItem(PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId(), cycleCountBodyItems, finish );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow behaves like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //screen types, each with its title, request code and analytics action
    public enum ScreenDetailType {
        CYCLE_COUNT(R.string.supplies_cycle_count_title, 100, "Cycle count screen"),
        SUPPLY_ITEM_CONSUMPTION(R.string.supplies_item_consumption_title, 101, "Consumption screen"),
        AD_HOC(R.string.supply_ad_hoc_screen_title, 102, "Ad-hoc screen"),
        PROOF_OF_DELIVERY(R.string.supplies_proof_of_delivery_title, 103, "POD Screen"),;
        int titleID;
        int requestCode;
        String analyticsAction;
        ScreenDetailType(int titleID, int requestCode, String analyticsAction) {
            this.titleID = titleID;
            this.requestCode = requestCode;
            this.analyticsAction = analyticsAction;
        }

        public int getTitleID() {
            return titleID;
        }

        public String getAnalyticsAction() {
            return analyticsAction;
        }

        /**
         * get the screen type that matches the request code, or null if none does
         */
        public static ScreenDetailType from(int requestCode) {
            ScreenDetailType[] params = ScreenDetailType.values();
            for (ScreenDetailType param : params) {
                if (param.requestCode == requestCode) {
                    return param;
                }
            }
            return null;
        }
    }
}
