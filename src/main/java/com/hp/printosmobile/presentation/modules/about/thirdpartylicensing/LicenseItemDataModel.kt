/*
 * Gson model for one third-party library entry, filled from the JSON key named in each field's
 * annotation. Reading a field whose key was missing from the JSON throws, because every field is
 * lateinit.
 */
package com.hp.printosmobile.presentation.modules.about.thirdpartylicensing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LicenseItemDataModel {

    @Expose
    @SerializedName("name")
    lateinit var name: String

    @Expose
    @SerializedName("version")
    lateinit var version: String

    @Expose
    @SerializedName("type")
    lateinit var type: String

    @Expose
    @SerializedName("library_url")
    lateinit var libraryUrl: String

    @Expose
    @SerializedName("license_url")
    lateinit var licenseUrl: String
}
