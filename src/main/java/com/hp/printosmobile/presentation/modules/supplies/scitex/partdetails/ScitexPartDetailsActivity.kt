/*
 * Shows one Scitex part's details: a header with stock count, days left and expiry banner, a
 * status chart, a serial list, and an overflow menu of part actions. startActivity passes the
 * category ordinal and part code as extras, which are read lazily and pushed into
 * ScitexPartDetailsMVVM on every onStart before it loads. The view model's LiveData drives
 * everything shown: the loading layer, error toasts, hide results, the part summary and the edit
 * permission. The permission is stored in hasEditPermissionsFlag, and invalidateOptionsMenu makes
 * onPrepareOptionsMenu show or hide the overflow item. The chosen action comes back as an event
 * bus event: hiding goes through the view model, and any other action opens the edit landing
 * screen with the cached quantity.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityScitexPartDetailsBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.supplies.line_chart.LineChartDataEntry
import com.hp.printosmobile.presentation.modules.supplies.line_chart.LineChartDataSource
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils
import com.hp.printosmobile.presentation.modules.supplies.scitex.actions.EditScitexPartLandingActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexCategoryTypesEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexConsumableSerialStatusEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexPartStatusEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesActionsEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartSummary
import com.hp.printosmobile.utils.DialogManager
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration
import com.hp.printosmobilelib.ui.widgets.TypefaceManager
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPToast
import org.greenrobot.eventbus.Subscribe

class ScitexPartDetailsActivity : BaseActivity() {

    // region members
    lateinit var binding: ActivityScitexPartDetailsBinding
    /**
     * A missing extra becomes "-", and that dash then appears in the toolbar title and is sent to
     * the view model as the part code.
     */
    private val partCode: String by lazy {
        intent.getStringExtra(KEY_PART_CODE) ?: "-"
    }
    private val categoryEnum: ScitexCategoryTypesEnum by lazy {
        // The category travels as an ordinal, so a missing extra gives index 0, the first
        // constant; an index outside the enum's range throws when this is first read.
        ScitexCategoryTypesEnum.values()[intent.getIntExtra(KEY_CATEGORY_ENUM, 0)]
    }
    /**
     * Stays false until hasEditPermissionsLiveData emits, so the overflow item starts hidden and
     * disabled.
     */
    private var hasEditPermissionsFlag = false
    /**
     * Cached from the latest part summary and 0 before any summary arrives; it picks the popup
     * variant and is passed to the edit screen.
     */
    private var partQuantity = 0
    val viewModel: ScitexPartDetailsMVVM by viewModels()
    // endregion

    // region override methods
    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before setupToolbar and the observers
        // use it.
        binding = ActivityScitexPartDetailsBinding.inflate(layoutInflater);
        Analytics.sendEvent("view screen", "part details")
        setContentView(binding.root)
        // onPrepareOptionsMenu reads hasEditPermissionsFlag, not the repository, so the overflow
        // item's visibility still follows the permission observer set up below.
        if(ScitexRepository.getInstance().hasEditPermission == true) {
            invalidateOptionsMenu()
        }
        setupToolbar()
        // Observers are registered here in onCreate, while loading starts in onStart, so they
        // already exist when the first results are posted.
        observeInventorySummary()
        setupObservers()
    }

    /**
     * {@inheritDoc}
     * Initialize the menu items to modify
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val overflow = menu?.findItem(R.id.menu_item_more_options)
        // mutate gives this menu item its own drawable state, so the blue tint does not spread to
        // other users of the same icon resource.
        val icon = overflow?.icon?.mutate()
        icon?.let {
            val tintColor = binding.root.context.resources.getColor(R.color.hp_blue, null)
            val color = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
            it.colorFilter = color
        }

        overflow?.icon = icon
        // Visibility and enabled state move together, so a hidden item can't be triggered.
        overflow?.isVisible = hasEditPermissionsFlag
        overflow?.isEnabled = hasEditPermissionsFlag

        return true
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.scitex_part_details_menu, menu)
        return true
    }

    /**
     * {@inheritDoc}
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.menu_item_more_options) {
            onMoreOptionsClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * {@inheritDoc}
     */
    override fun getLayoutResource() = R.layout.activity_scitex_part_details

    /**
     * {@inheritDoc}
     */
    override fun onStart() {
        super.onStart()
        // This runs on every start, so details reload each time the activity becomes visible
        // again, for example on return from the edit screen.
        loadPartDetails()
    }

    /**
     * {@inheritDoc}
     */
    override fun renewSessionOn401() = false
    // endregion

    // region event bus
    @Subscribe
    fun onScitexSuppliesActionClicked(event: ScitexPartActionsPopup.ScitexPartActionClickedEvent) {
        // HIDE_ITEM is handled here, and its outcome comes back through isHideSuccess or
        // isFailedToHidePart; every other action opens the edit landing screen with the cached
        // quantity and part code.
        val actionEnum = event.actionEnum
        if (actionEnum == ScitexSuppliesActionsEnum.HIDE_ITEM) {
            viewModel.hidePart(partCode, this)
        } else {
            EditScitexPartLandingActivity.startActivity(this, event.actionEnum, partQuantity, partCode, false, 0)
        }
        Analytics.sendEvent("user selects action from menu", actionEnum.analyticsLabel)
    }
    // endregion

    // region private methods
    private fun observeInventorySummary(){
        // The repository's LiveData is observed with this activity as owner, and each inventory
        // summary it emits is handed to the view model.
        val observableResponse = ScitexRepository.getInstance().getInventorySummary()
        observableResponse.observe(this, {
            viewModel.handleInventorySummaryResult(it)
        })
    }

    private fun setupToolbar() {
        val title = getString(R.string.scitex_part_details_screen_title, partCode)
        val spannedTitle = SpannableString(title)

        // Set font style to the Part code
        val spanStartIndex: Int = title.indexOf(partCode)
        // The bold span covers the part code inside the formatted title; for example, a code of
        // length 4 found at index 5 is styled from 5 to 9.
        val spanEndIndex: Int = spanStartIndex + partCode.length
        val typefaceTypeBold = CustomTypefaceSpan("", TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_BOLD))
        spannedTitle.setSpan(typefaceTypeBold, spanStartIndex, spanEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        binding.toolbarIncludedLayout.toolbarDisplayTitle.setText(spannedTitle)

        setupToolbar(binding.toolbarIncludedLayout.toolbar)
    }

    private fun onMoreOptionsClicked() {
        Analytics.sendEvent("user click the menu button")
        // The popup gets true when the cached quantity is zero or less, which includes the time
        // before the first summary arrives.
        DialogManager.openDialog(ScitexPartActionsPopup.getInstance(partQuantity <= 0),
                this, "ScitexPartActionsPopup")
    }

    private fun loadPartDetails() {
        // Both properties must be set before loadPartDetails, because the view model reads them
        // during the load.
        viewModel.categoryEnum = categoryEnum
        viewModel.partCode = partCode
        viewModel.loadPartDetails()
    }

    private fun setupObservers() {
        viewModel.hasEditPermissionsLiveData.observe(this, {
            // A null permission counts as no permission, and invalidating the menu re-runs
            // onPrepareOptionsMenu with the new flag.
            hasEditPermissionsFlag = it ?: false
            invalidateOptionsMenu()
        })

        viewModel.isLoading.observe(this, { isLoading ->
            HPUIUtils.setVisibility(isLoading!!, binding.loadingLayer)
        })

        viewModel.isError.observe(this, { error ->
            error?.let {
                val errorMsg = HPLocaleUtils.getSimpleErrorMsg(this, error)
                HPToast.createWith(this).setText(errorMsg).show()
                // Resetting to null after the toast means a value redelivered to an observer later
                // won't show the same error again; the let above skips the null.
                viewModel.isError.postValue(null)
            }
        })

        viewModel.isFailedToHidePart.observe(this, {
            if (it == true) {
                Analytics.sendEvent("hide item(failed)")
                HPToast.createWith(this).setText(getString(R.string.scitex_sim_failed_to_hide_part, partCode)).show()
                // Cleared in the same way, so the failure toast appears once per failed hide.
                viewModel.isFailedToHidePart.postValue(null)
            }
        })

        viewModel.isHideSuccess.observe(this, { isHideSuccess ->
            if (isHideSuccess == true) {
                Analytics.sendEvent("hide item(success)")
                // A successful hide closes the screen, since the part it describes is now hidden.
                finish()
            }
        })

        viewModel.partSummaryLiveData.observe(this) {
            if (it != null) {
                // The quantity is cached before rendering, so menu actions picked later use the
                // quantity on screen.
                partQuantity = it.quantity
                displayPartDetails(it)
            }
        }
    }

    private fun displayPartDetails(dataModel: ScitexPartSummary) {
        displayHeader(dataModel)
        displayLineChart(dataModel)
        displayAdapter(dataModel)
    }

    private fun displayLineChart(dataModel: ScitexPartSummary) {
        // With an empty status the chart is hidden and a no-information message is shown in its
        // place, and the method returns before building any entries.
        if (dataModel.status.isEmptyDataModel) {
            binding.lineChartView.visibility = View.GONE
            binding.noStatusInformation.visibility = View.VISIBLE
            binding.noStatusInformation.text = getString(R.string.no_information_to_display)
            return
        }
        val entries = ArrayList<LineChartDataEntry>()
        // Three entries are built in order: running low, order point and good, each with the label
        // and colour of its status enum and its quantity, and the part's total quantity is passed
        // to the chart alongside them.
        entries.add(LineChartDataEntry.from(getString(ScitexPartStatusEnum.RUNNING_LOW.nameResourceId), ScitexPartStatusEnum.RUNNING_LOW.colorResourceId,
                dataModel.status.runningLowQuantity))
        entries.add(LineChartDataEntry.from(getString(ScitexPartStatusEnum.ORDER_POINT.nameResourceId), ScitexPartStatusEnum.ORDER_POINT.colorResourceId,
                dataModel.status.orderQuantity))
        entries.add(LineChartDataEntry.from(getString(ScitexPartStatusEnum.GOOD.nameResourceId), ScitexPartStatusEnum.GOOD.colorResourceId,
                dataModel.status.goodQuantity))
        val dataSource =  LineChartDataSource.from(entries)
        binding.lineChartView.updateViewModel(dataSource, dataModel.quantity)
    }

    private fun displayAdapter(dataModel: ScitexPartSummary) {
        // A new adapter is built from the summary's serial list each time a summary arrives.
        val items = dataModel.toScitexSerialList()
        val adapter = PartDetailsAdapter(
            items, dataModel.scitexCategoryEnum,
            true,
            false,
            false
        )
        with(binding.itemsRecyclerView) {
            setAdapter(adapter)
            // The adapter is replaced on every load, so the divider is added only once; without
            // this check another decoration would stack on each reload, and the item count it gets
            // comes from the first load.
            if (itemDecorationCount == 0) addItemDecoration(DividerItemDecoration(context, items.size + 1, false))
        }
    }

    private fun displayHeader(dataModel: ScitexPartSummary) {
        updateHeaderIcon(dataModel)
        updateHeaderDescription(dataModel)
        updateInStockLabel(dataModel)
        updateDaysLeft(dataModel)
        hideHeaderArrow()
        updateHeaderBackgroundColor()
    }

    private fun updateHeaderBackgroundColor() {
        val color = resources.getColor(R.color.c9a, null)
        binding.headerIncludedLayout.supplyItemContainer.setBackgroundColor(color)
    }

    private fun hideHeaderArrow() {
        HPUIUtils.setVisibility(false, binding.headerIncludedLayout.clickArrow)
    }

    private fun updateDaysLeft(dataModel: ScitexPartSummary) {
        // Shows the n/a text when the status is empty or average consumption is null or zero, so
        // it never divides by zero; otherwise quantity 30 with consumption 4.0 gives 7.5, which is
        // truncated to 7 days.
        val daysLeft = if (dataModel.status.isEmptyDataModel || dataModel.status.averageConsumption == null || dataModel.status.averageConsumption == 0.0) {
            binding.headerIncludedLayout.daysLeft.context.getString(R.string.n_a)
        } else {
            val quantity = dataModel.quantity.toFloat()
            val averageConsumption = dataModel.status.averageConsumption!!.toFloat()
            val days = quantity / averageConsumption
            days.toInt()
        }
        // daysLeft is either the n/a string or an Int, so it is turned into text here.
        binding.headerIncludedLayout.daysLeft.text = daysLeft.toString()

        val expiryEnum = dataModel.consumablesListExpiryEnum
        // Expired and about-to-expire parts show a banner in the enum's colour and message and
        // hide the chart separator; for valid parts the banner is hidden and the separator shows
        // only if consumable entities exist; any other value leaves both views as they were.
        when (expiryEnum) {
            ScitexConsumableSerialStatusEnum.EXPIRED, ScitexConsumableSerialStatusEnum.ABOUT_TO_EXPIRE -> {
                binding.expiryBanner.setBackgroundColor(resources.getColor(expiryEnum.colorResourceId, null))
                binding.expiryMessage.text = getString(expiryEnum.messageResourceId)
                HPUIUtils.setVisibility(true, binding.expiryBanner)
                HPUIUtils.setVisibility(false, binding.chartSeparator)
            }
            ScitexConsumableSerialStatusEnum.VALID -> {
                HPUIUtils.setVisibility(false, binding.expiryBanner)
                val haveConsumable = dataModel.consumableEntities != null && dataModel.consumableEntities?.isNotEmpty() == true
                HPUIUtils.setVisibility(haveConsumable, binding.chartSeparator)
            }
            else -> {
                // nothing
            }
        }
    }

    private fun updateInStockLabel(dataModel: ScitexPartSummary) {
        // The label is built from the number of consumable entities, with 0 as the first count;
        // its exact wording comes from SuppliesUtils.
        val inStockSerialLabel : String = SuppliesUtils.getBoxesAndUnitsText(
            0,
            dataModel.consumableEntities.size,
            true
        )
        binding.headerIncludedLayout.supplyItemInStockQuantityTextView.text = inStockSerialLabel
    }

    private fun updateHeaderDescription(dataModel: ScitexPartSummary) {
        // Falls back to "-" when the part data model or its description is null.
        val description = dataModel.partDataModel?.description ?: "-"
        binding.headerIncludedLayout.supplyItemDescriptionTitle.text = description
    }

    private fun updateHeaderIcon(dataModel: ScitexPartSummary) {
        binding.headerIncludedLayout.categoryImageView.setImageResource(dataModel.scitexCategoryEnum.iconResourceId)
    }
    // endregion

    companion object {
        // region members
        const val KEY_CATEGORY_ENUM = "ScitexPartDetailsActivity_CATEGORY_ENUM"
        const val KEY_PART_CODE = "ScitexPartDetailsActivity_PART_CODE"
        private const val TAG = "ScitexPartDetailsActivity"
        // endregion

        // region public methods
        fun startActivity(context: Context, categoryEnum: ScitexCategoryTypesEnum, partCode: String) {
            val intent = Intent(context, ScitexPartDetailsActivity::class.java)
            // The enum is sent as its ordinal, which the lazy categoryEnum property turns back
            // into a constant.
            intent.putExtra(KEY_CATEGORY_ENUM, categoryEnum.ordinal)
            intent.putExtra(KEY_PART_CODE, partCode)
            context.startActivity(intent)
        }
        // endregion
    }
}
