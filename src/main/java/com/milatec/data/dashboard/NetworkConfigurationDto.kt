/*
 * Holds network settings; only hostname and domain are non-null.
 */
package com.milatec.data.dashboard

import com.google.gson.annotations.SerializedName

/**
 * The gateway fields read the all-lowercase JSON keys ipv4gateway and ipv6gateway.
 */
data class NetworkConfigurationDto(
    val hostname: String,
    val domain: String,
    @SerializedName("ipv4gateway")
    val ipv4Gateway: String?,
    @SerializedName("ipv6gateway")
    val ipv6Gateway: String?,
    val nameserver1: String?,
    val nameserver2: String?,
    val nameserver3: String?,
)
