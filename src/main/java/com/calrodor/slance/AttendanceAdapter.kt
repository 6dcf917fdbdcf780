/*
 * Holds a list of attendance rows and binds each one into a recycled list item that shows the
 * lecture details and a status button. The button's label, background and enabled state all follow
 * the row's status, and only BisaAbsen rows get an enabled button. setRows replaces the list and
 * triggers a redraw. getView records which Button currently shows each row index in buttonMap, so
 * getButtonForRow can hand a caller the live button for a row. Clicks pass the row and its button
 * to the onAttendClick callback given at construction.
 */
package com.calrodor.slance

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.TextView
import com.calrodor.slance.data.model.SlanceAttendanceRow
import com.calrodor.slance.data.model.SlanceAttendanceStatus

class AttendanceAdapter(
    private val context: Context,
    private val onAttendClick: (SlanceAttendanceRow, Button) -> Unit
) : BaseAdapter() {

    /**
     * Backing list owned by the adapter; it changes only through setRows, so the view is notified
     * of every change.
     */
    private val rows = mutableListOf<SlanceAttendanceRow>()
    private val buttonMap = mutableMapOf<Int, Button>() // index → button reference

    fun setRows(newRows: List<SlanceAttendanceRow>) {
        rows.clear()
        rows.addAll(newRows)
        notifyDataSetChanged()
    }

    /**
     * Recomputed from the current rows on every read, so it always reflects the latest setRows
     * call.
     */
    val bisaAbsenRows: List<SlanceAttendanceRow>
        get() = rows.filter { it.status == SlanceAttendanceStatus.BisaAbsen }

    /**
     * Returns null when no bound view shows this row's index right now, for example before its
     * first getView or after its view was recycled for another row.
     */
    fun getButtonForRow(row: SlanceAttendanceRow): Button? = buttonMap[row.index]

    override fun getCount() = rows.size
    override fun getItem(position: Int) = rows[position]
    /**
     * The position doubles as the id, so ids are not stable across setRows calls.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled view when one is given; attachToRoot is false because the list
        // attaches the returned view itself.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_attendance, parent, false)

        val row = rows[position]

        view.findViewById<TextView>(R.id.txtLecture).text = row.lecture
        view.findViewById<TextView>(R.id.txtLecturer).text = row.lecturer
        view.findViewById<TextView>(R.id.txtStartTime).text = row.startTime
        view.findViewById<TextView>(R.id.txtEndTime).text = row.endTime

        val btn = view.findViewById<Button>(R.id.btnStatus)
        btn.text = when (row.status) {
            SlanceAttendanceStatus.BisaAbsen -> context.getString(R.string.attend)
            SlanceAttendanceStatus.Hadir -> context.getString(R.string.present)
            SlanceAttendanceStatus.MenungguDosen -> context.getString(R.string.waiting_for_lecturer)
            SlanceAttendanceStatus.BukanWaktunya -> context.getString(R.string.unable_to)
            SlanceAttendanceStatus.Alfa -> context.getString(R.string.alfa)
            SlanceAttendanceStatus.Telat -> context.getString(R.string.late)
            else -> context.getString(R.string.unknown)
        }

        // Only three statuses get their own background; every other status, including Alfa, Telat
        // and BukanWaktunya, shares the last colour.
        val bgColor = when (row.status) {
            SlanceAttendanceStatus.BisaAbsen -> 0xFF00BFFF.toInt()
            SlanceAttendanceStatus.Hadir -> 0xFF008000.toInt()
            SlanceAttendanceStatus.MenungguDosen -> 0xFFE65C00.toInt()
            else -> 0xFFCC0044.toInt()
        }

        // The first state set matches a disabled button and the empty set matches everything else;
        // the first matching set wins, so this order must stay.
        btn.setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(0x80000000.toInt(), 0xFF000000.toInt())
            )
        )

        btn.setBackgroundColor(bgColor)
        btn.isEnabled = row.status == SlanceAttendanceStatus.BisaAbsen

        // The lambda captures this row and button, and rebinding replaces the listener, so a click
        // always reports the row currently shown.
        btn.setOnClickListener { onAttendClick(row, btn) }
        // A recycled button leaves its earlier row's entry, so it is found only for the row it shows.
        buttonMap.values.remove(btn)
        // The key is row.index rather than position, so lookups follow the row itself.
        buttonMap[row.index] = btn

        return view
    }
}
