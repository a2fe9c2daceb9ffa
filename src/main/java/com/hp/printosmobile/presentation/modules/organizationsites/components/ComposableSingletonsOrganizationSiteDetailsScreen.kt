/*
 * Holds a lazy-list item lambda that emits an empty square Spacer as a blank gap.
 */
package com.hp.printosmobile.presentation.modules.organizationsites.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * size() sets width and height together, so both are 1.5 times SPACE.
 */
private val lambda1: @Composable LazyItemScope.() -> kotlin.Unit = { Spacer(Modifier.size(1.5f * SPACE)) }
