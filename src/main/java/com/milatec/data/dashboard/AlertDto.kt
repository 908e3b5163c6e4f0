/*
 * Holds one alert; its datetime stays a raw Gson JsonElement, and its text may be null.
 */
package com.milatec.data.dashboard

import com.google.gson.JsonElement

internal data class AlertDto(
    val id: String,
    val level: String,
    val text: String?,
    val formatted: String?,
    val dismissed: Boolean,
    val datetime: JsonElement?,
)
