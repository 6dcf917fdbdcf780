/*
 * Screen holding a logs text view and an exit button. It draws edge to edge and pads its root view
 * by the system bar insets so content stays clear of them. The exit button just finishes the
 * activity.
 */
package com.calrodor.slance

import android.os.Bundle
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.button.MaterialButton

class LoggingActivity : AppCompatActivity() {

    private lateinit var lblLogs: TextView
    private lateinit var btnExit: MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_logging)
        // Returning the insets unconsumed lets child views receive them too.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Bind logging display and exit button
        lblLogs = findViewById(R.id.lblLogs)
        btnExit = findViewById(R.id.btnExit)
        btnExit.setOnClickListener { finish() }
    }
}
