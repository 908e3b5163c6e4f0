/*
 * Names one graph to request; the identifier defaults to null when omitted.
 */
package com.milatec.data.dashboard

data class GraphRequest(val name: String, val identifier: String? = null)
