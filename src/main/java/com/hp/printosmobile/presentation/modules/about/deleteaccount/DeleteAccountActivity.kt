/*
 * Shows a Compose flow for removing an account. The activity sets its content to DeleteUserView,
 * which builds a navigation host with two routes and keeps it in step with the view model. The
 * view model drives routing through navigationState and controls an error dialog through
 * errorDialogVisible. Both are observed as Compose state, so a change in either recomposes the
 * view. The first route receives the view model, while the second gets two callbacks: one opens an
 * external form and one closes the activity.
 */
package com.hp.printosmobile.presentation.modules.about.deleteaccount

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.composables.HPDialog
import com.hp.printosmobile.presentation.composables.NavigationContainer
import com.hp.printosmobile.presentation.modules.recognition.theme.PrintOSMobileTheme
import com.hp.printosmobile.utils.AppUtils

class DeleteAccountActivity : BaseActivity() {

    companion object {
        /**
         * Starts this activity from any context, then records a screen-view analytics event once
         * the start request has been made.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, DeleteAccountActivity::class.java)
            context.startActivity(intent)
            Analytics.sendEvent("view screen", "delete account")
        }

        const val TAG = "DeleteUserActivity"
    }

    /**
     * Obtained through viewModels(), so it is scoped to this activity and passed directly to the
     * first route.
     */
    private val viewModel: DeleteAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            PrintOSMobileTheme(false) {
                DeleteUserView()
            }
        }
    }

    /**
     * Returns 0 because the UI comes from setContent in onCreate rather than from an inflated
     * layout.
     */
    override fun getLayoutResource(): Int = 0

    override fun isDataBindingEnabled(): Boolean = true

    @Composable
    fun DeleteUserView() {
        val navController: NavHostController = rememberNavController()

        // The initial value matches the navigation host's startDestination, so until the view
        // model emits, the effect below finds the current route already there and does not
        // navigate.
        val currentRoute by viewModel.navigationState.observeAsState("DELETE_PRINTOS_ACCOUNT")
        // Defaults to false, so no dialog is drawn until the view model sets the value to true.
        val error: Boolean by viewModel.errorDialogVisible.observeAsState(false)

        // Follow the view model's navigation state unless already on that route
        LaunchedEffect(currentRoute) {
            // On first composition the route equals the start destination, so this check stops a
            // second copy of that screen from being pushed onto the back stack.
            if (navController.currentDestination?.route != currentRoute) {
                navController.navigate(currentRoute)
            }
        }

        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(id = R.color.defScreenColor)
        ) {

            NavigationContainer(navController = navController,
                startDestination = "DELETE_PRINTOS_ACCOUNT",
                title = stringResource(R.string.remove_account_screen_title),
                toolbarBackgroundColor = colorResource(id = R.color.hp_blue),
                onBackButtonClick = {
                    finish()
                }, contentPadding = 4.dp,
                webLinkColor = colorResource(id = R.color.transparent),
                webContentStyle = SpanStyle(
                    color = colorResource(id = R.color.c104),
                    fontSize = 14.sp
                ),
                builder = {
                    composable("DELETE_PRINTOS_ACCOUNT") {
                        DeletePrintOSAccountScreen(viewModel)
                    }
                    composable("DELETE_HP_ACCOUNT") {
                        // The first lambda opens the external removal form, and the trailing
                        // lambda finishes the activity.
                        DeleteHPAccountScreen({
                            openDeleteHPAccount()
                        }
                        ) {
                            finish()
                        }
                    }
                })

            // The dialog is drawn over the navigation container inside the same Surface. Pressing
            // its button writes false back to the view model, which hides the dialog on the next
            // recomposition.
            if (error) {
                HPDialog(message = stringResource(R.string.remove_printos_account_error_dialog_body),
                    title = stringResource(R.string.remove_printos_account_error_dialog_title),
                    positiveButtonText = stringResource(R.string.dialog_got_it),
                    positiveButtonClickable = { viewModel.setErrorDialogVisibility(it) },
                    positiveButtonClick = {
                        viewModel.setErrorDialogVisibility(false)
                    })
            }
        }
    }

    /**
     * Logs the click, then passes the privacy form URI to AppUtils.startApplication with this
     * activity as the context.
     */
    private fun openDeleteHPAccount() {
        Analytics.sendEvent(
                "request delete HP account clicked"
        )
        val uri: Uri = Uri.parse("https://www.company.example/privacy/privacy-form.html")
        AppUtils.startApplication(this, uri)
    }

    @Composable
    @Preview(showBackground = true)
    fun DeleteUserPreview() {
        // Renders DeleteUserView under the same theme flag that onCreate uses.
        PrintOSMobileTheme(
            false
        ) {
            DeleteUserView()
        }
    }
}
