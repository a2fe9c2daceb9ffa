/*
 * Wraps a set of navigation screens in a header for different callers. There are five overloads of
 * NavigationContainer, and each one puts a header above a NavHost on the defScreenColor
 * background. The caller owns the NavHostController and the start route. The builder lambda
 * defines the screens and is handed straight to NavHost. The first, second and fifth overloads
 * reuse TopBar for the header, while the third and fourth lay out their own 56.dp white row. The
 * first and third overloads can lay search results over the screens in a Box while search is on.
 */
package com.hp.printosmobile.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.hp.printosmobile.R

/**
 * This overload forwards almost every parameter unchanged to TopBar inside the Scaffold's topBar
 * slot. Several defaults (backIcon, topOffsetColor, searchHint) are resource lookups, so they are
 * resolved during composition with the current resources.
 */
@Composable
fun NavigationContainer(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    startDestination: String,
    topBarTitle: String,
    topBarColor: Color,
    actionVisible: Boolean = false,
    actionIcon: Int? = null,
    actionIcon2: Painter? = null,
    backIcon: Painter = painterResource(id = R.drawable.back_button),
    onPressAction: () -> Unit = {},
    onPressAction2: () -> Unit = {},
    actionIconSize: Dp = 30.dp,
    actionIcon2Size: Dp = 30.dp,
    onPressBack: () -> Unit,
    topOffset: Dp = 2.dp,
    topOffsetColor: Color = colorResource(id = R.color.hp_blue),
    titleSpanStyle: SpanStyle = SpanStyle(),
    isSearchable: Boolean = false,
    searchHint: String = stringResource(R.string.filter_search_hint),
    searchQuery: String = "",
    onSearch: (query: String) -> Unit = {},
    onDismissSearch: () -> Unit = {},
    searchResultsContent: @Composable () -> Unit = {},
    content: NavGraphBuilder.() -> Unit
) {
    // Scaffold measures the top bar and passes its height in innerPadding. Applying that padding
    // to the Column keeps the screens below the bar instead of under it.
    Scaffold(
        topBar = {
            TopBar(
                title = topBarTitle,
                isSearchable = isSearchable,
                searchHint = searchHint,
                searchQuery = searchQuery,
                onSearch = onSearch,
                onDismissSearch = onDismissSearch,
                backgroundColor = topBarColor,
                backIcon = backIcon,
                actionIcon = actionIcon,
                actionIcon2 = actionIcon2,
                actionVisible = actionVisible,
                actionIconSize = actionIconSize,
                actionIcon2Size = actionIcon2Size,
                onPressBack = onPressBack,
                onPressAction = onPressAction,
                onPressAction2 = onPressAction2,
                titleSpanStyle = titleSpanStyle
            )
        },
    ) { innerPadding ->
        Column(
            modifier = modifier
                .padding(innerPadding)
                .background(colorResource(R.color.defScreenColor))
        ) {
            // This draws a full-width strip between the bar and the screens, topOffset tall and
            // filled with topOffsetColor. With the default it is 2.dp of hp_blue, and with 0.dp it
            // takes no space.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(topOffset)
                    .background(topOffsetColor)
            )
            // Box draws its children in order, both anchored top-start. So searchResultsContent,
            // composed after NavHost, is drawn on top of the current screen rather than pushing it
            // down.
            Box(contentAlignment = Alignment.TopStart) {
                NavHost(
                    navController = navController,
                    startDestination = startDestination,
                    builder = content
                )
                // The overlay is composed whenever isSearchable is true, even for an empty
                // searchQuery. Whether it shows anything is left to the searchResultsContent
                // lambda.
                if (isSearchable) searchResultsContent()
            }
        }
    }
}

/**
 * The container for the callers that name its top bar title, toolbarBackgroundColor and
 * onBackButtonClick (the delete-account screens); contentPadding pads the screens. The web-link
 * colour and style are for screens with web texts; this container shows none itself. The screens
 * are composed with the container (not in a later layout pass), so a screen may navigate as soon
 * as it is shown.
 */
