/*
 * Holds a session value and start and end timestamp strings; isExpired compares sessionEnd with
 * the current time.
 */
package com.calrodor.slance.data.model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class SlanceSession(
    @SerializedName("value") val value: String?,
    @SerializedName("sessionStart") val sessionStart: String,
    @SerializedName("sessionEnd") val sessionEnd: String
) {
    fun isExpired(): Boolean {
        try {
            // The pattern has no offset, so the zone set below makes the string read as UTC.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            // A sessionEnd that fails to parse throws, and the catch then also reports expired.
            val endDate = sdf.parse(sessionEnd) ?: return true
            val now = Date()
            // An end equal to the current instant is not yet expired.
            return endDate.before(now)
        } catch (e: Exception) {
            return true
        }
    }
}
