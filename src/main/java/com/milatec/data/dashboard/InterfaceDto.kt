package com.milatec.data.dashboard

import com.google.gson.annotations.SerializedName as xp1

/**
 * The xp1 annotation maps ipv4Dhcp to the snake_case key ipv4_dhcp.
 */
data class InterfaceDto(
    val name: String,
    val type: String,
    val state: InterfaceStateDto?,
    @xp1("ipv4_dhcp")
    val ipv4Dhcp: Boolean,
)
