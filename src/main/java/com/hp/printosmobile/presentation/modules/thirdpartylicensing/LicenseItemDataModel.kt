/*
 * Holds one third-party library entry that Gson reads from the licensing JSON asset, with each
 * property bound to its snake_case key.
 */
package com.hp.printosmobile.presentation.modules.thirdpartylicensing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LicenseItemDataModel {
    /**
     * These are lateinit, so a key missing from the JSON leaves the property unset, and reading it
     * throws.
     */
    @SerializedName("name")
    @Expose
    lateinit var name: String

    @SerializedName("version")
    @Expose
    lateinit var version: String

    @SerializedName("type")
    @Expose
    lateinit var type: String

    @SerializedName("library_url")
    @Expose
    lateinit var libraryUrl: String

    @SerializedName("license_url")
    @Expose
    lateinit var licenseUrl: String
}
