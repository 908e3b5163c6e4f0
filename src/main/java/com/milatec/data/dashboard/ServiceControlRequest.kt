/*
 * Wraps a single service name string in an immutable data class.
 */
package com.milatec.data.dashboard

data class ServiceControlRequest(val service: String)
