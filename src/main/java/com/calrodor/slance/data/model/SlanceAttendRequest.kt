/*
 * Serializes under the JSON keys session and row; session may be null.
 */
package com.calrodor.slance.data.model

import com.google.gson.annotations.SerializedName

data class SlanceAttendRequest(
    @SerializedName("session") val session: SlanceSession?,
    @SerializedName("row") val row: SlanceAttendanceRow
)
