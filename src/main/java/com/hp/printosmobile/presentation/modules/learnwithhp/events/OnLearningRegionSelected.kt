/*
 * HPEvent subclass carrying one LearningRegion, fixed at construction in the read-only region
 * property.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.events

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningRegion
import com.hp.printosmobilelib.core.eventbus.core.HPEvent

class OnLearningRegionSelected(val region:LearningRegion) : HPEvent()
