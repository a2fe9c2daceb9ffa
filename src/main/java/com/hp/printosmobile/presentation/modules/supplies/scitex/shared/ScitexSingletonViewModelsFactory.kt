/*
 * Hands ViewModelProvider the shared ScitexPartActionMVVM and ScitexRepository singletons instead
 * of new instances, so every screen using this factory shares them. The factory itself is created
 * lazily once.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.hp.printosmobile.presentation.modules.supplies.scitex.actions.ScitexPartActionMVVM

class ScitexSingletonViewModelsFactory private constructor(): ViewModelProvider.NewInstanceFactory() {
 override fun <T : ViewModel> create(modelClass: Class<T>): T {
  // isAssignableFrom also accepts supertypes, so asking for ViewModel itself yields
  // ScitexPartActionMVVM.
  return when {
   modelClass.isAssignableFrom(ScitexPartActionMVVM::class.java) ->
    ScitexPartActionMVVM.getInstance() as T
   modelClass.isAssignableFrom(ScitexRepository::class.java) ->
    ScitexRepository.getInstance() as T
   else ->
    throw IllegalArgumentException("Unknown viewModel class $modelClass")
  }
 }

 companion object {

  /**
   * Volatile publishes the instance across threads, and the second null check inside the lock
   * stops two threads from each creating one.
   */
  @Volatile
  private var INSTANCE: ScitexSingletonViewModelsFactory? = null

  fun getInstance(): ScitexSingletonViewModelsFactory =
   INSTANCE ?: synchronized(ScitexSingletonViewModelsFactory::class.java) {
    INSTANCE ?: ScitexSingletonViewModelsFactory().also { INSTANCE = it }
   }
 }
}
