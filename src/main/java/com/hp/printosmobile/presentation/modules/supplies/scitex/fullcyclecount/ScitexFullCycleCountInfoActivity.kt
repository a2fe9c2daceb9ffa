/*
 * Shows the explanation screen shown before a full cycle count begins. Callers open it through
 * startActivity, which passes the site name and whether the filter icon appears. Those extras are
 * read lazily from the intent the first time setupToolbar uses them. onCreate inflates the binding
 * and configures the toolbar. onStart wires the start button, which logs an analytics event and
 * opens the part scanner in full-cycle-count mode, and fills the three info messages, with tagged
 * substrings styled.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.fullcyclecount

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityScitexFullCycleCountInfoPageBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.actions.ScitexEditPartScannerActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesActionsEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.filter.ScitexSuppliesFilterActivity
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils
import com.hp.printosmobilelib.ui.widgets.TypefaceManager

class ScitexFullCycleCountInfoActivity : BaseActivity() {

    companion object {
        val TAG = ScitexFullCycleCountInfoActivity::class.java.simpleName

        private val KEY_SELECTED_SITE = TAG + "_KEY_SELECTED_SITE"
        private val KEY_IS_FILTER_ICON_VISIBLE = TAG + "_KEY_IS_FILTER_ICON_VISIBLE"

        @JvmStatic
        fun startActivity(context: Context, selectedSite: CharSequence, isFilterIconVisible: Boolean) {
            val intent = Intent(context, ScitexFullCycleCountInfoActivity::class.java)
            intent.putExtra(KEY_SELECTED_SITE, selectedSite)
            intent.putExtra(KEY_IS_FILTER_ICON_VISIBLE, isFilterIconVisible)
            // If this screen is already in the task, the activities above it are closed instead of
            // a second copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    private val selectedSite by lazy {
        // This is null when the extra is absent. The subtitle is then set to null.
        intent.getStringExtra(KEY_SELECTED_SITE)
    }

    private val isFilterIconVisible by lazy {
        // Defaults to false, so the filter icon stays hidden when the extra is missing.
        intent.getBooleanExtra(KEY_IS_FILTER_ICON_VISIBLE, false)
    }

    /**
     * Assigned in onCreate, and every later access depends on that. Reading it earlier throws.
     */
    lateinit var binding: ActivityScitexFullCycleCountInfoPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScitexFullCycleCountInfoPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_scitex_full_cycle_count_info_page
    }

    private fun setupToolbar() {
        // The pod menu is always hidden, while the filter icon follows the launch flag.
        HPUIUtils.setVisibility(false, binding.includedToolbarLayout.menuPod)
        HPUIUtils.setVisibility(isFilterIconVisible, binding.includedToolbarLayout.menuFilter)
        binding.includedToolbarLayout.toolbarDisplayTitle.text = getString(R.string.track_trace_fragment_name)
        // This is a different overload that takes the toolbar view, not a recursive call to this
        // method.
        setupToolbar(binding.includedToolbarLayout.toolbar)
        binding.includedToolbarLayout.toolbarSubtitle.text = selectedSite
        HPUIUtils.setVisibility(true, binding.includedToolbarLayout.toolbarSubtitle)
        // Taps open the filter screen no matter which site this screen was opened for.
        binding.includedToolbarLayout.menuFilter.setOnClickListener {
            ScitexSuppliesFilterActivity.startActivity(this)
        }
    }

    override fun onStart() {
        super.onStart()

        // Both the listener and the message texts are set in onStart, so they are set again each
        // time the screen returns to view.
        binding.startFullCycleCountButton.setOnClickListener {
            Analytics.sendEvent("start full cycle count")
            ScitexEditPartScannerActivity.startActivity(this, ScitexSuppliesActionsEnum.FULL_CYCLE_COUNT, "")
        }

        setupUI()
    }

    private fun setupUI() {

        val unitsItemsMsg = getString(R.string.scitex_if_you_have_items_outside_box)
        val unitsItemsSpannable = SpannableStringUtils(unitsItemsMsg)
        // The tagged substrings are styled bold at font18sp in black70. The styling uses the
        // application context, not this activity.
        unitsItemsSpannable.setSpannableForSubstringsUsingTags(PrintOSApplication.getAppContext(),TypefaceManager.HPTypeface.HP_BOLD,R.dimen.font18sp,R.color.hp_black_70,false)
        binding.infoMsgUnits.text = unitsItemsSpannable.spannableString

        val boxItemsMsg = getString(R.string.scitex_if_you_have_items_closed_box)
        val boxItemsSpannable = SpannableStringUtils(boxItemsMsg)
        boxItemsSpannable.setSpannableForSubstringsUsingTags(PrintOSApplication.getAppContext(),TypefaceManager.HPTypeface.HP_BOLD,R.dimen.font18sp,R.color.hp_black_70,false)
        binding.infoMsgBoxes.text = boxItemsSpannable.spannableString

        val barcodeScanningMsg = getString(R.string.scitex_please_make_sure_scanning_barcode)
        // The barcode reminder is shown as plain text without span styling.
        binding.infoMsg.text = barcodeScanningMsg

    }

}
