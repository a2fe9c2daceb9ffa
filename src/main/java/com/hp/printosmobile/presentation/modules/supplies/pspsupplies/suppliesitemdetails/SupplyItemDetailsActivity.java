/*
 * Shows the detail screen for one supply part at one site: stock in boxes and units, forecast,
 * price, and either an HTML chart or a stock table, depending on whether track-and-trace
 * permission is enabled. startActivity packs the part number, site and PSP type into the intent;
 * onCreate reads them, registers the activity as a SuppliesObservableUtils observer and, in
 * channel mode, asks for a part summary. Each observer update re-reads the cached model by part
 * number and redraws the screen, while the part-summary callbacks fill the transit, ordered and
 * balance cells. Edit and hide actions go through popups, EventBus handlers and child activities,
 * whose results trigger a summary reload or a loading spinner that lasts until the next update.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.suppliesitemdetails;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OrderPartAggregationData;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesObservableUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editinventorypopup.EditInventoryItemPopup;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editinventorypopup.events.EditInventoryItemPopupClickEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyAdHocActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyAddToInventoryActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyConsumptionActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyCycleCountActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyScreenDetailType;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMEnterQuantityPopup;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.events.EditSafetyStockLevelEvent;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ShareUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SuppliesObserver, so that once readIntent registers it, data changes arrive through
 * updateSuppliesObserver, the part-summary callbacks and notifyLoadingView; onDestroy unregisters
 * it.
 */
public class SupplyItemDetailsActivity extends BaseActivity implements SuppliesObservableUtils.SuppliesObserver {

    private static final String TAG = "SupplyItemDetailsActivity";
    /**
     * Name under which the JavaScript bridge object is exposed to the chart page, so page scripts
     * reach it as a global object of this name.
     */
    private static final String WEB_VIEW_INTERFACE_NAME = "app";
    private static final String ARG_SELECTED_SITE_ID = "selected_site_id_arg";
    private static final String ARG_SUPPLY_ITEM_NUMBER = "supply_item_number_arg";
    private static final String ARG_SELECTED_PSP_TYPE = "arg_selected_psp_type";
    /**
     * Asset file holding the chart template; displayChart loads it and lets
     * SupplyItemDetailsHtmlChart fill in the series before showing it.
     */
    private static final String HTML_SUPPLY_FILE_NAME = "supply_item_chart.html";
    private static final String EDIT_INVENTORY_POPUP_TAG = "edit_inventory_popup_tag";
    /**
     * Compared case-insensitively with the PSP type from the intent; in PSP mode only this type
     * gets the full net price line.
     */
    private static final String DIRECT = "direct";

    @BindView(R.id.supply_item_total_text_view)
    TextView supplyItemTotalTextView;
    @BindView(R.id.supply_item_in_stock_quantity_text_view)
    TextView supplyItemInStockQuantityTextView;
    @BindView(R.id.supply_item_forecast_text_view)
    TextView supplyItemForecastTextView;
    @BindView(R.id.net_price_text_view)
    TextView netPriceTextView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;
    @BindView(R.id.category_image_view)
    ImageView categoryImageView;
    @BindView(R.id.cant_order_msg_view)
    View cantOrderMsgView;
    @BindView(R.id.supply_item_description)
    TextView supplyItemDescription;
    @BindView(R.id.edit_icon)
    ImageView editIcon;
    @BindView(R.id.hide_button)
    View hideButton;
    @BindView(R.id.ll_add_onpress_icon_container)
    ViewGroup addOnPressIconContainer;
    @BindView(R.id.tv_add_on_press_label)
    HPTextView addOnPressLabel;
    @BindView(R.id.supply_item_estimated_imp_text_view)
    TextView supplyItemEstimatedImpTextView;
    @BindView(R.id.loading_indicator)
    ProgressBar loadingIndicator;
    @BindView(R.id.supply_item_web_view)
    WebView pspPartDetailWebView;
    @BindView(R.id.currency_text_view)
    TextView currencyIcon;
    @BindView(R.id.price_currency_text_view)
    TextView priceCurrencyIcon;


    @BindView(R.id.ll_channel_part_details_container)
    ViewGroup channelPartDetailsContainer;

