/*
 * Shows one outbound order item's details for approval: the PSP name, the recommended and
 * requested quantities as boxes and units, any exceed reason, stock, safety stock, days left,
 * lifespan and forecast impressions, plus an editor for the quantity. Inputs arrive as a Bundle
 * built by getInstance. They are read back in onViewCreated and written again in
 * onSaveInstanceState under the same keys. Every onStart rebuilds all labels through setupScreen.
 * Save turns the editor's boxes and units into a total, stores it on the order item view model and
 * posts an OrderItemUpdatedEvent, while incoming stock change events rebind the editor.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SimPermissionManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.BoxesAndUnitsEventHandlerType;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.ItemsInStockValueChangeEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan.OrderItemUpdatedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOrderItemViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerDetailsFragment extends BaseFragment {

    public static final String TAG = "CustomerDetailsFragment";

    /**
     * Each key is TAG plus a suffix. getBundle, onSaveInstanceState and readIntent must all use
     * these same four keys, or state read after recreation comes back empty.
     */
    private static final String KEY_ORDER_VIEWMODEL = TAG.concat("_ORDER_VIEWMODEL");
    private static final String KEY_SUPPLY_ITEM_VIEWMODEL = TAG.concat("_SUPPLY_ITEM_VIEWMODEL");
    private static final String KEY_PSP_NAME = TAG.concat("_PSP_NAME");
    private static final String KEY_SITE_APPROVED = TAG.concat("_SITE_APPROVED");

    @BindView(R.id.cv_not_approved_site_layout)
    ViewGroup notApprovedSiteContainer;

    @BindView(R.id.tv_not_approved_site_name)
    HPTextView notApprovedPSPName;

    @BindView(R.id.cv_psp_details_container)
    ViewGroup pspDetailsContainer;

    @BindView(R.id.tv_psp_name)
    HPTextView pspNameLabel;

    @BindView(R.id.tv_recommended_qty)
    HPTextView recommendedQtyLabel;

    @BindView(R.id.tv_requested_qty)
    HPTextView requestedQtyLabel;

    @BindView(R.id.currency_text_view)
    HPTextView currencylabel;

    @BindView(R.id.ll_user_exceed_reason_container)
    ViewGroup exceedReasonContainer;

    @BindView(R.id.tv_exceed_reason)
    HPTextView exceedReasonLabel;

    @BindView(R.id.ll_safety_stock_qty_container)
    ViewGroup safetyStockQtyContainer;

    @BindView(R.id.tv_qty_in_stock)
    HPTextView qtyInStockLabel;

    @BindView(R.id.tv_safety_stock)
    HPTextView safetyStockLabel;

    @BindView(R.id.days_lifespan_imp_container)
    ViewGroup daysLifespanImpContainer;

    @BindView(R.id.tv_days_left)
    HPTextView daysLeftLabel;

    @BindView(R.id.tv_lifespan)
    HPTextView lifespanLabel;

    @BindView(R.id.tv_forecast_impressions)
    HPTextView forecastImpressionsLabel;

    @BindView(R.id.ll_boxes_and_units_container)
    ViewGroup boxesAndUnitsContainer;

    @BindView(R.id.boxes_units_layout)
    BoxesAndUnitsLayout boxesAndUnitsLayout;

    @BindView(R.id.save_changes_button)
    HPTextView saveChangesButton;

    @BindString(R.string.outbound_recommended_qty)
    String recommendedTemplate;

    @BindString(R.string.outbound_user_requested_qty)
    String requestedTemplate;

    @BindString(R.string.outbound_exceed_reason_template)
    String exceedReasonTemplate;

    @BindString(R.string.maintenance_issues_not_available)
    String notAvailable;

    /**
     * These are filled by readIntent. Most setup methods dereference orderItemViewModel directly,
     * so it must be present, while a null suppliesItemViewModel only yields the not-available
     * text. isSiteApproved stays false until it is read.
     */
    private String pspName;
    private boolean isSiteApproved;
    private TTOrderItemViewModel orderItemViewModel;
    private SuppliesItemViewModel suppliesItemViewModel;



    /**
     * Use this factory rather than the constructor. The four inputs go into the fragment
     * arguments, so they survive the system recreating the fragment; without them readIntent finds
     * nothing and the view models stay null.
     */
    public static CustomerDetailsFragment getInstance(TTOrderItemViewModel orderItemViewModel, SuppliesItemViewModel suppliesItemViewModel, String pspModelName, boolean isSiteApproved) {
        CustomerDetailsFragment fragment = new CustomerDetailsFragment();
        fragment.setArguments(getBundle(orderItemViewModel, suppliesItemViewModel, pspModelName, isSiteApproved));
        return fragment;
    }


    private static Bundle getBundle(TTOrderItemViewModel orderItemViewModel, SuppliesItemViewModel suppliesItemViewModel, String pspModelName, boolean isSiteApproved) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ORDER_VIEWMODEL, orderItemViewModel);
        bundle.putSerializable(KEY_SUPPLY_ITEM_VIEWMODEL, suppliesItemViewModel);
        bundle.putSerializable(KEY_PSP_NAME, pspModelName);
        bundle.putSerializable(KEY_SITE_APPROVED, isSiteApproved);
        return bundle;
    }

    /**
     * Writes the current fields under the same keys as the arguments, so that onViewCreated
     * restores them in preference to the original arguments. This includes a quantity set by Save.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_ORDER_VIEWMODEL, this.orderItemViewModel);
        outState.putSerializable(KEY_SUPPLY_ITEM_VIEWMODEL, this.suppliesItemViewModel);
        outState.putSerializable(KEY_PSP_NAME, this.pspName);
        outState.putSerializable(KEY_SITE_APPROVED, this.isSiteApproved);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragmnet_outbound_customer_details;
    }

    @Override
    public int getToolbarDisplayName() {
        return 0;
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-null saved state takes precedence over the arguments, so values changed while the
        // fragment was alive win after recreation.
        if (savedInstanceState != null)
            readIntent(savedInstanceState);
        else
            readIntent(getArguments());
    }

    /**
     * Each key is read only if it is present, so a missing key leaves the field as it was instead
     * of overwriting it with null.
     */
    private void readIntent(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_ORDER_VIEWMODEL)) {
                this.orderItemViewModel = (TTOrderItemViewModel) savedInstanceState.getSerializable(KEY_ORDER_VIEWMODEL);
            }

            if (savedInstanceState.containsKey(KEY_SUPPLY_ITEM_VIEWMODEL)) {
                this.suppliesItemViewModel = (SuppliesItemViewModel) savedInstanceState.getSerializable(KEY_SUPPLY_ITEM_VIEWMODEL);
            }

            if (savedInstanceState.containsKey(KEY_PSP_NAME)) {
                this.pspName = savedInstanceState.getString(KEY_PSP_NAME);
            }

            if (savedInstanceState.containsKey(KEY_SITE_APPROVED)) {
                this.isSiteApproved = savedInstanceState.getBoolean(KEY_SITE_APPROVED, true);
            }
        }
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    /**
     * The screen is rebuilt on every start, not just once. Returning to the fragment refreshes all
     * labels from the current view models, rebinds the quantity editor and sets the click listener
     * again.
     */
    @Override
    public void onStart() {
        super.onStart();
        setupScreen();
    }

    /**
     * setupViews runs first to choose which containers are visible. The remaining steps fill their
     * labels whether or not those labels are shown.
     */
    private void setupScreen() {
        setupViews();
        setupPSPName();
        setupRecommendedQty();
        setupRequestedQty();
        setupCurrencyLabel();
        setupExceedReason();
        setupQtyInStock();
        setupSafetyStock();
        setupDaysLeft();
        setupLifespan();
        setupForecastImpressions();
        setupBoxesAndUnitsLayout();
        setupSaveChangesButton();
    }

    private void setupViews() {
        // For an approved site, the details, safety-stock and days/lifespan containers are shown
        // and the not-approved card is hidden; otherwise the reverse.
        HPUIUtils.setVisibility(isSiteApproved, pspDetailsContainer, safetyStockQtyContainer, daysLifespanImpContainer);
        HPUIUtils.setVisibility(!isSiteApproved, notApprovedSiteContainer);
    }

    private void setupCurrencyLabel() {
        String currencySymbol = getCurrencySymbol();
        boolean isVisible = currencySymbol != null && ! TextUtils.isEmpty(currencySymbol);
        HPUIUtils.setVisibility(isVisible, currencylabel);
        if (isVisible)
            currencylabel.setText(currencySymbol);
    }

    /**
     * Returns null, which hides the currency label, when there is no supplies model, the net price
     * is zero or negative, or the currency code is empty. For example, a net price of 0 with a
     * valid code still gives null.
     */
    String getCurrencySymbol() {
        if (suppliesItemViewModel == null)
            return null;

        String currencyCode = this.suppliesItemViewModel.getCurrency();
        boolean isPricingAvailable = this.suppliesItemViewModel.getNetPrice() > 0
                && ! TextUtils.isEmpty(currencyCode);

        return isPricingAvailable ? HPLocaleUtils.getCurrencyUnit(currencyCode) : null;
    }

    private void setupSaveChangesButton() {
        // The button is shown only with channel permission, but the listener below is installed
        // either way.
        HPUIUtils.setVisibility(hasChannelPermissions(), saveChangesButton);
        // Debounced, so rapid taps do not post duplicate events. The total is computed from the
        // editor's boxes and units with the part's MPS and written into the order item view model,
        // which onSaveInstanceState then persists. It is then announced through
        // OrderItemUpdatedEvent.
        saveChangesButton.setOnClickListener(v -> {
            HPUIUtils.debounce(v, () -> {
                int numberOfBoxes = boxesAndUnitsLayout.getNumberOfBoxes();
                int numberOfUnits = boxesAndUnitsLayout.getNumberOfUnits();
                int totalQuantity = SuppliesUtils.getTotalQuantity(orderItemViewModel.getPartNumber().getMPS(), numberOfBoxes, numberOfUnits);

                orderItemViewModel.setUpdatedQuantity(totalQuantity);
                new OrderItemUpdatedEvent(orderItemViewModel).selfPost();
            });
        });
    }

    private boolean hasChannelPermissions() {
        return SimPermissionManager.getInstance().hasChannelPermission();
    }

    private void setupBoxesAndUnitsLayout() {
        // The editor uses the same permission check as the save button, so they appear and
        // disappear together.
        HPUIUtils.setVisibility(hasChannelPermissions(), boxesAndUnitsContainer);

        boxesAndUnitsLayout.setBoxesAndUnitsEventHandlerType(BoxesAndUnitsEventHandlerType.OUTBOUND_CUSTOMER_DETAILS);

        final PartNumber partNumber = orderItemViewModel.getPartNumber();
        // Shows the saved quantity if one was set, otherwise the requested one. For example, with
        // requested 10, updated 12 and isQuantityUpdated true, the editor binds 12.
        final int totalQuantityToDisplay = orderItemViewModel.isQuantityUpdated() ? orderItemViewModel.getUpdatedQuantity() : orderItemViewModel.getRequestedQuantity();
        final int maxQuantity = orderItemViewModel.getMaxUpdateQuantityAllowed();
        final int mps = partNumber.getMPS();

        boxesAndUnitsLayout.bind(mps, totalQuantityToDisplay);
        // Units may exceed MPS, and the unit count is capped at the order item's maximum allowed
        // update quantity.
        boxesAndUnitsLayout.setCanUnitExceedMPS(true);
        boxesAndUnitsLayout.setMaxNumberOfUnits(maxQuantity);
    }

    /**
     * Handles stock change events of the OutboundWarehouseDetails kind on the main thread, in
     * posting order. The new value rebinds the editor with the part's MPS, replacing any boxes and
     * units entered so far. orderItemViewModel must already be set.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onItemsInStockValueChangeEvent(ItemsInStockValueChangeEvent.OutboundWarehouseDetails event) {
        int totalQuantityInstock = event.getNewValue();
        int mps = orderItemViewModel.getPartNumber().getMPS();
        boxesAndUnitsLayout.bind(mps, totalQuantityInstock);
    }

    private void setupForecastImpressions() {
        CharSequence boxesAndUnitsText = notAvailable;

        if (suppliesItemViewModel != null) {
            // Forecast impressions arrive as a string. If the value is non-numeric or null,
            // parseInt throws NumberFormatException and the label falls back to the not-available
            // text.
            try {
                String forecastImp = HPLocaleUtils.getLocalizedValue(Integer.parseInt(suppliesItemViewModel.getForecastImpressions()));
                boxesAndUnitsText = HPUIUtils.toHPBlackColor(forecastImp, forecastImp);
            } catch (NumberFormatException e) {
                boxesAndUnitsText = notAvailable;
            }
        }

        forecastImpressionsLabel.setText(boxesAndUnitsText);
    }

    private void setupLifespan() {
        CharSequence boxesAndUnitsText = notAvailable;

        if (suppliesItemViewModel != null) {
            // Unlike forecast impressions, lifespan is localized without parsing, so any supplies
            // model produces a value.
            String lifeSpan = HPLocaleUtils.getLocalizedValue(suppliesItemViewModel.getLifeSpan());
            boxesAndUnitsText = HPUIUtils.toHPBlackColor(lifeSpan, lifeSpan);
        }

        lifespanLabel.setText(boxesAndUnitsText);
    }

    private void setupDaysLeft() {
        CharSequence boxesAndUnitsText = notAvailable;

        if (suppliesItemViewModel != null) {
            // Days left is shown as a plain number without locale formatting.
            String daysLeft = String.valueOf(suppliesItemViewModel.getDaysLeft());
            boxesAndUnitsText = HPUIUtils.toHPBlackColor(daysLeft, daysLeft);
        }

        daysLeftLabel.setText(boxesAndUnitsText);
    }

    private void setupSafetyStock() {
        CharSequence safetyStockText = notAvailable;

        if (suppliesItemViewModel != null) {
            int safetyStockLevel = suppliesItemViewModel.getSafetyStockLevel();
            int mps = this.orderItemViewModel.getPartNumber().getMPS();

            // The safety stock level is split into boxes and units using the part's MPS, just like
            // the requested and recommended quantities.
            int numberOfBoxes = SuppliesDataManager.getNumberOfBoxes(mps, safetyStockLevel);
            int numberOfUnits = SuppliesDataManager.getNumberOfUnits(mps, safetyStockLevel);

            String boxesAndUnitsText = SuppliesUtils.getBoxesAndUnitsText(numberOfBoxes, numberOfUnits, false);
            safetyStockText = HPUIUtils.toHPBlackColor(boxesAndUnitsText, boxesAndUnitsText);
        }

        safetyStockLabel.setText(safetyStockText);
    }

    private void setupQtyInStock() {
        // Without a supplies model, stock is shown as zero boxes and units rather than the
        // not-available text used by the other supply rows.
        int qtyInStock = suppliesItemViewModel != null ? suppliesItemViewModel.getQuantityInStock() : 0;
        int mps = this.orderItemViewModel.getPartNumber().getMPS();

        int numberOfBoxes = SuppliesDataManager.getNumberOfBoxes(mps, qtyInStock);
        int numberOfUnits = SuppliesDataManager.getNumberOfUnits(mps, qtyInStock);

        String boxesAndUnitsText = SuppliesUtils.getBoxesAndUnitsText(numberOfBoxes, numberOfUnits, false);
        qtyInStockLabel.setText(HPUIUtils.toHPBlackColor(boxesAndUnitsText, boxesAndUnitsText));
    }

    private void setupExceedReason() {
        String exceedReason = this.orderItemViewModel.getExceedReason();
        // TextUtils.isEmpty treats null as empty, so a missing reason hides the whole container.
        boolean isVisible = !TextUtils.isEmpty(exceedReason);

        HPUIUtils.setVisibility(isVisible, exceedReasonContainer);

        if (isVisible) {
            // The reason is inserted into the template and passed again as the substring to style.
            CharSequence spannedReasonText = HPUIUtils.toHPBlackColor(String.format(exceedReasonTemplate, exceedReason), exceedReason);
            exceedReasonLabel.setText(spannedReasonText);
        }
    }

    private void setupRequestedQty() {
        int requestedTotalQty = orderItemViewModel.getRequestedQuantity();
        int quantityRecommended = orderItemViewModel.getQuantityRecommended();
        int mps = this.orderItemViewModel.getPartNumber().getMPS();

        int numberOfBoxes = SuppliesDataManager.getNumberOfBoxes(mps, requestedTotalQty);
        int numberOfUnits = SuppliesDataManager.getNumberOfUnits(mps, requestedTotalQty);

        String boxesAndUnitsText = SuppliesUtils.getBoxesAndUnitsText(numberOfBoxes, numberOfUnits, false);
        String requestedText = String.format(requestedTemplate, boxesAndUnitsText);

        CharSequence spannedText;

        // A request at or below the recommendation is styled like the other values. Above it, only
        // the boxes-and-units part gets color c106. For example, with recommended 10, a request of
        // 10 stays in the normal style and a request of 15 is colored.
        if (requestedTotalQty <= quantityRecommended) {
            spannedText = HPUIUtils.toHPBlackColor(requestedText, boxesAndUnitsText);
        }

        else {
            int color = PrintOSApplication.getAppContext().getResources().getColor(R.color.c106);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannedText = HPUIUtils.spanSubstring(requestedText, boxesAndUnitsText, colorSpan);
        }

        requestedQtyLabel.setText(spannedText);
    }

    private void setupRecommendedQty() {
        int quantityRecommended = orderItemViewModel.getQuantityRecommended();
        int mps = this.orderItemViewModel.getPartNumber().getMPS();

        int numberOfBoxes = SuppliesDataManager.getNumberOfBoxes(mps, quantityRecommended);
        int numberOfUnits = SuppliesDataManager.getNumberOfUnits(mps, quantityRecommended);

        String boxesAndUnitsText = SuppliesUtils.getBoxesAndUnitsText(numberOfBoxes, numberOfUnits, false);
        // The recommended total is split by MPS, formatted into the template, and its
        // boxes-and-units part is styled.
        CharSequence spanned = HPUIUtils.toHPBlackColor(String.format(recommendedTemplate, boxesAndUnitsText), boxesAndUnitsText);
        recommendedQtyLabel.setText(spanned);
    }

    private void setupPSPName() {
        // The same name goes to both cards, because setupViews shows only one of them.
        pspNameLabel.setText(pspName);
        notApprovedPSPName.setText(pspName);
    }

}
