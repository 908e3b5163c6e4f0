/*
 * Holds one app name; Gson writes it under the JSON key "app_name".
 */
package com.milatec.data.dashboard

import com.google.gson.annotations.SerializedName

data class AppUpgradeRequest(
    @SerializedName("app_name") val appName: String,
)
