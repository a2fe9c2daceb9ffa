/*
 * Shows the feature flags stored under a chain of nested JSON keys and lets the user edit them.
 * The key chain travels in the launching Intent. onStart asks the shared view model to load the
 * flags for that chain, and LiveData observers switch between the loading, error and list views
 * and rebuild the adapter whenever a non-empty mapping arrives. Row taps and dialog results arrive
 * through EventBus subscriber methods. A tap opens an editor dialog chosen by the value's runtime
 * type, or opens another instance of this screen one level deeper for a nested map. Edits are sent
 * back to the view model together with the same key chain.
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
import com.hp.printosmobile.databinding.ActivityFeatureFlagDetailsBinding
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

class FeatureFlagDetailsActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra holding the key chain; getParentKeys force-unwraps it, so every launch must
         * supply this extra, as startActivity does.
         */
        private const val KEY_PARENT_KEYS = "FeatureFlagDetailsActiv_PARENT_KEYS"
        private const val TAG = "FeatureFlagDetailsActiv"
        /**
         * Joins the key chain for display, e.g. ["a", "b", "c"] is shown as "a->b->c".
         */
        private const val parentKeysDelim = "->"

        @JvmStatic
        fun startActivity(context: Context, parentKeys: List<String>) {
            val intent = Intent(context, FeatureFlagDetailsActivity::class.java)
            // putStringArrayListExtra accepts only an ArrayList, so any List passed in is copied
            // into one first.
            val parentKeysAsArrayList =
                ArrayList<String>().apply { addAll(parentKeys) }

            intent.putStringArrayListExtra(KEY_PARENT_KEYS, parentKeysAsArrayList)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before observers and listeners are wired, since both dereference it.
     */
    lateinit var binding: ActivityFeatureFlagDetailsBinding
    /**
     * Created disabled and enabled only while the search bar is open, so otherwise back is left to
     * the default dispatch.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback
    private lateinit var viewModel: MobileVersionJsonViewModel
    /**
     * Null until onCreateOptionsMenu runs; observers use safe calls because LiveData can emit
     * before the menu exists.
     */
    private var searchMenuOption: MenuItem? = null

    override fun getLayoutResource() = R.layout.activity_feature_flag_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout using view binding
        binding = ActivityFeatureFlagDetailsBinding.inflate(layoutInflater)
        // The view model comes from the application's shared factory and is scoped to this
        // activity instance.
        val factory = PrintOSApplication.getViewModelFactory()
        viewModel = ViewModelProvider(this, factory).get(MobileVersionJsonViewModel::class.java)
        // Set the content view using the root view from the view binding
        setContentView(binding.root)
        setupBackPressedCallback()
        setupObservers()
        setupListeners()
    }

    private fun setupBackPressedCallback() {
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // While the search container is visible, back closes the search instead of leaving
                // the screen.
                if (binding.simpleSearchToolbar.searchContainer.visibility == View.GONE) {
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    hideSearchBar()
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private fun hideSearchBar() {
        HPUIUtils.hideSoftKeyboard(this, binding.simpleSearchToolbar.editTextSearch)
        HPUIUtils.setVisibility(false, binding.simpleSearchToolbar.searchContainer)
        HPUIUtils.setVisibility(true, binding.simpleSearchToolbar.toolbarDisplayTitle)
        // Clearing the text also fires afterTextChanged, which filters with an empty query before
        // clearFilter runs.
        binding.simpleSearchToolbar.editTextSearch.setText("")
        ((binding.featureFlagsRecycler.adapter) as? FeatureFlagsAdapter)?.clearFilter()
        // Disabled last, so the next back press after closing search goes to the default dispatch.
        backPressedCallback.isEnabled = false
    }

    private fun showSearchBar() {
        HPUIUtils.showKeyboard(this, binding.simpleSearchToolbar.editTextSearch)
        HPUIUtils.setVisibility(true, binding.simpleSearchToolbar.searchContainer)
        HPUIUtils.setVisibility(false, binding.simpleSearchToolbar.toolbarDisplayTitle)
        backPressedCallback.isEnabled = true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        // The search item starts hidden and disabled; only the showJsonFeatureList observer turns
        // it on once flags are shown.
        searchMenuOption = menu.findItem(R.id.menu_item_search).setVisible(false).setEnabled(false)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_search) {
            showSearchBar()
        }
        // The super result is returned, so the search tap is not reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on creation, so the list is fetched again when the user
        // returns from a nested level or another screen.
        viewModel.loadFeatureFlags(getParentKeys())
        setupToolbar()
        setupParentKeys()
    }

    private fun setupListeners() {
        // Retry reloads the same key chain that onStart used.
        binding.includedErrorLayout.retryButton.setOnClickListener { viewModel.loadFeatureFlags(getParentKeys()) }
        binding.simpleSearchToolbar.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Filters on every change, so each keystroke narrows or widens the list at once.
            override fun afterTextChanged(s: Editable?) {
                (binding.featureFlagsRecycler.adapter as? FeatureFlagsAdapter)?.filter(s.toString())
            }
        })

        binding.simpleSearchToolbar.editTextSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Search, next and done only dismiss the keyboard, because filtering already
                // happened as the text changed; returning true consumes these actions, and false
                // leaves any other action to the default handling.
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE,
                -> {
                    HPUIUtils.hideSoftKeyboard(this, binding.simpleSearchToolbar.editTextSearch)
                    true
                }

                else -> false
            }
        }
    }

    private fun setupObservers() {
        viewModel.targetFeatureFlagMapping.observe(this) { map ->
            if (map.isNotEmpty()) {
                displayFeatureFlags(map.toList())
            }
        }

        viewModel.isLoading.observe(this) { isLoading ->
            HPUIUtils.setVisibility(isLoading == true, binding.loadingContainer)
            if (isLoading == true) {
                // The search option is hidden during loading and after errors and comes back only
                // when the list is shown, so the user cannot filter a list that is not displayed.
                searchMenuOption?.apply {
                    isVisible = false
                    isEnabled = false
                }
            }
        }
        viewModel.isError.observe(this) { isError ->
            HPUIUtils.setVisibility(isError == true, binding.errorContainer)
            if (isError == true) {
                searchMenuOption?.apply {
                    isVisible = false
                    isEnabled = false
                }
            }
        }
        viewModel.showJsonFeatureList.observe(this) { showFlags ->
            HPUIUtils.setVisibility(
                showFlags == true,
                binding.featureFlagsRecycler,
                binding.tvParentKeys
            )
            if (showFlags == true) {
                searchMenuOption?.apply {
                    isVisible = true
                    isEnabled = true
                }
            }
        }

        viewModel.networkException.observe(this) {
            if (it != null) {
                // Only a non-null exception is rendered; its kind and a localized message go to
                // the shared error view inside the included error layout.
                ErrorView().displayErrorView(
                    binding.includedErrorLayout.errorLayout,
                    HPLocaleUtils.getSimpleErrorMsg(this, it),
                    it.kind,
                    false,
                    true,
                    true,
                    null
                )
            }
        }

        viewModel.writeToServeResult.observe(this) {
            if(!it.isNullOrEmpty()) {
                HPToast.createWith(this)
                    .setText(it)
                    .show()
                // Reset after the toast so the stored value is empty; that empty emission passes
                // the check silently and the same message is not shown again if the value is
                // delivered once more.
                viewModel.writeToServeResult.value = ""
            }
        }
    }

    private fun setupParentKeys() {
        binding.tvParentKeys.text = getParentKeys().joinToString(parentKeysDelim)
    }

    private fun displayFeatureFlags(data: List<Pair<String, Serializable>>) {
        // The divider is added only once, sized with the item count of the first load; later
        // reloads keep that decoration and only replace the adapter.
        if (binding.featureFlagsRecycler.itemDecorationCount == 0) {
            binding.featureFlagsRecycler.addItemDecoration(
                DividerItemDecoration(
                    this,
                    data.size,
                    false
                )
            )
        }

        // A fresh adapter over a copy of the list is set on each emission, which also drops any
        // active filter.
        binding.featureFlagsRecycler.adapter = FeatureFlagsAdapter(data.toList())
    }

    private fun getParentKeys(): List<String> {
        // Throws when the extra is missing, so this screen must be started through startActivity.
        return intent.getStringArrayListExtra(KEY_PARENT_KEYS)!!
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so the handler never runs inside the
     * poster's call stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onFeatureFlagClicked(event: FeatureFlagsAdapter.FeatureFlagClickedEvent) {
        openFeatureFlagDetailsScreen(event.entry)
    }

    /**
     * All three handlers share a name; EventBus picks one by the event's parameter type.
     */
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
        // Numeric edits are converted with toInt so the stored value is an Int again, which is the
        // type that reopens the numeric editor on the next tap.
        val featureValue = if (event.type == EditAlphaNumericFlagDialog.ObjectType.NUMERIC_LITERAL) {
            event.featureValue.toInt()
        } else {
            event.featureValue.toString()
        }

        viewModel.updateFeatureFlag(getParentKeys(), event.featureKey, featureValue)
    }

    /**
     * Chooses the editor from the value's runtime type: a recognized on/off-style String gets
     * EditFeatureFlagDialog, any other String the string-literal editor, an Int the numeric
     * editor, a Boolean the toggle dialog, and a LinkedHashMap a nested screen. Any other type,
     * such as a Long, Double or list, gets the not-supported dialog. For example, with chain
     * ["root"] a map under key "sub" opens a screen with chain ["root", "sub"], titled "sub".
     */
    private fun openFeatureFlagDetailsScreen(entry: Pair<String, Serializable>) {
        val flagKey = entry.first
        val featureValue = entry.second

        if (featureValue is String) {
            if (isFeatureFlagStringValue(featureValue)) {
                DialogManager.openDialog(
                    EditFeatureFlagDialog.getInstance(flagKey, featureValue),
                    this,
                    "EditFeatureFlagDialog"
                )
            } else {
                // Any other string value is edited as a string literal
                DialogManager.openDialog(
                    EditAlphaNumericFlagDialog.getInstance(
                        flagKey,
                        featureValue,
                        EditAlphaNumericFlagDialog.ObjectType.STRING_LITERAL
                    ),
                    this,
                    "EditAlphaNumericFlagDialog"
                )
            }
        } else if (featureValue is Int) {
            DialogManager.openDialog(
                EditAlphaNumericFlagDialog.getInstance(
                    flagKey,
                    featureValue.toString(),
                    EditAlphaNumericFlagDialog.ObjectType.NUMERIC_LITERAL
                ),
                this,
                "EditAlphaNumericFlagDialog"
            )
        } else if (featureValue is Boolean) {
            DialogManager.openDialog(
                EditBooleanFlagDialog.getInstance(flagKey, featureValue),
                this,
                "EditBooleanFlagDialog"
            )
        } else if (featureValue is LinkedHashMap<*, *>) {
            FeatureFlagDetailsActivity.startActivity(
                this,
                ArrayList<String>().apply {
                    addAll(getParentKeys())
                    add(flagKey)
                }
            )
        } else {
            showNotSupportedFlagDialog()
        }
    }

    private fun showNotSupportedFlagDialog() {
        // Not cancelable by back or outside touch, so it closes only through the positive button,
        // which has no listener.
        HPDialog
            .Builder
            .create()
            .setTitle(getString(R.string.feature_flag_not_supported_title))
            .setTitleAppearance(TextConfig(R.color.white, 18, TypefaceManager.HPTypeface.HP_BOLD, R.color.c2))
            .setBody(getString(R.string.feature_flag_not_supported_body_msg))
            .setBodyAppearance(TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white))
            .setPositiveButton(getString(R.string.dialog_got_it), null)
            .setPositiveButtonAppearance(TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2))
            .setCancelable(false)
            .setCancelableOnTouchOutside(false)
            .build()
            .show(supportFragmentManager)
    }

    private fun isFeatureFlagStringValue(value: String): Boolean {
        // Both the string resources and the value are lowercased with Locale.ROOT, so matching
        // ignores case and does not depend on the device locale.
        val supportedBooleanStringValues: List<String> = setOf(
            getString(R.string.feature_flag_value_on).lowercase(Locale.ROOT),
            getString(R.string.feature_flag_value_off).lowercase(Locale.ROOT),
            getString(R.string.feature_flag_value_english_only).lowercase(Locale.ROOT)
        ).toList()

        return supportedBooleanStringValues.contains(value.lowercase(Locale.ROOT))
    }

    private fun setupToolbar() {
        // The title is the innermost key; last() throws on an empty chain, so the chain needs at
        // least one key.
        binding.simpleSearchToolbar.toolbarDisplayTitle.text = getParentKeys().last()
        val toolbar = binding.simpleSearchToolbar.toolbar
        setupToolbar(toolbar)
    }
}
