/*
 * Builds the Compose screens for removing an account: one for a PrintOS account removal request,
 * backed by DeleteAccountViewModel, and one for the HP account step, driven only by caller
 * callbacks. The PrintOS screen reads the submit-enabled and loading LiveData from the model,
 * while CheckboxesCard reads the email and two checkmarks and sends every change back through the
 * model's handlers, so the view keeps almost no state of its own. Both screens stack their
 * description content at the top, push a BottomActionButton to the bottom with a weighted Spacer,
 * and reuse the shared WarningCard and checkbox row pieces.
 */
package com.hp.printosmobile.presentation.modules.about.deleteaccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.hp.printosmobile.R
import com.hp.printosmobile.hpRegular
import com.hp.printosmobile.presentation.composables.HPButton
import com.hp.printosmobile.presentation.composables.HPCheckBox
import com.hp.printosmobile.presentation.composables.HPText
import com.hp.printosmobile.presentation.composables.HPTextField

/**
 * The model defaults to viewModel(), which scopes it to the hosting ViewModelStoreOwner. The same
 * instance is passed down to CheckboxesCard, so the checkbox and email edits and the submit button
 * all act on one shared state. Whether submission is allowed is decided by the model; this screen
 * only reflects it.
 */
@Composable
fun DeletePrintOSAccountScreen(model : DeleteAccountViewModel = viewModel()) {
    // The observeAsState(false) defaults mean the button starts disabled and not loading until
    // each LiveData emits its first value.
    val isSubmitButtonEnabled by model.isSubmitButtonEnabled.observeAsState(false)
    val isRequestLoading by model.isLoading.observeAsState(false)

    val keyboardController = LocalSoftwareKeyboardController.current

    // pointerInput keyed on Unit installs the tap detector once and keeps it across
    // recompositions. The keyboard controller can be null, hence the safe call.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Tapping outside the inputs dismisses the keyboard
                detectTapGestures(onTap = {
                    keyboardController?.hide()
                })
            }
    ) {

        Column(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                HPText(
                    text = stringResource(R.string.remove_printos_account_description),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start
                )
                WarningCard()
                CheckboxesCard(model)
            }
            // The weighted Spacer takes up all the height left in the outer column, so the action
            // button stays pinned to the bottom however short the content above it is.
            Spacer(modifier = Modifier.weight(1f))
            // The model's loading flag is forwarded as isButtonLoading, and a tap only calls
            // submitRemovePrintOSAccountRequest.
            BottomActionButton(
                title = stringResource(R.string.remove_printos_submit_request),
                enabled = isSubmitButtonEnabled,
                loading = isRequestLoading,
                onPress = {
                    model.submitRemovePrintOSAccountRequest()
                },
                paddingValues = PaddingValues(
                    horizontal = 20.dp
                )
            )
        }
    }
}

/**
 * This screen is stateless and has no view model: both buttons just invoke the callbacks the
 * caller passes in.
 */
@Composable
fun DeleteHPAccountScreen(onDeleteHPAccountClicked: () -> Unit, onFinishButtonClicked: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            HPText(
                stringResource(R.string.remove_hp_account_screen_description),
                fontSize = 18.sp,
                textAlign = TextAlign.Start
            )
            // This button is always enabled and only forwards the tap to onDeleteHPAccountClicked.
            HPButton(
                modifier = Modifier
                    .padding(10.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.remove_hp_account_button),
                backgroundColor = colorResource(R.color.c92d),
                fontSize = 16.sp,
                fontFamily = hpRegular,
                isButtonEnabled = true,
                onPress = onDeleteHPAccountClicked,
                paddingValues = PaddingValues(horizontal = 35.dp)

            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // The finish button is always enabled and relies on the default loading value of false, so
        // it never shows a loading state.
        BottomActionButton(
            title = stringResource(R.string.dialog_got_it),
            enabled = true,
            onPress = onFinishButtonClicked,
            paddingValues = PaddingValues(horizontal = 40.dp)
        )
    }
}

