/*
 * Carries nim and password under the same JSON keys.
 */
package com.calrodor.slance.data.model

import com.google.gson.annotations.SerializedName

data class SlanceCredentials(
    @SerializedName("nim") val nim: String,
    @SerializedName("password") val password: String
)
