package com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard

import com.hp.printosmobile.R

/**
 * Lists the supply categories. Each pairs the key text that incoming category names are matched
 * against with the title, plural and icon resources that the panel shows. UNKNOWN carries -1, -1
 * and 0 as its resource ids.
 */
enum class ScitexCategoryTypesEnum(val key: String, val titleResId: Int, val pluralsResId: Int, val iconResourceId: Int) {
    INK(
        "Ink",
        R.string.device_detail_ink_level_title,
        R.plurals.scitex_inks,
        R.drawable.scitex_category_ink
    ),
    PRINTHEADS(
        "Printheads",
        R.string.device_detail_print_head_title_descriptive,
        R.plurals.scitex_printheads,
        R.drawable.scitex_category_printheads
    ),
    WWC(
        "WWC",
        R.string.scitex_category_wwc,
        R.plurals.scitex_wwc,
        R.drawable.scitex_category_wwc
    ),
    UNKNOWN(
        "unknown",
        -1,
        -1,
        0
    );

    companion object {

        /**
         * Both sides are trimmed and compared ignoring case, and the first match in declaration
         * order is returned. For example, " ink " gives INK, while "Toner" falls back to UNKNOWN.
         */
        fun from(category: String): ScitexCategoryTypesEnum {
            for (scte in ScitexCategoryTypesEnum.values()) {
                if (scte.key.trim().equals(category.trim(), true)) {
                    return scte
                }
            }
            return UNKNOWN
        }
    }
}
