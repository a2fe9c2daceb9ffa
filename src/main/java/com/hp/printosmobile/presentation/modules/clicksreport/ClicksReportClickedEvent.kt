/*
 * Event posted each time the clicks report panel is tapped.
 */
package com.hp.printosmobile.presentation.modules.clicksreport

import com.hp.printosmobilelib.core.eventbus.core.HPEvent

class ClicksReportClickedEvent: HPEvent()
