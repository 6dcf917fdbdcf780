/*
 * Drives the main screen: signing in, showing the profile and attendance list, and marking
 * attendance. onCreate binds the views and fills the login fields from the shared client's stored
 * credentials. It then either loads the list straight away or signs in first. refresh() re-logs in
 * when needed, fetches the list, fills the adapter, picks the panel to show and offers an
 * auto-attend dialog. A coroutine loop calls refresh() every 15 minutes while the preference
 * allows it. Each attend action ends in refresh() so the list reflects the server.
 */
package com.calrodor.slance

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.calrodor.slance.data.local.AppPrefs
import com.calrodor.slance.data.model.SlanceAttendanceRow
import com.calrodor.slance.data.model.SlanceList
import com.calrodor.slance.data.model.SlanceSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {
    /**
     * States shown in place of the list; passing null to setAttendanceState shows the list itself
     * instead.
     */
    private enum class AttendanceState { LOADING, EMPTY, ERROR }

    /**
     * Taken from the application object in onCreate, so login state and credentials are shared
     * beyond this activity's lifetime.
     */
    private lateinit var client: SlanceClient

    private lateinit var loginGroup: View
    private lateinit var profileGroup: View
    private lateinit var txtNim: EditText
    private lateinit var txtPassword: EditText
    private lateinit var btnSignIn: Button
    private lateinit var lblStatus: TextView
    private lateinit var lblProfileName: TextView
    private lateinit var profilePicture: ImageView
    private lateinit var btnRefresh: Button
    private lateinit var attendanceList: ListView
    private lateinit var attendanceStateView: View
    private lateinit var attendanceSpinner: ProgressBar
    private lateinit var attendanceStateIcon: ImageView
    private lateinit var attendanceStateText: TextView
    private lateinit var attendanceStateSubText: TextView
    private lateinit var lblAttendanceStatus: TextView
    private lateinit var btnSettings: ImageButton

    private lateinit var prefs: AppPrefs

    /**
     * Lazy so the adapter is built on first use in onCreate, after the views exist; each row's
     * button click is routed to onAttendClick with that row and button.
     */
    private val attendanceAdapter: AttendanceAdapter by lazy {
        AttendanceAdapter(this) { row, button ->
            onAttendClick(row, button)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_main)
        // enableEdgeToEdge lets content draw under the system bars, so the root is padded by their
        // insets to keep controls reachable.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        client = (application as SlanceApplication).client
        loginGroup = findViewById(R.id.loginGroup)
        profileGroup = findViewById(R.id.profileGroup)
        txtNim = findViewById(R.id.txtNim)
        txtPassword = findViewById(R.id.txtPassword)
        btnSignIn = findViewById(R.id.btnSignIn)
        lblStatus = findViewById(R.id.lblStatus)
        lblProfileName = findViewById(R.id.lblProfileName)
        profilePicture = findViewById(R.id.profilePicture)
        btnRefresh = findViewById(R.id.btnRefresh)
        attendanceList = findViewById(R.id.attendanceList)
        lblAttendanceStatus = findViewById(R.id.lblAttendanceStatus)
        btnSettings = findViewById(R.id.btnSettings)
        attendanceStateView = findViewById(R.id.attendanceStateView)
        attendanceSpinner = findViewById(R.id.attendanceSpinner)
        attendanceStateIcon = findViewById(R.id.attendanceStateIcon)
        attendanceStateText = findViewById(R.id.attendanceStateText)
        attendanceStateSubText = findViewById(R.id.attendanceStateSubText)

        prefs = AppPrefs(this)

        attendanceList.adapter = attendanceAdapter
        btnSignIn.setOnClickListener { onSignInClick() }
        btnRefresh.setOnClickListener { refresh() }
        btnSettings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        // Prefilled so that onSignInClick, which reads only the text fields, can sign in
        // automatically below.
        client.credentials?.let {
            txtNim.setText(it.nim)
            txtPassword.setText(it.password)
        }

        // With a session that needs no login, go straight to the profile and list; with login
        // required but credentials stored, sign in automatically; otherwise the login form stays
        // up.
        if (!client.requireLogin) {
            showProfile()
            refresh()
        } else if (client.credentials != null) {
            onSignInClick()
        }

        // Started in every case, even on the login form, since refresh() itself handles a required
        // login.
        startAutoRefresh()
    }

    /**
     * Handle to the periodic loop so onDestroy can cancel it.
     */
    private var refreshJob: kotlinx.coroutines.Job? = null

    override fun onDestroy() {
        super.onDestroy()
        refreshJob?.cancel()
    }

    /**
     * The loop sleeps before its first check, so the first automatic refresh comes 15 minutes
     * after onCreate. prefs.autoRefresh is read on every cycle, so toggling it in settings takes
     * effect at the next tick. A lifecycleScope job is not paused when the activity stops, so
     * ticks continue in the background until destroy.
     */
    private fun startAutoRefresh() {
        refreshJob = lifecycleScope.launch {
            while (isActive) {
                // Wait exactly 15 minutes (900,000 ms)
                delay(15 * 60 * 1000L)
                
                // Only refresh if the user hasn't turned it off
                if (prefs.autoRefresh) {
                    refresh()
                }
            }
        }
    }

    private fun showProfile() {
        loginGroup.visibility = View.GONE
        profileGroup.visibility = View.VISIBLE
    }

    /**
     * Exactly one of the state panel and the list is visible. Children are hidden first so nothing
     * lingers; for example, going from ERROR with a message to LOADING hides the old subtext.
     */
    private fun setAttendanceState(state: AttendanceState?, errorMessage: String? = null) {
        if (state == null) {
            attendanceStateView.visibility = View.GONE
            attendanceList.visibility = View.VISIBLE
        } else {
            attendanceStateView.visibility = View.VISIBLE
            attendanceList.visibility = View.GONE
            // Reset children
            attendanceSpinner.visibility = View.GONE
            attendanceStateIcon.visibility = View.GONE
            attendanceStateSubText.visibility = View.GONE
            // Display the relevant ones
            when (state) {
                AttendanceState.LOADING -> {
                    attendanceSpinner.visibility = View.VISIBLE
                    attendanceStateText.setText(R.string.refreshing)
                }

                AttendanceState.EMPTY -> {
                    attendanceStateIcon.apply {
                        setImageResource(android.R.drawable.ic_menu_agenda)
                        visibility = View.VISIBLE
                    }
                    attendanceStateText.setText(R.string.no_attendances)
                }

                AttendanceState.ERROR -> {
                    attendanceStateIcon.apply {
                        setImageResource(android.R.drawable.ic_delete)
                        visibility = View.VISIBLE
                    }
                    attendanceStateText.setText(R.string.error_occurred)
                    // The subtext appears only with a message; an exception with a null message
                    // leaves just the generic error text.
                    errorMessage?.let {
                        attendanceStateSubText.text = it
                        attendanceStateSubText.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Both fields are trimmed, and an empty one stops before any network call. Controls stay
     * disabled while client.login runs. Success is judged only by the response carrying
     * SlanceSession data, and the response message is shown either way.
     */
    private fun onSignInClick() {
        val nim = txtNim.text.toString().trim()
        val password = txtPassword.text.toString().trim()
        if (nim.isEmpty() || password.isEmpty()) {
            lblStatus.text = getString(R.string.nim_or_password_should_not_be_empty)
            return
        }
        loginGroup.isEnabled = false
        btnSignIn.isEnabled = false
        btnSignIn.text = getString(R.string.signing_in)
        lifecycleScope.launch {
            val response = client.login(nim, password)
            lblStatus.text = response.message
            if (response.getData(SlanceSession::class.java) != null) {
                showProfile()
                refresh()
            }
            btnSignIn.text = getString(R.string.sign_in)
            loginGroup.isEnabled = true
            btnSignIn.isEnabled = true
        }
    }

    /**
     * Public entry point, also used after sign-in, after attending and by the timer; each call
     * runs in its own coroutine.
     */
    fun refresh() {
        lifecycleScope.launch {
            // Disable buttons during refresh
            btnRefresh.isEnabled = false
            attendanceList.isEnabled = false
            // Cleared so an earlier "finished" message does not show during loading.
            lblAttendanceStatus.text = ""
            setAttendanceState(AttendanceState.LOADING)

            try {
                // The flag is read again after relogin. If it is still set, the login form comes
                // back with the server's message and loading stops. The finally block still
                // re-enables the buttons.
                if (client.requireLogin) {
                    val response = client.relogin()
                    if (client.requireLogin) {
                        loginGroup.visibility = View.VISIBLE
                        profileGroup.visibility = View.GONE
                        lblStatus.text = response.message
                        return@launch
                    }
                }

                val response = client.list()
                val data = response.getData(SlanceList::class.java)
                // A response without SlanceList data is treated as a failure with a generic
                // message rather than an empty list.
                if (data == null) {
                    lblAttendanceStatus.text = ""
                    setAttendanceState(
                        AttendanceState.ERROR,
                        getString(R.string.failed_to_load_attendance)
                    )
                    return@launch
                }

                // Null rows leave the adapter's previous rows in place, so the count check below
                // then reflects those.
                data.rows?.let { attendanceAdapter.setRows(it) }
                data.profile?.let { profile ->
                    lblProfileName.text = profile.name
                    profile.picture?.let { loadProfilePicture(it) }
                }

                // Choose relevant state based on the attendance count
                if (attendanceAdapter.count == 0) {
                    setAttendanceState(AttendanceState.EMPTY)
                } else {
                    setAttendanceState(null)
                }
                lblAttendanceStatus.text = getString(R.string.finished_loading_attendance_list)

                // Trigger auto attend dialog if there are any attendances available
                if (!attendanceAdapter.bisaAbsenRows.isEmpty()) {
                    showAutoAttendDialog()
                } else {
                    // Dismiss the notification if there's no need to auto-attend anymore
                    androidx.core.app.NotificationManagerCompat.from(this@MainActivity)
                        .cancel(AttendanceCheckWorker.NOTIFICATION_ID)
                }
            } catch (e: Exception) {
                // Any exception from relogin or list lands here, shown with its own message.
                setAttendanceState(AttendanceState.ERROR, e.message)
                lblAttendanceStatus.text = ""
            } finally {
                // Enable back the buttons
                btnRefresh.isEnabled = true
                attendanceList.isEnabled = true
            }
        }
    }

    private fun loadProfilePicture(url: String) {
        // URL.openStream blocks, so the download runs on IO and only setting the bitmap hops back
        // to Main. Failures are swallowed, leaving the current picture.
        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            try {
                val inputStream = java.net.URL(url).openStream()
                val bitmap = inputStream.use { android.graphics.BitmapFactory.decodeStream(it) }
                launch(kotlinx.coroutines.Dispatchers.Main) {
                    profilePicture.setImageBitmap(bitmap)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The button is disabled and relabelled during the call. On success, refresh() rebuilds the
     * list, so the label is not restored here. On failure, the old text comes back and the error
     * shows in the status label.
     */
    private fun onAttendClick(row: SlanceAttendanceRow, button: Button) {
        lifecycleScope.launch {
            val previousText = button.text
            try {
                button.isEnabled = false
                button.setText(R.string.attending)
                client.attend(row)
                refresh()
            } catch (e: Exception) {
                button.isEnabled = true
                button.text = previousText
                lblAttendanceStatus.text = e.message
            }
        }
    }

    private fun showAutoAttendDialog() {
        // This list is captured now and passed to doAutoAttend. A refresh before the user confirms
        // does not change which rows are attended.
        val rowsToAttend = attendanceAdapter.bisaAbsenRows
        if (rowsToAttend.isEmpty()) return

        // Each line shows the lecture name, falling back to its code and then to "Unknown".
        val lectureNames = rowsToAttend.joinToString("\n") { "\u2022 ${it.lecture ?: it.lectureCode ?: "Unknown"}" }

        AlertDialog.Builder(this)
            .setTitle(getString(R.string.attend_now))
            .setMessage(getString(R.string.attend_the_following_classes, lectureNames))
            .setPositiveButton(getString(R.string.attend_all)) { dialog, _ ->
                dialog.dismiss()
                doAutoAttend(rowsToAttend)
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    /**
     * Rows are attended one after another. A row whose button the adapter cannot return is
     * skipped, and one failure does not stop the rest. A single refresh() runs at the end rather
     * than one per row.
     */
    private fun doAutoAttend(rows: List<SlanceAttendanceRow>) {
        lifecycleScope.launch {
            for (row in rows) {
                val button = attendanceAdapter.getButtonForRow(row) ?: continue
                val previousText = button.text
                try {
                    button.isEnabled = false
                    button.setText(R.string.attending)
                    client.attend(row)
                } catch (e: Exception) {
                    button.isEnabled = true
                    button.text = previousText
                    lblAttendanceStatus.text = e.message
                }
            }
            refresh()
        }
    }
}
