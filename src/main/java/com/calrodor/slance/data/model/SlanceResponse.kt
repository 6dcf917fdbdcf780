/*
 * Keeps content as raw JSON; getData decodes it with SlanceGson and returns null on any exception.
 */
package com.calrodor.slance.data.model

import com.calrodor.slance.SlanceGson

data class SlanceResponse(
    val message: String?,
    val content: String?
) {
    fun <T> getData(clazz: Class<T>): T? {
        return try {
            SlanceGson.instance.fromJson(content, clazz)
        } catch (e: Exception) {
            null
        }
    }
}
