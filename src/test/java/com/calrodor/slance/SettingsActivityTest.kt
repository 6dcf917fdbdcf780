/*
 * Opens SettingsActivity as a user does, from MainActivity's settings button. It checks that the
 * switches, logout and interval slider write to AppPrefs and act on the system. Turning
 * notifications on asks for POST_NOTIFICATIONS and a battery-optimization exemption only when they
 * are missing. Releasing the interval slider reschedules the "attendance_check" periodic work.
 */
package com.calrodor.slance

import android.Manifest
import android.os.PowerManager
import android.provider.Settings
import android.widget.Button
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calrodor.slance.data.local.AppPrefs
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(SlanceTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication() as SlanceApplication
    private val prefs = AppPrefs(app)

    private fun open(): SettingsActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ImageButton>(R.id.btnSettings).performClick()
        // The intent that MainActivity started is captured and handed to the settings screen, so
        // the screen opens with what the app really sends.
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
    }

    @Test
    fun switchesStoreTheirSettingsAndLogoutClosesTheScreen() {
        val settings = open()
        val autoRefresh = settings.findViewById<SwitchMaterial>(R.id.switchAutoRefresh)
        // Auto refresh starts off in fresh prefs.
        assertFalse(autoRefresh.isChecked)
        autoRefresh.performClick()
        assertTrue(prefs.autoRefresh)

        settings.findViewById<SwitchMaterial>(R.id.switchNotifications).performClick()
        assertTrue(prefs.notificationsEnabled)
        // In this sandbox the permission is not granted and the app is not exempt, so both
        // requests are made.
        assertArrayEquals(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(settings).lastRequestedPermission.requestedPermissions
        )
        assertEquals(
            Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
            shadowOf(settings).nextStartedActivity.action
        )

        settings.findViewById<Button>(R.id.btnLogout).performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun notificationsAskNothingOfAnExemptAppWithThePermission() {
        // Granting the permission and marking the package exempt beforehand leaves nothing to ask.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(PowerManager::class.java))
            .setIgnoringBatteryOptimizations(app.packageName, true)
        val settings = open()
        settings.findViewById<SwitchMaterial>(R.id.switchNotifications).performClick()
        assertTrue(prefs.notificationsEnabled)
        assertNull(shadowOf(settings).lastRequestedPermission)
        assertNull(shadowOf(settings).nextStartedActivity)
    }

    @Test
    fun theSliderLabelsEachIntervalAndLettingGoReschedulesTheCheck() {
        val settings = open()
        val seek = settings.findViewById<SeekBar>(R.id.seekRefreshInterval)
        val label = settings.findViewById<TextView>(R.id.lblRefreshInterval)
        val labels = listOf(
            settings.getString(R.string.every_specific_minutes, 15),
            settings.getString(R.string.every_specific_minutes, 30),
            settings.getString(R.string.every_1_hour),
            settings.getString(R.string.every_2_hours)
        )
        assertEquals(labels[0], label.text)
        // Stepping down from 3 checks each label and leaves the thumb at 1, the 30-minute option.
        // Setting progress from code does not end a touch, so the stop is fired by hand below.
        for (position in 3 downTo 1) {
            seek.progress = position
            assertEquals(labels[position], label.text)
        }

        shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        assertEquals(30, prefs.refreshIntervalMinutes)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("attendance_check").get()
            .single { it.state != WorkInfo.State.CANCELLED }
        assertEquals(TimeUnit.MINUTES.toMillis(30), work.periodicityInfo!!.repeatIntervalMillis)
    }

    @Test
    fun anIntervalThatIsNoOptionPutsTheThumbFirstAndKeepsItsLabel() {
        prefs.refreshIntervalMinutes = 45
        val settings = open()
        // 45 minutes matches no option, so the thumb sits at 0 while the label keeps saying 45
        // rather than 15.
        assertEquals(0, settings.findViewById<SeekBar>(R.id.seekRefreshInterval).progress)
        assertEquals(
            settings.getString(R.string.every_specific_minutes, 45),
            settings.findViewById<TextView>(R.id.lblRefreshInterval).text
        )
    }
}
