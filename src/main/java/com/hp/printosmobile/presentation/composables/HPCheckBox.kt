/*
 * Draws a Material 3 check box coloured with the hp_blue and hp_black_50 resources, leaving its
 * checked state to the caller.
 */
package com.hp.printosmobile.presentation.composables

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.hp.printosmobile.R

/**
 * A check box in the app's colours. The caller keeps the state: a tap calls onCheckedChange.
 */
@Composable
fun HPCheckBox(
    isChecked: Boolean,
    onCheckedChange: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The new checked value the Checkbox reports is dropped, so the caller must flip its own
    // state; the box redraws only when isChecked changes.
    Checkbox(
        checked = isChecked,
        onCheckedChange = { onCheckedChange() },
        modifier = modifier,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = colorResource(id = R.color.hp_blue),
            uncheckedColor = colorResource(id = R.color.hp_black_50),
        ),
    )
}
