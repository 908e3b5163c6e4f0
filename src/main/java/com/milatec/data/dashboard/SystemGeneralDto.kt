package com.milatec.data.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Four fields carry ui_ keys through SerializedName, while timezone and kbdmap map by their own
 * names.
 */
data class SystemGeneralDto(
    val timezone: String,
    val kbdmap: String,
    @SerializedName("ui_port")
    val uiPort: Int,
    @SerializedName("ui_httpsport")
    val uiHttpsPort: Int,
    @SerializedName("ui_httpsredirect")
    val uiHttpsRedirect: Boolean,
    @SerializedName("ui_httpsprotocols")
    val uiHttpsProtocols: List<String>
)
