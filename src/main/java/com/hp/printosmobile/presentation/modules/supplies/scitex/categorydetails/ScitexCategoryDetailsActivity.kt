/*
 * Shows the Scitex supplies of one category (inks, printheads, WWC or the whole inventory), chosen
 * by an int extra that holds a DisplayType ordinal. onCreate inflates the binding, sets up the
 * toolbar and FAB menu, registers observers on CategoryDetailsMVVM and only then asks the view
 * model to load; results come back through those observers, which drive the loading view, error
 * toasts, the empty state and the sectioned list. The edit-permission emission starts observing
 * the repository's inventory summary, shows the FAB and sets hasEditPermissionFlag, which later
 * click handlers and empty-state texts read. Parts arrive as a status-keyed map that
 * ScitexPartsSectioningAdapter filters and shows as one section per status; hidden parts are
 * reached through the toolbar unhide button and its popup, whose events return via EventBus to
 * onHideScitexPart.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.categorydetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartSummary
import com.hp.printosmobile.databinding.ScitexCategoryPartDetailsHeaderLayoutBinding
import com.hp.printosmobile.databinding.ScitexCategoryPartDetailsItemLayoutBinding
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils
import com.hp.printosmobile.presentation.modules.supplies.scitex.actions.ScitexEditPartScannerActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexConsumableSerialStatusEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexPartStatusEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesActionsEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails.ScitexPartDetailsActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository
import com.hp.printosmobile.utils.DialogManager
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils
import com.hp.printosmobilelib.ui.widgets.TypefaceManager
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPToast
import io.github.kobakei.materialfabspeeddial.FabSpeedDialMenu
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.zakariya.stickyheaders.SectioningAdapter

class ScitexCategoryDetailsActivity : com.hp.printosmobile.presentation.BaseActivity() {

    companion object {
        /**
         * Extra key whose value is a DisplayType ordinal, written by the open* helpers below and
         * read back by index in displayType.
         */
        const val KEY_DISPLAY_TYPE = "KEY_DISPLAY_TYPE"
        
        /**
         * Each open* helper differs only in the ordinal it stores; all start the same activity
         * with an explicit intent.
         */
        fun openInkCategoryDetails(context: Context) {
            val intent = Intent(context, ScitexCategoryDetailsActivity::class.java)
            intent.putExtra(KEY_DISPLAY_TYPE, DisplayType.INKS.ordinal)
            context.startActivity(intent)
        }
        
        fun openPrintheadsCategoryDetails(context: Context) {
            val intent = Intent(context, ScitexCategoryDetailsActivity::class.java)
            intent.putExtra(KEY_DISPLAY_TYPE, DisplayType.PH.ordinal)
            context.startActivity(intent)
        }

        fun openWWCCategoryDetails(context: Context) {
            val intent = Intent(context, ScitexCategoryDetailsActivity::class.java)
            intent.putExtra(KEY_DISPLAY_TYPE, DisplayType.WWC.ordinal)
            context.startActivity(intent)
        }
        
        fun openAllInventory(context: Context) {
            val intent = Intent(context, ScitexCategoryDetailsActivity::class.java)
            intent.putExtra(KEY_DISPLAY_TYPE, DisplayType.ALL_INVENTORY.ordinal)
            context.startActivity(intent)
        }
    }

    /**
     * Entry order is part of the intent contract: the ordinal is stored and later used as an array
     * index, so reordering entries changes which category an existing caller opens.
     */
    enum class DisplayType {
        ALL_INVENTORY, INKS, PH, WWC
    }

    /**
     * Read once from the intent on first access; a missing extra falls back to ALL_INVENTORY,
     * while an int outside 0..3 would make the values() lookup throw.
     */
    private val displayType: DisplayType by lazy {
        DisplayType.values()[intent.getIntExtra(KEY_DISPLAY_TYPE, DisplayType.ALL_INVENTORY.ordinal)]
    }
    /**
     * Holds the popup from the latest unhide-button click so hidden-part updates and the loading
     * state can reach it; stays null until the button is first used.
     */
    private var editHiddenItemsPopup: EditHiddenItemsPopup? = null
    lateinit var binding: com.hp.printosmobile.databinding.ActivityScitexCategoryDetailsBinding

    override fun getLayoutResource(): Int {
        return R.layout.activity_scitex_category_details
    }

    override fun renewSessionOn401(): Boolean {
        return false
    }

    /**
     * Scoped to this activity through viewModels(), so the same instance is returned across
     * configuration changes.
     */
    val viewModel : CategoryDetailsMVVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = com.hp.printosmobile.databinding.ActivityScitexCategoryDetailsBinding.inflate(layoutInflater)
        // Sent on every onCreate, so a recreated activity reports the category again.
        Analytics.sendEvent("user click on category card", analyticsLabel())
        setContentView(binding.root)
        setupToolbar()
        setupFabMenu()
        // Observers are registered before loadCategoryDetails so the view model's results for this
        // load land in the handlers below.
        setupObservers()
        loadCategoryDetails()
    }

    /**
     * Maps each category to the label attached to the analytics event; the when is exhaustive over
     * DisplayType.
     */
    private fun analyticsLabel(): String {
      return when(displayType){
            DisplayType.INKS -> "inks"
            DisplayType.PH -> "printheads"
            DisplayType.WWC -> "WWC"
            DisplayType.ALL_INVENTORY -> "all supplies"
        }
    }

    private fun observeInventorySummary() {
        // Each summary result is handed to the view model, which decides how it affects this
        // screen; this is only started once edit permission is known.
        ScitexRepository.getInstance().getInventorySummary().observe(this) {
            viewModel.handleInventorySummaryResult(it)
        }
    }

    private fun setupFabMenu() {
        // Listener setup runs first and already calls getFabMenu, so the shared menu instance
        // exists before it is populated and assigned to the FAB.
        setupFabButtonListeners()
        populateFabMenu(getFabMenu())
        binding.actionsFab.menu = getFabMenu()
    }

    private fun populateFabMenu(fabMenu: FabSpeedDialMenu) {
        for(item in ScitexSuppliesActionsEnum.getGlobalActionsList()){
            // The order argument is the menu's current size plus one, so items keep list order:
            // the first added gets 1, the second 2, and so on.
            fabMenu.add(0, item.itemId, menu.size()+1, item.titleResID )
                .setIcon(item.iconResID)
        }
    }

    private fun getFabMenu() : FabSpeedDialMenu {
        // Lazily creates the single menu shared by setup, population and assignment, so all three
        // work on the same instance.
        if (!::menu.isInitialized)
            menu = FabSpeedDialMenu(this)
        return menu
    }

    private fun setupFabButtonListeners() {
        HPUIUtils.setupFabSpeedDialMenu(this, binding.actionsFab, getFabMenu())
        // Existing listeners are cleared before adding, so calling this again does not stack
        // duplicate callbacks.
        binding.actionsFab.removeAllOnStateChangeListeners()
        binding.actionsFab.addOnStateChangeListener { isOpen ->
            if(isOpen){
                Analytics.sendEvent("user clicks the fab")
            }
            // The main FAB icon switches to a close icon while open and back to the supplies icon
            // when closed.
            binding.actionsFab.mainFab.setImageResource( if(isOpen)
                R.drawable.icon_floater_close_white else R.drawable.scitex_supplies_fab_icon)
        }

        binding.actionsFab.removeAllOnMenuItemClickListeners()
        // The clicked item's index is turned into an action with ScitexSuppliesActionsEnum.from
        // and passed to the scanner screen with an empty third argument.
        binding.actionsFab.addOnMenuItemClickListener{_,_, index ->
            ScitexEditPartScannerActivity.startActivity(this,
                ScitexSuppliesActionsEnum.from(index), "")
        }
    }

    private fun setupToolbar(){
        // The unhide button starts hidden; setupToolbarHideButton shows it only once parts with
        // hide set to true arrive.
        HPUIUtils.setVisibility(false, binding.toolbarIncludedLayout.menuUnhide)
        // Categories use one title template filled with the category name, while the whole
        // inventory uses its own string.
        val title =  when(displayType){
            DisplayType.INKS -> getString(R.string.scitex_category_details_title, getString(R.string.device_detail_ink_level_title))
            DisplayType.PH -> getString(R.string.scitex_category_details_title, getString(R.string.device_detail_print_head_title_descriptive))
            DisplayType.WWC -> getString(R.string.scitex_category_details_title, getString(R.string.scitex_category_wwc))

            DisplayType.ALL_INVENTORY -> getString(R.string.scitex_category_inventory_details)
        }
        binding.toolbarIncludedLayout.toolbarDisplayTitle.text = title
        setupToolbar(binding.toolbarIncludedLayout.toolbar)
    }

    private fun setupListener(){
        // Listeners are attached only when the permission flag is true; this runs on each non-null
        // permission emission.
        if(hasEditPermissionFlag){
            binding.ivAddToInventory.setOnClickListener { onAddToInventoryLayoutClicked() }
            binding.noPartsLabel.setOnClickListener { onAddToInventoryLayoutClicked() }
        }
    }

    private fun onAddToInventoryLayoutClicked(){
        // Permission is checked again at click time, and a click without it is only logged.
        if(hasEditPermissionFlag) {
            ScitexRepository.log("category has no consumables , user starting add to inventory screen ")
            ScitexEditPartScannerActivity.startActivity(
                this,
                ScitexSuppliesActionsEnum.ADD_ITEMS_TO_INVENTORY,
                ""
            )
        } else {
            ScitexRepository.log("category ${displayType.name} has no consumables , user click add without having edit permissions ... ignoring click ")
        }
    }

    private fun loadCategoryDetails(){
        // displayType must be handed to the view model before loading, since the load runs for the
        // category set here.
        viewModel.displayType = displayType
        viewModel.loadCategoryDetails()
    }

    private  fun setupObservers(){
        // These observers treat the LiveData as one-shot: after handling a value they set it back
        // to null, and the null check skips that reset emission so it is not handled twice.
        viewModel.isLoadingLiveData.observe(this) { isLoading ->
            if(isLoading != null) {
                HPUIUtils.setVisibility(isLoading, binding.loadingError)
                viewModel.isLoadingLiveData.value = null
            }
        }
        viewModel.isErrorLiveData.observe(this) { errorCode ->
            if(errorCode != null) {
                val errorMsg = HPLocaleUtils.getSimpleErrorMsg(
                    this@ScitexCategoryDetailsActivity,
                    errorCode
                )
                HPToast.createWith(this@ScitexCategoryDetailsActivity)
                    .setText(errorMsg).show()
                viewModel.isErrorLiveData.value = null
            }
        }

        viewModel.isFailedToUnHidePart.observe(this) { partCode ->
            if(partCode != null) {
                HPToast.createWith(this)
                    .setText(getString(R.string.scitex_sim_failed_to_unhide_part, partCode)).show()
                // Uses postValue rather than setting value directly, so the reset to null is
                // delivered later on the main thread.
                viewModel.isFailedToUnHidePart.postValue(null)
            }
        }

        // This emission is what enables editing: it starts the inventory summary observer, shows
        // or hides the FAB, records the flag and attaches the empty-state click listeners.
        viewModel.hasEditPermissionLiveData.observe(this){ hasEditPermission ->
            if (hasEditPermission != null) {
                observeInventorySummary()
                HPUIUtils.setVisibility(hasEditPermission, binding.actionsFab)
                hasEditPermissionFlag = hasEditPermission
                setupListener()
            }
        }

        viewModel.partsMapLiveData.observe(this) { partsMap ->
            if(partsMap != null) {
                displaySections(partsMap)
            }
        }

        viewModel.hiddenPartsLiveData.observe(this) { hiddenParts ->
                editHiddenItemsPopup?.updateHiddenItemsList(hiddenParts)
        }

        viewModel.noPartsAvailableLiveData.observe(this) { isEmpty ->
            if(isEmpty != null) {
                // ALL_INVENTORY falls to "-", which displayNoPartsAvailableView treats as having
                // no category name.
                val displayTypeText =  when(displayType){
                    DisplayType.INKS -> getString(R.string.device_detail_ink_level_title)
                    DisplayType.PH -> getString(R.string.device_detail_print_head_title_descriptive)
                    DisplayType.WWC -> getString(R.string.scitex_category_wwc)
                    else->"-"
                }
                HPUIUtils.setVisibility(isEmpty, binding.noPartsAvailableContainer)
                HPUIUtils.setVisibility(!isEmpty, binding.sectioningRecycler)
                // The FAB is shown only when there are parts and the user may edit, e.g. isEmpty
                // false and flag true gives a visible FAB, any other combination hides it.
                HPUIUtils.setVisibility(
                        !isEmpty && hasEditPermissionFlag,
                        binding.actionsFab)
                displayNoPartsAvailableView(displayTypeText)
                viewModel.noPartsAvailableLiveData.value = null
            }
        }
    }

    /**
     * Chooses among four texts: with permission it names the category, or the supplies feature
     * when given "-" or an empty name; without permission it uses a generic no-permission text, or
     * a category-specific one with the name plus a trailing space.
     */
    private fun displayNoPartsAvailableView(categoryName: String){

        val noPartsText = if (hasEditPermissionFlag)
            getString(R.string.scitex_no_parts_available,
                if(categoryName.isEmpty() || categoryName == "-")
                    getString(R.string.feature_supplies)
                else
                    categoryName)
        else
            if(categoryName.isEmpty() || categoryName == "-")
                getString(R.string.sim_no_permission_to_add_to_inventory)
            else
                getString(R.string.scitex_sim_no_permission_to_add_to_inventory, "$categoryName ")


        val spannableStringUtils = SpannableStringUtils(noPartsText)
        // Tagged substrings in the chosen text are drawn in HP bold at the given size and color.
        spannableStringUtils.setSpannableForSubstringsUsingTags(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD,
            R.dimen.font20sp, R.color.hp_black_70,false)

        binding.noPartsLabel.text = spannableStringUtils.spannableString
        // The same icon view shows an add icon or a no-permission icon depending on the flag.
        binding.ivAddToInventory.setImageResource(
            if (hasEditPermissionFlag) R.drawable.scitex_add_items_circle
            else   R.drawable.no_permission)

    }

    private fun displaySections(map : Map<ScitexPartStatusEnum, List<ScitexPartSummary>>){
        // The hide button is computed from every part in every status, including the hidden ones
        // the adapter later drops.
        setupToolbarHideButton(map.values.flatten())
            val adapter = binding.sectioningRecycler.adapter
            // An existing adapter is refilled and notified rather than replaced, so the list keeps
            // its adapter instance across updates.
            if (adapter is ScitexPartsSectioningAdapter) {
                adapter.updateMap(map)
                adapter.notifyAllSectionsDataSetChanged()
            } else {
                    val newAdapter = ScitexPartsSectioningAdapter( map )
                    binding.sectioningRecycler.adapter = newAdapter
            }
            HPUIUtils.setVisibility(true, binding.sectioningRecycler)
    }

    private fun setupToolbarHideButton(list: List<ScitexPartSummary>) {
        // The button shows only if at least one part has hide equal to true; null or false do not
        // count.
        HPUIUtils.setVisibility(list.any { it.hide == true },
            binding.toolbarIncludedLayout.menuUnhide)
        binding.toolbarIncludedLayout.menuUnhide.setOnClickListener {
            // The click filters the list captured at setup time, so the popup gets the hidden
            // parts of the latest displaySections call.
            val hiddenItems = list.filter { partSummary -> partSummary.hide == true}
            DialogManager.openDialog(
                    (EditHiddenItemsPopup.getInstance(hiddenItems,
                            hasEditPermissionFlag).also {
                        // The new popup is kept in editHiddenItemsPopup so later hidden-parts
                        // updates and loading calls reach it.
                        editHiddenItemsPopup  = it
                    })
                    ,this, "EditHiddenItemsPopup" )
        }
    }

    /**
     * Delivered on the main thread in posting order; the popup shows its loading state and the
     * view model is asked to show the part with that code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onHideScitexPart(event : EditHiddenItemsPopup.HideScitexPartEvent){
        editHiddenItemsPopup?.showLoading()
        viewModel.showItem(event.partCode)
    }

    /**
     * Assigned by getFabMenu on first use; reading it earlier would throw.
     */
    lateinit var menu : FabSpeedDialMenu
    /**
     * False until the permission LiveData emits, so permission-gated texts and clicks act as if
     * not allowed before then.
     */
    private var hasEditPermissionFlag : Boolean = false

    class ScitexPartsSectioningAdapter(statusEnumListMap: Map<ScitexPartStatusEnum, List<ScitexPartSummary>>)
        : SectioningAdapter() {

        /**
         * Insertion order does not drive display; sections are looked up by ScitexPartStatusEnum
         * ordinal.
         */
        private val adapterMap = linkedMapOf<ScitexPartStatusEnum, List<ScitexPartSummary>>()

        init {
            updateMap(statusEnumListMap)
        }

        // Keeps only the parts that are explicitly not hidden
        fun updateMap(map: Map<ScitexPartStatusEnum, List<ScitexPartSummary>>){
            // Clearing first means a status absent from the new map shows no items instead of
            // keeping old ones; parts whose hide is null are dropped too.
            adapterMap.clear()
            map.forEach {
                adapterMap[it.key] = it.value.filter { it.hide == false }
            }
        }

        /**
         * There is always one section per status value; empty sections stay invisible because they
         * get no header and no items.
         */
        override fun getNumberOfSections(): Int = ScitexPartStatusEnum.values().size

        /**
         * An index outside the enum or a status missing from the map gives 0 items.
         */
        override fun getNumberOfItemsInSection(sectionIndex: Int): Int{
            if(ScitexPartStatusEnum.values().indices.contains(sectionIndex)) {
                val sectionEnum = ScitexPartStatusEnum.values()[sectionIndex]
                if(adapterMap.containsKey(sectionEnum)){
                    return adapterMap[sectionEnum]?.size ?: 0
                }
            }
            return 0
        }
        override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
            // A header appears only above sections that have items, so empty statuses take no
            // space.
            return getNumberOfItemsInSection(sectionIndex) > 0
        }

        override fun doesSectionHaveFooter(sectionIndex: Int): Boolean {
            return false
        }

        override fun onCreateHeaderViewHolder(
            parent: ViewGroup?,
            headerUserType: Int
        ): HeaderViewHolder {
            // parent is force-unwrapped, so the view is inflated from the parent's context without
            // attaching it.
            return ScitexPartSectionHeaderViewHolder(
                ScitexCategoryPartDetailsHeaderLayoutBinding.bind(
                    LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.scitex_category_part_details_header_layout, parent, false)))
        }

        override fun onCreateItemViewHolder(
            parent: ViewGroup?,
            itemUserType: Int
        ): ItemViewHolder {
            return ScitexPartSectionItemViewHolder(
                ScitexCategoryPartDetailsItemLayoutBinding.bind(
                    LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.scitex_category_part_details_item_layout, parent, false))
            )
        }

        override fun onBindHeaderViewHolder(
            viewHolder: HeaderViewHolder?,
            sectionIndex: Int,
            headerUserType: Int
        ) {
            // The header title is the string resource of the status at that index; out-of-range
            // indexes bind nothing.
            if(ScitexPartStatusEnum.values().indices.contains(sectionIndex)) {
                val title = viewHolder?.itemView?.context?.resources?.getString(
                    ScitexPartStatusEnum.values()[sectionIndex].nameResourceId)

                if(viewHolder is ScitexPartSectionHeaderViewHolder){
                    viewHolder.bind(title)
                }
            }
        }

        override fun onBindItemViewHolder(
            viewHolder: ItemViewHolder?,
            sectionIndex: Int,
            itemIndex: Int,
            itemUserType: Int
        ) {
            if(ScitexPartStatusEnum.values().indices.contains(sectionIndex)) {
                val sectionEnum = ScitexPartStatusEnum.values()[sectionIndex]
                if (adapterMap.containsKey(sectionEnum)) {
                    adapterMap[sectionEnum]?.let { list ->
                        if (itemIndex >= 0 && itemIndex <= list.lastIndex) {
                            val item = list[itemIndex]

                            if (viewHolder is ScitexPartSectionItemViewHolder) {
                                viewHolder.bind(item)
                            }
                            // Clicking a row opens the part details screen with the part's
                            // category and code.
                            viewHolder?.itemView?.setOnClickListener {
                               val partId = item.partCode
                               ScitexPartDetailsActivity.startActivity(it.context, item.scitexCategoryEnum, partId)
                            }
                        }
                    }
                }
            }
        }
    }

    class ScitexPartSectionItemViewHolder(private val itemBinding: ScitexCategoryPartDetailsItemLayoutBinding)
        : SectioningAdapter.ItemViewHolder(itemBinding.root) {

        companion object {
            /**
             * Title formats: with a description the result reads "CODE - description", without one
             * just "CODE".
             */
            const val SUPPLY_ITEM_TITLE_FORMAT = "%s - %s"
            const val SUPPLY_ITEM_TITLE_FORMAT_NO_DESCRIPTION = "%s"
        }

        fun bind(model: ScitexPartSummary){
            // Fills icon, title, stock and days-left views from one part summary.
            updateIcon(model)
            updateDescription(model)
            updateInStockLabel(model)
            updateDaysLeft(model)
        }

        private fun updateDaysLeft(model: ScitexPartSummary) {
            // Days left are quantity divided by average consumption and truncated, e.g. quantity
            // 10 and average 3.0 gives 3.33, shown as 3; an empty data model or a null or zero
            // average shows the n/a string.
            val daysLeftString =
                    if (!model.status.isEmptyDataModel && model.status.averageConsumption != null && model.status.averageConsumption != 0.0) {
                        (model.quantity / model.status.averageConsumption!!.toFloat()).toInt()
                    } else {
                        itemBinding.daysLeft.context.getString(R.string.n_a)
                    }

            itemBinding.daysLeft.text = daysLeftString.toString()
            // EXPIRED shows a red warning and ABOUT_TO_EXPIRE an orange one; VALID hides the icon,
            // and any other value leaves the icon as it was.
            when(model.consumablesListExpiryEnum){
                ScitexConsumableSerialStatusEnum.EXPIRED -> {
                    HPUIUtils.setVisibility(true, itemBinding.infoIcon)
                    itemBinding.infoIcon.setImageResource(R.drawable.scitex_warning_red)
                }
                ScitexConsumableSerialStatusEnum.ABOUT_TO_EXPIRE -> {
                    HPUIUtils.setVisibility(true, itemBinding.infoIcon)
                    itemBinding.infoIcon.setImageResource(R.drawable.scitex_warning_orange)
                }
                ScitexConsumableSerialStatusEnum.VALID -> {
                    HPUIUtils.setVisibility(false, itemBinding.infoIcon)
                }
                else->{}
            }
        }

        private fun updateInStockLabel(model: ScitexPartSummary) {
            // Stock is given as 0 boxes and as many units as the part has consumable entities.
            val inStockText = SuppliesUtils.getBoxesAndUnitsText(0, model.consumableEntities.size, true)
            itemBinding.supplyItemInStockQuantityTextView.text = inStockText
        }

        private fun updateDescription(model: ScitexPartSummary) {
            val itemTitle = model.partCode

            // A null or empty description picks the code-only format; otherwise the code and
            // description are joined.
            val descriptionTitle = if (TextUtils.isEmpty(model.partDataModel?.description)) {
                String.format(SUPPLY_ITEM_TITLE_FORMAT_NO_DESCRIPTION, itemTitle)
            } else {
                String.format(SUPPLY_ITEM_TITLE_FORMAT, itemTitle, model.partDataModel?.description ?: "-")
            }

            // Part code is shown in a different typeface than the description
            val finalString = SpannableString(descriptionTitle)
            // The bold span starts at the first occurrence of the code, which is index 0 because
            // both formats begin with it, e.g. "AB12 - Cyan" bolds characters 0 to 4.
            finalString.setSpan(CustomTypefaceSpan("",
                TypefaceManager.getTypeface(itemBinding.supplyItemDescriptionTitle.context,
                    TypefaceManager.HPTypeface.HP_BOLD)),
                descriptionTitle.indexOf(itemTitle), descriptionTitle.indexOf(itemTitle) + itemTitle.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            itemBinding.supplyItemDescriptionTitle.text = finalString
        }

        private fun updateIcon(model: ScitexPartSummary){
            // The icon comes from the part's category enum, so parts of one category share an
            // icon.
            itemBinding.categoryImageView.setImageResource(model.scitexCategoryEnum.iconResourceId)
        }
    }

    class ScitexPartSectionHeaderViewHolder(private val headerBinding: ScitexCategoryPartDetailsHeaderLayoutBinding)
        : SectioningAdapter.HeaderViewHolder(headerBinding.root) {

        /**
         * Title may be null when the view holder had no context, in which case the header shows
         * empty text.
         */
        fun bind(title : String?){
            headerBinding.title.text = title
        }
    }
}
