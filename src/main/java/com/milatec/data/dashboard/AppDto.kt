package com.milatec.data.dashboard

import com.google.gson.annotations.SerializedName as xp1

/**
 * The xp1 annotations map snake_case payload keys onto these camelCase properties; renaming them
 * breaks decoding.
 */
internal data class AppDto(
    val id: String,
    val name: String,
    val state: String,
    val version: String,
    @field:xp1("latest_version") val latestVersion: String?,
    @field:xp1("upgrade_available") val upgradeAvailable: Boolean,
    val metadata: AppMetadataDto?,
)
