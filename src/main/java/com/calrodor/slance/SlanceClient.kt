/*
 * Holds the login credentials and session for the Slance API, restores them from AppPrefs on
 * construction and saves them after each successful login. The schedule list and attendance calls
 * pass the current session in their request bodies. Failures come back as a message instead of a
 * thrown exception. requireLogin tells callers when login or relogin is needed first.
 */
package com.calrodor.slance

import android.util.Log
import com.calrodor.slance.data.local.AppPrefs
import com.calrodor.slance.data.model.SlanceAttendRequest
import com.calrodor.slance.data.model.SlanceAttendanceRow
import com.calrodor.slance.data.model.SlanceCredentials
import com.calrodor.slance.data.model.SlanceResponse
import com.calrodor.slance.data.model.SlanceSession
import com.calrodor.slance.data.model.SlanceSessionRequest
import com.calrodor.slance.network.SlanceApi
import com.google.gson.Gson

class SlanceClient(private val api: SlanceApi, private val prefs: AppPrefs) {

    var credentials: SlanceCredentials? = null
    var session: SlanceSession? = null

    init { load() }

    /**
     * True when nothing has been restored or saved yet, or when the session has since expired.
     */
    val requireLogin: Boolean
        get() = credentials == null || session == null || session!!.isExpired()

    /* -----------------------------
       Persistence
       ----------------------------- */

    private fun load() {
        prefs.getString("credentials")?.let { json ->
            credentials = Gson().fromJson(json, SlanceCredentials::class.java)
        }

        prefs.getString("session")?.let { json ->
            val sess = Gson().fromJson(json, SlanceSession::class.java)
            // An expired stored session is dropped while the credentials are kept, so requireLogin
            // reports true but relogin can still work.
            if (!sess.isExpired()) {
                session = sess
            }
        }
    }

    private fun save() {
        prefs.setString("credentials", Gson().toJson(credentials))
        prefs.setString("session", Gson().toJson(session))
    }

    /* -----------------------------
       Login
       ----------------------------- */

    suspend fun relogin(): SlanceResponse {
        val creds = credentials ?: return SlanceResponse("Credentials doesn't exist!", null)
        return login(creds.nim, creds.password)
    }

    suspend fun login(nim: String, password: String): SlanceResponse {
        return try {
            val resp = api.login(SlanceCredentials(nim, password))
            val sess = resp.getData(SlanceSession::class.java)

            // Credentials and session are stored only when the response carries session data, so a
            // rejected login leaves the previous state untouched.
            if (sess != null) {
                credentials = SlanceCredentials(nim, password)
                session = sess
                save()
            }
            resp
        } catch (e: Exception) {
            SlanceResponse(e.message, null)
        }
    }

    /* -----------------------------
       Schedule list
       ----------------------------- */

    suspend fun list(): SlanceResponse {
        return try {
            // Both calls go out with the same session, and only the second one's response is
            // returned.
            api.listRaw(SlanceSessionRequest(session))
            api.list(SlanceSessionRequest(session))
        } catch (e: Exception) {
            SlanceResponse(e.message, null)
        }
    }

    /* -----------------------------
       Attendance
       ----------------------------- */

    suspend fun attend(row: SlanceAttendanceRow): String? {
        return try {
            val response = api.attend(SlanceAttendRequest(session, row))
            Log.d("Slance", "Raw response: $response")
            response.message
        } catch (e: Exception) {
            e.message
        }
    }
}
