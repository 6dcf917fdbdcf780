package com.calrodor.slance.data.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * The server sends a status as its label, such as "Bisa Absen". The label without its spaces
 * names the constant, ignoring case; anything else is Unknown.
 */
class SlanceAttendanceStatusDeserializer : JsonDeserializer<SlanceAttendanceStatus> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SlanceAttendanceStatus {
        val label = json.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }
            ?.asString?.replace(" ", "")
        return SlanceAttendanceStatus.entries.firstOrNull { it.name.equals(label, ignoreCase = true) }
            ?: SlanceAttendanceStatus.Unknown
    }
}
