package com.milatec.data.dashboard

import com.google.gson.JsonElement as jm0
import com.google.gson.annotations.SerializedName as xp1

/**
 * The xp1 annotation binds usedBytes to the used_bytes key; created may be absent.
 */
internal data class BootEnvironmentDto(
    val id: String,
    val active: Boolean,
    val activated: Boolean,
    val created: jm0?,
    @field:xp1("used_bytes") val usedBytes: Long,
)