@Composable
fun NavigationContainer(
    navController: NavHostController,
    startDestination: String,
    title: String,
    toolbarBackgroundColor: Color,
    onBackButtonClick: () -> Unit,
    contentPadding: Dp = 0.dp,
    webLinkColor: Color = Color.Unspecified,
    webContentStyle: SpanStyle = SpanStyle(),
    builder: NavGraphBuilder.() -> Unit
) {
    // There is no Scaffold here, so TopBar and the screens are simply stacked in the Column and no
    // innerPadding is applied.
    Column(modifier = Modifier.background(colorResource(R.color.defScreenColor))) {
        // Everything except the title, the colour and the back callback is fixed: search is off
        // with an empty hint and query, no action icons are given, actionVisible is false, and the
        // back_button drawable is used.
        TopBar(
            title = title,
            isSearchable = false,
            searchHint = "",
            searchQuery = "",
            onSearch = {},
            onDismissSearch = {},
            backgroundColor = toolbarBackgroundColor,
            backIcon = painterResource(id = R.drawable.back_button),
            actionIcon = null,
            actionIcon2 = null,
            actionVisible = false,
            actionIconSize = 30.dp,
            actionIcon2Size = 30.dp,
            onPressBack = onBackButtonClick,
            onPressAction = {},
            onPressAction2 = {},
            titleSpanStyle = SpanStyle()
        )
        // contentPadding is applied on all four sides of the NavHost. For example, 16.dp insets
        // every screen by 16.dp from the left, right and bottom edges and from the bar above. The
        // default 0.dp leaves the screens edge to edge.
        Box(modifier = Modifier.padding(contentPadding)) {
            NavHost(
                navController = navController,
                startDestination = startDestination,
                builder = builder
            )
        }
    }
}

/**
 * The container for the callers that give the top bar a title with an underline colour, a starting
 * action icon and an ending (back) icon, and a search mode (the organization's devices): while
 * searching, the bar holds the search field and searchResult lies over the screens.
 */
@Composable
fun NavigationContainer(
    navController: NavHostController,
    startDestination: String,
    title: String,
    localUnderlineColor: Color,
    notificationBadgeVisible: Boolean = false,
    startingIcon: Int? = null,
    startingIconClick: () -> Unit = {},
    endingIconPadding: Dp = 0.dp,
    endingIconStartPadding: Dp = 0.dp,
    endingOnClick: () -> Unit,
    titleTextStyle: SpanStyle = SpanStyle(),
    isSearchMode: Boolean = false,
    searchHint: String = "",
    searchText: String = "",
    onSearchChange: (String) -> Unit = {},
    onSearch: () -> Unit = {},
    searchResult: @Composable () -> Unit = {},
    builder: NavGraphBuilder.() -> Unit
) {
    Column(modifier = Modifier.background(colorResource(R.color.defScreenColor))) {
        // This overload builds its own bar instead of calling TopBar: a white row 56.dp tall with
        // 12.dp horizontal padding and its items centred vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(Color.White)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The starting icon is composed only when a drawable id is given. When it is absent,
            // the title box starts right at the row's padding.
            if (startingIcon != null) {
                Image(
                    painter = painterResource(id = startingIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { startingIconClick() }
                )
            }
            // weight(1f) gives this box all the width left after the icons are measured, which
            // keeps the ending icon pinned to the right. For example, on a 360.dp row, subtracting
            // 24.dp of row padding and two 24.dp icons leaves 288.dp for the box, and 12.dp on
            // each side of that is its own padding.
            Box(modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)) {
                // While isSearchMode is on, the title is replaced by a controlled field. It only
                // ever shows searchText, and edits come out through onSearchChange, so the caller
                // must feed each new value back in or typing will not appear.
                if (isSearchMode) {
                    // ImeAction.Search asks the keyboard for a search key, and pressing it calls
                    // onSearch with no argument. The query it acts on is whatever the caller has
                    // kept from onSearchChange.
                    TextField(
                        value = searchText,
                        onValueChange = onSearchChange,
                        placeholder = { HPText(text = searchHint) },
                        singleLine = true,
                        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                    // The title is limited to a single line.
                    HPText(text = title, style = titleTextStyle, maxLines = 1)
                }
            }
            // The ending icon is the back_button drawable tinted with localUnderlineColor, the
            // same colour as the underline. The padding comes before size and clickable, so only
            // the 24.dp icon reacts to taps and the padding around it does not.
            Image(
                painter = painterResource(id = R.drawable.back_button),
                contentDescription = null,
                colorFilter = ColorFilter.tint(localUnderlineColor),
                modifier = Modifier
                    .padding(start = endingIconStartPadding, end = endingIconPadding)
                    .size(24.dp)
                    .clickable { endingOnClick() }
            )
        }
        // This draws a 2.dp underline in localUnderlineColor under the bar.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(localUnderlineColor)
        )
        // As in the first overload, searchResult is drawn over the current screen while
        // isSearchMode is true.
        Box(contentAlignment = Alignment.TopStart) {
            NavHost(navController = navController, startDestination = startDestination, builder = builder)
            if (isSearchMode) searchResult()
        }
    }
}

