/*
 * Describes one interface address with its type and an integer netmask.
 */
package com.milatec.data.dashboard

data class InterfaceAliasDto(
    val type: String,
    val address: String,
    val netmask: Int,
)
