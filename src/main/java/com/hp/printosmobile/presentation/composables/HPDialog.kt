/*
 * Shows a modal card with a title bar, a centred body text and a row of zero, one or two buttons,
 * built from HPText and HPButton. The card stays on screen only while the caller keeps composing
 * HPDialog, so visibility is state the caller owns. A dismiss request reports false through
 * setVisibility. The button clicks only run onConfirm or onCancel, so those callbacks must hide
 * the dialog themselves if that is wanted. The second overload maps its own parameter names onto
 * the first.
 */
package com.hp.printosmobile.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.hp.printosmobile.R
import com.hp.printosmobile.hpBold
import com.hp.printosmobile.hpRegular

/**
 * HP themed dialog
 */
@Composable
@Suppress("LongParameterList")
fun HPDialog(
    modifier: Modifier = Modifier,
    setVisibility: (Boolean) -> Unit,
    title: String,
    body: String,
    confirmTitle: String? = null,
    cancelTitle: String? = null,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // The Dialog calls onDismissRequest on a back press or a tap outside the card, and this is the
    // only place that calls setVisibility.
    Dialog(
        onDismissRequest = {
            setVisibility(false)
        }
    ) {
        // The clip comes before the background, so the white fill follows the 10.dp rounded
        // corners; any modifier the caller passes is applied first.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(id = R.color.white))
        ) {
            // The title is white on the blue band and fills the width, so the band spans the
            // card's full width.
            HPText(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.hp_blue))
                    .padding(10.dp)
                ,
                color = colorResource(id = R.color.white),
                fontSize = 18.sp,
                fontFamily = hpBold,
                textAlign = TextAlign.Center,
            )

            HPText(
                text = body,
                modifier = Modifier.fillMaxWidth()
                    .padding(10.dp),
                fontSize = 18.sp,
                fontFamily = hpRegular,
                textAlign = TextAlign.Center,
            )

            Row(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The button is drawn only for a non-null, non-empty title, so both null and ""
                // hide it; with both buttons, SpaceAround spreads them, and a lone button is
                // centred.
                if (confirmTitle!=null && confirmTitle.isNotEmpty()){
                    HPButton(
                        text = confirmTitle,
                        fontSize = 15.sp,
                        onClick = {
                            onConfirm()
                        },
                        contentPadding = PaddingValues(horizontal = 44.dp, vertical = 6.dp)
                    )
                }
                // Same rule as the confirm button: a null or empty cancelTitle leaves no cancel
                // button.
                if (cancelTitle!=null && cancelTitle.isNotEmpty()){
                    HPButton(
                        text = cancelTitle,
                        fontSize = 15.sp,
                        onClick = {
                            onCancel()
                        },
                        contentPadding = PaddingValues(horizontal = 44.dp, vertical = 6.dp)
                    )
                }
            }
        }
    }
}

/**
 * The same dialog for the callers that name its body message and its one button positive
 * (the delete-account screens): positiveButtonClickable gets false when the dialog is dismissed.
 */
@Composable
fun HPDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    positiveButtonClickable: (Boolean) -> Unit,
    positiveButtonClick: () -> Unit
) {
    // cancelTitle keeps its null default, so at most the confirm button appears, and an empty
    // positiveButtonText leaves no buttons at all.
    HPDialog(
        setVisibility = positiveButtonClickable,
        title = title,
        body = message,
        confirmTitle = positiveButtonText,
        onConfirm = positiveButtonClick
    )
}
