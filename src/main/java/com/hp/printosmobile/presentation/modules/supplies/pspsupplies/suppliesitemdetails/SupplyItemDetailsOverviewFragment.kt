/*
 * Shows the details of one supply part. The item number and PSP type come from the fragment
 * arguments or from saved state, and the part's view model is fetched from SuppliesObservableUtils
 * to fill the forecast, monthly impressions and net price lines. In PSP mode the screen loads an
 * HTML chart, built from an asset template, into a WebView. In channel mode it draws a stock table
 * of boxes and units, with a checkbox that decides whether substitute parts add to the totals. The
 * fragment registers as a SuppliesObserver in onViewCreated and unregisters in onDestroy, and the
 * part-summary callbacks update the model and the substitute list before redrawing.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.suppliesitemdetails

import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import butterknife.BindView

import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.remote.models.supplies.SuppliesItemData.SupplyItem
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OrderPartAggregationData
import com.hp.printosmobile.presentation.BaseFragment
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesObservableUtils
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesObservableUtils.SuppliesObserver
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils
import com.hp.printosmobile.utils.FileUtils
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.logging.HPLogger
import com.hp.printosmobilelib.ui.widgets.HPTextView

import java.io.IOException
import kotlin.math.abs

/**
 * Fragment that doubles as a SuppliesObserver, so the shared supplies data source can push part
 * summaries, substitute lists and failures straight into its views.
 */
class SupplyItemDetailsOverviewFragment : BaseFragment(), SuppliesObserver {

    @JvmField
    @BindView(R.id.supply_item_web_view) var pspPartDetailWebView: WebView? = null

    @JvmField
    @BindView(R.id.substitute_checkmark_layout)
    var substituteCheckmarkLayout: LinearLayout? = null
    @JvmField
    @BindView(R.id.ll_add_on_press_icon_container) var addOnPressIconContainer: ViewGroup? = null
    @JvmField
    @BindView(R.id.check_box_text_view) var checkBoxTextView: TextView? = null
    @JvmField
    @BindView(R.id.checked_image) var checkImage: ImageView? = null
    @JvmField
    @BindView(R.id.supply_item_estimated_imp_text_view) var supplyItemEstimatedImpTextView: TextView? = null
    @JvmField
    @BindView(R.id.supply_item_forecast_text_view) var supplyItemForecastTextView: TextView? = null
    @JvmField
    @BindView(R.id.price_currency_text_view) var priceCurrencyIcon: TextView? = null
    @JvmField
    @BindView(R.id.net_price_text_view) var netPriceTextView: TextView? = null
    @JvmField
    @BindView(R.id.ll_channel_part_details_container) var channelPartDetailsContainer: ViewGroup? = null
    @JvmField
    @BindView(R.id.tv_transit_in) var transitInLabel: HPTextView? = null
    @JvmField
    @BindView(R.id.tv_order_in) var orderInLabel: HPTextView? = null
    @JvmField
    @BindView(R.id.tv_qty_in_stock) var qtyInStockLabel: HPTextView? = null
    @JvmField
    @BindView(R.id.tv_safety_stock) var safetyStockLabel: HPTextView? = null
    @JvmField
    @BindView(R.id.tv_pending_out) var pendingOutLabel: HPTextView? = null
    @JvmField
    @BindView(R.id.tv_add_on_press_label) var addOnPressLabel: HPTextView? = null
    @JvmField
    @BindView(R.id.tv_allocated_out) var allocatedOutLabel: HPTextView? = null
    @JvmField
    @BindView(R.id.tv_stock_availability_balance) var stockAvailabilityBalanceLabel: HPTextView? = null
    /**
     * These three warning icons replace the transit, ordered and balance values when
     * notifyPartSummaryFailed runs, and the setup methods hide them again on the next redraw.
     */
    @JvmField
    @BindView(R.id.iv_transit_warning) var transitWarning: View? = null
    @JvmField
    @BindView(R.id.iv_ordered_warning) var orderedWarning: View? = null
    @JvmField
    @BindView(R.id.iv_balance_warning) var balanceWarning: View? = null

