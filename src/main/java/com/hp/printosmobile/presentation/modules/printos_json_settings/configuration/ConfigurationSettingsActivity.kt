/*
 * Shows the entries stored under the "configuration" key of the app's JSON settings as a
 * searchable list, and lets the user edit each entry in a dialog chosen by the type of its value.
 * onCreate wires the view model, LiveData observers and listeners, and onStart asks the view model
 * to load the entries. The observers switch between the loading, error and list views and show or
 * hide the search menu item to match. Row taps and dialog edits arrive as EventBus events on the
 * main thread, and each edit goes back to the view model under the same one-key parent path. A
 * back-press callback is enabled only while the search bar is open, so back first closes the
 * search.
 */
package com.hp.printosmobile.presentation.modules.printos_json_settings.configuration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider

import com.fasterxml.jackson.core.JsonProcessingException
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityVersionConfigurationSettingsBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.errorview.ErrorView
import com.hp.printosmobile.presentation.modules.printos_json_settings.dialogs.EditAlphaNumericFlagDialog
import com.hp.printosmobile.presentation.modules.printos_json_settings.dialogs.EditBooleanFlagDialog
import com.hp.printosmobile.presentation.modules.printos_json_settings.dialogs.EditFeatureFlagDialog
import com.hp.printosmobile.presentation.modules.printos_json_settings.viewmodel.MobileVersionJsonViewModel
import com.hp.printosmobile.utils.DialogManager
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration
import com.hp.printosmobilelib.ui.widgets.TypefaceManager
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPToast
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig

