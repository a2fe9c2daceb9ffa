/*
 * Holds a lazy-list item lambda that emits an empty Spacer as a fixed blank gap.
 */
package com.hp.printosmobile.presentation.modules.organizationsites.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * size() sets width and height alike, so the gap is 12dp whichever way the list scrolls.
 */
private val lambda1: @Composable LazyItemScope.() -> kotlin.Unit = { Spacer(Modifier.size(12.dp)) }
