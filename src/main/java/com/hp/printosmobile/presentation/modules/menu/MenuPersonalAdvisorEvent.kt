/*
 * Empty HPEvent subclass with no fields, identified only by type.
 */
package com.hp.printosmobile.presentation.modules.menu

import com.hp.printosmobilelib.core.eventbus.core.HPEvent

class MenuPersonalAdvisorEvent : HPEvent()
