/*
 * SlanceGson reads these values through a registered custom deserializer.
 */
package com.calrodor.slance.data.model

enum class SlanceAttendanceStatus {
    Unknown,
    BukanWaktunya,
    MenungguDosen,
    BisaAbsen,
    Hadir,
    Telat,
    Alfa
}
