/*
 * Shows a supplies-inventory summary for one site: a header with a donut chart of part stock
 * states, three category panels, or else a no-permission or full-cycle-count view. onCreate
 * inflates the binding and sets up back handling, the toolbar and the floating action menu.
 * onStart, when the view model reports the site changed, hides the content layers, subscribes to
 * the view model's LiveData, asks it to load the summary and wires click listeners. Most observers
 * act only on non-null values and then write null back, so each emission is handled once. The
 * fullCycleCount flag, set by the selected-site observer, decides whether the summary observers
 * show data or the full-cycle-count container.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityScitexSuppliesCategoriesSummaryBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.errorview.ErrorView
import com.hp.printosmobile.presentation.modules.supplies.scitex.actions.ScitexEditPartScannerActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.categorydetails.ScitexCategoryDetailsActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.filter.ScitexSuppliesFilterActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.fullcyclecount.ScitexFullCycleCountInfoActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils
import com.hp.printosmobilelib.ui.widgets.TypefaceManager
import io.github.kobakei.materialfabspeeddial.FabSpeedDialMenu
import java.util.Objects

class ScitexSuppliesCategoriesSummaryActivity : BaseActivity() {

    /**
     * Scoped to this activity through the viewModels delegate, so the same instance and its
     * LiveData survive configuration changes.
     */
    val viewModel by viewModels<ScitexSuppliesCategoriesSummaryMVVM>()
    /**
     * Read lazily from the launch intent; null when the activity was started without the extra,
     * which the companion startActivity always puts.
     */
    private val selectedSiteName by lazy { intent.getStringExtra(SELECTED_SITE_NAME) }
    /**
     * Created on first use by getFabMenu; populateFabMenu reads menu.size(), so the menu must
     * exist before it runs.
     */
    lateinit var menu: FabSpeedDialMenu
    lateinit var binding: ActivityScitexSuppliesCategoriesSummaryBinding
    /**
     * True when the selected site is not approved; it switches the title and makes the data-layer
     * and summary observers show the full-cycle-count container instead of inventory data.
     */
    private var fullCycleCount: Boolean = false
    override fun getLayoutResource()= R.layout.activity_scitex_supplies_categories_summary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding root becomes the content view, and every view below is reached through this
        // binding.
        binding = ActivityScitexSuppliesCategoriesSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Analytics.sendEvent("view screen", "Scitex Supplies")
        // Shown only for a non-empty extra; the selected-site observer later overwrites the
        // subtitle with the site it receives.
        if (!selectedSiteName.isNullOrEmpty()) setupToolbarSubTitle(selectedSiteName)
        // The loading layer stays visible until the isLoading observer reports false.
        HPUIUtils.setVisibility(true, binding.loadingLayer)
        setupBackPressedCallback()
        setupToolbar()
        setupFabMenu()
    }

    private fun setupBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Clears the repository's shared inventory summary and sites data before the
                // activity finishes.
                ScitexRepository.getInstance().resetInventorySummary()
                ScitexRepository.getInstance().resetInventorySitesData()
                println("Back button pressed")
                finish()
            }
        })
    }

    private fun setupFabMenu() {
        // getFabMenu runs first here, creating the menu, so populateFabMenu and the FAB below all
        // work on that one instance.
        setupFabButtonListeners()
        populateFabMenu(getFabMenu())
        binding.actionsFab.menu = getFabMenu()
    }

    private fun populateFabMenu(fabMenu: FabSpeedDialMenu) {
        for (action in ScitexSuppliesActionsEnum.getGlobalActionsList()) {
            // Each item goes into group 0 with order one past the current size, so items keep
            // their list order; on an empty menu the first gets order 1, the second 2.
            fabMenu.add(0, action.itemId, menu.size() + 1, action.titleResID)
                .setIcon(action.iconResID)
        }
    }

    private fun setupFabButtonListeners() {
        HPUIUtils.setupFabSpeedDialMenu(this, binding.actionsFab, getFabMenu())
        // Removing existing listeners before adding keeps repeated setup from stacking duplicate
        // callbacks.
        binding.actionsFab.removeAllOnStateChangeListeners()
        binding.actionsFab.addOnStateChangeListener { opened ->
            if (opened) Analytics.sendEvent("user clicks the fab")
            // The main button swaps to a close icon while the menu is open and back to the
            // supplies icon when it closes.
            binding.actionsFab.mainFab.setImageResource(if (opened) R.drawable.icon_floater_close_white else R.drawable.scitex_supplies_fab_icon)
        }
        binding.actionsFab.removeAllOnMenuItemClickListeners()
        // Only the three scanner actions are matched; any other item id falls through the when and
        // does nothing.
        binding.actionsFab.addOnMenuItemClickListener { _, label, itemId ->
            when {
                itemId == ScitexSuppliesActionsEnum.ADD_ITEMS_TO_INVENTORY.itemId -> {
                    ScitexEditPartScannerActivity.startActivity(this, ScitexSuppliesActionsEnum.ADD_ITEMS_TO_INVENTORY, "")
                }

                itemId == ScitexSuppliesActionsEnum.ADHOC_INVENTORY_CHANGE.itemId -> {
                    ScitexEditPartScannerActivity.startActivity(this, ScitexSuppliesActionsEnum.ADHOC_INVENTORY_CHANGE, "")
                }

                itemId == ScitexSuppliesActionsEnum.SUPPLY_ITEM_CONSUMPTION.itemId -> {
                    ScitexEditPartScannerActivity.startActivity(this, ScitexSuppliesActionsEnum.SUPPLY_ITEM_CONSUMPTION, "")
                }
            }
        }
    }

    private fun getFabMenu() : FabSpeedDialMenu {
        // The isInitialized check makes this a lazy getter, so every caller gets the same menu
        // object.
        if (!::menu.isInitialized) menu = FabSpeedDialMenu(this)
        return this.menu
    }

    override fun onStart() {
        super.onStart()
        // Runs only when selectedSiteNotChanged returns false; all four content containers are
        // hidden first so only the observers below decide what becomes visible.
        if (!viewModel.selectedSiteNotChanged()) {
            HPUIUtils.setVisibility(false, binding.dataLayer, binding.errorLayer, binding.noPermissionContainer,binding.fullCycleCountContainer)
            observeReadPermissionLiveData()// check if user has scitex permission then observe all liveData otherwise show no permission
            loadInventorySummary()
            setupListeners()
        }
    }

    private fun setupListeners() {
        // Both the header container and its chart open the full inventory, while each category
        // panel and its own chart open that category.
        binding.headerIncludedLayout.scitexCategorySummaryHeaderContainer.setOnClickListener { openAllInventory() }
        binding.headerIncludedLayout.summaryChartContainer.setOnClickListener { openAllInventory() }
        binding.inksCategoryPanel.binding.summaryChartContainer.setOnClickListener { openInkCategoryDetails() }
        binding.inksCategoryPanel.setOnClickListener { openInkCategoryDetails() }
        binding.printheadsCategoryPanel.binding.summaryChartContainer.setOnClickListener { openPrintheadsCategoryDetails() }
        binding.printheadsCategoryPanel.setOnClickListener { openPrintheadsCategoryDetails() }
        binding.wwcCategoryPanel.binding.summaryChartContainer.setOnClickListener { openWWCCategoryDetails() }
        binding.wwcCategoryPanel.setOnClickListener { openWWCCategoryDetails() }
        // Retry just asks the view model to load again; the observers attached in onStart handle
        // the result.
        binding.errorIncludedLayout.retryButton.setOnClickListener { loadInventorySummary() }
        binding.toolbarIncludedLayout.menuFilter.setOnClickListener { ScitexSuppliesFilterActivity.startActivity(this) }
        binding.continueButton.setOnClickListener {
            val selectedSiteName: CharSequence = binding.toolbarIncludedLayout.toolbarSubtitle.text
            // Passes the site name currently in the toolbar subtitle and whether the filter icon
            // is shown, then finishes this screen so it does not stay under the next one.
            ScitexFullCycleCountInfoActivity.startActivity(this, selectedSiteName, binding.toolbarIncludedLayout.menuFilter.visibility == View.VISIBLE)
            finish()
        }
    }

    private fun loadInventorySummary() {
        viewModel.loadInventorySummary()
    }

    private fun observeReadPermissionLiveData() {
        observeLiveData()
        // Only an explicit false shows the no-permission layout; null and true are ignored here.
        viewModel.hasUserAccessScitexSIMPermission.observe(this) {
            if (it == false) showNoPermissionLayout()
        }
    }

    private fun observeLiveData() {
        viewModel.isLoading.observe(this) {
            if (it != null) {
                HPUIUtils.setVisibility(it, binding.loadingLayer)
                // Writing null back marks the value consumed so a later re-observe does not replay
                // it.
                viewModel.isLoading.value = null
            }
        }
        // This value is not cleared, so it stays readable by the selected-site observer's
        // permission check.
        viewModel.hasEditPermission.observe(this) {
            if (it != null) HPUIUtils.setVisibility(it, binding.actionsFab)
        }
        viewModel.selectedSiteLiveData.observe(this) {
            if (it != null) {
                // The repository's summary is cleared before any new fetch for the incoming site.
                ScitexRepository.getInstance().resetInventorySummary()
                // Approved only when the flag is exactly true; a null approved flag takes the
                // full-cycle-count path.
                val approved = it.approved == true
                setupToolbarSubTitle(it.siteName)
                if (approved) {
                    fullCycleCount = false
                    setupToolbarTitle()
                    viewModel.fetchSiteInventory(it.siteId)
                } else {
                    fullCycleCount = true
                    setupToolbarTitle()
                    // Fetches only when both permissions are true and shows no-permission when
                    // either is false; if one is still null and the other not false, for example
                    // edit true and SIM null, neither branch runs.
                    if (viewModel.hasEditPermission.value == true && viewModel.hasUserAccessScitexSIMPermission.value == true) {
                        viewModel.fetchSiteInventory(it.siteId)
                    } else if (viewModel.hasEditPermission.value == false || viewModel.hasUserAccessScitexSIMPermission.value == false) {
                        showNoPermissionLayout()
                    }
                }
                viewModel.selectedSiteLiveData.value = null
            }
        }
        viewModel.isDataLayerVisible.observe(this) {
            // While fullCycleCount is set, emissions are ignored and left uncleared.
            if (!fullCycleCount) {
                if (it != null) {
                    HPUIUtils.setVisibility(it, binding.dataLayer)
                    // The error, no-permission and full-cycle-count containers always get the
                    // opposite visibility of the data layer.
                    HPUIUtils.setVisibility(!it, binding.errorLayer, binding.noPermissionContainer, binding.fullCycleCountContainer)
                    viewModel.isDataLayerVisible.value = null
                }
            }
        }
        viewModel.isError.observe(this) {
            if (it != null) {
                HPUIUtils.setVisibility(false, binding.dataLayer, binding.noPermissionContainer, binding.fullCycleCountContainer)
                HPUIUtils.setVisibility(true, binding.errorLayer)
                // Turns the error into a localized message, which ErrorView shows in the included
                // error layout along with the error kind.
                val errorMsg: String? = HPLocaleUtils.getSimpleErrorMsg(
                    this,
                    it
                )
                ErrorView().displayErrorView(
                    binding.errorIncludedLayout.errorLayout, errorMsg, it.kind,
                    false,
                    true, true,
                    null
                )
                viewModel.isError.value = null
            }
        }
        viewModel.isFilterIconVisible.observe(this) {
            if (it != null) {
                HPUIUtils.setVisibility(it, binding.toolbarIncludedLayout.menuFilter)
                viewModel.isFilterIconVisible.value = null
            }
        }

        viewModel.shouldPushFilterScreen.observe(this) {
            if (Objects.nonNull(it) && it == true) {
                // Cleared before launching so the filter screen is pushed once per request.
                viewModel.shouldPushFilterScreen.value = null
                ScitexSuppliesFilterActivity.startActivity(this)
            }
        }


        viewModel.summaryModel.observe(this) {
            // In full-cycle-count mode the container is shown whatever the emitted value is, and
            // the value is not cleared.
            if (fullCycleCount) {
                HPUIUtils.setVisibility(
                    false, binding.loadingLayer, binding.errorLayer,
                    binding.dataLayer, binding.noPermissionContainer
                )
                HPUIUtils.setVisibility(true, binding.fullCycleCountContainer)
            } else if (it != null) {
                bindSummaryHeader(it)
                // Each panel gets its category type together with the matching slice of the
                // summary model.
                binding.inksCategoryPanel.updateViewModel(ScitexCategoryTypesEnum.INK, it.inksCategorySummaryModel)
                binding.printheadsCategoryPanel.updateViewModel(ScitexCategoryTypesEnum.PRINTHEADS, it.printheadsCategorySummaryModel)
                binding.wwcCategoryPanel.updateViewModel(ScitexCategoryTypesEnum.WWC, it.wWCCategorySummaryModel)
                viewModel.summaryModel.value = null
            }
        }
    }

    private fun setupToolbarSubTitle(selectedSiteName: String?) {
        // The continue button later reads this text back as the site name.
        binding.toolbarIncludedLayout.toolbarSubtitle.text = selectedSiteName
        HPUIUtils.setVisibility(true, binding.toolbarIncludedLayout.toolbarSubtitle)
    }

    private fun showNoPermissionLayout() {
        HPUIUtils.setVisibility(false, binding.loadingLayer, binding.errorLayer, binding.dataLayer, binding.fullCycleCountContainer)
        HPUIUtils.setVisibility(true, binding.noPermissionContainer)
        // The whole message is first styled as regular 20sp text in one color, then the second
        // pass applies the bold typeface through setSpannableForSubstringsUsingTags.
        val pattern = getString(R.string.scitex_sim_no_front_permission_granted_msg)
        val spannableStringUtils =
            SpannableStringUtils(pattern)
        spannableStringUtils.setSpannable(
            TypefaceManager.getTypeface(
                this,
                TypefaceManager.HPTypeface.HP_REGULAR
            ), resources.getDimension(R.dimen.font20sp).toInt(), resources.getColor(R.color.c222op, null), 0, pattern.length
        )
        spannableStringUtils.setSpannableForSubstringsUsingTags(this, TypefaceManager.HPTypeface.HP_BOLD, R.dimen.font20sp, R.color.c222op, false)
        binding.tvNoPermission.text = spannableStringUtils.spannableString
    }

    /**
     * Three cases: no items shows the empty layout yet still binds the chart and icon; every item
     * with hide exactly true shows the empty layout and returns before the chart; otherwise the
     * stock status text is set. With 3 items and 2 hidden, the third case runs.
     */
    private fun bindSummaryHeader(model: ScitexInventorySummaryDataView) {
        binding.headerIncludedLayout.partIcon.setImageResource(R.drawable.supplies_scitex)
        binding.headerIncludedLayout.summaryTitle.text =
            getString(R.string.scitex_category_summary_header_title)
        if (model.allInventory.isEmpty()) {
            showEmptyCategoryLayout()
        } else if (model.allInventory.filter { it.hide == true }.size == model.allInventory.size) {
            showEmptyCategoryLayout()
            return
        } else {
            HPUIUtils.setVisibilityForViews(
                true, binding.headerIncludedLayout.summaryLabel,
                binding.headerIncludedLayout.summaryChartContainer
            )
            // Running-low wins over order-point, and its count adds both; 2 running low and 3 at
            // order point show 5 in the critical color, while 0 and 3 show 3 in the order-point
            // color.
            if (model.getPartsRunningLowCount() > 0) {
                resetSubTitlePadding()
                setTitleTextAndStyle(model.getPartsRunningLowCount() + model.getPartsOrderPointCount(), true)
            } else if (model.getPartsOrderPointCount() > 0) {
                resetSubTitlePadding()
                setTitleTextAndStyle(model.getPartsOrderPointCount(), false)
            } else {
                //All parts are good
                val pattern = getString(R.string.scitex_sim_you_are_well_stocked)
                val spannableStringUtils =
                    SpannableStringUtils(pattern)
                val fontDimen = resources.getDimension(R.dimen.font14sp).toInt()
                val fontColor = resources.getColor(R.color.scitex_good_color, null)
                spannableStringUtils.setSpannable(
                    TypefaceManager.getTypeface(
                        this,
                        TypefaceManager.HPTypeface.HP_BOLD
                    ), fontDimen, fontColor, 0, pattern.length
                )
                binding.headerIncludedLayout.summarySubtitle.text = spannableStringUtils.spannableString
                binding.headerIncludedLayout.summaryLabel.setTextColor(
                    resources.getColor(
                        R.color.scitex_good_color,
                        null
                    )
                )
                binding.headerIncludedLayout.summaryLabel.text = getString(R.string.scitex_sim_order_no_need_to_order_more)
                increaseSubTitlePadding()
            }
        }
        // Chart and icon are bound for both the empty and the populated cases; only the all-hidden
        // case skips them.
        bindHeaderChart(model)
        bindHeaderChartIcon(model)
    }

    private fun showEmptyCategoryLayout() {
        // INVISIBLE keeps the chart's space in the layout, so the header does not shift.
        binding.headerIncludedLayout.summaryChartContainer.visibility = View.INVISIBLE
        binding.headerIncludedLayout.summarySubtitle.setTextColor(
            resources.getColor(
                R.color.c224op, null
            )
        )
        binding.headerIncludedLayout.summarySubtitle.typeface =
            TypefaceManager.getTypeface(
                binding.headerIncludedLayout.summarySubtitle.context,
                TypefaceManager.HPTypeface.HP_REGULAR
            )
        binding.headerIncludedLayout.summarySubtitle.text =
            getString(R.string.scitex_no_parts_for_this_category)
        // Uses the larger top padding, as the well-stocked case does, and hides the status label.
        increaseSubTitlePadding()
        HPUIUtils.setVisibilityForViews(false, binding.headerIncludedLayout.summaryLabel)
    }

    private fun increaseSubTitlePadding() {
        // setPadding takes raw pixels, so the top becomes 15 px while left, right and bottom keep
        // their current values.
        binding.headerIncludedLayout.summarySubtitle.setPadding(
            binding.headerIncludedLayout.summarySubtitle.paddingLeft, INCREASED_TITLE_TOP_PADDING,
            binding.headerIncludedLayout.summarySubtitle.paddingRight, binding.headerIncludedLayout.summarySubtitle.paddingBottom
        )
    }

    private fun resetSubTitlePadding() {
        // Sets the top back to 5 px, used whenever a running-low or order-point count is shown.
        binding.headerIncludedLayout.summarySubtitle.setPadding(
            binding.headerIncludedLayout.summarySubtitle.paddingLeft, DEFAULT_TITLE_TOP_PADDING,
            binding.headerIncludedLayout.summarySubtitle.paddingRight, binding.headerIncludedLayout.summarySubtitle.paddingBottom
        )
    }

    private fun setTitleTextAndStyle(count: Int, running: Boolean) {
        // The count is passed both as the plural quantity and as its format argument, and the
        // result is inserted into the running-low or order-point sentence.
        val bold = resources.getQuantityString(R.plurals.scitex_supplies, count, count)

        val pattern: String = if (running) getString(R.string.scitex_supplies_running_low_text, bold)
        else getString(R.string.scitex_supplies_order_point_text, bold)

        val spannableStringUtils = SpannableStringUtils(pattern)
        // Holds a color resource id: it is resolved with getColor for the spans and text color,
        // and passed as an id to the tag-styling pass.
        val fontColor =
            if (running) R.color.scitex_critical_color else R.color.scitex_order_point_color

        // The regular 18sp span covers the first bold.length characters of the pattern; tagged
        // substrings are then restyled bold at 24sp.
        spannableStringUtils.setSpannable(
            TypefaceManager.getTypeface(
                this,
                TypefaceManager.HPTypeface.HP_REGULAR
            ), resources.getDimension(R.dimen.font18sp).toInt(), resources.getColor(fontColor, null), 0, bold.length
        )
        spannableStringUtils.setSpannableForSubstringsUsingTags(this, TypefaceManager.HPTypeface.HP_BOLD, R.dimen.font24sp, fontColor, false)
        binding.headerIncludedLayout.summarySubtitle.setTextColor(resources.getColor(fontColor, null))
        binding.headerIncludedLayout.summarySubtitle.text = spannableStringUtils.spannableString

        binding.headerIncludedLayout.summaryLabel.setTextColor(
            resources.getColor(R.color.hp_black, null)
        )
        binding.headerIncludedLayout.summaryLabel.typeface = TypefaceManager.getTypeface(
            binding.headerIncludedLayout.summaryLabel.context,
            TypefaceManager.HPTypeface.HP_BOLD
        )
        binding.headerIncludedLayout.summaryLabel.text =
            getString(R.string.fragment_supplies_warning_text_description)


    }

    private fun bindHeaderChartIcon(model: ScitexInventorySummaryDataView) {
        // Expired shows a red warning, about-to-expire an orange one, valid hides the icon; any
        // other value, including null, leaves the icon as it was.
        when (model.inventorySummaryConsumablesSerialsStatusEnum) {
            ScitexConsumableSerialStatusEnum.EXPIRED -> {
                HPUIUtils.setVisibility(true, binding.headerIncludedLayout.chartInfoIcon)
                binding.headerIncludedLayout.chartInfoIcon.setImageResource(R.drawable.scitex_warning_red)
            }

            ScitexConsumableSerialStatusEnum.ABOUT_TO_EXPIRE -> {
                HPUIUtils.setVisibility(true, binding.headerIncludedLayout.chartInfoIcon)
                binding.headerIncludedLayout.chartInfoIcon.setImageResource(R.drawable.scitex_warning_orange)
            }

            ScitexConsumableSerialStatusEnum.VALID -> HPUIUtils.setVisibility(false, binding.headerIncludedLayout.chartInfoIcon)

            else -> {/* DO NOTHING */
            }
        }
    }

    private fun bindHeaderChart(model: ScitexInventorySummaryDataView) {
        // Configures a static donut: no legend, rotation, tap highlight, description or center
        // text, a white hole at 50 percent radius, and touch disabled.
        val summaryPiChart = binding.headerIncludedLayout.summaryPiechart
        summaryPiChart.legend.isEnabled = false
        summaryPiChart.isRotationEnabled = false
        summaryPiChart.isHighlightPerTapEnabled = false
        summaryPiChart.setDescription("")
        summaryPiChart.setDrawCenterText(false)
        summaryPiChart.isDrawHoleEnabled = true
        summaryPiChart.holeRadius = 50f
        summaryPiChart.setHoleColor(Color.WHITE)
        summaryPiChart.rotationAngle = 0f
        summaryPiChart.setTouchEnabled(false)
        displayPieChart(
            model.getPartsRunningLowCount().toFloat(),
            model.getPartsOrderPointCount().toFloat(), model.getPartsGoodCount().toFloat(),
            model.getPartsOverstockCount().toFloat(), summaryPiChart
        )
    }

    private fun displayPieChart(
        partsRunningLowCount: Float, partsOrderPointCount: Float, partsGoodCount: Float,
        partsOverStockCount: Float, summaryPiChart: PieChart
    ) {
        // Each slice is its count divided by this total; 2 running low, 3 at order point, 5 good
        // and 0 overstock give 0.2, 0.3 and 0.5, and the overstock slice is skipped.
        val consumablesCount =
            partsRunningLowCount + partsOrderPointCount + partsGoodCount + partsOverStockCount

        val yVals = ArrayList<Entry>()
        val colors = ArrayList<Int>()
        val xData = ArrayList<String>()
        // Incremented only for non-zero counts, so x indexes stay consecutive, and colors and
        // empty labels line up with entries by position.
        var index = 0
        if (partsRunningLowCount > 0) {
            yVals.add(Entry(partsRunningLowCount / consumablesCount, index))
            colors.add(ContextCompat.getColor(this, R.color.scitex_critical_color))
            xData.add("")
            index++
        }
        if (partsOrderPointCount > 0) {
            yVals.add(Entry(partsOrderPointCount / consumablesCount, index))
            colors.add(
                ContextCompat.getColor(
                    this,
                    R.color.scitex_order_point_color
                )
            )
            xData.add("")
            index++
        }
        if (partsGoodCount > 0) {
            yVals.add(Entry(partsGoodCount / consumablesCount, index))
            colors.add(ContextCompat.getColor(this, R.color.scitex_good_color))
            xData.add("")
            index++
        }
        if (partsOverStockCount > 0) {
            yVals.add(Entry(partsOverStockCount / consumablesCount, index))
            colors.add(
                ContextCompat.getColor(
                    this,
                    R.color.scitex_over_stock_color
                )
            )
            xData.add("")
            index++
        }
        //All values are zero, So add default color
        if (index == 0) {
            // Every division above sits behind a greater-than-zero check, so an all-zero total is
            // never divided by and instead draws a single full slice.
            yVals.add(Entry(1f, index))
            colors.add(ContextCompat.getColor(this, R.color.scitex_good_color))
            xData.add("")
        }

        // TAG is only the data set label; the legend that would show it is disabled.
        val dataSet = PieDataSet(yVals, TAG)
        dataSet.setDrawValues(false)
        dataSet.colors = colors
        dataSet.setSliceSpace(0f)
        dataSet.sliceSpace = 1f
        // PieData takes one x label per entry, hence the empty string added alongside each entry.
        summaryPiChart.data = PieData(xData, dataSet)
        // Clears any highlight before invalidate redraws the chart with the new data.
        summaryPiChart.highlightValues(null)
        summaryPiChart.invalidate()
    }

    private fun setupToolbar() {
        // The filter and pod items start hidden; the isFilterIconVisible observer may show the
        // filter later.
        HPUIUtils.setVisibility(false, binding.toolbarIncludedLayout.menuFilter, binding.toolbarIncludedLayout.menuPod)
        setupToolbarTitle()
        setupToolbar(binding.toolbarIncludedLayout.toolbar)
        binding.toolbarIncludedLayout.toolbar.setNavigationOnClickListener {
            // Routing through the dispatcher sends toolbar navigation to the same callback, so the
            // repository is reset there as well.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupToolbarTitle() {
        // Called at setup and again by the selected-site observer after fullCycleCount changes.
        binding.toolbarIncludedLayout.toolbarDisplayTitle.text = if (fullCycleCount) getString(R.string.track_trace_fragment_name)
        else getString(R.string.scitex_supplies_summary_screen_title)
    }

    private fun openInkCategoryDetails() = ScitexCategoryDetailsActivity.openInkCategoryDetails(this)

    private fun openPrintheadsCategoryDetails() = ScitexCategoryDetailsActivity.openPrintheadsCategoryDetails(this)

    private fun openWWCCategoryDetails() = ScitexCategoryDetailsActivity.openWWCCategoryDetails(this)

    private fun openAllInventory() = ScitexCategoryDetailsActivity.openAllInventory(this)

    companion object {
        const val TAG = "ScitexSuppliesCategoriesActivity"

        // Intent extra key built from TAG, read lazily by selectedSiteName.
        const val SELECTED_SITE_NAME = TAG + "_SELECTED_SITE_NAME"

        // Top padding values in pixels for the subtitle, used by increaseSubTitlePadding and
        // resetSubTitlePadding.
        const val INCREASED_TITLE_TOP_PADDING = 15
        const val DEFAULT_TITLE_TOP_PADDING = 5

        @JvmStatic
        fun startActivity(context: Context, selectedSiteName: String) {
            val intent = Intent(context, ScitexSuppliesCategoriesSummaryActivity::class.java)
            intent.putExtra(SELECTED_SITE_NAME, selectedSiteName)
            // CLEAR_TOP closes any activities above an existing instance of this screen in the
            // task instead of stacking a second copy on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }
}
