package com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard

import com.hp.printosmobile.R

/**
 * Expiry states for consumable serials, each with a colour and a message resource. VALID holds 0
 * for both ids.
 */
enum class ScitexConsumableSerialStatusEnum(val colorResourceId: Int, val messageResourceId: Int){
    EXPIRED(R.color.scitex_critical_color, R.string.scitex_product_expired_or_about_to_expire),
    ABOUT_TO_EXPIRE(R.color.scitex_order_point_color, R.string.scitex_product_about_to_expire),
    VALID(0, 0)
}
