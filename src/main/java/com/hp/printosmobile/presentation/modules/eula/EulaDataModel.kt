/*
 * Carries fetched EULA text, its version and an optional privacy version.
 */
package com.hp.printosmobile.presentation.modules.eula

import java.io.Serializable

class EulaDataModel : Serializable {

    lateinit var eulaText: String
    lateinit var eulaVersion: String
    var privacyVersion: String? = null
}
