/*
 * Both rows and profile stay null when their JSON keys are missing.
 */
package com.calrodor.slance.data.model

import com.google.gson.annotations.SerializedName

data class SlanceList(
    @SerializedName("rows") val rows: List<SlanceAttendanceRow>?,
    @SerializedName("profile") val profile: SlanceProfile?
)
