/*
 * Wraps one enable flag, which is its sole field, with no other settings.
 */
package com.milatec.data.dashboard

data class ServiceUpdateRequest(
    val enable: Boolean
)
