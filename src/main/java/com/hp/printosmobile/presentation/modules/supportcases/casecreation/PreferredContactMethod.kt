/*
 * Describes the contact options a support case can list. Each option has a plain-text key, a
 * string resource for its label, and flags for its checkbox state, an optional input field with a
 * hint, and a default marker. The companion joins a chosen array into comma-separated labels or
 * keys, and only MY_HP_ROOM_CHAT can add a typed name to its key.
 */
package com.hp.printosmobile.presentation.modules.supportcases.casecreation

import android.content.Context
import com.hp.printosmobile.R

enum class PreferredContactMethod(
    var key: String,
    var displayText: Int,
    var isChecked: Boolean = false,
    var isEnabled: Boolean = true,
    var inputField: Boolean = false,
    val hint: Int? = null,
    var default: Boolean = false
) {

    PHONE(
        "Phone",
        R.string.case_creation_preferred_method_phone
    ),
    EMAIL(
        "Email",
        R.string.case_creation_preferred_method_email
    ),
    MY_HP_ROOM_CHAT(
        "HP MyRoom",
        R.string.case_creation_preferred_method_hp_my_room_chat,
        inputField = true,
        hint = R.string.case_creation_preferred_method_hp_my_room_chat_input_hint
    ),
    /**
     * Starts checked, is disabled and is marked default, so the dialog always shows it ticked but
     * leaves it out of the posted selection.
     */
    CASE_NOTES(
        "Case Notes",
        R.string.case_creation_preferred_method_case_notes,
        isChecked = true,
        isEnabled = false,
        default = true
    );

    companion object {

        /**
         * joinToString uses its default ", " separator, and an empty array gives an empty string.
         */
        @JvmStatic
        fun selectedMethodsDisplayText(context: Context, methods: Array<PreferredContactMethod>) =
            methods.joinToString {
                context.getString(it.displayText)
            }

        @JvmStatic
        fun selectedMethodsKeys(
            methods: Array<PreferredContactMethod>,
            hpMyRoomName: String?
        ) = methods.joinToString {
            // For MY_HP_ROOM_CHAT with name "abc" this gives "HP MyRoom - abc", while a null or
            // blank name gives only the key.
            if (it == MY_HP_ROOM_CHAT && hpMyRoomName?.isNotBlank() == true) {
                "${it.key} - $hpMyRoomName"
            } else {
                "${it.key}"
            }
        }

    }

}
