package com.hp.printosmobile.presentation.modules.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.compose.viewModel

import com.hp.printosmobile.R
import com.hp.printosmobile.hpBold
import com.hp.printosmobile.hpLight
import com.hp.printosmobile.presentation.composables.HPText

/**
 * The model comes from viewModel(), which looks it up in the current ViewModelStoreOwner. Both
 * callbacks default to empty lambdas, so a caller that passes none gets a back button and privacy
 * link that do nothing when tapped.
 */
@Composable
fun AboutScreen(
    model: AboutViewModel = viewModel(),
    onMoreOptionsClicked: () -> Unit = {},
    onBackButtonClicked: () -> Unit = {}
) {
    // The initial value "" means the version label shows empty text until the LiveData emits,
    // never null.
    val appVersion by model.appVersion.observeAsState("")
    // Same as the version line: the server text is empty until serverUrl has a value.
    val serverUrl by model.serverUrl.observeAsState("")
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 5.dp)
            .padding(top = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box puts the back button and logo in the same row. The back button is pinned
        // top-start with a 15dp inset and the logo is centred across the full width, so the logo
        // stays centred whatever the back button's size.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Both header images are tinted with w_color, so the drawables' own colours are
            // replaced.
            Image(
                modifier = Modifier
                    .padding(start = 15.dp)
                    .size(30.dp)
                    .align(Alignment.TopStart)
                    .clickable(onClick = onBackButtonClicked),
                painter = painterResource(id = R.drawable.back_button),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.w_color)),
                contentDescription = null,
            )

            Image(
                modifier = Modifier.align(Alignment.TopCenter),
                painter = painterResource(id = R.drawable.app_logo_icon),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.w_color)),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
        }
        HPText(
            modifier = Modifier.padding(top = 3.dp),
            text = stringResource(R.string.printos_app_name),
            color = Color.White,
            fontSize = 27.sp,
            fontFamily = hpBold,
            textAlign = TextAlign.Center
        )
        HPText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(top = 8.dp),
            text = stringResource(R.string.about_reinvent_print_production),
            color = Color.White,
            fontSize = 24.sp,
            fontFamily = hpBold,
            textAlign = TextAlign.Center
        )
        // Only this inner column scrolls. The header above it and the labels below it stay fixed
        // inside the outer column.
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HPText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp),
                text = stringResource(R.string.about_content),
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = hpLight,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(14.dp))
        // A tap on the version text is passed to model.onVersionLabelClicked(). Any effect of that
        // tap comes from the model, not from this screen.
        HPText(
            modifier = Modifier.clickable(onClick = { model.onVersionLabelClicked() }),
            text = appVersion,
            color = Color.White,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(4.dp))
        HPText(
            text = serverUrl,
            color = Color.White,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The padding comes before clickable in the modifier chain, so the 13dp margin around the
        // link text is not part of the tap area.
        HPText(
            modifier = Modifier
                .padding(13.dp)
                .clickable(onClick = onMoreOptionsClicked),
            text = stringResource(R.string.about_more_privacy_options),
            color = Color.White,
            fontSize = 18.sp,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.weight(1f))
        Image(
            modifier = Modifier.size(30.dp),
            painter = painterResource(id = R.drawable.white_hp_logo),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(5.dp))
        HPText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            text = stringResource(R.string.fragment_menu_copyright),
            color = Color.White,
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
