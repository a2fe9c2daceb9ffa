/*
 * Holds a lazy-list item lambda drawing MemberItem with loading set; it ignores its Int argument.
 */
package com.hp.printosmobile.presentation.modules.recognition

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
object ComposableSingletonsMembersListKt {
  internal val lambda_1: @Composable LazyItemScope.(Int) -> Unit = {
    MemberItem(loading = true)
  }
}
