/*
 * Shows the flags stored under the "messages" key of the JSON settings that
 * MobileVersionJsonViewModel loads, and lets the user edit them. Each onStart reloads that key,
 * and LiveData observers switch between the loading, error and list views and toggle the search
 * menu item. Tapping a row arrives as an EventBus event, which opens an editor chosen by the
 * value's runtime type. Editor results come back as further events and are passed to
 * viewModel.updateFeatureFlag under the same "messages" path; the write result is shown as a
 * toast. While the search bar is open, a back-press callback closes the search instead of the
 * screen.
 */
package com.hp.printosmobile.presentation.modules.printos_json_settings.messages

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityMessagesSettingsBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.errorview.ErrorView
import com.hp.printosmobile.presentation.modules.printos_json_settings.configuration.FeatureFlagDetailsActivity
import com.hp.printosmobile.presentation.modules.printos_json_settings.configuration.FeatureFlagsAdapter
import com.hp.printosmobile.presentation.modules.printos_json_settings.configuration.FeatureFlagsAdapter.FeatureFlagClickedEvent
import com.hp.printosmobile.presentation.modules.printos_json_settings.dialogs.EditAlphaNumericFlagDialog
import com.hp.printosmobile.presentation.modules.printos_json_settings.dialogs.EditAlphaNumericFlagDialog.AlphaNumericFlagUpdatedEvent
import com.hp.printosmobile.presentation.modules.printos_json_settings.dialogs.EditBooleanFlagDialog
import com.hp.printosmobile.presentation.modules.printos_json_settings.dialogs.EditBooleanFlagDialog.BooleanFlagUpdatedEvent
import com.hp.printosmobile.presentation.modules.printos_json_settings.dialogs.EditFeatureFlagDialog
import com.hp.printosmobile.presentation.modules.printos_json_settings.dialogs.EditFeatureFlagDialog.FeatureFlagUpdatedEvent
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
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessagesSettingsActivity : BaseActivity() {

    private lateinit var binding: ActivityMessagesSettingsBinding
    private lateinit var viewModel: MobileVersionJsonViewModel
    /**
     * Null until onCreateOptionsMenu runs, so the observers use safe calls in case LiveData emits
     * before the menu exists.
     */
    private var searchMenuOption: MenuItem? = null
    /**
     * Assigned in onCreate before any search UI can open; it is enabled only while the search bar
     * is visible.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    companion object {

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MessagesSettingsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessagesSettingsBinding.inflate(layoutInflater)
        // Built with the app-wide factory and scoped to this activity, so loaded state survives
        // configuration changes.
        viewModel = ViewModelProvider(this, PrintOSApplication.getViewModelFactory())[MobileVersionJsonViewModel::class.java]
        setContentView(binding.root)
        // The callback is created before the listeners and menu can call showSearchBar or
        // hideSearchBar, since both touch the lateinit backPressedCallback.
        setupBackPressedCallback()
        setupObservers()
        setupListeners()
    }

    private fun setupBackPressedCallback() {
        // Created disabled, so system back leaves the screen normally until showSearchBar enables
        // it.
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // When the search container is already gone, back is handed on to the dispatcher;
                // otherwise the press only closes the search.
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
        // Clearing the text fires afterTextChanged, which filters with an empty string;
        // clearFilter then restores the full list.
        binding.simpleSearchToolbar.editTextSearch.setText("")
        val adapter = binding.featureFlagsRecycler.adapter
        if (adapter is FeatureFlagsAdapter) {
            adapter.clearFilter()
        }
        // Disabled again so the next back press leaves the screen.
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
        // The search item starts hidden and disabled; only a true showJsonFeatureList value
        // reveals it.
        searchMenuOption = menu.findItem(R.id.menu_item_search).setVisible(false).setEnabled(false)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_search) {
            showSearchBar()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Reloaded on every start, so returning from FeatureFlagDetailsActivity shows values that
        // were changed there.
        viewModel.loadFeatureFlags(listOf("messages"))
        setupToolbar()
    }

    private fun setupListeners() {
        // Retry repeats the same load of the "messages" key.
        binding.includedErrorLayout.retryButton.setOnClickListener {
            viewModel.loadFeatureFlags(listOf("messages"))
        }

        binding.simpleSearchToolbar.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Filters on every edit; the safe cast skips filtering while no FeatureFlagsAdapter is
            // attached yet.
            override fun afterTextChanged(s: Editable?) {
                (binding.featureFlagsRecycler.adapter as? FeatureFlagsAdapter)?.filter(s.toString())
            }
        })

        // Send, next and done only dismiss the keyboard and return true to consume the action; any
        // other action returns false so the default handling runs.
        binding.simpleSearchToolbar.editTextSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                    HPUIUtils.hideSoftKeyboard(
                        this@MessagesSettingsActivity,
                        binding.simpleSearchToolbar.editTextSearch
                    )
                    true
                }

                else -> false
            }
        }
    }

    private fun setupObservers() {
        viewModel.targetFeatureFlagMapping.observe(this, Observer {
            // An empty mapping is ignored, which leaves any previously shown adapter in place.
            if (it.isNotEmpty()) {
                displayFeatureFlags(map = it.toList())
            }
        })

        viewModel.isLoading.observe(this, Observer {
            // Comparing with true treats a null value as false, which hides the container.
            HPUIUtils.setVisibility(it == true, binding.loadingContainer)
            if (it == true) {
                searchMenuOption?.setVisible(false)
                searchMenuOption?.setEnabled(false)
            }
        })

        viewModel.isError.observe(this, Observer {
            HPUIUtils.setVisibility(it == true, binding.errorContainer)
            if (it == true) {
                searchMenuOption?.setVisible(false)
                searchMenuOption?.setEnabled(false)
            }
        })
        // Only this observer turns search on; the loading and error observers turn it off, so
        // search is offered only while the list is shown.
        viewModel.showJsonFeatureList.observe(this, Observer {
            HPUIUtils.setVisibility(it == true, binding.featureFlagsRecycler)
            if (it == true) {
                searchMenuOption?.setVisible(true)
                searchMenuOption?.setEnabled(true)
            }
        })

        // A null exception is ignored; otherwise the shared error layout is filled with a
        // localized message and the exception's kind.
        viewModel.networkException.observe(this, Observer {
            it?.run {
                ErrorView().displayErrorView(
                    binding.includedErrorLayout.errorLayout,
                    HPLocaleUtils.getSimpleErrorMsg(this@MessagesSettingsActivity, it),
                    it.kind,
                    setLightTheme = false,
                    showBackground = true,
                    isClickable = true,
                    spannableMessage = null
                )
            }
        })
        viewModel.writeToServeResult.observe(this, Observer {
            // A null or empty result produces no toast.
            if (it.isNullOrEmpty().not()) {
                HPToast.createWith(this).setText(it).show()
            }
        })

    }

    /**
     * MAIN_ORDERED delivers on the main thread through a queue, so the handler runs after the
     * poster's call returns rather than inside it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onFeatureFlagClicked(event: FeatureFlagClickedEvent) {
        openFeatureFlagDetailsScreen(event.entry)
    }

    /**
     * EventBus picks among these three overloads by event type; each sends its key and value to
     * the same update under the parent path ["messages"].
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onFeatureFlagUpdatedEvent(event: FeatureFlagUpdatedEvent) {
        viewModel.updateFeatureFlag(
            pathKeys = getParentKeys(),
            featureKey = event.featureKey,
            featureValue = event.featureValue
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onFeatureFlagUpdatedEvent(event: BooleanFlagUpdatedEvent) {
        viewModel.updateFeatureFlag(
            pathKeys = getParentKeys(),
            featureKey = event.featureKey,
            featureValue = event.featureValue
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onFeatureFlagUpdatedEvent(event: AlphaNumericFlagUpdatedEvent) {
        // NUMERIC_LITERAL text is converted back to an Int, so "42" is stored as 42; text that is
        // not a valid Int makes toInt throw NumberFormatException. Other types keep the raw
        // string.
        val value: Serializable =
            if (event.type == EditAlphaNumericFlagDialog.ObjectType.NUMERIC_LITERAL) event.featureValue.toInt() else event.featureValue
        viewModel.updateFeatureFlag(
            pathKeys = getParentKeys(),
            featureKey = event.featureKey,
            featureValue = value
        )
    }

    /**
     * Chooses an editor from the value's runtime type. For example, "hello" opens the string
     * editor, 5 opens the numeric editor showing "5", true opens the boolean editor, and a nested
     * LinkedHashMap opens a new screen. Any other type, such as a Double or a list, gets the
     * not-supported dialog.
     */
    private fun openFeatureFlagDetailsScreen(entry: Pair<String, Serializable>) {
        val value = entry.second

        when {
            value is String -> {
                // Strings that match one of the on, off or English-only resource values, ignoring
                // case, get the dedicated flag dialog rather than free text.
                if (isFeatureFlagStringValue(value)) {
                    DialogManager.openDialog(
                        EditFeatureFlagDialog.getInstance(entry.first, value),
                        this,
                        "EditFeatureFlagDialog"
                    )
                } else {
                    DialogManager.openDialog(
                        EditAlphaNumericFlagDialog.getInstance(
                            entry.first,
                            value,
                            EditAlphaNumericFlagDialog.ObjectType.STRING_LITERAL
                        ),
                        this,
                        "EditAlphaNumericFlagDialog"
                    )
                }
            }

            // The Int is shown as text and marked NUMERIC_LITERAL so the update handler converts
            // it back to an Int.
            value is Int -> {
                DialogManager.openDialog(
                    EditAlphaNumericFlagDialog.getInstance(
                        entry.first,
                        value.toString(),
                        EditAlphaNumericFlagDialog.ObjectType.NUMERIC_LITERAL
                    ),
                    this,
                    "EditAlphaNumericFlagDialog"
                )
            }

            value is Boolean -> {
                DialogManager.openDialog(
                    EditBooleanFlagDialog.getInstance(entry.first, value),
                    this,
                    "EditBooleanFlagDialog"
                )
            }

            // A nested object is not edited here; the details screen receives the path
            // ["messages", key] so it can load that sub-object.
            value is LinkedHashMap<*, *> -> {
                FeatureFlagDetailsActivity.startActivity(
                    this@MessagesSettingsActivity,
                    listOf("messages", entry.first)
                )
            }

            else -> showNotSupportedFlagDialog()
        }
    }

    private fun showNotSupportedFlagDialog() {
        val title = getString(R.string.feature_flag_not_supported_title)
        val titleTextConfig =
            TextConfig(R.color.white, 18, TypefaceManager.HPTypeface.HP_BOLD, R.color.c2)
        val bodyMessage = getString(R.string.feature_flag_not_supported_body_msg)
        val bodyMessageTextConfig =
            TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white)
        val okText = getString(R.string.dialog_got_it)
        val okTextConfig = TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2)
        // Cancelling by back press or by a touch outside is turned off, and the positive button
        // has no listener attached.
        val messageDialog =
            HPDialog.Builder.create()
                .setTitle(title)
                .setTitleAppearance(titleTextConfig)
                .setBody(bodyMessage)
                .setBodyAppearance(bodyMessageTextConfig)
                .setPositiveButton(okText, null)
                .setPositiveButtonAppearance(okTextConfig)
                .also {
                    it.setCancelable(false)
                    it.setCancelableOnTouchOutside(false)
                }
                .build()
        messageDialog.show(supportFragmentManager)
    }

    private fun isFeatureFlagStringValue(value: String?): Boolean {
        // The set is built from localized resources on each call and lowercased, so matching
        // ignores case.
        val featureValues = setOf(
            this@MessagesSettingsActivity.getString(R.string.feature_flag_value_on).lowercase(),
            this@MessagesSettingsActivity.getString(R.string.feature_flag_value_off).lowercase(),
            this@MessagesSettingsActivity.getString(R.string.feature_flag_value_english_only)
                .lowercase(),
        )
        // A null value becomes null, which is not in the set, so the result is false.
        return value?.lowercase() in featureValues
    }

    private fun displayFeatureFlags(map: List<Pair<String, Serializable>>) {
        // The mapping can emit many times, so the divider is added only once; its count comes from
        // the size of the first list shown.
        if (binding.featureFlagsRecycler.itemDecorationCount == 0) {
            binding.featureFlagsRecycler.addItemDecoration(
                DividerItemDecoration(
                    this,
                    map.size,
                    display_medium_right_margin = false
                )
            )
        }
        // Each emission attaches a fresh adapter that holds the full list.
        binding.featureFlagsRecycler.adapter = FeatureFlagsAdapter(map)
    }

    private fun setupToolbar() {
        binding.simpleSearchToolbar.toolbarDisplayTitle.text =
            getString(R.string.printos_messages_settings_screen_title)
        setupToolbar(binding.simpleSearchToolbar.toolbar)
    }

    /**
     * Parent path for every update; it matches the key loaded in onStart and on retry.
     */
    private fun getParentKeys(): List<String> {
        return listOf("messages")
    }

    /**
     * Layout id reported to BaseActivity.
     */
    override fun getLayoutResource() = R.layout.activity_messages_settings
}
