/*
 * Event holding the chosen preferred contact methods and a room user name, both nullable, as an
 * HPEvent subclass.
 */
package com.hp.printosmobile.presentation.modules.supportcases.casecreation.events

import com.hp.printosmobile.presentation.modules.supportcases.casecreation.PreferredContactMethod
import com.hp.printosmobilelib.core.eventbus.core.HPEvent

class PreferredMethodsSelectionEvent(val preferredMethods: Array<PreferredContactMethod>?, val hpRoomUserName: String?) : HPEvent()
