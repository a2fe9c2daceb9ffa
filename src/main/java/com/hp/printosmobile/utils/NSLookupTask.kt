/*
 * Runs a lookup through NSLookupUtils on a background thread and hands the resulting text to an
 * optional delegate. The name to look up comes from stored preferences. A failed lookup is logged
 * and delivered as null, so the delegate gets one call per execute either way. The result is
 * logged and sent as an analytics event before the delegate runs on the main thread.
 */
package com.hp.printosmobile.utils

import com.hp.printosmobile.Analytics
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobilelib.core.logging.HPLogger
import com.hp.printosmobilelib.core.utils.NSLookupUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NSLookupTask(private val context: BaseActivity, val delegate: AsyncResponse?) {

    companion object {
        const val TAG = "NSLookupTask"
    }

    interface AsyncResponse {
        fun processFinish(output: String?)
    }

    fun execute() {
        // Each call builds its own scope, so nothing here cancels the work and repeated calls run
        // independently.
        CoroutineScope(Dispatchers.IO).launch {
            val optStr: String? = try {
                NSLookupUtils.resolveAPITXT(context, PrintOSPreferences.getInstance(context).nsLookupTextFileName)
            } catch (e: Exception) {
                HPLogger.d(TAG, "failed to locate printos dns $e")
                null
            }
            // Deliver the result on the main thread
            withContext(Dispatchers.Main) {
                HPLogger.d(TAG, "nslookup result $optStr")
                Analytics.sendEvent("nslookup result", optStr)
                delegate?.processFinish(optStr)
            }
        }
    }

}
