/*
 * Builds the recognition screen from the state held by RecognitionViewModel. Each state holder is
 * read through property delegation, so a change to any of them recomposes the screen. The screen
 * shows onboarding on the first visit. After that it shows a values panel, then exactly one of
 * these: a spinner, a retry layout, an amount-limit message, or the member picker with the send
 * button. A confirmation dialog is drawn on top whenever dialogVisible is set. getDisplayName
 * turns a nullable member into the name used in the dialog and button text.
 */
package com.hp.printosmobile.presentation.modules.recognition

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.ErrorLayout
import com.hp.printosmobile.presentation.composables.HPButton
import com.hp.printosmobile.presentation.composables.HPDialog
import com.hp.printosmobile.presentation.composables.HPLoadingScreen

@Composable
fun RecognitionHomeScreen(viewModel: RecognitionViewModel) {
    val searchQuery by viewModel.searchQuery
    val coinsAmount by viewModel.amount
    val selectedMember by viewModel.selectedMember
    val sendResponseCode by viewModel.sendResponseCode
    // The dialog text depends on the send response code. With WITH_STORE_ACCOUNT, an amount of 5
    // fills the placeholders as 10, name, 5, name. Any other code uses the no-store-account
    // string, filled as name, name, 10.
    val dialogMessage = if (sendResponseCode == RecognitionViewModel.SendResponseCode.WITH_STORE_ACCOUNT.value) {
        stringResource(
            id = R.string.recognition_send_coins_dialog,
            coinsAmount.toInt() * 2,
            selectedMember.getDisplayName(),
            coinsAmount.toInt(),
            selectedMember.getDisplayName()
        )
    } else {
        stringResource(
            id = R.string.recognition_send_coins_no_store_account_dialog,
            selectedMember.getDisplayName(),
            selectedMember.getDisplayName(),
            coinsAmount.toInt() * 2
        )
    }

    // The amount is converted with toInt() before it is tested and doubled. An amount that
    // converts to 3 with a selected member gives the send label with 6. A result of zero or less,
    // or no selected member, gives the fill-info label.
    val sendButtonText = if (coinsAmount.toInt() > 0 && selectedMember != null) {
        stringResource(R.string.recognition_button_send, coinsAmount.toInt() * 2, selectedMember.getDisplayName())
    } else {
        stringResource(R.string.recognition_button_fill_info)
    }

    val keyboardController = LocalSoftwareKeyboardController.current

    val isFirstTime by viewModel.isFirstTime
    val max by viewModel.max
    val storeBalance by viewModel.storeBalance
    val transferred by viewModel.transferred
    val available by viewModel.available
    val loading by viewModel.loading
    val loadingMembers by viewModel.loadingMembers
    val loadingStoreBalance by viewModel.loadingStoreBalance
    val loadingTransferredAmount by viewModel.loadingTransferredAmount
    val loadingSendCoins by viewModel.loadingSendCoins
    val errorMembers by viewModel.errorMembers
    val errorStoreBalance by viewModel.errorStoreBalance
    val errorTransferredAmount by viewModel.errorTransferredAmount
    val errorSendCoins by viewModel.errorSendCoins
    val errorMessage by viewModel.errorMessage
    val message by viewModel.message
    val filteredMembers by viewModel.filteredMembers

    // The dialog is composed before the Column, so it is independent of which branch below is
    // showing. Both of its buttons only change visibility through setDialogVisibility.
    if (viewModel.dialogVisible.value) {
        HPDialog(
            title = stringResource(R.string.recognition_fantastic),
            message = dialogMessage,
            positiveButtonText = stringResource(R.string.recognition_got_it),
            positiveButtonClick = { viewModel.setDialogVisibility(false) },
            positiveButtonClickable = { viewModel.setDialogVisibility(it) }
        )
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Calling updateFirstTime(false) from onStart clears the flag, and the next recomposition
        // switches to the main branch.
        if (isFirstTime) {
            RecognitionOnboardingView(onStart = { viewModel.updateFirstTime(false) }, max = max,
                isFirstTime = isFirstTime)
        } else {
            // The panel is shown above every main sub-state. Its loading and error flags combine
            // only the store-balance and transferred-amount flags.
            RecognitionValuesPanel(
                storeBalance = storeBalance,
                transferred = transferred,
                available = available,
                loading = loadingStoreBalance || loadingTransferredAmount,
                error = errorStoreBalance || errorTransferredAmount
            )
            // Loading is checked before errors, so the spinner hides any error flag while a load
            // is running.
            if (loading || loadingMembers) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(color = colorResource(id = R.color.hp_blue))
                }
            } else if (errorMembers || errorStoreBalance || errorTransferredAmount || errorSendCoins) {
                // Retry calls init(). The loading flag passed here combines four loading states
                // but leaves out loadingSendCoins.
                ErrorLayout(
                    message = errorMessage,
                    onRetry = { viewModel.init() },
                    loading = loading || loadingMembers || loadingStoreBalance || loadingTransferredAmount
                )
            } else {
                // Any result other than SUCCESS replaces the picker and send button with a
                // message. Values not matched below give an empty message.
                if (message != RecognitionViewModel.AmountsErrors.SUCCESS) {
                    val error = when (message) {
                        RecognitionViewModel.AmountsErrors.NO_STORE_BALANCE_NO_AVAILABLE ->
                            stringResource(R.string.recognition_no_store_balance)
                        RecognitionViewModel.AmountsErrors.NO_AVAILABLE -> stringResource(
                            R.string.recognition_available_exceeded,
                            max
                        )
                        else -> ""
                    }
                    ErrorLayout(message = error)
                } else {
                    Column(modifier = Modifier.fillMaxSize()) {
                        Column(
                            modifier = Modifier
                                .weight(1f)
                        ) {
                            // Each edit is passed back through updateSearchQuery, and the list
                            // below shows filteredMembers.
                            SearchInput(onQueryChange = viewModel.updateSearchQuery, query = searchQuery)
                            // The selected row is matched by userId. Picking a member stores it
                            // and hides the software keyboard; the call is skipped when no
                            // controller is present.
                            MembersList(
                                members = filteredMembers,
                                selectedMemberId = selectedMember?.userId,
                                onSelect = { member ->
                                    viewModel.updateSelectedMember(member)
                                    keyboardController?.hide()
                                }, loading = loadingMembers
                            )
                            // The slider's upper bound is the available amount reported by the
                            // view model.
                            NumberSlider(
                                maxValue = available,
                                value = coinsAmount, onValueChange = viewModel.updateAmount)
                        }
                        Box(
                            modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(colorResource(id = R.color.white))
                        ) {
                            // The button is enabled only when no send is running, the integer
                            // amount is nonzero and a member is selected. Its label colour follows
                            // the same flag.
                            val sendCoinsButtonEnabled =
                                !loadingSendCoins && coinsAmount.toInt() != 0 && selectedMember != null
                            val sendCoinsButtonColor =
                                if (sendCoinsButtonEnabled)
                                    colorResource(id = R.color.hp_blue)
                                else colorResource(id = R.color.dark_gray)
                            HPButton(
                                modifier = Modifier
                                    .padding(horizontal = 20.dp, vertical = 5.dp)
                                    .fillMaxWidth(),
                                label = sendButtonText,
                                border = null,
                                labelColor = sendCoinsButtonColor,
                                labelSize = 16.sp,
                                lineHeight = 19.sp,
                                contentPadding = PaddingValues(vertical = 12.dp, horizontal = 15.dp),
                                enable = sendCoinsButtonEnabled,
                                onClick = {
                                    selectedMember?.userId?.let { viewModel.transferCoins(it, coinsAmount.toInt()) }
                                }
                            )
                        }
                    }
                    // The overlay sits after the Column in the same branch, so it covers the
                    // picker while a send is in progress.
                    HPLoadingScreen(isLoading = loadingSendCoins)
                }
            }
        }
    }
}

/**
 * This is Composable only because the fallback uses stringResource. If both names are non-empty,
 * it returns "first last". If only one is non-empty, it returns that one, so a first name of "Ana"
 * with an empty last name gives "Ana". A null receiver or two empty names give the removed-user
 * string.
 */
@Composable
fun Member?.getDisplayName(): String =
    when {
        // TextUtils.isEmpty treats null as empty, so a null member or null name fields reach this
        // branch rather than the "first last" form.
        TextUtils.isEmpty(this?.firstName) || TextUtils.isEmpty(this?.lastName) ->
            if (!TextUtils.isEmpty(this?.firstName)) this?.firstName!!
            else if (!TextUtils.isEmpty(this?.lastName))
                this?.lastName!!
            else stringResource(R.string.recognition_removed_user_name)
        else -> "${this?.firstName} ${this?.lastName}"
    }
