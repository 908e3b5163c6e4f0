/*
 * Optional app title and icon; either one may be null.
 */
package com.milatec.data.dashboard

internal data class AppMetadataDto(
    val title: String?,
    val icon: String?,
)