import java.io.Serializable
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConfigurationSettingsActivity : BaseActivity() {

    private lateinit var viewModel: MobileVersionJsonViewModel
    private lateinit var binding: ActivityVersionConfigurationSettingsBinding
    /**
     * Stays null until onCreateOptionsMenu runs; the observers use safe calls because they can
     * fire before the menu exists.
     */
    private var searchMenuOption : MenuItem? = null
    /**
     * Created disabled. showSearchBar enables it and hideSearchBar disables it, so it handles back
     * only while the search bar is open.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    override fun getLayoutResource(): Int {
        return R.layout.activity_version_configuration_settings
    }

    /**
     * The binding must be assigned before the observers and listeners are set up, because both
     * read its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVersionConfigurationSettingsBinding.inflate(layoutInflater)
        val viewModelFactory = PrintOSApplication.getViewModelFactory()
        viewModel=ViewModelProvider(this, viewModelFactory)[MobileVersionJsonViewModel::class.java]
        setContentView(binding.root)
        setupBackPressedCallback()
        setupObservers()
        setupListeners()
    }

    private fun setupBackPressedCallback() {
        // Passing false makes the callback start disabled, so back presses reach the default
        // handling until search is opened.
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // The callback is enabled only while search is shown, so the else branch is the
                // usual path: it closes search and disables the callback, and the next back press
                // then gets the default handling.
                if (binding.simpleSearchToolbar.searchContainer.visibility == View.GONE){
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    hideSearchBar()
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback!!)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        // The search item starts hidden and disabled. Only the showJsonFeatureList observer
        // reveals it, once the list is visible.
        searchMenuOption = menu.findItem(R.id.menu_item_search).setVisible(false).setEnabled(false)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_search){
            showSearchBar()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The load runs on every start, not only on first creation, so the list is fetched again
        // each time this screen becomes visible, for example after returning from a nested details
        // screen.
        viewModel.loadFeatureFlags(listOf("configuration"))
        setupToolbar()
    }

    private fun setupListeners() {
        // Retry repeats the same load with the same one-key path used in onStart.
        binding.includedErrorLayout.retryButton.setOnClickListener {
            viewModel.loadFeatureFlags(listOf("configuration"))
        }

        binding.simpleSearchToolbar.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Filters on every keystroke. The safe cast makes this do nothing while no
            // FeatureFlagsAdapter has been set yet.
            override fun afterTextChanged(searchText: Editable?) {
                (binding.featureFlagsRecycler.adapter as? FeatureFlagsAdapter)?.filter(searchText.toString())
            }
        })

        binding.simpleSearchToolbar.editTextSearch.setOnEditorActionListener { v, actionId, _ ->
            val result: Boolean
            // For send, next and done it hides the keyboard and returns true to mark the action
            // handled. Any other action returns false and is left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                HPUIUtils.hideSoftKeyboard(
                    this@ConfigurationSettingsActivity, binding.simpleSearchToolbar.editTextSearch
                )
                result = true
            } else {
                result = false
            }

            result
        }
    }

    /**
     * Clearing the text fires afterTextChanged with an empty string before clearFilter runs, so
     * the full list is shown again when search closes.
     */
    private fun hideSearchBar() {
        HPUIUtils.hideSoftKeyboard(this, binding.simpleSearchToolbar.editTextSearch)
        HPUIUtils.setVisibility(false, binding.simpleSearchToolbar.searchContainer)
        HPUIUtils.setVisibility(true, binding.simpleSearchToolbar.toolbarDisplayTitle)
        binding.simpleSearchToolbar.editTextSearch.setText("")
        (binding.featureFlagsRecycler.adapter as? FeatureFlagsAdapter)?.clearFilter()
        backPressedCallback?.isEnabled = false
    }

    private fun showSearchBar() {
        HPUIUtils.showKeyboard(this, binding.simpleSearchToolbar.editTextSearch)
        HPUIUtils.setVisibility(true, binding.simpleSearchToolbar.searchContainer)
        HPUIUtils.setVisibility(false, binding.simpleSearchToolbar.toolbarDisplayTitle)
        backPressedCallback?.isEnabled = true
    }

    private fun setupToolbar() {
        binding.simpleSearchToolbar.toolbarDisplayTitle.text = getString(R.string.printos_configuration_settings_screen_title)
        setupToolbar(binding.simpleSearchToolbar.toolbar)
    }

    private fun setupObservers() {
        // An empty mapping is ignored and the previous adapter stays. toList() turns each map
        // entry into a (key, value) pair for the adapter.
        viewModel.targetFeatureFlagMapping.observe(this) { keys ->
            if (keys.isNotEmpty()) {
                displayFeatureFlags(keys.toList())
            }
        }

        // Comparing with true treats a null value as false. Loading and error both hide the search
        // item, and only a visible list shows it again.
        viewModel.isLoading.observe(this) { isLoading ->
            HPUIUtils.setVisibility(isLoading == true, binding.loadingContainer)
            if(isLoading == true) {
                searchMenuOption?.setVisible(false)?.setEnabled(false)
            }
        }

        viewModel.isError.observe(this) { isError ->
            HPUIUtils.setVisibility(isError == true, binding.errorContainer)
            if(isError == true) {
                searchMenuOption?.setVisible(false)?.setEnabled(false)
            }
        }

        viewModel.showJsonFeatureList.observe(this) { showJsonFeatureList ->
            HPUIUtils.setVisibility(showJsonFeatureList == true, binding.featureFlagsRecycler)
            if(showJsonFeatureList == true) {
                searchMenuOption?.setVisible(true)?.setEnabled(true)
            }
        }

        // Null emissions are skipped. Otherwise the error layout is filled with a localized
        // message and the exception's kind.
        viewModel.networkException.observe(this) { networkExceptionWithRequestName ->
            networkExceptionWithRequestName?.let { t ->
                val errorView = ErrorView()
                errorView.displayErrorView(
                    binding.includedErrorLayout.errorLayout,
                    HPLocaleUtils.getSimpleErrorMsg(this, t),
                    t.kind,
                    false,
                    true,
                    true,
                    null
                )
            }
        }

        // After the toast, the value is reset to an empty string so a later re-delivery does not
        // show the same message again. The empty string that this reset emits is then ignored by
        // the guard above.
        viewModel.writeToServeResult.observe(this) { result ->
            if(!result.isNullOrEmpty()){
                HPToast.createWith(this).setText(result).show()
                viewModel.writeToServeResult.value = ""
            }

        }
    }

    /**
     * Runs on every non-empty emission. The divider is added only once, sized by the first list's
     * count, while the adapter is replaced each time.
     */
    private fun displayFeatureFlags(featureFlagEntryList: List<Pair<String, Serializable>>){
        if(binding.featureFlagsRecycler.itemDecorationCount == 0) {
            binding.featureFlagsRecycler.addItemDecoration(
                DividerItemDecoration(
                    this,
                    featureFlagEntryList.size, false
                )
            )
        }
        binding.featureFlagsRecycler.adapter = FeatureFlagsAdapter(featureFlagEntryList)
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread, queued rather than run inline in the
     * poster's call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onFeatureFlagClicked(event: FeatureFlagsAdapter.FeatureFlagClickedEvent) {
        openFeatureFlagDetailsScreen(event.entry)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    @Throws(JsonProcessingException::class)
    fun onFeatureFlagUpdatedEvent(event: EditFeatureFlagDialog.FeatureFlagUpdatedEvent) {
        viewModel.updateFeatureFlag(getParentKeys(), event.featureKey, event.featureValue)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    @Throws(JsonProcessingException::class)
    fun onFeatureFlagUpdatedEvent(event: EditBooleanFlagDialog.BooleanFlagUpdatedEvent) {
        viewModel.updateFeatureFlag(getParentKeys(), event.featureKey, event.featureValue)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    @Throws(JsonProcessingException::class)
    fun onFeatureFlagUpdatedEvent(event: EditAlphaNumericFlagDialog.AlphaNumericFlagUpdatedEvent) {
        // Numeric literals are turned back into an Int so the stored JSON keeps a number rather
        // than text; for example "42" is sent as 42.
        val value = if(event.type == EditAlphaNumericFlagDialog.ObjectType.NUMERIC_LITERAL) event.featureValue.toInt() else event.featureValue
        viewModel.updateFeatureFlag(getParentKeys(), event.featureKey, value)
    }

    /**
     * Matches the path used for loading, so updates land inside the "configuration" object.
     */
    private fun getParentKeys(): List<String> {
        val parentKeys = listOf("configuration")
        return parentKeys
    }

    /**
     * Chooses the editor from the value's runtime type. Strings matching on, off or English-only
     * use the flag dialog, and other strings use the alphanumeric dialog as a string literal. Ints
     * use the alphanumeric dialog as a numeric literal, Booleans use the boolean dialog, and
     * nested maps open a details screen. Any other type, such as a Double or a list, shows the
     * not-supported dialog.
     */
    private fun openFeatureFlagDetailsScreen(entry: Pair<String, Serializable>) {
        val  featureFlagValue = entry.second

        when(featureFlagValue ) {

            is String -> {
                // The comparison ignores case, so a value of "ON" picks the flag dialog when the
                // resource text is "on".
                if(isFeatureFlagStringValue(featureFlagValue) ) {
                    DialogManager.openDialog(
                        EditFeatureFlagDialog.getInstance(entry.first, featureFlagValue),
                        this,
                        "EditFeatureFlagDialog"
                    )
                } else {
                    DialogManager.openDialog(
                        EditAlphaNumericFlagDialog.getInstance(
                            entry.first,
                            featureFlagValue,
                            EditAlphaNumericFlagDialog.ObjectType.STRING_LITERAL
                        ),
                        this,
                        "EditAlphaNumericFlagDialog"
                    )
                }
            }
            is Int -> {
                DialogManager.openDialog(
                    EditAlphaNumericFlagDialog.getInstance(
                        entry.first,
                        featureFlagValue.toString(),
                        EditAlphaNumericFlagDialog.ObjectType.NUMERIC_LITERAL
                    ),
                    this,
                    "EditAlphaNumericFlagDialog"
                )
            }
            is Boolean -> {
                DialogManager.openDialog(
                    EditBooleanFlagDialog.getInstance(entry.first, featureFlagValue),
                    this,
                    "EditBooleanFlagDialog"
                )
            }
            //scenario where we have another inner nested json object under the configuration
            is LinkedHashMap<*, *> -> {
                // Passes the two-level path ["configuration", key] so the details screen can reach
                // the nested object.
                FeatureFlagDetailsActivity.startActivity(this, listOf("configuration",entry.first))
            }
            else -> {
                showNotSupportedFlagDialog()
            }
        }
    }

    private fun showNotSupportedFlagDialog() {
        val title = getString(R.string.feature_flag_not_supported_title)
        val titleFont = TextConfig(R.color.white, 18, TypefaceManager.HPTypeface.HP_BOLD,R.color.c2)

        val bodyTextFont = TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR,R.color.white)
        val buttonFont = TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR,R.color.c2)

        val body = getString(R.string.feature_flag_not_supported_body_msg)
        val gotItTxt = getString(R.string.dialog_got_it)


        // It cannot be closed with back or an outside tap, so the "got it" button is the only way
        // out.
        val hpDialog = HPDialog.Builder.create()
            .setTitle(title)
            .setTitleAppearance(titleFont)
            .setBody(body)
            .setBodyAppearance(bodyTextFont)
            .setPositiveButton(gotItTxt, null)
            .setPositiveButtonAppearance(buttonFont)
            .setCancelable(false)
            .setCancelableOnTouchOutside(false)
            .build()
        hpDialog.show(this.supportFragmentManager)
    }


    private fun isFeatureFlagStringValue(newFeatureFlagValue: String): Boolean {
        // The set is rebuilt from localized resources on each call. Both sides are lowercased with
        // Locale.ROOT, so the match ignores case whatever the device locale.
        val supportedFeatureFlagStringValues = setOf(getString(R.string.feature_flag_value_on).lowercase(Locale.ROOT), getString(R.string.feature_flag_value_off).lowercase(Locale.ROOT), getString(R.string.feature_flag_value_english_only).lowercase(Locale.ROOT))
        return supportedFeatureFlagStringValues.contains(newFeatureFlagValue.lowercase(Locale.ROOT))
    }


    companion object {

        @JvmStatic
        fun startActivity(context:Context) {
            val intent=Intent(context, ConfigurationSettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

}
