/*
 * Every field may be null; start_time and end_time stay raw JsonElement values, so any JSON shape
 * is accepted.
 */
package com.milatec.data.dashboard

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ScanDto(
    val function: String?,
    val state: String?,
    @SerializedName("start_time")
    val startTime: JsonElement?,
    @SerializedName("end_time")
    val endTime: JsonElement?,
    val errors: Int?
)
