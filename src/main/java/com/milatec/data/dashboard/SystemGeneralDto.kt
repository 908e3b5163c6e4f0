package com.milatec.data.dashboard

import com.google.gson.annotations.SerializedName as xp1

/**
 * Four fields carry ui_ keys through xp1, while timezone and kbdmap map by their own names.
 */
data class SystemGeneralDto(
    val timezone: String,
    val kbdmap: String,
    @xp1("ui_port")
    val uiPort: Int,
    @xp1("ui_httpsport")
    val uiHttpsPort: Int,
    @xp1("ui_httpsredirect")
    val uiHttpsRedirect: Boolean,
    @xp1("ui_httpsprotocols")
    val uiHttpsProtocols: List<String>
)
