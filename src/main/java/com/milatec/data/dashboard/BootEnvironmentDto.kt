package com.milatec.data.dashboard

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotation binds usedBytes to the used_bytes key; created may be absent.
 */
internal data class BootEnvironmentDto(
    val id: String,
    val active: Boolean,
    val activated: Boolean,
    val created: JsonElement?,
    @field:SerializedName("used_bytes") val usedBytes: Long,
)
