/*
 * Sets up app-wide state at process start: a Retrofit-backed SlanceClient kept in client, the
 * attendance notification channel, the periodic attendance check and a forced dark theme. Other
 * code reaches the client through this Application, so it is usable only after onCreate has run.
 */
package com.calrodor.slance

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.calrodor.slance.data.local.AppPrefs
import com.calrodor.slance.network.SlanceApi
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SlanceApplication : Application() {

    lateinit var client: SlanceClient

    override fun onCreate() {
        super.onCreate()

        // Build Retrofit instance
        val api = Retrofit.Builder()
            .baseUrl(System.getProperty("slance.baseUrl", "https://api.example/"))
            .addConverterFactory(GsonConverterFactory.create(SlanceGson.instance))
            .build()
            .create(SlanceApi::class.java)

        val prefs = AppPrefs(this)
        client = SlanceClient(api, prefs)

        // Notification channel
        createNotificationChannel(this)

        // Schedule worker
        scheduleAttendanceCheck(this)

        // Force dark theme
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(
            androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
        )
    }

    fun scheduleAttendanceCheck(context: Context) {
        val prefs = AppPrefs(context)
        val intervalMinutes = prefs.refreshIntervalMinutes.toLong()

        val request = PeriodicWorkRequestBuilder<AttendanceCheckWorker>(intervalMinutes, TimeUnit.MINUTES)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        // KEEP leaves an existing attendance_check schedule alone, so a relaunch doesn't reset a
        // period chosen in settings; the work runs only while a network connection is available.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "attendance_check",
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }

    fun createNotificationChannel(context: Context) {
        // Notification channels exist from Android 8.0 on; recreating one with the same ID on
        // later launches doesn't create a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = android.app.NotificationChannel(
                "attendance_channel",
                "Attendance Alerts",
                android.app.NotificationManager.IMPORTANCE_HIGH
            )
            val manager = context.getSystemService(android.app.NotificationManager::class.java)
            manager.createNotificationChannel(channel)
        }
    }
}
