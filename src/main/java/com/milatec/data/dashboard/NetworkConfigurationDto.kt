package com.milatec.data.dashboard

import com.google.gson.annotations.SerializedName as xp1

/**
 * Gateways and nameservers are nullable; hostname and domain must always be present.
 */
data class NetworkConfigurationDto(
    val hostname: String,
    val domain: String,
    @xp1("ipv4gateway")
    val ipv4Gateway: String?,
    @xp1("ipv6gateway")
    val ipv6Gateway: String?,
    val nameserver1: String?,
    val nameserver2: String?,
    val nameserver3: String?,
)
