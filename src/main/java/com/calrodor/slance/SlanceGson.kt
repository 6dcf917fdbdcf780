/*
 * Holds one shared Gson that decodes SlanceAttendanceStatus through
 * SlanceAttendanceStatusDeserializer; SlanceResponse.getData parses with it.
 */
package com.calrodor.slance

import com.calrodor.slance.data.model.SlanceAttendanceStatus
import com.calrodor.slance.data.model.SlanceAttendanceStatusDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object SlanceGson {
    val instance: Gson = GsonBuilder()
        .registerTypeAdapter(SlanceAttendanceStatus::class.java, SlanceAttendanceStatusDeserializer())
        .create()
}