/**
 * The container for the callers that give the top bar a title, one action icon and back (the
 * organization's sites); isTopBarVisible hides the bar.
 */
@Composable
fun NavigationContainer(
    navController: NavHostController,
    startDestination: String,
    title: String,
    elevation: Dp = 0.dp,
    isTopBarVisible: Boolean = true,
    actionIconRes: Int? = null,
    actionIconTintColor: Color = Color.Unspecified,
    iconSize: Dp = 24.dp,
    titleStyle: SpanStyle = SpanStyle(),
    onActionClicked: () -> Unit = {},
    onBackClicked: () -> Unit,
    builder: NavGraphBuilder.() -> Unit
) {
    Column(modifier = Modifier.background(colorResource(R.color.defScreenColor))) {
        // When isTopBarVisible is false the whole row is left out and the NavHost starts at the
        // top of the Column.
        if (isTopBarVisible) {
            // shadow(elevation) is applied before background, so the shadow follows the row's
            // bounds beneath the white fill. The elevation defaults to 0.dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .shadow(elevation)
                    .background(Color.White)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back icon comes first here, at the start of the row. It is tinted only when
                // actionIconTintColor is specified, and the same colour and iconSize apply to the
                // action icon, so the two always match.
                Image(
                    painter = painterResource(id = R.drawable.back_button),
                    contentDescription = null,
                    colorFilter = if (actionIconTintColor != Color.Unspecified) ColorFilter.tint(actionIconTintColor) else null,
                    modifier = Modifier
                        .size(iconSize)
                        .clickable { onBackClicked() }
                )
                // weight(1f) lets the title take the remaining width and pushes the action icon to
                // the row's end.
                HPText(
                    text = title,
                    style = titleStyle,
                    maxLines = 1,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 12.dp)
                )
                // Without actionIconRes there is no trailing icon, and the title stretches to the
                // right padding.
                if (actionIconRes != null) {
                    Image(
                        painter = painterResource(id = actionIconRes),
                        contentDescription = null,
                        colorFilter = if (actionIconTintColor != Color.Unspecified) ColorFilter.tint(actionIconTintColor) else null,
                        modifier = Modifier
                            .size(iconSize)
                            .clickable { onActionClicked() }
                    )
                }
            }
        }
        // The NavHost is not wrapped in a Box, so nothing is laid over the screens in this
        // overload.
        NavHost(navController = navController, startDestination = startDestination, builder = builder)
    }
}

/**
 * The container for the callers that name the first screen startingId and give the header a title,
 * a colour, an info icon and an optional bookmark icon (the recognition screens); hideHeader leaves
 * the header out.
 */
@Composable
fun NavigationContainer(
    navController: NavHostController,
    startingId: String,
    headerTitle: String,
    headerColor: Color,
    hideHeader: Boolean = false,
    iconHeaderRecognitionId: Int? = null,
    iconNavigationBookmark: Painter? = null,
    onRecognitionInfoClick: () -> Unit = {},
    onRecognitionBookmarkClick: () -> Unit = {},
    onGoBack: () -> Unit,
    content: NavGraphBuilder.() -> Unit
) {
    Column(modifier = Modifier.background(colorResource(R.color.defScreenColor))) {
        // When hideHeader is true, TopBar is not composed at all and the screens fill the Column
        // from the top.
        if (!hideHeader) {
            // actionVisible is passed as true whatever the two icons are, even though either
            // iconHeaderRecognitionId or iconNavigationBookmark may be null. The first action is
            // wired to the info callback and the second to the bookmark callback.
            TopBar(
                title = headerTitle,
                isSearchable = false,
                searchHint = "",
                searchQuery = "",
                onSearch = {},
                onDismissSearch = {},
                backgroundColor = headerColor,
                backIcon = painterResource(id = R.drawable.back_button),
                actionIcon = iconHeaderRecognitionId,
                actionIcon2 = iconNavigationBookmark,
                actionVisible = true,
                actionIconSize = 30.dp,
                actionIcon2Size = 30.dp,
                onPressBack = onGoBack,
                onPressAction = onRecognitionInfoClick,
                onPressAction2 = onRecognitionBookmarkClick,
                titleSpanStyle = SpanStyle()
            )
        }
        // startingId becomes the NavHost's startDestination.
        NavHost(navController = navController, startDestination = startingId, builder = content)
    }
}
