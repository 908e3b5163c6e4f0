package com.milatec.data.dashboard

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotations map snake_case payload keys onto these camelCase properties;
 * renaming them breaks decoding.
 */
internal data class AppDto(
    val id: String,
    val name: String,
    val state: String,
    val version: String,
    @field:SerializedName("latest_version") val latestVersion: String?,
    @field:SerializedName("upgrade_available") val upgradeAvailable: Boolean,
    val metadata: AppMetadataDto?,
)
