package com.hp.printosmobile.presentation.modules.orgsettings

import com.hp.printosmobilelib.core.eventbus.core.HPEvent

/**
 * Event that is posted when the logo has been updated when in the organization settings screen.
 */

class OrganizationLogoChangedEvent : HPEvent()
