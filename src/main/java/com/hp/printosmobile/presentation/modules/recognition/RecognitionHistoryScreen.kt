/*
 * Shows a user's recognition coin transactions as a scrollable list of cards.
 * RecognitionHistoryScreen reads the loading flags, transactions and members from
 * RecognitionViewModel state. While either loading flag is set it shows only a spinner. Otherwise
 * it matches each transaction to a member by userId and hands both to TransactionCard. The card
 * shows the date part of the timestamp, the member's avatar and display name, and the coin amount,
 * and shows a toast when tapped for a member with no name.
 */
package com.hp.printosmobile.presentation.modules.recognition

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hp.printosmobile.R
import com.hp.printosmobile.data.remote.models.TransferCoinsTransactionData
import com.hp.printosmobile.hpBold
import com.hp.printosmobile.hpRegular
import com.hp.printosmobile.presentation.composables.HPAvatar
import com.hp.printosmobile.presentation.composables.HPAvatarViewModel
import com.hp.printosmobile.presentation.composables.HPText
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPToast

/**
 * Draws one transaction row; member is null when no member in the view model's list has the
 * transaction's userId, and the name, avatar and click rule all accept that null.
 */
@Composable
fun TransactionCard(
    transaction : TransferCoinsTransactionData,
    member : Member?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Resolved here because stringResource is composable and cannot be called from inside the
    // non-composable click lambda below.
    val removedUserErrorMessage = stringResource(R.string.recognition_removed_user_message)
    // Only the date part of the timestamp is shown
    val dateString = transaction.timestamp.split(" ")[0]

    // An amount of exactly 1 uses the singular string with no argument; any other amount,
    // including 0 or negatives, is formatted into the other string, so 5 becomes that string
    // filled with 5.
    val amountString =
        if (transaction.amount == 1)
            stringResource(id = R.string.recognition_transaction_value_1)
        else
            stringResource(id = R.string.recognition_transaction_value, transaction.amount)

    // TextUtils.isEmpty treats null as empty, so a null member makes the card clickable just as a
    // member with blank first and last names does.
    Card(
        shape = RoundedCornerShape(10.dp),
        modifier = modifier
            .padding(10.dp, 5.dp, 10.dp, 10.dp)
            .clip(RoundedCornerShape(10.dp))
            // Clicking is only enabled for users without a name, i.e. removed users
            .clickable(enabled = TextUtils.isEmpty(member?.firstName) && TextUtils.isEmpty(member?.lastName)) {
                HPToast
                    .createWith(context)
                    .setText(removedUserErrorMessage)
                    .show()
            },
        elevation = CardDefaults.cardElevation(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.white)
        ),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
        ) {
            HPText(
                text = dateString,
                color = colorResource(id = R.color.black_alpha70),
                fontSize = 14.sp,
                fontFamily = hpRegular,
                lineHeight = 17.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(5.dp)
            )
            // All avatar inputs are taken from the nullable member, so an unmatched transaction
            // passes null name and image values.
            HPAvatar(
                firstName = member?.firstName,
                lastName = member?.lastName,
                image = member?.image,
                viewModel = HPAvatarViewModel(baseImageUrl = member?.image),
                modifier = Modifier
                    .padding(start = 5.dp, end = 10.dp, top = 5.dp, bottom = 5.dp)
            )
            Column {
                // getDisplayName is called on the nullable member itself, so it must handle a null
                // receiver.
                HPText(
                    text = member.getDisplayName(),
                    color = colorResource(id = R.color.black_alpha70),
                    fontSize = 16.sp,
                    fontFamily = hpBold,
                    lineHeight = 19.sp,
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.recognition_coin),
                        contentDescription = "",
                        modifier = Modifier
                            .height(40.dp)
                            .width(40.dp)
                            .padding(end = 10.dp)
                    )
                    HPText(
                        text = amountString,
                        color = colorResource(id = R.color.black_alpha70),
                        fontSize = 16.sp,
                        fontFamily = hpRegular,
                        lineHeight = 19.sp,
                    )
                }
            }
        }
    }
}

@Composable
fun RecognitionHistoryScreen(
    viewModel: RecognitionViewModel,
    modifier: Modifier = Modifier
) {
    // Both the member list and the transferred amount must finish loading before the list is
    // drawn, so the member lookup below runs only after the member list has loaded.
    val isLoadingData = viewModel.loadingMembers.value || viewModel.loadingTransferredAmount.value
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        if (isLoadingData) {
            CircularProgressIndicator(
                color = colorResource(id = R.color.hp_blue)
            )
        } else {
            LazyColumn(
                modifier = modifier.fillMaxSize()
            ) {
                // Items are keyed by timestamp, so each transaction in the list needs a distinct
                // timestamp for the LazyColumn keys to stay unique.
                items(viewModel.transactions.value, key = { it.timestamp }) {
                    // Scans the whole member list for each shown item and takes the first member
                    // with the same userId, giving null when none matches.
                    val member = viewModel.members.value.find { _member -> _member.userId == it.userId }
                    TransactionCard(it, member)
                }
            }
        }
    }
}
