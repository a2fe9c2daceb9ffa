/*
 * Describes one member; names and image are nullable, while userId and displayName are required.
 */
package com.hp.printosmobile.presentation.modules.recognition

import com.hp.printosmobile.presentation.composables.HPAvatarViewModel

data class Member(
  val userId: String,
  val firstName: String?,
  val lastName: String?,
  val displayName: String,
  val image: String?,
  val avatarViewModel: HPAvatarViewModel?,
)
