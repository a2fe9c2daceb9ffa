/*
 * Marker event with no data, posted when the site flow panel is tapped.
 */
package com.hp.printosmobile.presentation.modules.siteflow

import com.hp.printosmobilelib.core.eventbus.core.HPEvent

class SiteFlowClickedEvent : HPEvent()
