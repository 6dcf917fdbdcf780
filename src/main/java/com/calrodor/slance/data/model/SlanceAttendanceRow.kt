/*
 * Describes one attendance row as Gson reads it; each property takes its JSON key from
 * SerializedName, such as mata_kuliah for lecture.
 */
package com.calrodor.slance.data.model

import com.google.gson.annotations.SerializedName

/**
 * Missing no, ja or jb keys leave those Ints at 0.
 */
data class SlanceAttendanceRow(
    @SerializedName("no") val index: Int,
    @SerializedName("dosen") val lecturer: String?,
    @SerializedName("kode") val lectureCode: String?,
    @SerializedName("mata_kuliah") val lecture: String?,
    @SerializedName("ja") val startingHour: Int,
    @SerializedName("jb") val endingHour: Int,
    @SerializedName("tipe") val type: String?,
    @SerializedName("start") val startTime: String?,
    @SerializedName("end") val endTime: String?,
    @SerializedName("kls") val classGroup: String?,
    @SerializedName("status") val status: SlanceAttendanceStatus
)
