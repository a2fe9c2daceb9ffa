/*
 * Lists the parts collected for a full cycle count, grouped by category, and lets the user finish
 * the count. The view model comes from a shared factory and is initialised for the
 * full-cycle-count action in onCreate. Observers registered in onStart then drive the screen. The
 * category-to-parts map fills the sectioned list and turns the finish button on or off. The
 * loading and error flags show the overlay and a toast, and the completion flag resets the
 * repository's inventory summary and opens the categories summary. Each one-shot flag is set back
 * to null once it is handled.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.fullcyclecount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartSummary
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityScitexFullCycleCountPartsListingBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.actions.ScitexPartActionMVVM
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexCategoryTypesEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesActionsEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesCategoriesSummaryActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexSingletonViewModelsFactory
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils
import com.hp.printosmobilelib.ui.widgets.TypefaceManager
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPToast
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig

class ScitexFullCycleCountPartsListingActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return R.layout.activity_scitex_full_cycle_count_parts_listing
    }

    /**
     * The active and idle background and text resources for the finish button; the active pair is
     * applied only while parts are listed.
     */
    private val activeBackgroundDrawable = R.drawable.rounded_selector_green_bg_small
    private val idleBackgroundDrawable = R.drawable.rounded_gray_bg_small
    private val activeTextColor = R.color.white
    private val idleTextColor = R.color.c1b

    lateinit var viewModel: ScitexPartActionMVVM
    lateinit var binding: ActivityScitexFullCycleCountPartsListingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScitexFullCycleCountPartsListingBinding.inflate(layoutInflater)
        // The instance comes from ScitexSingletonViewModelsFactory rather than the default
        // factory, so that factory decides which ScitexPartActionMVVM is returned.
        viewModel = ViewModelProvider(this, ScitexSingletonViewModelsFactory.getInstance()).get(ScitexPartActionMVVM::class.java)
        setupViewModel()
        Analytics.sendEvent("view screen", ScitexSuppliesActionsEnum.FULL_CYCLE_COUNT.analyticsLabel)
        setContentView(binding.root)
        // Runs after setContentView, so the toolbar it configures belongs to the view that is
        // actually shown.
        setupToolbar()
    }

    private fun setupViewModel() {
        viewModel.init("", ScitexSuppliesActionsEnum.FULL_CYCLE_COUNT)
    }

    private fun setupToolbar() {
        binding.toolbarIncludedLayout.toolbarDisplayTitle.text = getString(R.string.scitex_full_cycle_count)
        setupToolbar(binding.toolbarIncludedLayout.toolbar)
    }

    override fun onStart() {
        super.onStart()
        // Observers are attached here, in onStart, with this activity as the lifecycle owner.
        setupObservers()
    }

    private fun setupObservers() {
        viewModel.itemsAndCategoryMapLiveData.observe(this) { itemsMap ->
            itemsMap?.let { map ->
                this.setupRecycler(map)
                // True whenever the map has at least one key, because values.isEmpty() is false
                // for any non-empty map; for example, a map holding one category with an empty
                // list still enables the button.
                val itemsListFilledWithParts = !(map.isEmpty() || map.values.isEmpty())
                this.binding.finishCountingButton.background = ContextCompat.getDrawable(this, if (itemsListFilledWithParts) activeBackgroundDrawable else idleBackgroundDrawable)
                val textColor = resources.getColor(if (itemsListFilledWithParts) activeTextColor else idleTextColor, null)
                this.binding.finishCountingButton.setTextColor(textColor)
                this.binding.finishCountingButton.isClickable = itemsListFilledWithParts
                this.binding.finishCountingButton.isEnabled = itemsListFilledWithParts
                // When parts are listed, a click opens a non-cancelable confirmation dialog, and
                // only its positive button calls finishCycleCount, whose outcome arrives through
                // isCycleCountComplete or isScreenError below. Otherwise the listener is null,
                // which clears any listener set by an earlier emission.
                val clickListener = if (itemsListFilledWithParts) View.OnClickListener {
                    val bodyUtils = SpannableStringUtils(getString(R.string.scitex_sim_complete_fcc_popup_body))
                    bodyUtils.setSpannableForSubstringsUsingTags(this, TypefaceManager.HPTypeface.HP_REGULAR, R.dimen.font18sp, R.color.hp_black_70, false)
                    HPDialog.Builder.create()
                            .setButtonStyle(3)
                            .setTitleAppearance(TextConfig(R.color.white, 20, TypefaceManager.HPTypeface.HP_REGULAR, R.color.hp_blue))
                            .setTitle(getString(R.string.supplies_full_cycle_count_dialog_title))
                            .setBody(bodyUtils.spannableString)
                            .setPositiveButton(getString(R.string.scitex_sim_complete_fcc_popup_positive_button)) {
                                viewModel.finishCycleCount()
                            }.setNegativeButton(getString(R.string.action_cancel), null).setCancelable(false)
                            .build().show(supportFragmentManager)
                } else
                    null
                this.binding.finishCountingButton.setOnClickListener(clickListener)
                this.binding.addMoreButton.setOnClickListener {
                    // Add more simply closes this screen and returns to the previous activity in
                    // the back stack.
                    finish()
                }
            }
        }

        viewModel.isScreenLoading.observe(this) { isScreenLoading ->
            isScreenLoading?.let { isLoading ->
                HPUIUtils.setVisibility(isLoading, binding.loadingLayer)
                // Resetting to null turns the value into a one-shot event; the null emission that
                // follows is skipped by the let above.
                viewModel.isScreenLoading.value = null //block "showLoading" Event
            }
        }

        viewModel.isScreenError.observe(this, {
            it?.let {
                val errorMsg = getString(R.string.scitex_sim_failed_to_update_inventory)
                HPToast.createWith(this).setText(errorMsg).show()
                // Cleared for the same reason as the loading flag, so the toast is not shown again
                // when observers re-attach.
                viewModel.isScreenError.value = null
            }
        })

        viewModel.isCycleCountComplete.observe(this, {
            it?.let { cycleCountComplete ->
                cycleCountComplete
                //invalidate inventory summary cache
                ScitexRepository.getInstance().fullyResetInventorySummary()
                // The flag is cleared before navigating away, so a later observer does not repeat
                // the completion.
                viewModel.isCycleCountComplete.value = null
                ScitexSuppliesCategoriesSummaryActivity.startActivity(this, "")
                // finishAffinity closes this activity and those below it in the task, so Back does
                // not return into the finished count.
                finishAffinity()
            }
        })
    }

    private fun setupRecycler(mapReceived: Map<ScitexCategoryTypesEnum, List<ScitexPartSummary>>) {
        val adapter = binding.sectioningRecycler.adapter
        // Sections follow enum declaration order: the first-declared ScitexCategoryTypesEnum
        // present in the map comes first, whatever order the map had.
        val sortedMap = mapReceived.toSortedMap(compareBy { it.ordinal })
        // An existing adapter is updated in place; a new one is created only when none of this
        // type is attached yet.
        if (adapter is ScitexCategoryPartsSectioningAdapter) {
            adapter.updateMap(sortedMap)
        } else {
            binding.sectioningRecycler.adapter = ScitexCategoryPartsSectioningAdapter(sortedMap)
        }
    }

    companion object {
        /**
         * Lets Java callers invoke startActivity directly on the class.
         */
        @JvmStatic
        fun startActivity(context: Context) {
            val startActivityIntent = Intent(context, ScitexFullCycleCountPartsListingActivity::class.java)
            context.startActivity(startActivityIntent)
        }
    }
}
