/*
 * Shows a scrolling details view for the site currently selected in OrganizationSitesViewModel. It
 * has an address card, a card for the first day of the week and the opening hour, and a phone
 * card. The screen reads three values from that shared view model: the selected site, a flag for
 * loading site settings, and the fetched shift settings. The site data drives the address and
 * phone cards, while the settings and loading flag drive the week card alone. The cards share one
 * padding scheme built from SPACE. Missing text fields show "-".
 */
package com.hp.printosmobile.presentation.modules.organizationsites.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hp.printosmobile.R
import com.hp.printosmobile.data.remote.models.SiteData
import com.hp.printosmobile.data.remote.models.SiteShiftSettings
import com.hp.printosmobile.presentation.composables.HPCard
import com.hp.printosmobile.presentation.composables.HPText
import com.hp.printosmobile.presentation.composables.HPWeek
import com.hp.printosmobile.presentation.modules.createsite.DaysAbbreviation
import com.hp.printosmobile.presentation.modules.organizationsites.OrganizationSitesViewModel

@Composable
fun OrganizationSiteDetailsScreen() {
    // All three values are read from the view model's shared state rather than passed in, so this
    // screen shows whatever site and settings the view model currently holds.
    val siteData = OrganizationSitesViewModel.selectedSite.value
    val loading = OrganizationSitesViewModel.loadingSiteSettings.value
    val siteSettings = OrganizationSitesViewModel.currentSelectedSiteSSettings.value

    // When no site is selected, nothing is drawn at all, not even the loading spinner. A non-null
    // selected site is required before settings or loading state matter.
    siteData?.let {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {MapCard(siteData)}
            item { FirstDayOfWeekCard(siteSettings, loading) }
            item { PhoneNumberCard(siteData) }
            item {  }
        }
    }
}

@Composable
fun MapCard(site: SiteData) {
    // Falls back from the primary address string to the site name, then to "-". For example, with
    // no primary address and name "North", the card receives "North".
    val address = site.primaryAddress?.stringAddress ?: site.name
    OrganizationSite(address ?: "-", site)
}

@Composable
fun FirstDayOfWeekCard(siteSettings: SiteShiftSettings?, loading: Boolean) {
    // Start, top and end padding are each 12dp (8dp × 1.5) with no bottom padding, so stacked
    // cards are separated only by each card's top inset.
    HPCard(
        modifier = Modifier.padding(start = SPACE.times(1.5f), top = SPACE.times(1.5f), end = SPACE.times(1.5f)),
        elevation = 5.dp
    ) {
        Row(modifier = Modifier.padding(SPACE.times(1.5f)), verticalAlignment = Alignment.Top) {
            Image(
                painter = painterResource(id = R.drawable.ic_site_first_day_of_week),
                contentDescription = "",
                modifier = Modifier.size(58.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.size(SPACE.times(1.5f)))
            Column() {
                HPText(
                    text = stringResource(R.string.title_site_first_day_inweek),
                    color = colorResource(id = R.color.hp_black_70),
                    fontSize = 18.sp,
                )
                // While settings are loading, the spinner takes the place of both the week row and
                // the opening hour. Neither is shown until loading is false.
                if (loading) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(40.dp),
                            color = colorResource(id = R.color.hp_blue),
                            strokeWidth = 4.dp
                        )
                    }
                } else{
                    // Half of SPACE, giving a 4dp gap above and below the week row.
                    Spacer(Modifier.size(SPACE.div(2)))
                    // A missing settings object or startOfWeek falls back to 2 before conversion
                    // by DaysAbbreviation.from. The selection callback discards changes, so this
                    // card never writes a new first day back.
                    HPWeek(
                        selected = DaysAbbreviation.from(siteSettings?.siteSettings?.startOfWeek ?: 2),
                        onSelectionChanged = { },
                        enable = true,
                    )
                    Spacer(Modifier.size(SPACE.div(2)))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        HPText(
                            text = stringResource(R.string.label_site_openiong_hour),
                            color = colorResource(id = R.color.hp_black_70),
                            fontSize = 18.sp,
                        )
                        Spacer(Modifier.size(SPACE.times(1.5f)))
                        // startOfDay is shown exactly as stored, with no formatting. It shows "-"
                        // when the settings, their inner siteSettings, or the field itself is
                        // null.
                        HPText(
                            text = siteSettings?.siteSettings?.startOfDay ?: "-",
                            color = colorResource(id = R.color.hp_black_50),
                            fontSize = 16.sp,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun PhoneNumberCard(site: SiteData) {
    HPCard(
        modifier = Modifier.padding(start = SPACE.times(1.5f), top = SPACE.times(1.5f), end = SPACE.times(1.5f)),
        elevation = 5.dp
    ) {
        Row(modifier = Modifier.padding(SPACE.times(1.5f)), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.drawable.phone_calls),
                contentDescription = "",
                modifier = Modifier.size(58.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.size(SPACE.times(1.5f)))
            Column() {
                HPText(
                    text = stringResource(R.string.title_site_phone_number),
                    color = colorResource(id = R.color.hp_black_70),
                    fontSize = 18.sp,
                )
                Spacer(Modifier.size(SPACE))
                // The phone number comes straight from the site data, not from the loaded
                // settings, so it appears even while settings are loading.
                HPText(
                    text = site.primaryPhone ?: "-",
                    color = colorResource(id = R.color.hp_black_50),
                    fontSize = 16.sp,
                )
            }
        }
    }
}

/**
 * Base spacing unit for this file. The cards use it as 12dp (×1.5), 8dp and 4dp (÷2), so changing
 * it rescales every gap and inset here together.
 */
private val SPACE = 8.dp