    @BindView(R.id.tv_qty_in_stock)
    HPTextView qtyInStockLabel;
    @BindView(R.id.tv_safety_stock)
    HPTextView safetyStockLabel;
    @BindView(R.id.tv_transit_in)
    HPTextView transitInLabel;
    @BindView(R.id.iv_transit_warning)
    View transitWarning;
    @BindView(R.id.tv_order_in)
    HPTextView orderInLabel;
    @BindView(R.id.iv_ordered_warning)
    View orderedWarning;
    @BindView(R.id.tv_pending_out)
    HPTextView pendingOutLabel;
    @BindView(R.id.tv_allocated_out)
    HPTextView allocatedOutLabel;
    @BindView(R.id.tv_stock_availability_balance)
    HPTextView stockAvailabilityBalanceLabel;
    @BindView(R.id.iv_balance_warning)
    View balanceWarning;

    /**
     * Set when the user taps hide; the next observer update that finds the stored model hidden
     * closes the screen instead of redrawing it.
     */
    boolean hideButtonClicked;

    /**
     * Root of the area captured for sharing; displayChart makes it visible once the chart page has
     * been set up.
     */
    @BindView(R.id.snapshot_content)
    View snapShotContent;

    private String supplyItemNumber;
    private String selectedSiteId;
    private String selectedPspType;
    /**
     * Last HTML handed to the WebView, kept so that repeated observer updates with unchanged data
     * don't reload the page and reset the chart.
     */
    private String webContent;
    /**
     * Model from the most recent observer update that found one; the share, hide and price logic
     * read it rather than querying the cache again.
     */
    private SuppliesItemViewModel lastLoadedModel;

    /**
     * Uses the SystemClock.elapsedRealtime time base, so throttling of chart-touch analytics is
     * not affected by wall-clock changes.
     */
    private long lastAnalyticsEventSentTime = 0L;
    private ImageView shareButton;

    /**
     * Bridge object handed to the chart page; its only method is callable from page script.
     */
    private class SuppliesItemDesJavaScriptInterface {

        @JavascriptInterface
        public void onColumnClicked() {
            // JavaScript bridge calls arrive off the UI thread, so only the timestamp field is
            // touched here. Example: taps at 0 ms, 3000 ms and 6000 ms send two events, at 0 and
            // 6000, because 3000 is not more than 5000 past the last send.
            long currentTimeMillis = SystemClock.elapsedRealtime();
            if (currentTimeMillis - lastAnalyticsEventSentTime > 5000L) {
                Analytics.sendEvent("item description screen", "user touch graph");
                lastAnalyticsEventSentTime = currentTimeMillis;
            }
        }

    }

