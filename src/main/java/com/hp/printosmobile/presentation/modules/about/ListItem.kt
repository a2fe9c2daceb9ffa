/*
 * Data class pairing an id and display text with an AboutNavigationEvent.
 */
package com.hp.printosmobile.presentation.modules.about

data class ListItem(val id: Int, val text:String, val navigationEvent: AboutNavigationEvent)
