/*
 * Name and picture strings from JSON; either may be null.
 */
package com.calrodor.slance.data.model

import com.google.gson.annotations.SerializedName

data class SlanceProfile(
    @SerializedName("name") val name: String?,
    @SerializedName("picture") val picture: String?
)
