/*
 * Lets the user toggle auto-refresh and notifications and pick a refresh interval, writing each
 * choice into AppPrefs as soon as it changes. The interval slider works on positions in
 * intervalOptions rather than on minutes. Releasing the slider stores the minutes and replaces the
 * periodic attendance_check work with one at the new period. Turning notifications on also asks
 * for the notification permission on Android 13 and later, and for exemption from battery
 * optimization. prefs must be created in onCreate before any listener or helper reads it.
 */
package com.calrodor.slance

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.calrodor.slance.data.local.AppPrefs
import com.google.android.material.switchmaterial.SwitchMaterial
import java.util.concurrent.TimeUnit

class SettingsActivity : AppCompatActivity() {

    private lateinit var switchAutoRefresh: SwitchMaterial
    private lateinit var switchNotifications: SwitchMaterial
    private lateinit var seekRefreshInterval: SeekBar
    private lateinit var lblRefreshInterval: TextView
    private lateinit var btnFinish: Button

    private lateinit var prefs: AppPrefs

    /**
     * Slider positions map to these by index, so position 0 is 15 minutes and the bar's max is 3;
     * 15 is also the shortest period WorkManager accepts for periodic work.
     */
    private val intervalOptions = listOf(15, 30, 60, 120) // in minutes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_settings)

        // With edge-to-edge drawing the layout sits under the status and navigation bars, so the
        // root is padded by their insets to keep controls clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.settings_root)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        prefs = AppPrefs(this)

        // Bind views
        switchAutoRefresh = findViewById(R.id.switchAutoRefresh)
        switchNotifications = findViewById(R.id.switchNotifications)
        seekRefreshInterval = findViewById(R.id.seekRefreshInterval)
        lblRefreshInterval = findViewById(R.id.lblRefreshInterval)
        btnFinish = findViewById(R.id.btnLogout) // reusing existing button

        // Load preferences
        switchAutoRefresh.isChecked = prefs.autoRefresh
        switchNotifications.isChecked = prefs.notificationsEnabled

        // Auto-refresh toggle
        switchAutoRefresh.setOnCheckedChangeListener { _, isChecked ->
            prefs.autoRefresh = isChecked
        }

        // Notifications toggle
        switchNotifications.setOnCheckedChangeListener { _, isChecked ->
            prefs.notificationsEnabled = isChecked
            if (isChecked) {
                requestNotificationPermission()
                requestDisableBatteryOptimization()
            }
        }

        // SeekBar setup
        seekRefreshInterval.max = intervalOptions.size - 1
        val savedInterval = prefs.refreshIntervalMinutes
        val index = intervalOptions.indexOf(savedInterval)
        // A saved value not in intervalOptions, such as 45, gives index -1 and falls back to
        // position 0.
        seekRefreshInterval.progress = if (index >= 0) index else 0
        lblRefreshInterval.text = formatInterval(savedInterval)

        // This listener is attached after the initial progress is set, so setup doesn't fire
        // onProgressChanged and overwrite the label. Dragging only updates the label; the value is
        // stored and the worker rescheduled once, when the touch ends, rather than on every step.
        seekRefreshInterval.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val minutes = intervalOptions[progress]
                lblRefreshInterval.text = formatInterval(minutes)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val minutes = intervalOptions[seekBar.progress]
                prefs.refreshIntervalMinutes = minutes
                rescheduleWorker(minutes)
            }
        })

        // Finish Activity button
        btnFinish.setOnClickListener {
            finish()
        }
    }

    fun requestDisableBatteryOptimization() {
        val pm = getSystemService(PowerManager::class.java)

        // The system dialog opens only while the app is still subject to battery optimization; the
        // package URI tells it which app to ask about.
        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                data = Uri.parse("package:$packageName")
            }
            startActivity(intent)
        }
    }

    fun requestNotificationPermission() {
        // Older versions grant notifications without a runtime request, so nothing is asked there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 / API 33
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // The request code identifies this request's result.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                    REQUEST_CODE_NOTIFICATIONS
                )
            }
        }
    }

    private fun rescheduleWorker(intervalMinutes: Int) {
        val workRequest = PeriodicWorkRequestBuilder<AttendanceCheckWorker>(
            intervalMinutes.toLong(), TimeUnit.MINUTES
        ).build()

        // This uses the same unique name as the scheduling at application start;
        // CANCEL_AND_REENQUEUE drops the current schedule so the new period takes effect, for
        // example when moving from 15 to 60 minutes.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "attendance_check",
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            workRequest
        )
    }

    private fun formatInterval(minutes: Int): String {
        // 60 and 120 use hour strings; any other value, such as 30, is passed into the minutes
        // format.
        return when (minutes) {
            60 -> getString(R.string.every_1_hour)
            120 -> getString(R.string.every_2_hours)
            else -> getString(R.string.every_specific_minutes, minutes)
        }
    }
}
