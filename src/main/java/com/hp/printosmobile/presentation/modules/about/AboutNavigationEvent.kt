/*
 * A closed set of one-off navigation requests from the about screen. Each is a singleton object,
 * so consumers can match them with an exhaustive when.
 */
package com.hp.printosmobile.presentation.modules.about

sealed class AboutNavigationEvent {
    data object RemovePrintOSAccount : AboutNavigationEvent()
    data object DataCollectionSettings : AboutNavigationEvent()
    data object TermsAndConditions : AboutNavigationEvent()
    data object ThirdPartyLicensing : AboutNavigationEvent()
    data object AppHiddenASettings : AboutNavigationEvent()
    data object BackButton : AboutNavigationEvent()
}