/**
 * A static card with no parameters. The icon's null contentDescription marks it as decorative, so
 * accessibility services skip it.
 */
@Composable
fun WarningCard() {
    Row(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(5.dp))
            .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.warning_remove_user),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Top)
        )
        // The Row aligns its children to the top, but this text overrides that with
        // CenterVertically, while the icon stays top-aligned.
        HPText(
            stringResource(R.string.remove_printos_account_warning_text),
            fontSize = 15.sp,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(vertical = 5.dp),
            fontFamily = hpRegular,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * The email and both checkmarks come from the model's LiveData, and each change goes back through
 * viewModel handlers. The field and boxes therefore show only what the model publishes, and a tap
 * or keystroke shows up only after the model updates its LiveData.
 */
@Composable
fun CheckboxesCard(viewModel: DeleteAccountViewModel) {
    val userEmailAddress by viewModel.userEmailAddress.observeAsState("")
    val isAccountCheckmarkChecked by viewModel.accountCheckmark.observeAsState(false)
    val isOrgCheckmarkChecked by viewModel.organizationCheckmark.observeAsState(false)

    val keyboardController = LocalSoftwareKeyboardController.current
    // Focus is kept as local remembered UI state and is used only to choose the label text. It
    // resets whenever this composable leaves the composition.
    var isFocused by remember { mutableStateOf(false) }

    Column(modifier = Modifier
        .background(Color.White, RoundedCornerShape(5.dp))
        .padding(horizontal = 10.dp)
        .padding(bottom = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally){
        // The empty-string default keeps the field blank until userEmailAddress emits, and edits
        // are passed straight to onUserEmailChanged.
        HPTextField(
            value = userEmailAddress,
            onValueChange = viewModel::onUserEmailChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 10.dp)
                .onFocusChanged { isFocused = it.isFocused },
            label = {
                HPText(
                    stringResource(
                        id = if (isFocused) {
                            R.string.case_creation_preferred_method_email
                        } else if (userEmailAddress.isEmpty()) {
                            R.string.remove_printos_account_confirm_email
                        } else {
                            R.string.remove_printos_account_confirm_email
                        }),
                    fontSize = 16.sp
                )
            },
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                disabledContainerColor = Color.White
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
            maxLines = 1
        )
        CheckBoxContainerView(
            text = stringResource(R.string.remove_printos_account_checkbox1_text),
            isChecked = isAccountCheckmarkChecked,
            onCheckedChange = viewModel::toggleAccountCheckmark
        )
        CheckBoxContainerView(
            text = stringResource(R.string.remove_printos_account_checkbox2_text),
            isChecked = isOrgCheckmarkChecked,
            onCheckedChange = viewModel::toggleOrganizationCheckmark
        )
    }
}

/**
 * The no-argument callback is wrapped in a lambda to fit HPCheckBox's onCheckedChange. The box
 * shows only isChecked, so its state changes only when the caller's toggle updates that value.
 */
@Composable
fun CheckBoxContainerView(text: String, isChecked: Boolean, onCheckedChange: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(top = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        HPCheckBox(
            isChecked = isChecked,
            onCheckedChange = {
                onCheckedChange()
            }
        )
        HPText(text, fontSize = 16.sp, textAlign = TextAlign.Start)
    }
}

/**
 * Fills the width with a white row and pushes the button to the end edge. Loading defaults to
 * false for callers that have no pending request, such as the HP account screen.
 */
@Composable
fun BottomActionButton(
    title: String,
    enabled: Boolean,
    loading: Boolean = false,
    onPress: () -> Unit,
    paddingValues: PaddingValues
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        HPButton(
            modifier = Modifier
                .padding(10.dp),
            text = title,
            fontSize = 16.sp,
            fontFamily = hpRegular,
            isButtonEnabled = enabled,
            onPress = onPress,
            isButtonLoading = loading,
            paddingValues = paddingValues
        )
    }
}

/**
 * The preview renders only WarningCard, which needs no view model or callbacks.
 */
@Preview(showBackground = true)
@Composable
fun DeleteUserScreenPreview() {
    WarningCard()
}
