package com.milatec.data.dashboard

import com.google.gson.JsonElement as jm0
import com.google.gson.annotations.SerializedName as xp1

/**
 * Every field is nullable, so a scan record with absent values still maps.
 */
data class ScanDto(
    val function: String?,
    val state: String?,
    @xp1("start_time")
    val startTime: jm0?,
    @xp1("end_time")
    val endTime: jm0?,
    val errors: Int?
)
