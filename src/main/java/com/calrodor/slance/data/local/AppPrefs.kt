/*
 * Wraps a private SharedPreferences file named slance, offering string get and set by key plus
 * typed settings properties; every write goes through the androidx edit extension, which applies
 * changes asynchronously.
 */
package com.calrodor.slance.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class AppPrefs(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("slance", Context.MODE_PRIVATE)

    fun setString(key: String, value: String) {
        prefs.edit { putString(key, value) }
    }

    fun getString(key: String): String? {
        // Returns null when the key was never stored.
        return prefs.getString(key, null)
    }

    /**
     * Reads false until a value has been set.
     */
    var autoRefresh: Boolean
        get() = prefs.getBoolean("auto_refresh", false)
        set(value) = prefs.edit { putBoolean("auto_refresh", value) }

    /**
     * Also reads false until set.
     */
    var notificationsEnabled: Boolean
        get() = prefs.getBoolean("notifications_enabled", false)
        set(value) = prefs.edit { putBoolean("notifications_enabled", value) }

    // refresh interval in minutes, 15 by default
    var refreshIntervalMinutes: Int
        get() = prefs.getInt("refresh_interval", 15)
        set(value) = prefs.edit { putInt("refresh_interval", value) }
}
