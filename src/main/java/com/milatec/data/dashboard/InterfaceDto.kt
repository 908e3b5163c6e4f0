package com.milatec.data.dashboard

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotation maps ipv4Dhcp to the snake_case key ipv4_dhcp.
 */
data class InterfaceDto(
    val name: String,
    val type: String,
    val state: InterfaceStateDto?,
    @SerializedName("ipv4_dhcp")
    val ipv4Dhcp: Boolean,
)