    /**
     * Does nothing when the part number is null, because every later lookup keys the cache on it;
     * site and PSP type may be null and are stored as given.
     */
    public static void startActivity(Activity activity, String supplyItemNumber, String selectedSiteId, String selectedPspType) {
        if (supplyItemNumber == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString(ARG_SUPPLY_ITEM_NUMBER, supplyItemNumber);
        args.putString(ARG_SELECTED_SITE_ID, selectedSiteId);
        args.putString(ARG_SELECTED_PSP_TYPE, selectedPspType);
        Intent intent = new Intent(activity, SupplyItemDetailsActivity.class);
        intent.putExtras(args);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.supply_item_details_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntent must come first: loadPartSummary needs supplyItemNumber, and the observer
        // registration made there is what lets later data updates reach the screen.
        readIntent();

        setupToolbar(toolbar);
        setupShareButton();
        setupPartDetailsContainer();
        loadPartSummary();
        Analytics.sendEvent("view screen", "supply item details");
    }

    private void loadPartSummary() {
        // Only channel mode shows the transit and ordered cells, so PSP mode skips the request;
        // results come back through notifyPartSummaryUpdated or notifyPartSummaryFailed.
        if (supplyItemNumber != null && isChannelMode()) {
            SuppliesObservableUtils.loadPartSummary(supplyItemNumber);
        }
    }

    private void updateScreenTitle(CharSequence title) {
        toolbarDisplayName.setText(title);
    }

    private void setupPartDetailsContainer() {
        // The two mode checks are exact opposites, so exactly one of the stock table and the chart
        // WebView is shown.
        HPUIUtils.setVisibility(isChannelMode(), channelPartDetailsContainer);
        HPUIUtils.setVisibility(isPSPMode(), pspPartDetailWebView);
    }

    private void readIntent() {
        Bundle extras = getIntent().getExtras();
        // The observer is registered only when both the part number and site keys are present;
        // without them the screen never receives data updates, though onDestroy still calls
        // removeObserver.
        if (extras != null && extras.containsKey(ARG_SUPPLY_ITEM_NUMBER) && extras.containsKey(ARG_SELECTED_SITE_ID)) {
            supplyItemNumber = extras.getString(ARG_SUPPLY_ITEM_NUMBER);
            selectedSiteId = extras.getString(ARG_SELECTED_SITE_ID);
            selectedPspType = extras.getString(ARG_SELECTED_PSP_TYPE);
            SuppliesObservableUtils.addObserver(this);
        }
    }

    private void setupShareButton() {
        // The share button lives inside the toolbar layout, so it is looked up there rather than
        // bound.
        shareButton = toolbar.findViewById(R.id.share_button);
        shareButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_share_android_blue_white, null));
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(view -> performSharing());
    }

    private void performSharing() {
        if (snapShotContent != null) {
            // The share button stays locked until the share body callback runs, or until the
            // capture fails, which blocks repeated taps while a share is being built.
            lockShareButton(true);
            // The share and hide buttons are hidden only for the capture, so they don't appear in
            // the screenshot, and are restored right after it.
            shareButton.setVisibility(View.GONE);
            hideButton.setVisibility(View.GONE);
            Bitmap screenshot = FileUtils.getScreenShot(snapShotContent);
            shareButton.setVisibility(View.VISIBLE);
            // Restores the hide button with the same rule as updateSuppliesObserver: shown only
            // with a loaded model, zero stock, a part not already hidden and edit permission.
            hideButton.setVisibility(lastLoadedModel == null || lastLoadedModel.getQuantityInStock() != 0 || lastLoadedModel.isHide() || !SuppliesDataManager.hasEditPermission() ? View.GONE : View.VISIBLE);
            if (screenshot != null) {
                // The share body is built through a callback; the screenshot is stored to a file
                // and the share sheet opened only inside that callback, which then unlocks the
                // button.
                DeepLinkUtils.getShareBody(this, 12, supplyItemNumber, null, selectedSiteId, false,
                        shareBody -> {
                            ShareUtils.onScreenshotCreated(this, FileUtils.store(this, screenshot, "PrintOS"),
                                    getString(R.string.fragment_supplies_share_supply_item_title), shareBody, null);
                            lockShareButton(false);
                        });
            } else {
                lockShareButton(false);
            }
            // Sent on every tap that reaches here, whether or not the capture succeeded.
            Analytics.sendEvent("item description screen", "user share item");
        }
    }

    /**
     * Guarded against null so that a call made before setupShareButton has run does nothing.
     */
    public void lockShareButton(boolean lock) {
        if (shareButton != null) {
            shareButton.setEnabled(!lock);
            shareButton.setClickable(!lock);
        }
    }

    @OnClick(R.id.edit_icon)
    public void onEditIconClicked() {
        // Reads the current cached model rather than lastLoadedModel, so the popup opens with the
        // latest data; nothing happens if the part is not cached.
        SuppliesItemViewModel model = SuppliesObservableUtils.getModel(supplyItemNumber);
        if (model != null) {
            // Disabled for one second so that a quick double tap cannot open two popups.
            editIcon.setEnabled(false);
            editIcon.postDelayed(() -> editIcon.setEnabled(true), 1000);
            EditInventoryItemPopup editInventoryItemPopup = EditInventoryItemPopup.getInstance(model);
            // Sets which handler type the popup's click events carry;
            // onEditSupplyItemInventoryClicked below subscribes to the
            // SupplyItemDetailsActivityEvent variant.
            editInventoryItemPopup.setPopupClickEventHandlerType(EditInventoryItemPopupClickEvent.EditInventoryItemPopupEventHandlerType.SUPPLY_ITEM_DETAIL_ACTIVITY);
            editInventoryItemPopup.show(getSupportFragmentManager(), EDIT_INVENTORY_POPUP_TAG);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the shared observable stops calling into a destroyed activity and its
        // views.
        SuppliesObservableUtils.removeObserver(this);
    }

    @Override
    public void updateSuppliesObserver() {
        // Any update ends a pending spinner, such as one started by hide, by a safety stock edit
        // or by a returning child activity.
        hideLoadingView();
        SuppliesItemViewModel model = SuppliesObservableUtils.getModel(supplyItemNumber);
        // Checked before the new model is stored: once the user has tapped hide and the stored
        // model reports hidden, the screen closes instead of redrawing a hidden part.
        if (lastLoadedModel != null && lastLoadedModel.isHide() && hideButtonClicked) {
            onBackPressed();
            return;
        }
        // A missing model leaves the previous screen contents and lastLoadedModel untouched.
        if (model == null) {
            return;
        } else {
            this.lastLoadedModel = model;
        }

        // Hidden parts get a title built from a string resource around the part number; other
        // parts use the bare number.
        String itemTitle =
                (model.isHide() ? PrintOSApplication.getInstance()
                        .getString(R.string.activity_supplies_item_details_hidden_title, supplyItemNumber) : supplyItemNumber);
        updateScreenTitle(SuppliesUtils.getCanOrderTitle(itemTitle.toString(), model.canOrder(), supplyItemNumber.length()));
        // Hide is offered only to users with edit permission, for a part with zero stock that is
        // not already hidden.
        HPUIUtils.setVisibility(SuppliesDataManager.hasEditPermission() && (lastLoadedModel.getQuantityInStock() == 0 && !model.isHide()), hideButton);
        // The listener is reset on every update and reads lastLoadedModel at click time, so it
        // hides whichever model was loaded most recently.
        hideButton.setOnClickListener(view -> {
            showLoadingView();
            SuppliesObservableUtils.hidePart(lastLoadedModel, true);
            hideButtonClicked = true;
        });
        categoryImageView.setBackground(ResourcesCompat.getDrawable(getResources(), SuppliesItemViewModel.Category.getCategory(model.getCategory()).getIconResourceId(), null));

        String description = model.getDescription();
        boolean descriptionExists = description != null && !TextUtils.isEmpty(description);
        HPUIUtils.setVisibility(descriptionExists, supplyItemDescription);
        if (descriptionExists) {
            supplyItemDescription.setText(description);
        }

        // Stock is split into whole boxes and leftover units using the package size from getMPS;
        // edited quantities are drawn bold in a highlight color across the full text.
        String boxesAndUnitsString = SuppliesUtils.getBoxesAndUnitsText(SuppliesDataManager.getNumberOfBoxes(model.getMPS(), model.getQuantityInStock()), SuppliesDataManager.getNumberOfUnits(model.getMPS(), model.getQuantityInStock()), false);
        SpannableString unitsSpannable = new SpannableString(boxesAndUnitsString);
        if (model.isEdited()) {
            unitsSpannable.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(PrintOSApplication.getAppContext().getResources(), R.color.c62, null)), 0, boxesAndUnitsString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            unitsSpannable.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD)), 0, boxesAndUnitsString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        supplyItemInStockQuantityTextView.setText(unitsSpannable);

        // The total line passes zero boxes and all stock converted to units, and the resource
        // string appends the package size text.
        String boxesAndUnitsText = SuppliesUtils.getBoxesAndUnitsText(0, SuppliesDataManager.getTotalUnits(model.getMPS(), model.getQuantityInStock()), true);
        String totalInStockText = getString(R.string.activity_supplies_item_details_total_in_stock, boxesAndUnitsText, SuppliesUtils.getMPSText(model.getMPS()));
        supplyItemTotalTextView.setText(totalInStockText);

        HPUIUtils.setVisibility(!model.canOrder(), cantOrderMsgView);

        HPUIUtils.setVisibility(SuppliesDataManager.hasEditPermission(), editIcon);

        boolean isTrackAndTrace = model.isTrackAndTrace();
        HPUIUtils.setVisibility(isTrackAndTrace, addOnPressIconContainer);
        if (isTrackAndTrace) {
            String scanOnPressMessage = getString(R.string.sim_add_scan_on_press_message, model.getCategory());
            addOnPressLabel.setText(scanOnPressMessage);
        }

        // The working-days phrase is built inside the forecast sentence and then searched for
        // again, so only that phrase is colored as running low. Example: with 7 days, the span
        // covers just the localized phrase for 7 working days, wherever the translation placed it.
        String daysLeft = String.valueOf(model.getDaysLeft());
        String forecast = getString(R.string.activity_supplies_item_details_forecast, getString(R.string.activity_supplies_item_details_working_days, daysLeft));
        int startIndex = forecast.indexOf(getString(R.string.activity_supplies_item_details_working_days, daysLeft));
        int endIndex = startIndex + getString(R.string.activity_supplies_item_details_working_days, daysLeft).length();
        Spannable sb = new SpannableString(forecast);
        sb.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.supplies_running_low, null)), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        supplyItemForecastTextView.setText(sb);

        String monthlyForecastImpressions = model.getForecastImpressions();
        // The monthly impression forecast is a numeric string; the line is shown only when it is
        // non-empty and not zero, and the value is localized before display.
        boolean shouldDisplayEstimatedImp = !TextUtils.isEmpty(monthlyForecastImpressions) && Integer.parseInt(monthlyForecastImpressions) != 0;
        HPUIUtils.setVisibility(shouldDisplayEstimatedImp, supplyItemEstimatedImpTextView);
        if (shouldDisplayEstimatedImp) {
            String estimatedImpressionsMonthlyText = getString(R.string.activity_supplies_item_details_estimated_monthly_imp, HPLocaleUtils.getLocalizedValue(Integer.parseInt(monthlyForecastImpressions)));
            supplyItemEstimatedImpTextView.setText(estimatedImpressionsMonthlyText);
        }

        // Price display reads lastLoadedModel, which was just set above.
        setupCoinIcon();
        // In PSP mode the chart is rebuilt on each update, though displayChart reloads the page
        // only when the HTML changed.
        if (isPSPMode()) {
            displayChart();
        }
        if (isChannelMode()) {
            displayPartDetailsTable(model);
        }
    }

    /**
     * Fills the parts of the channel stock table that come from the model and from the order
     * aggregation; transit, ordered and balance depend on the part summary and are filled by
     * notifyPartSummaryUpdated.
     */
    private void displayPartDetailsTable(SuppliesItemViewModel model) {
//        In Stock Qty + In Transit Qty + Order In qty - (Pending OUT Qty + Allocated Out Qty) = Stock Availability Balance
        setupQtyInStock(model);
        setupSafetyStock(model);
        setupPendingOutQty(model);
        setupAllocatedOutQty(model);
    }

    private void setupQtyInStock(SuppliesItemViewModel model) {
        String qtyInStock = getBoxesAndUnitsText(getQuantityInStock(model), model.getMPS());
        qtyInStockLabel.setText(qtyInStock);
    }

    private int getQuantityInStock(SuppliesItemViewModel model) {
        return model.getQuantityInStock();
    }

    private void setupSafetyStock(SuppliesItemViewModel model) {
        String safetyStockLevel = getBoxesAndUnitsText(getSafetyStockLevel(model), model.getMPS());
        safetyStockLabel.setText(safetyStockLevel);
    }

    private int getSafetyStockLevel(SuppliesItemViewModel model) {
        return model.getSafetyStockLevel();
    }

    private void setupTransitInQty(SuppliesItemViewModel model) {
        String quantityInTransit = getBoxesAndUnitsText(getQuantityInTransit(model), model.getMPS());
        // Clears a warning left by an earlier notifyPartSummaryFailed and makes the label visible
        // again, because the failure path sets it invisible.
        transitWarning.setVisibility(View.GONE);
        transitInLabel.setVisibility(View.VISIBLE);
        transitInLabel.setText(quantityInTransit);
    }

    private int getQuantityInTransit(SuppliesItemViewModel model) {
        return model.getQuantityInTransit();
    }

    private void setupOrderInQty(SuppliesItemViewModel model) {
        String orderInQuantity = getBoxesAndUnitsText(getOrderedInQuantity(model), model.getMPS());
        // Same reset as for the transit cell: hides the failure warning and shows the label again.
        orderedWarning.setVisibility(View.GONE);
        orderInLabel.setVisibility(View.VISIBLE);
        orderInLabel.setText(orderInQuantity);
    }

    private int getOrderedInQuantity(SuppliesItemViewModel model) {
        return model.getOrderedQuantity();
    }

    /**
     * Per-part order aggregation from the shared cache; it may be null, in which case the outbound
     * quantities count as zero.
     */
    private OrderPartAggregationData getOrdersAggregationPerPart(String partNumber) {
        return SuppliesObservableUtils.getOrderPartAggregationData(partNumber);
    }

    private void setupPendingOutQty(SuppliesItemViewModel model) {
        String pendingOutQuantity = getBoxesAndUnitsText(getPendingOutQuantity(model), model.getMPS());
        pendingOutLabel.setText(pendingOutQuantity);
    }

    private int getPendingOutQuantity(SuppliesItemViewModel model) {
        OrderPartAggregationData data = getOrdersAggregationPerPart(model.getItemNumber());
        // Pending out counts only orders in the created state.
        return data != null ? data.getTotalCreated() : 0;
    }

    private void setupAllocatedOutQty(SuppliesItemViewModel model) {
        String allocatedOutQuantity = getBoxesAndUnitsText(getAllocatedOut(model), model.getMPS());
        allocatedOutLabel.setText(allocatedOutQuantity);
    }

    private int getAllocatedOut(SuppliesItemViewModel model) {
        OrderPartAggregationData data = getOrdersAggregationPerPart(model.getItemNumber());
        // Allocated out sums approved, waiting-for-packaging and packaged orders; for example, 2
        // approved, 1 waiting and 3 packaged give 6.
        return data != null ? data.getTotalApproved() + data.getTotalWaitingForPackaging() + data.getTotalPackaged() : 0;
    }

    private void setupAvailabilityBalance(SuppliesItemViewModel model) {
        int allocatedOut = getAllocatedOut(model);
        int pendingOut = getPendingOutQuantity(model);
        // Example: 10 in stock + 5 in transit + 3 ordered − (6 allocated + 14 pending) = −2; the
        // absolute value 2 is formatted and shown as a negative in red, while 0 or more is shown
        // in black inside a black frame.
        int availabilityBalance = getQuantityInStock(model) + getQuantityInTransit(model) + getOrderedInQuantity(model) - (allocatedOut + pendingOut);
        String balance = getBoxesAndUnitsText(Math.abs(availabilityBalance), model.getMPS());
        // The text is cleared and the warning hidden first, because the negative branch appends
        // rather than sets text, and an earlier failure may have shown the warning.
        stockAvailabilityBalanceLabel.setText("");
        stockAvailabilityBalanceLabel.clearComposingText();
        stockAvailabilityBalanceLabel.setVisibility(View.VISIBLE);
        balanceWarning.setVisibility(View.GONE);
        if (availabilityBalance >= 0) {
            Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.rounded_white_r10_hpblack_stroke);
            stockAvailabilityBalanceLabel.setBackground(drawable);
            CharSequence boxAndBlockSpans = HPUIUtils.toHPBlackColor(balance, balance);
            stockAvailabilityBalanceLabel.setText(boxAndBlockSpans);
        } else {
            Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.rounded_bg_white_frame_red);
            stockAvailabilityBalanceLabel.setBackground(drawable);
            int warningColor = PrintOSApplication.getAppContext().getResources().getColor(R.color.c106);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(warningColor);
            // The minus sign and parentheses wrap the formatted absolute value, so the boxes and
            // units inside stay positive.
            String boxAndBlocks = String.format("-(%s)", balance);
            CharSequence boxAndBlockSpans = HPUIUtils.spanSubstring(boxAndBlocks, boxAndBlocks, colorSpan);
            stockAvailabilityBalanceLabel.append(boxAndBlockSpans);
        }
    }

    private String getBoxesAndUnitsText(int quantity, int mps) {
        // Shared conversion for every table cell: the quantity is split into boxes and remaining
        // units by the package size.
        return SuppliesUtils.getBoxesAndUnitsText(SuppliesDataManager.getNumberOfBoxes(mps, quantity), SuppliesDataManager.getNumberOfUnits(mps, quantity), false);
    }

    @Override
    public void onUpdateSupplyPartFailure() {
        // Failure only clears the spinner; the screen keeps the data it last drew.
        hideLoadingView();
    }

    @Override
    public void notifyPartSummaryUpdated(Pair<String, Pair<Integer, Integer>> pair) {
        // Summaries for other parts are ignored; the part number match ignores case.
        if (!TextUtils.isEmpty(supplyItemNumber) && supplyItemNumber.equalsIgnoreCase(pair.first)) {
            SuppliesItemViewModel model = SuppliesObservableUtils.getModel(supplyItemNumber);
            // Transit and ordered quantities are written into the cached model, so later reads of
            // it see them; the balance cell is redrawn last because it needs both values.
            model.setQuantityInTransit(pair.second.first);
            model.setOrderedQuantity(pair.second.second);

            // View update
            setupTransitInQty(model);
            setupOrderInQty(model);
            setupAvailabilityBalance(model);
        }
    }

    @Override
    public void notifyPartSummaryFailed(APIException apiException) {
        // On failure the transit, ordered and balance cells lose their values and show warning
        // icons instead; the labels are made invisible rather than gone, so they keep their space
        // in the layout.
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, apiException));
        transitInLabel.setText("");
        transitInLabel.setVisibility(View.INVISIBLE);
        transitWarning.setVisibility(View.VISIBLE);
        orderInLabel.setText("");
        orderInLabel.setVisibility(View.INVISIBLE);
        orderedWarning.setVisibility(View.VISIBLE);

        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.rounded_white_r10_hpblack_stroke);
        stockAvailabilityBalanceLabel.setBackground(drawable);
        stockAvailabilityBalanceLabel.setText("");
        balanceWarning.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEditSafetyStockLevelEvent(EditSafetyStockLevelEvent editSafetyStockLevelEvent) {
        showLoadingView();
        SuppliesObservableUtils.editSafetyStockLevelForPart(editSafetyStockLevelEvent.getItemNumber(), editSafetyStockLevelEvent.getSafetyStockLevel());
    }

    @Override
    public void notifyLoadingView(boolean isLoading) {
        if (isLoading) {
            showLoadingView();
        } else {
            hideLoadingView();
        }
    }

    public void hideLoadingView() {
        loadingIndicator.setVisibility(View.GONE);
    }

    public void showLoadingView() {
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void setupCoinIcon() {
        // Without a model or a currency no price is shown, and the net price must also be above
        // zero.
        String currency = lastLoadedModel != null ? lastLoadedModel.getCurrency() : "";
        boolean currencyExists = !TextUtils.isEmpty(currency);
        boolean netPriceExist = lastLoadedModel != null && lastLoadedModel.getNetPrice() > 0 && currencyExists;
        boolean isDirect = selectedPspType != null && selectedPspType.equalsIgnoreCase(DIRECT);
        if (netPriceExist) {
            // The full price line is shown in channel mode or for a direct PSP type; other PSP
            // types get only the currency symbol. The amount is found again inside the sentence
            // with indexOf, so only the amount is colored.
            if (isPSPMode() && isDirect || isChannelMode()) {
                String netPrice = HPLocaleUtils.getCurrencyWithDecimalString(currency, lastLoadedModel.getNetPrice(), true, 2);
                String netPriceString = getString(R.string.supplies_box_price, netPrice);
                int startIndex = netPriceString.indexOf(netPrice);
                int endIndex = startIndex + netPrice.length();
                Spannable sb = new SpannableString(netPriceString);
                sb.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.supplies_main_text_color, null)), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                netPriceTextView.setText(sb);
                priceCurrencyIcon.setText(HPLocaleUtils.getCurrencyUnit(currency));
                HPUIUtils.setVisibility(true, priceCurrencyIcon, priceCurrencyIcon);
                currencyIcon.setVisibility(View.GONE);
            } else {
                currencyIcon.setText(HPLocaleUtils.getCurrencyUnit(currency));
                currencyIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Can run many times: it reconfigures the WebView on each call and reloads only when the
     * generated HTML differs from the last load.
     */
    public void displayChart() {
        SuppliesItemViewModel model = SuppliesObservableUtils.getModel(supplyItemNumber);
        if (model == null) {
            return;
        }

        // WebView Configuration
        final WebSettings webSettings = pspPartDetailWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        pspPartDetailWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Adding the bridge again under the same name replaces the previously injected object, so
        // repeated calls leave a single bridge.
        pspPartDetailWebView.addJavascriptInterface(new SuppliesItemDesJavaScriptInterface(), WEB_VIEW_INTERFACE_NAME);
        // Debugging applies to every WebView in the process, and only in debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        try {
            String webHtml = FileUtils.loadAssestFile(this, HTML_SUPPLY_FILE_NAME);
            SupplyItemDetailsHtmlChart supplyItemDetailsHtmlChart = new SupplyItemDetailsHtmlChart(this, model);
            // setSeries fills the template with the model's data; the comparison with the cached
            // HTML ignores case.
            String webContent = supplyItemDetailsHtmlChart.setSeries(webHtml);
            if (this.webContent == null || !this.webContent.equalsIgnoreCase(webContent)) {
                this.webContent = webContent;
                // Loaded with an empty base URL and history URL, as UTF-8 HTML.
                pspPartDetailWebView.loadDataWithBaseURL("", webContent, "text/html", "utf-8", "");
            }
        } catch (IOException e) {
            // A missing or unreadable asset is only logged; the spinner is still hidden and the
            // snapshot area still shown.
            HPLogger.e(TAG, "error displaying supply item graph: " + e.getMessage());
        }
        hideLoadingView();
        snapShotContent.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEditSupplyItemInventoryClicked(EditInventoryItemPopupClickEvent.SupplyItemDetailsActivityEvent event) {
        // Routes the popup choice: a safety stock edit opens a quantity popup, the three named
        // scan types open their activities for a result, and any other type falls through to cycle
        // count.
        SupplyScreenDetailType supplyScreenDetailType = event.getType();
        SuppliesItemViewModel model = event.getModel();
        if (supplyScreenDetailType == SupplyScreenDetailType.EDIT_SAFETY_STOCK_LEVEL) {
            SIMEnterQuantityPopup.getInstance(model, SIMEnterQuantityPopup.SIMPopupType.EDIT_SAFETY_STOCK_LEVEL, false).show(getSupportFragmentManager(), SIMEnterQuantityPopup.TAG);
        } else if (supplyScreenDetailType == SupplyScreenDetailType.ADD_TO_INVENTORY) {
            SupplyAddToInventoryActivity.startActivityForResult(this, model);
        } else if (supplyScreenDetailType == SupplyScreenDetailType.AD_HOC) {
            SupplyAdHocActivity.startActivityForResult(this, model);
        } else if (supplyScreenDetailType == SupplyScreenDetailType.SUPPLY_ITEM_CONSUMPTION) {
            SupplyConsumptionActivity.startActivityForResult(this, model);
        }else {
            SupplyCycleCountActivity.startActivityForResult(this, model, false, false, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is mapped back to a screen type; the null check below covers codes with
        // no matching type.
        SupplyScreenDetailType type = SupplyScreenDetailType.from(requestCode);
        // Any return from a child activity refreshes the channel part summary, whatever its
        // result.
        if (isChannelMode()) {
            loadPartSummary();
        }
        // A cycle count can ask to continue into add-to-inventory; the model comes back in the
        // result extras under model_arg, and a new child activity is started with it.
        if (resultCode == SupplyCycleCountActivity.RESULT_NAV_TO_ADD_TO_INVENTORY) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("model_arg")) {
                SupplyAddToInventoryActivity.startActivityForResult(this, (SuppliesItemViewModel) data.getExtras().get("model_arg"));
            }
        } else if (type != null) {
            switch (type) {
                case ADD_TO_INVENTORY:
                case CYCLE_COUNT:
                case SUPPLY_ITEM_CONSUMPTION:
                case AD_HOC:
                    // Lock until stock levels refresh after add supply to inventory / cycle count / adhoc consumption
                    if (resultCode == RESULT_OK) {
                        showLoadingView();
                    }
                    break;
            }
        }
    }
    /**
     * Both modes are derived from one permission flag, so exactly one of them is true at any time.
     */
    private boolean isPSPMode() {
        return !PermissionsManager.getInstance().isTrackAndTraceEnabled();
    }

    private boolean isChannelMode() {
        return PermissionsManager.getInstance().isTrackAndTraceEnabled();
    }
}
