/*
 * Checks single rules on their own. It covers how status labels map to constants, when a session
 * counts as expired, which response content gives no data, and that a refused sign-in leaves the
 * client's state untouched.
 */
package com.calrodor.slance

import com.calrodor.slance.data.model.SlanceAttendanceStatus
import com.calrodor.slance.data.model.SlanceList
import com.calrodor.slance.data.model.SlanceResponse
import com.calrodor.slance.data.model.SlanceSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The rules that the jobs rest on. */
@RunWith(SlanceTestRunner::class)
class RulesTest {
    @Test
    fun statusLabelsNameTheirConstantAndAnythingElseIsUnknown() {
        fun status(json: String) = SlanceGson.instance.fromJson(json, SlanceAttendanceStatus::class.java)
        // Spaces are dropped and case is ignored, so "menunggu dosen" matches MenungguDosen; a
        // number or an object is not a string and falls to Unknown.
        assertEquals(SlanceAttendanceStatus.BisaAbsen, status("\"Bisa Absen\""))
        assertEquals(SlanceAttendanceStatus.MenungguDosen, status("\"menunggu dosen\""))
        assertEquals(SlanceAttendanceStatus.Unknown, status("\"Libur\""))
        assertEquals(SlanceAttendanceStatus.Unknown, status("1"))
        assertEquals(SlanceAttendanceStatus.Unknown, status("{}"))
    }

    @Test
    fun aSessionIsExpiredPastItsEndOrWhenTheEndCannotBeRead() {
        assertTrue(SlanceSession("v", "2020-01-01T00:00:00", "2020-01-01T01:00:00").isExpired())
        assertFalse(SlanceSession("v", "2020-01-01T00:00:00", "2999-01-01T00:00:00").isExpired())
        // An end time that cannot be parsed counts as expired rather than throwing.
        assertTrue(SlanceSession("v", "2020-01-01T00:00:00", "tomorrow").isExpired())
    }

    @Test
    fun badContentGivesNoData() {
        // Missing content, cut-off JSON and an array where an object is expected all give null
        // rather than an exception.
        assertNull(SlanceResponse("no content", null).getData(SlanceList::class.java))
        assertNull(SlanceResponse("broken", "{\"rows\": [").getData(SlanceList::class.java))
        assertNull(SlanceResponse("wrong shape", "[1, 2]").getData(SlanceList::class.java))
    }

    @Test
    fun aFailedLoginKeepsTheClientsState() {
        val client = (RuntimeEnvironment.getApplication() as SlanceApplication).client
        runBlocking { client.login("2201001", "rahasia") }
        val (credentials, session) = client.credentials to client.session

        val response = runBlocking { client.login("2201001", "salah") }
        assertNull(response.getData(SlanceSession::class.java))
        // assertSame proves the very same objects remain, so nothing was replaced on failure, and
        // requireLogin is not raised.
        assertSame(credentials, client.credentials)
        assertSame(session, client.session)
        assertFalse(client.requireLogin)
    }
}
