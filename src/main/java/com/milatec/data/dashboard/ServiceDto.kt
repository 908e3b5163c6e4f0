/*
 * Carries an id, a service name, its enable flag and a state.
 */
package com.milatec.data.dashboard

data class ServiceDto(
    val id: Int,
    val service: String,
    val enable: Boolean,
    val state: String
)
