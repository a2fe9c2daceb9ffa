/*
 * Carries the EULA text and version, plus an optional privacy version, as a Serializable object.
 */
package com.hp.printosmobile.presentation.modules.about.eula

import java.io.Serializable

class EulaDataModel : Serializable {
    lateinit var eulaText: String
    lateinit var eulaVersion: String
    var privacyVersion: String? = null
}