    /**
     * The view model is looked up by supplyItemNumber, and both setUpScreen and
     * notifyPartSummaryUpdated replace it.
     */
    private var supplyItemViewModel: SuppliesItemViewModel? = null
    private var supplyItemNumber: String? = null
    private var selectedPspType: String? = null
    /**
     * Elapsed-realtime stamp of the last chart-touch analytics event; starting at 0 lets the first
     * touch through.
     */
    private var lastAnalyticsEventSentTime: Long = 0
    /**
     * Last HTML handed to the WebView, kept so that displayChart skips reloading identical
     * content.
     */
    private var webContent: String? = null
    /**
     * Starts as true and is flipped only by the checkbox; it changes the days-left sum, the stock
     * figure used, and the transit, ordered, pending-out and allocated-out totals. It is not
     * saved, so a recreated fragment starts at true again.
     */
    private var includingSubstitution = true
    /**
     * Full SupplyItem records for the substitutes, set only by
     * notifyPartSummarySubstitutesUpdated; while the list is null, the days-left, transit and
     * ordered sums use the part alone.
     */
    private var substituteItems: List<SupplyItem?>? = null


    override fun getLayoutResource(): Int {
        return R.layout.fragment_supply_item_details_overview
    }

    override fun getToolbarDisplayName(): Int {
        return 0
    }

