/*
 * Checks, during set hours, whether any class can be attended and posts one notification listing
 * those classes. doWork returns success early outside the time window, when the client still needs
 * a login after one relogin attempt, or when notifications are off in AppPrefs. Otherwise it
 * fetches the list and keeps the BisaAbsen rows. An exception thrown inside the fetch-and-notify
 * block yields retry, and every other path reports success. Each notification opens MainActivity
 * when tapped.
 */
package com.calrodor.slance

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calrodor.slance.data.local.AppPrefs
import com.calrodor.slance.data.model.SlanceAttendanceRow
import com.calrodor.slance.data.model.SlanceAttendanceStatus
import com.calrodor.slance.data.model.SlanceList
import java.util.Calendar

class AttendanceCheckWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {
        const val CHANNEL_ID = "attendance_channel"
        /**
         * A fixed id means each new notify replaces the previous notification instead of stacking.
         */
        const val NOTIFICATION_ID = 1
    }

    override suspend fun doWork(): Result {
        // Runs before any login or network call, so runs outside the window do no work.
        if (!isWithinAttendanceHours()) {
            return Result.success()
        }

        val client = (applicationContext as SlanceApplication).client

        // Only one relogin is tried; if it still fails, success is returned so no retry is
        // scheduled.
        if (client.requireLogin) {
            client.relogin()
            if (client.requireLogin) return Result.success()
        }

        val prefs = AppPrefs(applicationContext)
        if (!prefs.notificationsEnabled) {
            return Result.success()
        }

        return try {
            val response = client.list()
            val list = response.getData(SlanceList::class.java)

            if (list == null) return Result.success()

            // Null rows become an empty list, so no notification is sent.
            val bisaAbsen = list.rows?.filter {
                it.status == SlanceAttendanceStatus.BisaAbsen
            } ?: emptyList()

            if (bisaAbsen.isNotEmpty()) {
                sendNotification(bisaAbsen)
            }

            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }

    private fun sendNotification(rows: List<SlanceAttendanceRow>) {
        // Each row becomes a bullet line, falling back to lectureCode and then "Unknown" when the
        // names are null.
        val classNames = rows.joinToString("\n") { "• ${it.lecture ?: it.lectureCode ?: "Unknown"}" }
        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            // These flags start MainActivity in a fresh task and clear any existing one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Request code 0 with FLAG_UPDATE_CURRENT updates the same PendingIntent each time rather
        // than creating another.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(applicationContext.getString(R.string.attendance_available))
            .setContentText(applicationContext.getString(R.string.classes_to_attend, rows.size))
            .setStyle(NotificationCompat.BigTextStyle().bigText(classNames))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        NotificationManagerCompat.from(applicationContext)
            .notify(NOTIFICATION_ID, notification)
    }

    /**
     * True from Monday to Saturday, from 06:30 inclusive to 19:00 exclusive, in device local time.
     * For example, 06:30 gives 390 >= 390, which is true, while 19:00 gives 1140, which is not <
     * 1140, so it is false.
     */
    private fun isWithinAttendanceHours(): Boolean {
        val now = Calendar.getInstance()
        if (now.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) return false
        val timeMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        return timeMinutes >= (6 * 60 + 30) && timeMinutes < (19 * 60)
    }
}
