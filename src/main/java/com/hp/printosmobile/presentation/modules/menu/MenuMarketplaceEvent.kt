/*
 * Empty HPEvent subclass whose class is its only distinguishing information.
 */
package com.hp.printosmobile.presentation.modules.menu

import com.hp.printosmobilelib.core.eventbus.core.HPEvent

class MenuMarketplaceEvent : HPEvent()
