/*
 * Describes one disk by name; its type, model and serial may be null.
 */
package com.milatec.data.dashboard

internal data class DiskDto(
    val name: String,
    val type: String?,
    val model: String?,
    val serial: String?,
)
