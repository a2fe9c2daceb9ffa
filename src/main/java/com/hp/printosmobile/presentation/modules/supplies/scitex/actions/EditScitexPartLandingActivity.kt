/*
 * A screen where the user reviews the serials collected for one supply action on a part and then
 * completes that action. Callers launch it through the companion startActivity overloads, which
 * store the action ordinal, part number, quantity and a scanning-screen flag as intent extras; the
 * getters at the end of the class read these back. onCreate gets the view model through
 * ScitexSingletonViewModelsFactory.getInstance() and initializes it with the part number and
 * action. onStart then either shows a "nothing to consume" message or wires the listeners,
 * LiveData observers and footer label. Long-click events from the serials adapter arrive through
 * EventBus and delete a box or unit through the view model.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartDataModel
import com.hp.printosmobile.databinding.ActivityEditScitexPartLandingBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesActionsEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesActionsEnum.ADD_ITEMS_TO_INVENTORY
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesActionsEnum.CYCLE_COUNT
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesActionsEnum.SUPPLY_ITEM_CONSUMPTION
import com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails.ScitexPartDataView
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexSingletonViewModelsFactory
import com.hp.printosmobile.utils.HPUIUtils.setVisibility
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils
import com.hp.printosmobilelib.ui.widgets.TypefaceManager
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPToast
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditScitexPartLandingActivity : BaseActivity() {

    companion object {
        /**
         * TAG also prefixes every extra key, so the keys stay distinct from extras used by other
         * screens.
         */
        private val TAG = "EditScitexPartLandingActivity"

        /**
         * The action is passed as its enum ordinal, and onCreate indexes
         * ScitexSuppliesActionsEnum.values() with it.
         */
        private val KEY_ACTION_ENUM_ORDINAL = "${TAG}KEY_ACTION_ENUM_ORDINAL"
        private val KEY_PART_NUMBER = "${TAG}KEY_PART_NUMBER"
        private val KEY_PART_QUANTITY = "${TAG}KEY_PART_QUANTITY"
        private val KEY_ACTION_IS_PUSHED_FROM_SCANNING_SCREEN = "${TAG}" +
                "KEY_ACTION_IS_PUSHED_FROM_SCANNING_SCREEN"

        /**
         * Passes no part number or quantity, so assignedPartNumber reads null and
         * assignedPartQuantity reads 0 on the new screen.
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            actionEnum: ScitexSuppliesActionsEnum,
            isPushedFromScanningScreen: Boolean
        ) {
            val intent = Intent(context, EditScitexPartLandingActivity::class.java)
            intent.putExtra(KEY_ACTION_ENUM_ORDINAL, actionEnum.ordinal)
            intent.putExtra(KEY_ACTION_IS_PUSHED_FROM_SCANNING_SCREEN, isPushedFromScanningScreen)
            context.startActivity(intent)
        }

        /**
         * A requestCode of 0 means a plain start. Any other value requires context to be an
         * Activity, because it is cast in order to call startActivityForResult.
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            actionEnum: ScitexSuppliesActionsEnum,
            partQuantity: Int,
            partNumber: String?,
            isPushedFromScanningScreen: Boolean,
            requestCode: Int
        ) {
            val intent = Intent(context, EditScitexPartLandingActivity::class.java)
            intent.putExtra(KEY_ACTION_ENUM_ORDINAL, actionEnum.ordinal)
            intent.putExtra(KEY_PART_NUMBER, partNumber)
            intent.putExtra(KEY_PART_QUANTITY, partQuantity)
            intent.putExtra(KEY_ACTION_IS_PUSHED_FROM_SCANNING_SCREEN, isPushedFromScanningScreen)

            if (requestCode == 0) {
                context.startActivity(intent)
            } else {
                (context as Activity).startActivityForResult(intent, requestCode)
            }
        }
    }

    lateinit var binding: ActivityEditScitexPartLandingBinding
    private lateinit var actionEnum: ScitexSuppliesActionsEnum
    lateinit var viewModel: ScitexPartActionMVVM

    override fun getLayoutResource() = R.layout.activity_edit_scitex_part_landing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditScitexPartLandingBinding.inflate(layoutInflater)
        // If the extra is missing, the default of 0 selects the first enum constant. An ordinal
        // outside the range of values() throws.
        actionEnum =
            ScitexSuppliesActionsEnum.values()[intent.getIntExtra(KEY_ACTION_ENUM_ORDINAL, 0)]
        // The view model is initialized with the part number and action before setUnitsCount runs.
        // Observers are attached later, in onStart.
        viewModel = ViewModelProvider(
            this,
            ScitexSingletonViewModelsFactory.getInstance()
        ).get(ScitexPartActionMVVM::class.java)
        setupViewModel()
        viewModel.setUnitsCount()
        Analytics.sendEvent("view screen", actionEnum.analyticsLabel)
        setContentView(binding.root)

        // The toolbar is set up after setContentView, because it uses views from the inflated
        // binding.
        setupToolbar()
    }

    private fun setupToolbar(){
        setupToolbarTitle()
        setupToolbarBackPressed()
        setupToolbar(binding.toolbarIncludedLayout.toolbar)
    }

    /**
     * The callback is registered only when a part number is present. On back it clears the
     * serials, disables itself and dispatches back again, so the next handler or the default
     * behaviour runs instead of this callback repeating.
     */
    private fun setupToolbarBackPressed(){
        assignedPartNumber?.takeIf { it.isNotEmpty() }?.let {
            onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.clearSerials()
                    this.isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            })
        }
    }

    private fun setupToolbarTitle(){
        val titleTV = binding.toolbarIncludedLayout.toolbarDisplayTitle
        titleTV.text = getString(actionEnum.screenTitle)
    }

    override fun onStart() {
        super.onStart()
        // setupUI returns true only in the empty-consumption case, and then listeners, observers
        // and footer text are skipped. onStart runs on every return to the foreground, so this
        // block runs again each time.
        if(!setupUI()){
            setupListeners()
            setupObservers()
            setupFooterButtonText()
        }
    }

    private fun setupFooterButtonText(){
        // Any action not listed below gets the label "-".
        val footerBtnText = when (actionEnum) {
            ScitexSuppliesActionsEnum.ADD_ITEMS_TO_INVENTORY -> {
                getString(R.string.supplies_add_to_inventory_title)
            }
            ScitexSuppliesActionsEnum.ADHOC_INVENTORY_CHANGE-> {
               getString(R.string.scitex_report_damaged)
            }
            ScitexSuppliesActionsEnum.SUPPLY_ITEM_CONSUMPTION -> {
                getString(R.string.scitex_report_consumption)
            }
            ScitexSuppliesActionsEnum.CYCLE_COUNT -> {
                getString(R.string.scitex_finish_cycle_count)
            }
            else -> {
                "-"
            }
        }
        binding.completionButton.text = footerBtnText
    }

    private fun setupViewModel(){
        viewModel.init(assignedPartNumber, actionEnum)
    }

    private fun setupObservers() {
        // Reacts only to true. The value is reset to null so the event is handled once. RESULT_OK
        // is set only when the screen was opened from the scanning screen, and finish is delayed
        // by the repository's updatingDataDelay milliseconds.
        viewModel.isEditActionComplete.observe(this) { isComplete ->
            isComplete?.takeIf { it }?.let {
                viewModel.isScreenLoading.postValue(true)
                viewModel.isEditActionComplete.value = null
                viewModel.clearSerials()
                if (isPushedFromScanningScreen) {
                    setResult(RESULT_OK)
                }
                val executor: ScheduledExecutorService =
                    Executors.newSingleThreadScheduledExecutor()
                val delay: Long = ScitexRepository.getInstance().updatingDataDelay
                // The task runs on the executor's thread, which is why the loading flag is updated
                // with postValue.
                executor.schedule({
                    viewModel.isScreenLoading.postValue(false)
                    finish()

                }, delay, TimeUnit.MILLISECONDS)
                // Calling shutdown right after schedule still lets the already-scheduled delayed
                // task run, and it stops the thread afterwards.
                executor.shutdown()
            }
        }
        // Each loading value shows or hides the overlay once, and then it is reset to null so it
        // is consumed.
        viewModel.isScreenLoading.observe(this) {
            it?.let {
                setVisibility(it, binding.loadingContainer)
                viewModel.isScreenLoading.value = null
            }
        }
        // A non-null error shows a generic inventory-update toast and is then reset to null.
        viewModel.isScreenError.observe(this) { error: APIException? ->
            error?.let {
                HPToast.createWith(this)
                    .setText(getString(R.string.scitex_sim_failed_to_update_inventory))
                    .show()
                viewModel.isScreenError.value = null
            }
        }
        // The remove-item hint is visible whenever the list of outgoing items is not empty.
        viewModel.outgoingItemsMapLiveData.observe(this) {
            setupRecycler(it)
            setVisibility(!it.isNullOrEmpty(), binding.tvRemoveItem)
        }
        viewModel.outgoingAllUnitsCountLiveData.observe(this) {
            // The two counts in the Pair are added together. For example, (0, 0) disables the
            // button and removes its listener, while (2, 1) enables it, and a click calls
            // completeAction(false, null).
            val hasScannedUnits = it.first + it.second > 0
            setVisibility(hasScannedUnits, binding.tvRemoveItem)
            binding.completionButton.isClickable = hasScannedUnits
            binding.completionButton.isEnabled = hasScannedUnits
            val clickListener = if (hasScannedUnits) View.OnClickListener {
                viewModel.completeAction(false, null)
            } else null
            binding.completionButton.setOnClickListener(clickListener)
        }
        // This observer only writes a debug log line.
        viewModel.inventoryPartSerialsMapLiveData.observe(this) {
            Log.d(this.javaClass.simpleName, this.toString())
        }
    }

    /**
     * The items are copied into a new list, so sorting never reorders the list that was passed in.
     * sortByDescending on a Boolean puts matches (true) first. The sort is stable, so the original
     * order is kept within each group, and the name comparison ignores case.
     */
    private fun setupRecycler(items: List<ScitexPartDataView>) {
        val adapter = binding.itemsRecycler.adapter
        val sortedItems = arrayListOf<ScitexPartDataView>()
        sortedItems.addAll(items)
        // Items of the assigned part come first
        sortedItems.takeIf { assignedPartNumber.isNullOrEmpty().not() }?.let {
            sortedItems.sortByDescending { it.partName.equals(assignedPartNumber, true) }
        }

        // An existing adapter is updated in place. Otherwise, a new one is created with the part
        // code, which may be null.
        if (adapter is ScitexScannedSerialsSectioningAdapter) {
            adapter.updateList(sortedItems)
        } else {
            binding.itemsRecycler.adapter =
                ScitexScannedSerialsSectioningAdapter(
                    sortedItems,
                    getPartModel()?.code
                )
        }
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread, queued after whatever the main thread is
     * currently doing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onScitexBoxLongClick(event: ScitexScannedSerialsSectioningAdapter.ScitexBoxLongClickEvent) {
        viewModel.deleteBox(partCode = event.partCode, boxSerial = event.boxSerial)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onScitexUnitLongClick(event: ScitexScannedSerialsSectioningAdapter.ScitexUnitLongClickEvent) {
        viewModel.deleteUnit(partCode = event.partCode, unitSerial = event.unitSerial)
    }

    // Returns true when there is nothing to consume and the screen only shows a message
    private fun setupUI(): Boolean {

        // Applies only to consumption of a named part whose quantity is 0 or less. For example,
        // part number set with quantity 0 shows the message, and quantity 3 follows the normal
        // path.
        if (isSupplyConsumptionAction() &&
            !assignedPartNumber.isNullOrEmpty() &&
            assignedPartQuantity <= 0
        ) {
            setVisibility(false, binding.loadingContainer, binding.dataLayer)
            setVisibility(true, binding.noPartsAvailableContainer)
            setupInvalidConsumptionMessage()
            return true
        } else {//Normal scenario
            // Only cycle count shows the disclaimer and the option to confirm zero units.
            setVisibility(isCycleCountAction(), binding.cycleCountDisclaimerMsgView, binding.cycleCountOtherOptionsContainer)
            setVisibility(false, binding.tvRemoveItem)
            setUpHeaderUI()
            return false
        }

    }

    /**
     * Builds one label from two pieces. First comes the formatted message containing the part
     * number, with its tagged substrings styled by SpannableStringUtils in bold at 20sp. Then
     * comes the action text, which is underlined, coloured, set in the regular typeface and sized
     * to the same 20sp.
     */
    private fun setupInvalidConsumptionMessage() {

        val noPartsMsg: String = getString(
            R.string.scitex_no_consumption_items_available_msg,
            assignedPartNumber
        )

        val spannableStringBoldedCount = SpannableStringUtils(noPartsMsg)
        spannableStringBoldedCount.setSpannableForSubstringsUsingTags(
            PrintOSApplication.getAppContext(),
            TypefaceManager.HPTypeface.HP_BOLD,
            R.dimen.font20sp,
            R.color.hp_black_70,
            false
        )

        // getDimension returns pixels, so AbsoluteSizeSpan below receives a pixel size.
        val fontSize = resources.getDimension(R.dimen.font20sp).toInt()

        val addInventoryText: String =
            getString(R.string.scitex_no_consumption_items_available_action)
        val addToInventorySpannableString = SpannableString(addInventoryText)
        addToInventorySpannableString.setSpan(
            UnderlineSpan(),
            0,
            addInventoryText.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        addToInventorySpannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.c62)
            ), 0, addInventoryText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        addToInventorySpannableString.setSpan(
            CustomTypefaceSpan(
                "",
                TypefaceManager.getTypeface(
                    this,
                    TypefaceManager.HPTypeface.HP_REGULAR
                )
            ), 0, addInventoryText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        addToInventorySpannableString.setSpan(
            AbsoluteSizeSpan(fontSize), 0, addInventoryText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val ssb = SpannableStringBuilder()

        ssb.append(spannableStringBoldedCount.getSpannableString())
        ssb.append(addToInventorySpannableString)

        binding.noPartsLabel.text = ssb

        // The whole label is clickable. It closes this screen and reopens it as add-to-inventory
        // for the same part and quantity, with requestCode 0, so it is a plain start. This handler
        // is set only after setupUI has checked that the part number is non-empty.
        binding.noPartsLabel.setOnClickListener {
            finish()
            Companion.startActivity(
                this, ADD_ITEMS_TO_INVENTORY, assignedPartQuantity,
                assignedPartNumber!!, false, 0
            )
        }
    }

    /**
     * Returns null when there is no part number or when the repository returns no model for it.
     */
    private fun getPartModel(): ScitexPartDataModel? {
        val partModel =
            assignedPartNumber?.let { ScitexRepository.getInstance().getPartDataModel(it) }
        return partModel
    }

    /**
     * The header is shown only when a part model exists, and it displays the category icon, the
     * description and the part number.
     */
    private fun setUpHeaderUI() {

        val partModel = getPartModel()

        if (partModel != null) {
            binding.headerIncludedLayout.llHeader.visibility = View.VISIBLE
            val imgRes =
                partModel.getScitexCategoryEnum().iconResourceId
            binding.headerIncludedLayout.categoryImageView.setImageResource(imgRes)
            binding.headerIncludedLayout.supplyItemDescription.setText(partModel.description)
            binding.headerIncludedLayout.supplyItemPartNumber.text = assignedPartNumber

        } else {
            binding.headerIncludedLayout.llHeader.visibility = View.GONE
        }
    }

    private fun isCycleCountAction() = actionEnum == CYCLE_COUNT

    private fun isSupplyConsumptionAction() = actionEnum == SUPPLY_ITEM_CONSUMPTION

    private fun setupListeners() {
        // With a part number, this opens the scanner for that part and action. Without one, the
        // screen simply finishes.
        binding.clickScanSerialsView.setOnClickListener { view ->
            assignedPartNumber?.takeIf { it.isNotEmpty() }?.let {

                ScitexEditPartScannerActivity.startActivity(
                    context = view.context,
                    actionsEnum = actionEnum,
                    partName = assignedPartNumber
                )
            } ?: finish()
        }

        // Closes this screen and reopens it as add-to-inventory, keeping the part number and
        // quantity only if a part number was given.
        binding.addToInventoryLinkView.setOnClickListener {
            finish()
            if (assignedPartNumber.isNullOrEmpty()) {
                Companion.startActivity(this, ADD_ITEMS_TO_INVENTORY, false)
            } else {
                Companion.startActivity(
                    this, ADD_ITEMS_TO_INVENTORY, assignedPartQuantity,
                    assignedPartNumber!!, false, 0
                )
            }
        }

        // Completes the cycle count with true as the first argument, where the completion button
        // passes false.
        binding.zeroUnitsConfirmLink.setOnClickListener {
            Analytics.sendEvent("cycle count set zero")
            viewModel.completeAction(true, null)
        }

    }

    /**
     * These getters re-read the intent on every access rather than caching the value.
     */
    private val assignedPartNumber: String?
        get() = intent.getStringExtra(KEY_PART_NUMBER)

    private val assignedPartQuantity: Int
        get() = intent.getIntExtra(KEY_PART_QUANTITY, 0)

    private val isPushedFromScanningScreen: Boolean
        get() = intent.getBooleanExtra(KEY_ACTION_IS_PUSHED_FROM_SCANNING_SCREEN, false)
}
