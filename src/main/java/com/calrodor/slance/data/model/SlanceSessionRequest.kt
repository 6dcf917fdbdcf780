/*
 * Serializes an optional session under the JSON key session.
 */
package com.calrodor.slance.data.model

import com.google.gson.annotations.SerializedName

data class SlanceSessionRequest(
    @SerializedName("session") val session: SlanceSession?
)