    /**
     * Only the two identifiers are saved; the model is fetched again by item number, and
     * substitutes arrive through the observer callbacks.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_SUPPLY_ITEM_NUMBER, supplyItemNumber)
        outState.putSerializable(KEY_SELECTED_PSP_TYPE, selectedPspType)
    }
    override fun isFilteringAvailable(): Boolean {
        return false
    }

    override fun isFragmentNameToBeDisplayed(): Boolean {
        return false
    }

    /**
     * The observer is registered first, and readIntent must run before setUpScreen because
     * setUpScreen needs supplyItemNumber. Saved state wins over arguments, and both hold the same
     * two keys.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SuppliesObservableUtils.addObserver(this)
        if (savedInstanceState != null) {
            readIntent(savedInstanceState)
        } else {
            readIntent(arguments)
        }

        setupPartDetailsContainer()

        setUpScreen()
    }

    /**
     * Unregisters in onDestroy, the counterpart of the registration in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        SuppliesObservableUtils.removeObserver(this)
    }

    override fun updateSuppliesObserver() {
        //empty implementation
    }

    /**
     * Each key is read only when present, so a missing key leaves the field as it was. API 33 and
     * newer use the typed getSerializable; older versions cast the untyped result.
     */
    private fun readIntent(arguments: Bundle?) {
        if (arguments != null) {
            if (arguments.containsKey(KEY_SUPPLY_ITEM_NUMBER)) {
                supplyItemNumber = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable(KEY_SUPPLY_ITEM_NUMBER, String::class.java)
                }else{
                    arguments.getSerializable(KEY_SUPPLY_ITEM_NUMBER) as String?
                }
            }
            if (arguments.containsKey(KEY_SELECTED_PSP_TYPE)) {
                selectedPspType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable(KEY_SELECTED_PSP_TYPE, String::class.java)
                }else{
                    arguments.getSerializable(KEY_SELECTED_PSP_TYPE) as String?
                }
            }
        }
    }

    /**
     * Channel mode shows the native stock table and PSP mode shows the WebView chart; each view's
     * visibility is set from its own mode check.
     */
    private fun setupPartDetailsContainer() {
        HPUIUtils.setVisibility(SuppliesUtils.isChannelMode(), channelPartDetailsContainer)
        HPUIUtils.setVisibility(SuppliesUtils.isPSPMode(), pspPartDetailWebView)
    }

    /**
     * The isAdded guard matters because getString and resources need the fragment to be attached
     * to an activity. A null or empty item number leaves the screen untouched.
     */
    fun setUpScreen() {
        if (isAdded) {
            if(supplyItemNumber != null && supplyItemNumber != "") {
                supplyItemViewModel = SuppliesObservableUtils.getModel(supplyItemNumber)
                // isTrackAndTrace is reached through a safe call, so it can be null; the == true
                // checks treat null as false and hide the add-on-press row.
                val showTnTView = supplyItemViewModel?.isTrackAndTrace

                HPUIUtils.setVisibility(showTnTView == true, addOnPressIconContainer)
                if (showTnTView == true) {
                    val messasge = getString(R.string.sim_add_scan_on_press_message, supplyItemViewModel?.category)
                    addOnPressLabel?.text = messasge
                }

                // Days left include substitutes while the flag is on. For example, a part with 4
                // days and two substitutes with 3 and 2 days shows 9. Toggling the checkbox does
                // not rerun this line, so the forecast keeps its value until setUpScreen runs
                // again.
                val days = getString(R.string.activity_supplies_item_details_working_days, getDaysLeftIncludingSubstitutes(supplyItemViewModel).toString())

                val message = getString(R.string.activity_supplies_item_details_forecast, days)

                // Finds the inserted days text inside the full message so only that part is
                // colored; indexOf returns the first occurrence.
                val startDaysSpanIndex = message.indexOf(days)
                val endDaysSpanIndex = startDaysSpanIndex + days.length

                val supplyItemForecastTextViewSpan = SpannableString(message)
                supplyItemForecastTextViewSpan.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.supplies_running_low, null)), startDaysSpanIndex, endDaysSpanIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                supplyItemForecastTextView?.text = supplyItemForecastTextViewSpan

                val monthlyImp = supplyItemViewModel?.forecastImpressions
                // forecastImpressions is text. It is shown only when it is non-empty and does not
                // parse to 0, and toInt throws NumberFormatException on non-numeric text.
                val showMonthlyImpressions = !TextUtils.isEmpty(monthlyImp) && monthlyImp != null && monthlyImp.toInt() != 0
                HPUIUtils.setVisibility(showMonthlyImpressions, supplyItemEstimatedImpTextView)
                if (showMonthlyImpressions) {
                    val monthlyImpString = getString(R.string.activity_supplies_item_details_estimated_monthly_imp, if (monthlyImp != null) HPLocaleUtils.getLocalizedValue(monthlyImp.toInt()) else null)
                    supplyItemEstimatedImpTextView?.text = monthlyImpString
                }

                // Price first, then the chart in PSP mode or the checkbox and table in channel
                // mode.
                setupCoinIcon()
                if (SuppliesUtils.isPSPMode()) {
                    displayChart()
                }
                // When substitutes exist, setupCheckBox already draws the table through
                // handleIncludingSubstitution, and the call below draws the four table rows again.
                // The transit, ordered and balance rows are drawn only through updateQuantities.
                if (SuppliesUtils.isChannelMode() && supplyItemViewModel != null) {
                    setupCheckBox()
                    displayPartDetailsTable(supplyItemViewModel!!)
                }
            }
        }
    }

    /**
     * Adds the daysLeft of each non-null substitute to the part's own value, but only while the
     * flag is on and the list is non-empty. A null model starts the sum at 0.
     */
    private fun getDaysLeftIncludingSubstitutes(supplyItemViewModel: SuppliesItemViewModel?): Int {
        var daysLeft = supplyItemViewModel?.daysLeft ?: 0
        substituteItems?.takeIf{includingSubstitution && it.isNotEmpty()}?.let{substItems ->
            substItems.forEach {
                if(it != null) {
                    daysLeft += it.daysLeft
                }
            }
        }
        return daysLeft
    }

    /**
     * The checkbox depends on the model's list of substitute item numbers, not on the
     * substituteItems field. Each click flips the flag, redraws the table and quantities, and
     * sends an analytics event with "on" or "off".
     */
    private fun setupCheckBox() {
        if (supplyItemViewModel?.substituteItems != null && supplyItemViewModel?.substituteItems?.isNotEmpty() == true) {
            substituteCheckmarkLayout?.visibility = View.VISIBLE
            checkBoxTextView?.text = getString(R.string.fragment_supplies_including_substitute_items)
            handleIncludingSubstitution() //called from fragment to setup checkbox status
            checkImage?.setOnClickListener {
                includingSubstitution = !includingSubstitution
                handleIncludingSubstitution()
                Analytics.sendEvent("supplies substitute items checkbox checked", if (includingSubstitution) "on" else "off")
            }
        } else {
            substituteCheckmarkLayout?.visibility = View.GONE
        }
    }

    /**
     * Shows the checkbox image that matches the flag, then redraws the four table rows and the
     * transit, ordered and balance rows, all of which read includingSubstitution.
     */
    private fun handleIncludingSubstitution() {
        if (includingSubstitution) {
            checkImage?.setBackgroundResource(R.drawable.checkbox_on_idle)
        } else {
            checkImage?.setBackgroundResource(R.drawable.checkbox_off_idle)
        }
        val itemViewModel = supplyItemViewModel
        if (itemViewModel != null) {
            displayPartDetailsTable(itemViewModel)
            updateQuantities(itemViewModel)
        }
    }

    /**
     * Enables JavaScript and DOM storage for the chart page and uses a software layer. It exposes
     * SuppliesItemDesJavaScriptInterface to the page under WEB_VIEW_INTERFACE_NAME, and turns on
     * WebView debugging only in a debuggable build. The asset template is filled by
     * SupplyItemDetailsHtmlChart and loaded only when it differs from webContent, ignoring case.
     * An IOException is logged and the WebView keeps what it showed before.
     */
    fun displayChart() {
        val supplyModel = SuppliesObservableUtils.getModel(supplyItemNumber)
        if (supplyModel == null) {
            return
        }
        pspPartDetailWebView?.getSettings()?.setJavaScriptEnabled(true)
        pspPartDetailWebView?.getSettings()?.setDomStorageEnabled(true)
        pspPartDetailWebView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        pspPartDetailWebView?.addJavascriptInterface(SuppliesItemDesJavaScriptInterface(), WEB_VIEW_INTERFACE_NAME)
        WebView.setWebContentsDebuggingEnabled((PrintOSApplication.getAppContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        try {
            val htmlChartTemplate = FileUtils.loadAssetFile(PrintOSApplication.getAppContext(), HTML_SUPPLY_FILE_NAME)
            val htmlChartFilled  = SupplyItemDetailsHtmlChart(PrintOSApplication.getAppContext(), supplyModel).setSeries(htmlChartTemplate)
            if (webContent == null || !webContent!!.equals(htmlChartFilled, ignoreCase = true)) {
                webContent = htmlChartFilled
                pspPartDetailWebView?.loadDataWithBaseURL("", htmlChartFilled, "text/html", "utf-8", "")
            }
        } catch (e: IOException) {
            HPLogger.e(TAG, "error displaying supply item graph: " + e.message)
        }

    }

    private inner class SuppliesItemDesJavaScriptInterface {
        @JavascriptInterface
        fun onColumnClicked() {
            // Worked example: with the last event at 10000 ms, a touch at 13000 ms gives 3000 and
            // is dropped, while a touch at 15001 ms gives 5001 and is sent.
            val currentTime = SystemClock.elapsedRealtime()
            // send the analytics event at most once every 5 seconds
            if (currentTime - lastAnalyticsEventSentTime > 5000L) {
                Analytics.sendEvent("item description screen", "user touch graph")
                lastAnalyticsEventSentTime = currentTime
            }
        }
    }

    /**
     * A null model or null netPrice returns early. The price shows only when it is above 0, the
     * currency is non-empty, and the screen is in channel mode or in PSP mode with the type
     * "direct" (any case). This method never hides the price views, so otherwise they keep the
     * visibility the layout gives them.
     */
    private fun setupCoinIcon() {
        val supplyModel = supplyItemViewModel
        val currency = supplyModel?.currency ?: ""
        val showCurrencyIcon = !TextUtils.isEmpty(currency)
        val pricePerUnit = supplyModel?.netPrice ?: return
        if (pricePerUnit != null) {
            val shouldDisplay = pricePerUnit > 0 && showCurrencyIcon
            val isDirect = selectedPspType?.equals(DIRECT, ignoreCase = true) ?: false
            if (shouldDisplay && (SuppliesUtils.isPSPMode() && isDirect || SuppliesUtils.isChannelMode())) {
                // The price is formatted with the currency and 2 decimals; the span below colors
                // only that substring inside the localized sentence.
                val netPriceText = HPLocaleUtils.getCurrencyWithDecimalString(currency, pricePerUnit, true, 2)
                val netPriceString = getString(R.string.supplies_box_price, netPriceText)
                val startPriceSpanIndex = netPriceString.indexOf(netPriceText)
                val endPriceSpanIndex = startPriceSpanIndex + netPriceText.length

                val netPriceTextViewSpan = SpannableString(netPriceString)
                netPriceTextViewSpan.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.supplies_main_text_color, null)), startPriceSpanIndex, endPriceSpanIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                netPriceTextView?.text = netPriceTextViewSpan

                priceCurrencyIcon?.text = HPLocaleUtils.getCurrencyUnit(currency)
                HPUIUtils.setVisibility(true, priceCurrencyIcon, netPriceTextView)
            }
        }
    }

    /**
     * Draws the stock, safety, pending-out and allocated-out rows; updateQuantities draws transit,
     * ordered and balance.
     */
    private fun displayPartDetailsTable(itemViewModel: SuppliesItemViewModel) {
        setupQtyInStock(itemViewModel)
        setupSafetyStock(itemViewModel)
        setupPendingOutQty(itemViewModel)
        setupAllocatedOutQty(itemViewModel)
    }

    /**
     * The raw count goes through getBoxesAndUnitsText using the part's mps.
     */
    private fun setupQtyInStock(itemViewModel: SuppliesItemViewModel) {
        val totalQuantityInStock = getQuantityInStock(itemViewModel)
        val quantityInStockString = getBoxesAndUnitsText(totalQuantityInStock, itemViewModel.mps)
        qtyInStockLabel?.text = quantityInStockString
    }

    private fun getQuantityInStock(itemViewModel: SuppliesItemViewModel): Int {
        return if(includingSubstitution) {
            //If including substitutes it means we want to include the top condition of the current item
            // (means including the original part data according to supply condition)
            itemViewModel.quantity
        }else{
            // If not including substitutes we want to include the original supply item data
            // including all existing substitutes for that item(NOT based on supply condition)
            itemViewModel.quantityInStock
        }
    }

    private fun setupSafetyStock(itemViewModel: SuppliesItemViewModel) {
        val totalSafetyStock = getSafetyStockLevel(itemViewModel)
        val safetyStockString = getBoxesAndUnitsText(totalSafetyStock, itemViewModel.mps)
        safetyStockLabel?.text = safetyStockString
    }

    /**
     * The checkbox never changes this value, and no substitute amounts are added.
     */
    private fun getSafetyStockLevel(itemViewModel: SuppliesItemViewModel): Int {
        return itemViewModel.safetyStockLevel
    }

    /**
     * Clears any warning left by notifyPartSummaryFailed and makes the label visible again.
     */
    private fun setupTransitInQty(itemViewModel: SuppliesItemViewModel) {
        val totalQuantityInTransit = getQuantityInTransit(itemViewModel)
        val quantityInTransitString = getBoxesAndUnitsText(totalQuantityInTransit, itemViewModel.mps)

        transitWarning?.visibility = View.GONE
        transitInLabel?.visibility = View.VISIBLE
        transitInLabel?.text = quantityInTransitString
    }

    private fun getQuantityInTransit(itemViewModel: SuppliesItemViewModel): Int {
        return if(includingSubstitution) {
            // If using substitutes the quantity in transit is the sum of the current item quantity in transit and quantity in transit of its substitutes
            getQuantityInTransitIncludingSubstitutes(itemViewModel)
        }else{
            //if no substitutes we want to retrieve the quantity in transit of the current part(not of all substitutes)
            itemViewModel.quantityInTransit
        }
    }

    /**
     * Example: the part has 10 in transit and the substitutes are 4, null and 6, giving 20. Null
     * entries are skipped.
     */
    private fun getQuantityInTransitIncludingSubstitutes(itemViewModel: SuppliesItemViewModel): Int {
        var totalQtyInTransit = itemViewModel.quantityInTransit

        substituteItems?.takeIf{includingSubstitution && it.isNotEmpty()}?.let{subItems ->
            subItems.forEach { it ->
                if(it != null) {
                    totalQtyInTransit += it.quantityInTransit
                }
            }
        }

        return totalQtyInTransit
    }

    private fun setupOrderInQty(itemViewModel: SuppliesItemViewModel) {
        val totalOrderedQuantity = getOrderedInQuantity(itemViewModel)
        val orderedQuantityString = getBoxesAndUnitsText(totalOrderedQuantity, itemViewModel.mps)

        orderedWarning?.visibility = View.GONE
        orderInLabel?.visibility = View.VISIBLE
        orderInLabel?.text = orderedQuantityString
    }

    /**
     * The same summing pattern as transit, over orderedQuantity. With the flag off, or with no
     * substitute list, only the part's own ordered quantity is returned.
     */
    private fun getOrderedInQuantity(itemViewModel: SuppliesItemViewModel): Int {
        var currentItemOrderQty = itemViewModel.orderedQuantity

        substituteItems?.takeIf{includingSubstitution && it.isNotEmpty()}?.let{subItems ->
            subItems.forEach { it ->
                if(it != null) {
                    currentItemOrderQty += it.orderedQuantity
                }
            }
        }

        return currentItemOrderQty
    }

    /**
     * Balance is stock + transit + ordered − (allocated + pending). Example: 20 + 5 + 10 − (8 +
     * 30) = −3, shown as "-(…)" inside a red frame; 0 or more gets the black frame. The label is
     * cleared first because the negative branch appends instead of setting text.
     */
    private fun setupAvailabilityBalance(suppliesItemViewModel: SuppliesItemViewModel) {
        val allocatedOutQty = getAllocatedOut(suppliesItemViewModel)
        val approvedOutQty = getPendingOutQuantity(suppliesItemViewModel)
        val totalOut = allocatedOutQty + approvedOutQty

        val availabilityBalance = getQuantityInStock(suppliesItemViewModel) + getQuantityInTransit(suppliesItemViewModel) + getOrderedInQuantity(suppliesItemViewModel) - totalOut
        // abs is taken before the box and unit split, so the formatted amount is always
        // non-negative and the sign is added separately.
        val availabilityBalanceString = getBoxesAndUnitsText(abs(availabilityBalance), suppliesItemViewModel.mps)
        stockAvailabilityBalanceLabel?.text = ""
        stockAvailabilityBalanceLabel?.clearComposingText()
        stockAvailabilityBalanceLabel?.visibility = View.VISIBLE
        balanceWarning?.visibility = View.GONE
        if (availabilityBalance >= 0) {
            val rotatedR10DrawableItem = AppCompatResources.getDrawable(PrintOSApplication.getAppContext(), R.drawable.rounded_white_r10_hpblack_stroke)
            stockAvailabilityBalanceLabel?.background = rotatedR10DrawableItem

            val t = availabilityBalanceString
            stockAvailabilityBalanceLabel?.text = HPUIUtils.toHPBlackColor(availabilityBalanceString, t)

        } else {
            val drawableRedRect = AppCompatResources.getDrawable(PrintOSApplication.getAppContext(), R.drawable.rounded_bg_white_frame_red)
            stockAvailabilityBalanceLabel?.background = drawableRedRect

            val redSpan = ForegroundColorSpan(ContextCompat.getColor(PrintOSApplication.getAppContext(), R.color.c106))
            // The minus sign sits outside the parentheses; the whole string is then colored red.
            val formattedNeg = String.format("-(%s)", availabilityBalanceString)
            val spanned = HPUIUtils.spanSubstring(formattedNeg, formattedNeg, redSpan)
            stockAvailabilityBalanceLabel?.append(spanned)
        }
    }

    private fun setupAllocatedOutQty(itemViewModel: SuppliesItemViewModel) {
        val allocatedOutQty = getAllocatedOut(itemViewModel)
        val allocatedOutQtyString = getBoxesAndUnitsText(allocatedOutQty, itemViewModel.mps)
        allocatedOutLabel?.text = allocatedOutQtyString
    }

    private fun setupPendingOutQty(itemViewModel: SuppliesItemViewModel) {
        val approvedOutQty = getPendingOutQuantity(itemViewModel)
        val approvedOutQtyString = getBoxesAndUnitsText(approvedOutQty, itemViewModel.mps)
        pendingOutLabel?.text = approvedOutQtyString
    }

    /**
     * Sums totalCreated from the part's order aggregation and, while the flag is on, from each
     * non-empty substitute number in the model's list. A part with no aggregation data counts as
     * 0.
     */
    private fun getPendingOutQuantity(itemViewModel: SuppliesItemViewModel): Int {
        var approvedOutQty: Int
        val partAggregationData = getOrdersAggregationPerPart(itemViewModel.itemNumber)
        approvedOutQty = partAggregationData?.totalCreated ?: 0
        val substituteItemNumbers = itemViewModel.substituteItems

        if(includingSubstitution && substituteItemNumbers != null) {
            substituteItemNumbers.forEach {
                //if the substitute item number was a substitute of a different part, here it will have a different data
                if(!it.isNullOrEmpty()) {
                    val listPartData = getOrdersAggregationPerPart(it)
                    approvedOutQty += listPartData?.totalCreated ?: 0
                }
            }
        }

        return approvedOutQty
    }

    private fun getOrdersAggregationPerPart(itemName: String): OrderPartAggregationData? {
        return SuppliesObservableUtils.getOrderPartAggregationData(itemName)
    }

    /**
     * Allocated out is approved + waiting for packaging + packaged. For example, aggregation
     * values 3, 2 and 1 give 6, and each substitute's triple is added while the flag is on.
     */
    private fun getAllocatedOut(itemViewModel: SuppliesItemViewModel): Int {
        var allocatedOutQty: Int
        var partAggregationData = getOrdersAggregationPerPart(itemViewModel.itemNumber)
        allocatedOutQty = partAggregationData?.let{ it.totalApproved + it.totalWaitingForPackaging + it.totalPackaged } ?: 0

        val substituteItemNumbers = itemViewModel.substituteItems

        if(includingSubstitution && substituteItemNumbers != null) {
            substituteItemNumbers.forEach {
                // Checked if the substitute item number was a substitute of a different part, here it will have a different data
                if(!it.isNullOrEmpty()) {
                    val listPartData = getOrdersAggregationPerPart(it)
                    allocatedOutQty += listPartData?.let { list -> list.totalApproved + list.totalWaitingForPackaging + list.totalPackaged } ?: 0
                }
            }
        }

        return allocatedOutQty
    }

    /**
     * Splits a raw unit count into boxes and loose units using mps, then formats both.
     */
    private fun getBoxesAndUnitsText(total: Int, mps: Int): String {
        val item = total
        val nbBoxes = SuppliesDataManager.getNumberOfBoxes(mps, item)
        val nbUnits = SuppliesDataManager.getNumberOfUnits(mps, item)
        return SuppliesUtils.getBoxesAndUnitsText(nbBoxes, nbUnits, false)
    }

    /**
     * Applies only when the summary's item number matches this screen's, ignoring case; it copies
     * the summary fields onto the model. Nothing is redrawn here, because drawing happens in
     * notifyPartSummarySubstitutesUpdated.
     */
    override fun notifyPartSummaryUpdated(partSummary: SupplyItem) {
        if (!TextUtils.isEmpty(supplyItemNumber) && supplyItemNumber.equals(partSummary.itemNumber, ignoreCase = true)) {
            val model = SuppliesObservableUtils.getModel(supplyItemNumber)
            model.quantityInTransit = partSummary.quantityInTransit
            model.orderedQuantity = partSummary.orderedQuantity
            model.quantityInStock = partSummary.quantityInStock
            model.canOrder = partSummary.canOrder
            model.daysLeft = partSummary.daysLeft
            model.safetyStockLevel = partSummary.safetyStockLevel
            model.forecastImpressions = partSummary.forecastImpressions
            model.netPrice = partSummary.netPrice
            model.isTrackAndTrace = partSummary.partNumberEntity.isTrackAndTrace
            supplyItemViewModel = model
        }
    }

    /**
     * The substitute list is stored even when no model is loaded yet, so later setUpScreen calls
     * still use it. With a model, the whole screen is rebuilt and the transit, ordered and balance
     * rows are drawn again.
     */
    override fun notifyPartSummarySubstitutesUpdated(partSummarySubstitutes: List<SupplyItem>) {
        substituteItems = partSummarySubstitutes
        val itemViewModel = supplyItemViewModel
        if (itemViewModel != null) {
            setUpScreen()
            updateQuantities(itemViewModel)
        }
    }

    /**
     * These three rows are drawn only from here, so their values change only through the checkbox
     * or the substitutes callback.
     */
    private fun updateQuantities(itemViewModel: SuppliesItemViewModel) {
        setupTransitInQty(itemViewModel)
        setupOrderInQty(itemViewModel)
        setupAvailabilityBalance(itemViewModel)
    }

    override fun onUpdateSupplyPartFailure() {
    }

    /**
     * Shows a localized error toast. The transit and ordered values become INVISIBLE, which keeps
     * their layout space, while the warning icons appear. The balance resets to the black frame
     * with empty text, and the stock, safety and out rows keep their last values.
     */
    override fun notifyPartSummaryFailed(apiException: APIException) {
        HPUIUtils.displayToast(PrintOSApplication.getAppContext(), HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), apiException))

        transitInLabel?.text = ""
        transitInLabel?.visibility = View.INVISIBLE
        transitWarning?.visibility = View.VISIBLE
        orderInLabel?.text = ""
        orderInLabel?.visibility = View.INVISIBLE
        orderedWarning?.visibility = View.VISIBLE

        val rotatedR10DrawableItem = AppCompatResources.getDrawable(PrintOSApplication.getAppContext(), R.drawable.rounded_white_r10_hpblack_stroke)
        stockAvailabilityBalanceLabel?.background = rotatedR10DrawableItem

        stockAvailabilityBalanceLabel?.text = ""
        balanceWarning?.visibility = View.VISIBLE
    }

    /**
     * WEB_VIEW_INTERFACE_NAME is the global name the chart script uses for the interface, and
     * DIRECT is compared case-insensitively against selectedPspType.
     */
    companion object {
        const val KEY_SUPPLY_ITEM_NUMBER = "KEY_SUPPLY_ITEM_NUMBER"
        const val DIRECT = "direct"
        private const val KEY_SELECTED_PSP_TYPE = "KEY_SELECTED_PSP_TYPE"
        private const val WEB_VIEW_INTERFACE_NAME = "app"
        private const val HTML_SUPPLY_FILE_NAME = "supply_item_chart.html"
        private val TAG = SupplyItemDetailsOverviewFragment::class.java.simpleName

        /**
         * Use this factory rather than the constructor: the arguments bundle is kept when the
         * system recreates the fragment, and readIntent reads it back.
         */
        @JvmStatic
        fun getInstance(supplyItemNumber: String, selectedPspType: String): SupplyItemDetailsOverviewFragment {
            val fragment = SupplyItemDetailsOverviewFragment()
            fragment.arguments = getBundle(supplyItemNumber, selectedPspType)
            return fragment
        }

        private fun getBundle(supplyItemNumber: String, selectedPspType: String): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(KEY_SUPPLY_ITEM_NUMBER, supplyItemNumber)
            bundle.putString(KEY_SELECTED_PSP_TYPE, selectedPspType)
            return bundle
        }
    }
}
