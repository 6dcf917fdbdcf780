/*
 * Runs AttendanceCheckWorker's doWork directly at chosen local times, using the app's own client
 * against the server that Stub starts. Each test shifts the default time zone so that the current
 * instant reads as a picked weekday and time. It then gives the client credentials and an expired
 * session, so any run that reaches the server must sign in again first. Outcomes are read from the
 * client's session and from whatever is posted under the worker's notification ID.
 */
package com.calrodor.slance

import android.app.Notification
import android.app.NotificationManager
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.calrodor.slance.data.local.AppPrefs
import com.calrodor.slance.data.model.SlanceCredentials
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(SlanceTestRunner::class)
class AttendanceCheckWorkerTest {
    private val app = RuntimeEnvironment.getApplication() as SlanceApplication
    private val prefs = AppPrefs(app)
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val zone = TimeZone.getDefault()

    /**
     * localTime changes the zone for the whole JVM, so it is put back after each test.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Makes this moment read as [day] at [hour]:[minute] local time, through the default zone. */
    private fun localTime(day: Int, hour: Int, minute: Int) {
        // Example: at Wednesday 10:00 UTC, asking for Monday 06:30 gives an offset of minus two
        // days and 3.5 hours. DAY_OF_WEEK stays within the current week, so the gap fits an Int of
        // milliseconds.
        val now = System.currentTimeMillis()
        val wanted = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = now
            set(Calendar.DAY_OF_WEEK, day)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
        }
        TimeZone.setDefault(SimpleTimeZone((wanted.timeInMillis - now).toInt(), "test"))
    }

    private fun signedIn(password: String = "rahasia") = app.client.apply {
        credentials = SlanceCredentials("2201001", password)
        session = expiredSession
    }

    private fun check() = runBlocking {
        TestListenableWorkerBuilder<AttendanceCheckWorker>(app).build().doWork()
    }

    @Test
    fun renewsTheSessionAndPostsTheAttendableClasses() {
        localTime(Calendar.MONDAY, 6, 30)
        prefs.notificationsEnabled = true
        val client = signedIn()

        assertEquals(ListenableWorker.Result.success(), check())
        // A live session shows that the worker signed in again before listing.
        assertFalse(client.session!!.isExpired())
        val notification = notifications.getNotification(AttendanceCheckWorker.NOTIFICATION_ID)
        assertEquals(AttendanceCheckWorker.CHANNEL_ID, notification.channelId)
        assertEquals(app.getString(R.string.classes_to_attend, 2), notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(
            "• Pemrograman Mobile\n• Basis Data",
            notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString()
        )
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
    }

    @Test
    fun sundaysAndHoursOutside0630To1900AreSkippedWithoutTheServer() {
        prefs.notificationsEnabled = true
        val client = signedIn()
        val expired = client.session
        // Monday 06:29 is one minute before the window and Saturday 19:00 is its first minute
        // after; Sunday is out at any hour.
        for ((day, hour, minute) in listOf(
            Triple(Calendar.SUNDAY, 10, 0), Triple(Calendar.MONDAY, 6, 29), Triple(Calendar.SATURDAY, 19, 0)
        )) {
            localTime(day, hour, minute)
            assertEquals(ListenableWorker.Result.success(), check())
            // The same expired object remains, so no sign-in was tried.
            assertEquals(expired, client.session)
        }
        assertNull(notifications.getNotification(AttendanceCheckWorker.NOTIFICATION_ID))
    }

    @Test
    fun noSessionNotificationsOffOrNoDataEndWithSuccessAndPostNothing() {
        localTime(Calendar.WEDNESDAY, 10, 0)
        prefs.notificationsEnabled = true
        // Sign-in with a wrong password fails, and the run still reports success.
        signedIn("salah")
        assertEquals(ListenableWorker.Result.success(), check())

        prefs.notificationsEnabled = false
        signedIn()
        assertEquals(ListenableWorker.Result.success(), check())

        prefs.notificationsEnabled = true
        Stub.reset() // the server forgets the session, so the list comes back without data
        assertEquals(ListenableWorker.Result.success(), check())
        // Any post from the three runs would remain under this ID, so one check covers all of
        // them.
        assertNull(notifications.getNotification(AttendanceCheckWorker.NOTIFICATION_ID))
    }
}
