/*
 * Hosts the About section as a Compose navigation graph with two screens, the main About screen
 * and a more-options menu, both backed by AboutViewModel. The view model's LiveData drive side
 * effects. A toast message is shown and then acknowledged. A navigation event is routed through
 * handleNavigationEvent, which opens another activity or the hidden settings dialog and then
 * reports the event as handled. The options menu calls the same handler directly. The hidden
 * settings callbacks change values in PrintOSPreferences and then restart into MainActivity so the
 * new values are picked up.
 */
package com.hp.printosmobile.presentation.modules.about

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.composables.GradientBackgroundSurface
import com.hp.printosmobile.presentation.modules.HiddenSettingsDialog
import com.hp.printosmobile.presentation.modules.about.datacollection.DataCollectionSettingsActivity
import com.hp.printosmobile.presentation.modules.about.deleteaccount.DeleteAccountActivity
import com.hp.printosmobile.presentation.modules.about.eula.PrivacyActivity
import com.hp.printosmobile.presentation.modules.about.thirdpartylicensing.ThirdPartyLicensingNoticeActivity
import com.hp.printosmobile.presentation.modules.main.MainActivity
import com.hp.printosmobile.utils.DialogManager
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.logging.HPLogger

class AboutV2Activity : BaseActivity(),
    HiddenSettingsDialog.HiddenSettingsDialogCallback {
    private var toastView: Toast? = null

    private val aboutViewModel: AboutViewModel by viewModels()

    /**
     * No layout resource is used, because the content is supplied through setContent in onCreate.
     */
    override fun getLayoutResource(): Int {
        return 0
    }

    override fun isDataBindingEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            GradientBackgroundSurface {
                AboutView()
            }
        }

        // The let block skips null values, and acknowledging each message afterwards lets the view
        // model move past it rather than show it again.
        aboutViewModel.toastMessage.observe(this) { toastMessage ->
            toastMessage?.let {
                HPUIUtils.displayToastAndCancelCurrent(
                    this,
                    toastView,
                    getString(it),
                    Toast.LENGTH_SHORT
                )
                aboutViewModel.onToastMessageDisplayed()
            }
        }

        // Only non-null events are handled, and handleNavigationEvent acknowledges each one it
        // receives.
        aboutViewModel.navigationEvent.observe(this) { navEvent ->
            navEvent?.let {
                handleNavigationEvent(it)
            }
        }
    }

    @Composable
    fun AboutView() {
        val navController = rememberNavController()
        // The two route strings must stay distinct, since the NavHost picks screens by them and
        // starts on the About screen.
        NavHost(
            navController,
            startDestination = ABOUT_SCREEN_ID
        ) {
            composable(ABOUT_SCREEN_ID) {
                AboutScreen(
                    model = aboutViewModel,
                    onMoreOptionsClicked = {
                        navController.navigate(ABOUT_MORE_OPTIONS_SCREEN_ID)
                    },
                    onBackButtonClicked = {
                        onBackButtonClicked()
                    }
                )
            }
            // Menu items go straight to handleNavigationEvent, not through the view model's
            // LiveData. Closing pops back to the About screen.
            composable(ABOUT_MORE_OPTIONS_SCREEN_ID) {
                AboutMenuScreen(
                    onItemClick = { screenInfo ->
                        handleNavigationEvent(screenInfo.navigationEvent)
                    },
                    onCloseButtonClicked = {
                        navController.popBackStack()
                    }
                )
            }
        }
    }

    /**
     * Events not listed fall through to the no-op branch, yet onNavigationEventHandled is still
     * called for them, and for menu clicks that never came from the view model.
     */
    private fun handleNavigationEvent(event: AboutNavigationEvent) {
        when (event) {
            AboutNavigationEvent.AppHiddenASettings -> {
                displayHiddenSettings()
            }
            AboutNavigationEvent.BackButton -> {
                onBackButtonClicked()
            }
            AboutNavigationEvent.DataCollectionSettings -> {
                openDataCollectionSettingsActivity()
            }
            AboutNavigationEvent.RemovePrintOSAccount -> {
                openDeleteAccountActivity()
            }
            AboutNavigationEvent.TermsAndConditions -> {
                openPrivacyActivity()
            }
            AboutNavigationEvent.ThirdPartyLicensing -> {
                openThirdPartyActivity()
            }
            else -> {
                // No-op
            }
        }

        aboutViewModel.onNavigationEventHandled()
    }

    //region - Navigation
    private fun displayHiddenSettings() {
        DialogManager.displayHiddenSettingsPopup(this)
    }

    private fun openDeleteAccountActivity() {
        DeleteAccountActivity.startActivity(this)
    }

    private fun openPrivacyActivity() {
        PrivacyActivity.startActivity(this, false)
    }

    private fun openThirdPartyActivity() {
        ThirdPartyLicensingNoticeActivity.startActivity(this)
    }

    private fun openDataCollectionSettingsActivity() {
        DataCollectionSettingsActivity.startActivity(this)
    }

    private fun onBackButtonClicked() {
        finish()
    }
    //endregion

    //region - Hidden Settings Callback
    override fun onIgnoreFlagsClicked() {
        // The toast text is picked from the flag's value before it is toggled. For example, when
        // shouldIgnoreFlags is true, it shows the considering-flags text, because the value is
        // about to become false.
        val prefs = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext())

        HPUIUtils.displayToastAndCancelCurrent(
            this, toastView,
            when (prefs.shouldIgnoreFlags()) {
                true -> getString(R.string.ignore_flags_considering_flags)
                else -> getString(R.string.ignore_flags_ignoring_flags)
            },
            Toast.LENGTH_SHORT
        )
        // The version checking time is reset to now before the flag changes. The log line below
        // reads the preference after the toggle, so it reports the new state.
        prefs.versionCheckingTime = System.currentTimeMillis()
        prefs.setShouldIgnoreFlags(!prefs.shouldIgnoreFlags())
        HPLogger.d(
            TAG, "use clicked hidden setting to open all flags (Ignoreflags). current state = "
                    + prefs.shouldIgnoreFlags()
        )
        HPLogger.d(TAG, "Reloading app with new Ignore-flags status")
        restartApp()
    }

    override fun onSwitchLocationClicked() {
        val prefs = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext())
        val lastLocation = prefs.getLastSavedLocation()
        // Only "China" and "Default", compared case-insensitively, swap into each other. Any other
        // saved value leaves the fake location unchanged, and the app still restarts.
        when {
            lastLocation.equals("China", true) ->
                prefs.setFakeLocation("Default")
            lastLocation.equals("Default", true) ->
                prefs.setFakeLocation("China")
        }
        // Both values are read after the change, so the toast shows the location and server URL
        // the restarted app will use.
        HPUIUtils.displayToast(this, "${prefs.getFakeLocation()}...${prefs.serverUrl}")
        restartApp()
    }

    override fun onIgnoreSwitchServerFeatureFlagClicked() {
        val printOSPreferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext())
        // This toggles the stored value, so each click inverts it and a second click restores the
        // original.
        printOSPreferences.setIgnoreFeatureFlagForSwitchServer(
            !printOSPreferences.shouldIgnoreFeatureFlagForSwitchServer()
        )
        restartApp()
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task gets the activities above
     * it removed. Calling finish() closes this one even when MainActivity was not already there.
     */
    private fun restartApp() {
        val i = Intent(
            this,
            MainActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(i)
        finish()
    }
    //endregion

    companion object {
        const val TAG = "AboutActivity"

        //region - Screen Names
        const val ABOUT_SCREEN_ID = "ABOUT_SCREEN_ID"
        const val ABOUT_MORE_OPTIONS_SCREEN_ID = "ABOUT_MORE_OPTIONS_SCREEN_ID"
        //endregion
    }
}
