/*
 * Shows three recognition figures side by side: store balance, transferred amount and available
 * amount. RecognitionValuesPanel sets out three Item cells of equal weight, separated by thin
 * black vertical rules. It passes the same loading and error flags to every cell, so all three
 * change state together. Each Item shows a spinner while loading, or else the localized number, or
 * a dash when error is set, with a blue caption below.
 */
package com.hp.printosmobile.presentation.modules.recognition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.hp.printosmobile.R
import com.hp.printosmobile.hpBold
import com.hp.printosmobile.hpRegular
import com.hp.printosmobile.presentation.composables.HPText
import com.hp.printosmobile.utils.HPLocaleUtils

@Composable
fun Item(
    title:String,
    value:Int,
    loading:Boolean,
    error:Boolean,
    modifier: Modifier = Modifier,
    isRed:Boolean = false
    ){

    // The value turns red only when the caller passes isRed; the panel does this for store balance
    // and available amount when they equal zero.
    val color: Int = if (isRed) R.color.bar_red else R.color.hp_black
    // This is a var because the error branch replaces it with a dash; it is still computed from
    // value when error is set.
    var localizedValue = HPLocaleUtils.getLocalizedValue(value)

    Column (
        modifier = modifier.fillMaxHeight().padding(vertical = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if(loading){
            // This fixed 42dp box matches the value text's 42sp line height at the default font
            // scale, so the caption sits at about the same height while loading.
            Column (
                modifier = Modifier.height(42.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = colorResource(R.color.hp_blue)
                )
            }
        }
        else{
            // Error is checked only when not loading, so loading wins if both flags are true; the
            // dash still takes the red or black colour chosen by isRed.
            if(error){ localizedValue = "-" }
            HPText(
                text = localizedValue,
                color = colorResource(color),
                fontSize = 32.sp,
                fontFamily = hpBold,
                textAlign = TextAlign.Center,
                lineHeight = 42.sp
            )
        }
        // Filling the remaining height centres the caption vertically in the space left below the
        // value or spinner.
        Column (
            modifier = Modifier.fillMaxHeight().padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            HPText(
                text = title,
                color = colorResource(R.color.hp_blue),
                fontSize = 15.sp,
                fontFamily = hpRegular,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp
            )
        }
    }
}

@Composable
fun RecognitionValuesPanel(
    storeBalance:Int,
    transferred:Int,
    available:Int,
    loading:Boolean,
    error:Boolean,
    modifier: Modifier = Modifier
){
    // IntrinsicSize.Min gives the row the height of its tallest cell, which gives the
    // fillMaxHeight calls in the cells and rules a bounded height to fill.
    Row (
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Min).background(colorResource(R.color.white)).padding(horizontal = 5.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // For example, a storeBalance of 0 shows a red localized zero; any other value, negative
        // included, stays black.
        Item(
            title = stringResource(R.string.recognition_store_balance),
            value = storeBalance,
            loading = loading,
            error = error,
            modifier = Modifier.weight(1f),
            isRed = storeBalance == 0
        )
        // This is a 1dp black vertical rule that spans the full row height between cells.
        Spacer(
            modifier = Modifier.width(1.dp).fillMaxHeight(1f).background(colorResource(R.color.hp_black)).padding(horizontal = 5.dp)
        )
        // The transferred amount is never drawn red, even when it is zero.
        Item(
            title = stringResource(R.string.recognition_transferred_amount),
            value = transferred,
            loading = loading,
            error = error,
            modifier = Modifier.weight(1f)
        )
        Spacer(
            modifier = Modifier.width(1.dp).fillMaxHeight(1f).background(colorResource(R.color.hp_black)).padding(horizontal = 5.dp)
        )
        // As with store balance, the available amount turns red only when it is exactly zero.
        Item(
            title = stringResource(R.string.recognition_available_amount),
            value = available,
            loading = loading,
            error = error,
            modifier = Modifier.weight(1f),
            isRed = available == 0
        )
    }
}
