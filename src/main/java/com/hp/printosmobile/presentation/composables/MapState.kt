/*
 * Status values for a map: success, loading or error.
 */
package com.hp.printosmobile.presentation.composables

enum class MapState {
    SUCCESS,
    LOADING,
    ERROR
}
