/*
 * Lets the user pick one Scitex inventory site and saves it as the app's site filter. The view
 * model loads all sites and resolves the saved one; the activity observes that selection to
 * refresh the label, reopen the site picker when nothing matches, and show or hide the save item.
 * Picking from the HPFloater only writes the view model's LiveData; nothing is persisted until
 * save, which stores the site id and moves on to the categories summary. Until a site id has been
 * saved once, both the system back press and the toolbar up arrow are unavailable, so the user has
 * to choose a site.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexInventorySite
import com.hp.printosmobile.databinding.ActivityScitexSuppliesFilterBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesCategoriesSummaryActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater

class ScitexSuppliesFilterActivity: BaseActivity() {

    companion object{
        /**
         * Launches with no extras; the screen reads its starting state from PrintOSPreferences.
         */
        @JvmStatic fun startActivity(context: Context){
            context.startActivity(Intent(context, ScitexSuppliesFilterActivity::class.java))
        }
    }

    lateinit var binding: ActivityScitexSuppliesFilterBinding
    val viewModel: ScitexSuppliesFilterMVVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScitexSuppliesFilterBinding.inflate(layoutInflater)
        val currentSelectedSiteId = PrintOSPreferences.getInstance().selectedScitexSiteId
        // The placeholder is set before any site data arrives; when an id is saved, the label
        // waits for the observer to receive the resolved site.
        if(currentSelectedSiteId.isNullOrEmpty()){
            binding.siteName.setText(getString(R.string.supplies_filter_select_your_inventory_site))
        }
        setContentView(binding.root)

        // This starts the view model's repository source; its values reach the UI through the
        // observer registered in setupObservers.
        loadCurrentSelectedSite()
        setupToolbar()
        setupObservers()
        setupListeners()
        setupActivityBackButton()
    }

    // Back presses are swallowed until a site has been selected once
    private fun setupActivityBackButton() {
        // The callback is enabled only when no site id is saved, and since it does nothing it
        // consumes the press instead of letting the activity close. Its enabled state is fixed
        // here, so a selection made later on this screen does not change it.
        onBackPressedDispatcher.addCallback(object: OnBackPressedCallback(hasInitialSiteSelection().not()){
            override fun handleOnBackPressed() {
            }
        })
    }

    private fun setupListeners() {
        // Tapping the label reopens the picker at any time, even after a site is already chosen.
        binding.siteName.setOnClickListener {
            onSiteClicked()
        }
    }

    private fun loadCurrentSelectedSite() {
        viewModel.loadCurrentSelectedSite()
    }

    private fun setupObservers() {
        viewModel.currentSelectedSite.observe(this) { site ->
            if(site == null){
                // A null site means no loaded site's id matches the saved one, so the picker opens
                // automatically.
                binding.siteName.setText(getString(R.string.supplies_filter_select_your_inventory_site))
                onSiteClicked() // open floater
            }else {
                binding.siteName.setText(site.siteName)
            }
            // Reruns onPrepareOptionsMenu so the save item follows the current selection.
            invalidateOptionsMenu()
        }
    }

    private fun onSiteClicked() {
        // Entries come from the full list cached by the view model; before the sites load, this
        // list is empty.
        val items = viewModel.cachedScitexSitesList.value?.map {
            HPFloater.Entry(it, it.siteName)
        } ?: emptyList()

        if (items.isEmpty()) {
            // With no entries only a log line is written and no picker appears.
            ScitexRepository.log("scitex sites list is empty, can't open picker floater!")
        } else {
            HPFloater.Builder.create<ScitexInventorySite>().apply {
                val currentSelectedSite = viewModel.currentSelectedSite.value
                if (currentSelectedSite != null) {
                    setSelectedItem(currentSelectedSite)
                }
                addActionList(items)
                // Touching outside does not dismiss the picker, so it closes only through cancel
                // or a pick.
                setCancelableOnTouchOutSide(false)
                setCancelMessage(getString(R.string.profile_cancel))
                // A pick only updates the view model; the observer then refreshes the label and
                // the menu. A null pick leaves the selection unchanged.
                setFloaterCallback { selectedSite, _, _ ->
                    if (selectedSite != null) {
                        viewModel.currentSelectedSite.value = selectedSite
                    }
                }
            }.show(supportFragmentManager)
        }
    }

    private fun setupToolbar() {
        binding.toolbarIncludedLayout.toolbarDisplayTitle.setText(R.string.filter)
        setSupportActionBar(binding.toolbarIncludedLayout.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setupToolbarBackButton()
    }

    private fun setupToolbarBackButton() {
        val hasInitialSiteSelection = hasInitialSiteSelection()
        // The up arrow appears only when a site id was already saved, matching the back-press
        // rule.
        if (supportActionBar != null && hasInitialSiteSelection){
            val backArrow = ResourcesCompat.getDrawable(resources, R.drawable.previous, null)

            if (backArrow != null) {
                val wrappedDrawable = DrawableCompat.wrap(backArrow)
                backArrow.mutate()
                val color = resources.getColor(R.color.w_color, null)
                DrawableCompat.setTint(wrappedDrawable, color)
            }
            supportActionBar?.setHomeAsUpIndicator(backArrow)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun hasInitialSiteSelection() : Boolean{
        val currentSelectedSiteId = PrintOSPreferences.getInstance().selectedScitexSiteId
        // A null, empty or whitespace-only saved id counts as no selection.
        return currentSelectedSiteId.isNullOrBlank().not()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val menuItemSave = menu.findItem(R.id.menu_item_save)
        if (menuItemSave != null) {
            // Save is hidden and disabled until a site is selected, so applying normally runs with
            // a non-null site.
            val canSave = viewModel.currentSelectedSite.value != null
            menuItemSave.isEnabled = canSave
            menuItemSave.isVisible = canSave
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_scitex_supplies_filter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_save) {
            Analytics.sendEvent("Apply filter clicked")
            onApplyFilterClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onApplyFilterClicked() {
        Analytics.sendEvent("user select site")
        // This is the only place the choice is persisted; the empty-string fallbacks cover a null
        // selection.
        PrintOSPreferences.getInstance().selectedScitexSiteId = viewModel.currentSelectedSite.value?.siteId ?: ""
        val currentSiteName = viewModel.currentSelectedSite.value?.siteName ?: ""
        ScitexSuppliesCategoriesSummaryActivity.startActivity(this, currentSiteName)
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity, so the summary screen becomes the entry point.
        finishAffinity()
    }
}
