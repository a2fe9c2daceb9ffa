/*
 * Wraps Material 3's OutlinedTextField, setting its text font to hpRegular and passing the
 * remaining options through.
 */
package com.hp.printosmobile.presentation.composables

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.hp.printosmobile.hpRegular

/**
 * The app's outlined text field, in the HP font.
 */
@Composable
fun HPTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
) {
    // The field is controlled: it shows only value, so the caller must store what onValueChange
    // delivers. singleLine is on exactly when maxLines is 1, and the default Int.MAX_VALUE lets
    // the field wrap without limit. The TextStyle sets only the font family.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = label,
        textStyle = TextStyle(fontFamily = hpRegular),
        colors = colors,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = maxLines == 1,
        maxLines = maxLines,
    )
}
