package com.hp.printosmobile.presentation.modules.weekly_quest.ui

import com.hp.printosmobilelib.core.eventbus.core.HPEvent

/**
 * Posted when the weekly quest panel is clicked
 */
class WeeklyQuestPanelClickedEvent : HPEvent()
