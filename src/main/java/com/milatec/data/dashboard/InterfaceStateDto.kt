package com.milatec.data.dashboard

import com.google.gson.annotations.SerializedName as xp1

/**
 * State and aliases are nullable, so callers must handle absent values.
 */
data class InterfaceStateDto(
    @xp1("link_state")
    val linkState: String?,
    val aliases: List<InterfaceAliasDto>?,
)
