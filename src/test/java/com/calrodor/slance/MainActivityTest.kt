/*
 * Drives MainActivity through Robolectric against the server that Stub starts, covering startup,
 * sign-in, stored sessions, the list's states, attending and auto refresh. Helpers sign in through
 * the real form fields and then use waitUntil to wait until the status label reads the
 * finished-loading text, since loading runs in coroutines and network calls. Rows are read by
 * asking the adapter for a fresh view, so checks do not depend on ListView layout. Account 2201001
 * has a mixed list of five rows and 2201002 has none.
 */
package com.calrodor.slance

import android.app.Notification
import android.app.NotificationManager
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.WorkManager
import com.calrodor.slance.data.local.AppPrefs
import com.calrodor.slance.stubs.SlanceStubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The main screen's jobs against the stand-in server; run alone, it is the README's start. */
@RunWith(SlanceTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication() as SlanceApplication
    private val prefs = AppPrefs(app)

    /**
     * The launcher intent from the package manager starts the screen as the home screen would, and
     * setup carries it through create, start and resume.
     */
    private fun launch(): MainActivity = Robolectric.buildActivity(
        MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
    ).setup().get()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * The finished-loading text in the status label is the signal, used throughout, that a list
     * load has ended.
     */
    private fun MainActivity.loaded() =
        text(R.id.lblAttendanceStatus) == getString(R.string.finished_loading_attendance_list)

    private fun MainActivity.signIn(nim: String, password: String = "rahasia") {
        findViewById<EditText>(R.id.txtNim).setText(nim)
        findViewById<EditText>(R.id.txtPassword).setText(password)
        findViewById<Button>(R.id.btnSignIn).performClick()
    }

    private fun signedIn(nim: String) = launch().apply {
        signIn(nim)
        waitUntil { loaded() }
    }

    private fun MainActivity.pressRefresh() = findViewById<Button>(R.id.btnRefresh).performClick()

    private fun MainActivity.row(position: Int): View {
        val list = findViewById<ListView>(R.id.attendanceList)
        // A null convertView makes the adapter build a new view, so the row reflects the adapter's
        // data even before ListView has laid out any children.
        return list.adapter.getView(position, null, list)
    }

    private fun View.status() = findViewById<Button>(R.id.btnStatus)

    /** The main screen as a user reads it. */
    private fun MainActivity.describe() = buildString {
        append("Main screen of ${text(R.id.lblProfileName)}: ${text(R.id.lblAttendanceStatus)}\n")
        for (i in 0 until findViewById<ListView>(R.id.attendanceList).adapter.count) {
            val row = row(i)
            val (lecture, lecturer) = row.findViewById<TextView>(R.id.txtLecture).text to
                row.findViewById<TextView>(R.id.txtLecturer).text
            val time = "${row.findViewById<TextView>(R.id.txtStartTime).text}-" +
                row.findViewById<TextView>(R.id.txtEndTime).text
            append("  $lecture, $lecturer, $time [${row.status().text}]\n")
        }
    }

    @Test
    fun appStartsWithChannelNightModeWorkAndLoginForm() {
        val manager = app.getSystemService(NotificationManager::class.java)
        // Startup creates the notification channel, forces night mode and enqueues exactly one
        // unique "attendance_check" work before any screen opens.
        assertNotNull(manager.getNotificationChannel(AttendanceCheckWorker.CHANNEL_ID))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("attendance_check").get()
        assertEquals(1, work.size)

        val activity = launch()
        assertTrue(activity.shown(R.id.loginGroup))
        assertFalse(activity.shown(R.id.profileGroup))
        assertEquals(activity.getString(R.string.nim), activity.findViewById<EditText>(R.id.txtNim).hint)
    }

    @Test
    fun signInStoresTheSessionAndLoadsTheList() {
        val activity = launch()
        // The NIM and password are given with surrounding spaces; the stored credentials hold the
        // NIM without them.
        activity.signIn(" 2201001 ", "rahasia ")
        waitUntil { activity.loaded() }

        assertTrue(activity.shown(R.id.profileGroup))
        assertFalse(activity.shown(R.id.loginGroup))
        assertTrue(prefs.getString("credentials")!!.contains("\"nim\":\"2201001\""))
        assertNotNull(prefs.getString("session"))
    }

    @Test
    fun signInRefusesEmptyFieldsAndAWrongPassword() {
        val activity = launch()
        activity.signIn("2201001", "  ")
        // A blank password is refused locally: the message shows and the button keeps its sign-in
        // text.
        assertEquals(activity.getString(R.string.nim_or_password_should_not_be_empty), activity.text(R.id.lblStatus))
        assertEquals(activity.getString(R.string.sign_in), activity.text(R.id.btnSignIn))

        activity.signIn("2201001", "salah")
        // A wrong password reaches the server, whose message is shown as it is, and nothing is
        // stored.
        waitUntil { activity.text(R.id.lblStatus) == "Wrong NIM or password" }
        assertTrue(activity.shown(R.id.loginGroup))
        assertNull(prefs.getString("credentials"))
    }

    @Test
    fun aLiveStoredSessionResumesWithoutSigningIn() {
        // Signing in through the client alone puts a session into prefs, with no screen involved.
        runBlocking { app.client.login("2201001", "rahasia") }
        val stored = prefs.getString("session")
        app.onCreate() // the app starts again from what prefs hold

        val activity = launch()
        assertTrue(activity.shown(R.id.profileGroup))
        waitUntil { activity.loaded() }
        // An unchanged session shows that the resumed screen listed with it instead of signing in
        // again.
        assertEquals(stored, prefs.getString("session"))
    }

    @Test
    fun anExpiredStoredSessionSignsInAgainByItself() {
        runBlocking { app.client.login("2201002", "rahasia") }
        // Overwriting only the stored session leaves the credentials in place, so the app can sign
        // in again on its own.
        prefs.setString("session", com.google.gson.Gson().toJson(expiredSession))
        app.onCreate()

        val activity = launch()
        waitUntil { activity.loaded() }
        assertTrue(activity.shown(R.id.profileGroup))
        assertFalse(app.client.session!!.isExpired())
    }

    @Test
    fun theListShowsEachStatusAndTheProfile() {
        val activity = signedIn("2201001")
        println(activity.describe())

        // These are the five rows of 2201001 in order, each with its status text and background
        // colour. The hex literals exceed Int and so are Longs; toInt turns them into the signed
        // ARGB value that ColorDrawable reports.
        val expected = listOf(
            R.string.attend to 0xFF00BFFF, R.string.attend to 0xFF00BFFF,
            R.string.waiting_for_lecturer to 0xFFE65C00, R.string.unable_to to 0xFFCC0044,
            R.string.present to 0xFF008000
        )
        expected.forEachIndexed { i, (text, color) ->
            val button = activity.row(i).status()
            assertEquals(activity.getString(text), button.text)
            assertEquals(color.toInt(), (button.background as ColorDrawable).color)
            // Only the first two rows, the attendable ones, keep an enabled button.
            assertEquals(i < 2, button.isEnabled)
        }
        assertEquals("Pemrograman Mobile", activity.row(0).findViewById<TextView>(R.id.txtLecture).text)
        assertEquals("Ayu Lestari", activity.text(R.id.lblProfileName))
        // The profile picture loads separately, so it is awaited after the rest.
        waitUntil { activity.findViewById<ImageView>(R.id.profilePicture).drawable != null }
    }

    @Test
    fun anEmptyListShowsTheEmptyState() {
        val activity = signedIn("2201002")
        assertTrue(activity.shown(R.id.attendanceStateView))
        assertFalse(activity.shown(R.id.attendanceList))
        assertEquals(activity.getString(R.string.no_attendances), activity.text(R.id.attendanceStateText))
    }

    @Test
    fun aListWithoutDataShowsTheErrorState() {
        val activity = signedIn("2201002")
        Stub.reset() // the server forgets every session

        activity.pressRefresh()
        waitUntil { activity.text(R.id.attendanceStateText) == activity.getString(R.string.error_occurred) }
        assertEquals(activity.getString(R.string.failed_to_load_attendance), activity.text(R.id.attendanceStateSubText))
    }

    @Test
    fun aSessionThatCannotBeRenewedBringsBackTheLoginForm() {
        val activity = signedIn("2201002")
        // Changing every password makes the stored credentials wrong, and the expired session
        // makes the refresh sign in again with them.
        Stub.server.load(SlanceStubServer.ACCOUNTS.readText().replace("rahasia", "baru"))
        app.client.session = expiredSession

        activity.pressRefresh()
        waitUntil { activity.shown(R.id.loginGroup) }
        assertFalse(activity.shown(R.id.profileGroup))
        // The server's refusal message lands on the login form's status label.
        assertEquals("Wrong NIM or password", activity.text(R.id.lblStatus))
    }

    @Test
    fun attendingOneRowShowsItPresent() {
        val activity = signedIn("2201001")
        // Loading a list with attendable rows also opens the attend dialog, which is dismissed so
        // that the row button can be clicked.
        ShadowDialog.getLatestDialog().dismiss()

        val list = activity.findViewById<ListView>(R.id.attendanceList)
        // Clicking needs a real child of the list, so this waits until layout has produced at
        // least two.
        waitUntil { list.childCount > 1 }
        list.getChildAt(1).status().performClick()
        waitUntil { activity.row(1).status().text == activity.getString(R.string.present) }
        // Row 0 is still attendable, so attending one row leaves the other as it was.
        assertEquals(activity.getString(R.string.attend), activity.row(0).status().text)
    }

    @Test
    fun theAttendDialogCancelsOrAttendsEveryAttendableRow() {
        val activity = signedIn("2201001")
        val list = activity.findViewById<ListView>(R.id.attendanceList)
        waitUntil { list.childCount > 1 }

        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text
        // The dialog names every attendable lecture in the list.
        assertTrue(message.contains("Pemrograman Mobile") && message.contains("Basis Data"))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The main looper is idled so the dismissal takes effect before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(activity.getString(R.string.attend), activity.row(0).status().text)

        activity.pressRefresh()
        // A refresh raises a new dialog, which is told apart from the old one by identity.
        waitUntil { ShadowDialog.getLatestDialog() !== dialog }
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { (0..1).all { activity.row(it).status().text == activity.getString(R.string.present) } }
    }

    @Test
    fun aRecycledButtonIsNotFoundForTheRowItShowedBefore() {
        val activity = signedIn("2201001")
        val list = activity.findViewById<ListView>(R.id.attendanceList)
        val adapter = list.adapter as AttendanceAdapter
        val item = adapter.getView(0, null, list)
        // Passing item as convertView rebinds the same view to row 4, as scrolling would. The
        // adapter must then link its button to row 4 and not to row 0.
        adapter.getView(4, item, list) // scrolled: the item that showed the first row shows the last
        assertNotSame(item.status(), adapter.getButtonForRow(adapter.getItem(0)))
        assertSame(item.status(), adapter.getButtonForRow(adapter.getItem(4)))
    }

    @Test
    fun nothingAttendableCancelsTheNotification() {
        val manager = app.getSystemService(NotificationManager::class.java)
        val id = AttendanceCheckWorker.NOTIFICATION_ID
        // A notification already posted under the worker's ID plays an earlier reminder; loading
        // an empty list removes it.
        manager.notify(id, Notification.Builder(app, AttendanceCheckWorker.CHANNEL_ID).build())
        signedIn("2201002")
        assertNull(shadowOf(manager).getNotification(id))
    }

    @Test
    fun autoRefreshReloadsEveryFifteenMinutesWhileOn() {
        val activity = signedIn("2201002")
        val label = activity.findViewById<TextView>(R.id.lblAttendanceStatus)

        // Overwriting the label makes a reload visible, because loading sets the label back to the
        // finished text.
        label.text = "stale"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        // With auto refresh off, fifteen idle minutes reload nothing.
        assertEquals("stale", label.text.toString())

        // The setting is turned on while the screen is open, and the next fifteen-minute tick
        // honours it without a restart.
        prefs.autoRefresh = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        waitUntil { activity.loaded() }
    }
}
