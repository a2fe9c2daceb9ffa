/*
 * Turns a web URL into a Bundle that tells the main activity which Learn screen to open and with
 * which id, or returns null if the URL is not a Learn link. checkLearnWebLink lowercases the URL
 * and tests patterns from most to least specific. These are an application-details path with a
 * course id, the courses page with a course or learning-path id, a bare application-details path,
 * and any Learn fragment. getQueryValueFromUrl pulls a single query value. Because of the
 * lowercasing, the ids placed in the Bundle are lowercase too.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.utils

import android.os.Bundle
import kotlin.jvm.JvmStatic

object LearnDeepLinkUtils {

    private const val LEARN_COURSES_AND_LP_PATH = "/#/learn/courses"
    private const val LEARN_LP_PATH = "/#/learn/applicationdetails/"
    private const val COURSE_ID_QUERY = "courseid="
    private const val LP_ID_QUERY = "lpid="
    private const val LEARN_PATH = "#/learn"

    @JvmStatic
    fun checkLearnWebLink(url: String?): Bundle? {
        // Only a null url gets past this to return null here.
        if(url?.lowercase() == null) return null
        return url.lowercase().run {
            if (contains(LEARN_LP_PATH) && contains(COURSE_ID_QUERY)) { // Open LP with course overlay
                // For "/#/learn/applicationdetails/abc?courseid=5", courseId is "5" and lpId is
                // "abc", taken between the path and the first "?".
                val courseId = getQueryValueFromUrl(this, COURSE_ID_QUERY)
                val lpId = split(LEARN_LP_PATH).getOrNull(1)?.split("?")?.getOrNull(0)
                if (lpId != null) {
                    return Bundle().apply {
                        putBoolean("main_activity_is_handling_link", true)
                        putInt("screen", 28)
                        putString("PRESS_EXTRA", lpId)
                        putString("lp_course", courseId)
                    }
                }
            }
            // On the courses page, a course id takes priority over a learning-path id. If neither
            // is present, the later checks still run.
            if (contains(LEARN_COURSES_AND_LP_PATH)) {
                getQueryValueFromUrl(this, COURSE_ID_QUERY)?.let { queryValue ->
                    return Bundle().apply {
                        putBoolean("main_activity_is_handling_link", true)
                        putInt("screen", 27)
                        putString("PRESS_EXTRA", queryValue)
                    }
                }
                getQueryValueFromUrl(this, LP_ID_QUERY)?.let { queryValue ->
                    return Bundle().apply {
                        putBoolean("main_activity_is_handling_link", true)
                        putInt("screen", 28)
                        putString("PRESS_EXTRA", queryValue)
                    }
                }
            }
            if (contains(LEARN_LP_PATH)) {
                val lpId = split(LEARN_LP_PATH).getOrNull(1)?.split("?")?.getOrNull(0)
                // A null lpId returns null right away without reaching the generic Learn check.
                return lpId?.let {
                    Bundle().apply {
                        putBoolean("main_activity_is_handling_link", true)
                        putInt("screen", 28)
                        putString("PRESS_EXTRA", it)
                    }
                }
            }
            // This pattern has no leading slash, so it matches any "#/learn" fragment not handled
            // above and opens screen 29 with no id.
            if(contains(LEARN_PATH)) {
                return Bundle().apply {
                    putBoolean("main_activity_is_handling_link", true)
                    putInt("screen", 29)
                }
            }
            return null
        }
    }

    /**
     * Returns the text after the last occurrence of query, up to the next "&". For "?lpid=7&x=1"
     * with "lpid=" that gives "7". The result is "" when the key has no value and null when the
     * key is absent, so callers can get an empty id.
     */
    private fun getQueryValueFromUrl(url: String, query: String) : String? {
        var queryValue = ""
        if(url.contains(query)) {
            val strArr = url.split(query)
            strArr.lastOrNull()?.let { remainder ->
                val valueAndMoreStr = remainder.split("&")
                queryValue = valueAndMoreStr.getOrNull(0) ?: ""
            }
            return queryValue
        }
        return null
    }

}
