/*
 * Reads the Google Maps API key from the app manifest's meta-data.
 */
package com.hp.printosmobile.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

fun Context.getMapsKey():String {
val app: ApplicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
val bundle = app.metaData
// A missing meta-data bundle or key yields the string "null", not a null value.
return bundle?.getString("com.google.android.geo.API_KEY").toString()
}
