/*
 * Adds a navigation helper that catches any failure from navigate, such as an action unavailable
 * from the current destination, and logs it instead of crashing. A successful navigation also
 * dismisses the repository's cached-data snackbar.
 */
@file:JvmName("LearnWithHpActivityKt")

package com.hp.printosmobile.presentation.modules.learnwithhp

import android.os.Bundle
import android.util.Log

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator

import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository

fun NavController.navigateSafe(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: FragmentNavigator.Extras? = null
) {
    try {
        navigate(resId, args, navOptions, navigatorExtras)
        // Runs only after navigate returns without throwing, so the snackbar stays visible when
        // navigation fails.
        LearnWithHpRepository.dismissCachedSnackBar()
    } catch (ex: Throwable) {
        Log.e(navigationSafeTag, "navigation error for action $resId")
    }
}

private val navigationSafeTag: String
    get() = "Navigation to screen is not safe: current destination is not the current fragment."
