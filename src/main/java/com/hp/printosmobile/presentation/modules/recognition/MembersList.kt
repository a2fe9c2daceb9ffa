/*
 * Shows a horizontally scrolling row of selectable member cards, or spinner placeholders while
 * members load. MembersList decides per item whether to render a real card or a placeholder and
 * passes each card its selected state and the shared onSelect callback. MemberItem draws either
 * the avatar and display name of a member, or a spinner of the same size. Selection is not stored
 * here: the caller supplies selectedMemberId and updates it from onSelect, which is what moves the
 * highlight.
 */
package com.hp.printosmobile.presentation.modules.recognition

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.hp.printosmobile.R
import com.hp.printosmobile.hpBold
import com.hp.printosmobile.presentation.composables.HPAvatar
import com.hp.printosmobile.presentation.composables.HPText

/**
 * Renders one fixed 150dp card; every parameter has a default, so a bare MemberItem() draws a
 * placeholder.
 */
@Composable
fun MemberItem(
    modifier: Modifier = Modifier,
    member: Member? = null,
    isSelected: Boolean = false,
    onSelect: (Member) -> Unit = {},
    loading: Boolean = false
) {
    // A selected card gets a thicker blue border, an unselected one a thin light gray border.
    val borderColor = if (isSelected) colorResource(R.color.hp_blue) else colorResource(R.color.colorLightGray)
    val borderWidth = if (isSelected) 2.dp else 1.dp

    Card(
        modifier = modifier.padding(5.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(colorResource(R.color.white)),
        elevation = CardDefaults.cardElevation(4.dp),
        border = BorderStroke(borderWidth, borderColor),
    ) {
        // The real content needs both loading false and a non-null member; a null member with
        // loading false still falls through to the spinner.
        if (!loading && member != null) {
            Column(
                modifier = modifier
                    .width(150.dp)
                    .height(150.dp)
                    .clickable {
                        // The whole card area is the click target, and it reports the member
                        // captured by this card.
                        onSelect(member)
                    }
                    .padding(start = 5.dp, top = 25.dp, end = 5.dp, bottom = 5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HPAvatar(
                    firstName = member.firstName,
                    lastName = member.lastName,
                    image = member.image,
                    viewModel = member.avatarViewModel
                )
                Spacer(modifier = Modifier.height(15.dp))
                HPText(
                    text = member.getDisplayName(),
                    color = colorResource(R.color.hp_black),
                    fontSize = 16.sp,
                    fontFamily = hpBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis
                )

            }
        } else {
            // The placeholder keeps the 150dp size of a real card, so the row does not change
            // height when data arrives.
            Column(
                modifier = modifier
                    .width(150.dp)
                    .height(150.dp).padding(5.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(color = colorResource(R.color.hp_blue))
            }
        }
    }
}

@Composable
fun MembersList(
    modifier: Modifier = Modifier,
    members: List<Member>,
    selectedMemberId: String?,
    onSelect: (Member) -> Unit,
    loading: Boolean = false,
) {
    return LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 5.dp, vertical = 10.dp)
    ) {
        // Placeholders appear only while loading with nothing to show yet; if members already
        // exist during a reload, the existing cards stay visible.
        if (loading && members.isEmpty()) {
            // Four placeholder cards, e.g. an empty list with loading true shows four spinners.
            items(4) {
                MemberItem(
                    loading = true
                )
            }
        } else {
            // Items are keyed by userId, so each key must be unique in the list, and the highlight
            // follows the id rather than the list position.
            items(members, key = { member -> member.userId }) { member ->
                MemberItem(
                    member = member,
                    isSelected = member.userId == selectedMemberId,
                    onSelect = onSelect
                )
            }
        }
    }
}
