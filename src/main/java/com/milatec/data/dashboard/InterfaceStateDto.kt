/*
 * Holds an interface's link state and aliases; either field may be null, and linkState is read
 * from the link_state key.
 */
package com.milatec.data.dashboard

import com.google.gson.annotations.SerializedName

data class InterfaceStateDto(
    @SerializedName("link_state")
    val linkState: String?,
    val aliases: List<InterfaceAliasDto>?,
)
