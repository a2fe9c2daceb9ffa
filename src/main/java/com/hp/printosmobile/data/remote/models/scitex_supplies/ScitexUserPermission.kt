/*
 * Groups a user's three permission levels, which Jackson reads through the constructor from the
 * JSON keys Channel_Read_Only, PSP_Read_Only and PSP.
 */
package com.hp.printosmobile.data.remote.models.scitex_supplies

import com.fasterxml.jackson.annotation.JsonProperty

data class ScitexUserPermission (
        @get:JsonProperty("Channel_Read_Only")
        @param:JsonProperty("Channel_Read_Only")
        var channelReadOnly: ScitexPermission? = ScitexPermission(),

        @get:JsonProperty("PSP_Read_Only")
        @param:JsonProperty("PSP_Read_Only")
        var pspReadOnly: ScitexPermission?,

        @get:JsonProperty("PSP")
        @param:JsonProperty("PSP")
        var psp: ScitexPermission?
)
