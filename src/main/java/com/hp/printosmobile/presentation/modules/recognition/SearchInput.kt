package com.hp.printosmobile.presentation.modules.recognition

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The one-line search field over the member list: the hint and the search icon are the lambdas of
 * ComposableSingletonsSearchInputKt; every change of the text goes to onQueryChange.
 */
@Composable
fun SearchInput(
    modifier: Modifier = Modifier,
    onQueryChange: (String) -> Unit,
    query: String
) {
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp),
        placeholder = ComposableSingletonsSearchInputKt.lambda_1,
        leadingIcon = ComposableSingletonsSearchInputKt.lambda_2,
        singleLine = true
    )
}
