/*
 * Starts LoggingActivity through its full lifecycle and checks two things: the log label first
 * shows the loading text, and the exit button finishes the activity.
 */
package com.calrodor.slance

import android.widget.TextView
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(SlanceTestRunner::class)
class LoggingActivityTest {
    @Test
    fun showsItsLogLabelAndExitCloses() {
        val activity = Robolectric.buildActivity(LoggingActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.loading_logs), activity.findViewById<TextView>(R.id.lblLogs).text)
        activity.findViewById<MaterialButton>(R.id.btnExit).performClick()
        assertTrue(activity.isFinishing)
    }
}
