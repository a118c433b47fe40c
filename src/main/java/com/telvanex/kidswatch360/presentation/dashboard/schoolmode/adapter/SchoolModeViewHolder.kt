/*
 * Shows one school-mode entry as a row with start and end times, an on/off switch and a horizontal
 * strip of weekdays. The adapter calls bind, then itemClicked and switchClicked, for each row.
 * Because these run on every bind, a recycled row's handlers always point at its current item.
 */
package com.telvanex.kidswatch360.presentation.dashboard.schoolmode.adapter

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.settings.SchoolMode
import com.telvanex.kidswatch360.presentation.common.Binder
import com.telvanex.kidswatch360.presentation.common.model.DayViewModel
import com.telvanex.kidswatch360.presentation.dashboard.adapter.DayOfWeekAdapter
import com.telvanex.kidswatch360.presentation.utils.extensions.createDaysOfWeekList
import com.telvanex.kidswatch360.presentation.utils.extensions.isTrue
import com.telvanex.kidswatch360.presentation.utils.extensions.minutesToHours

class SchoolModeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<SchoolMode> {

    /**
     * Times are stored as minutes and converted for display; the switch is checked only when state
     * is true.
     */
    override fun bind(data: SchoolMode) {
        itemView.findViewById<TextView>(R.id.textStartTime).text = minutesToHours(data.startTime)
        itemView.findViewById<TextView>(R.id.textEndTime).text = minutesToHours(data.endTime)
        itemView.findViewById<Switch>(R.id.switchSchoolMode).isChecked = data.state.isTrue()
        showListDays(createDaysOfWeekList(data.weekday))
    }

    fun itemClicked(function: () -> Unit) {
        // setOnClickListener keeps one listener, so each call replaces the previous row's handler.
        itemView.setOnClickListener {
            function.invoke()
        }
    }

    fun switchClicked(function: () -> Unit) {
        // The switch consumes its own clicks, so tapping it fires only this handler, not the
        // row's.
        itemView.findViewById<Switch>(R.id.switchSchoolMode).setOnClickListener {
            function.invoke()
        }
    }

    private fun showListDays(days: List<DayViewModel>) {
        // A new layout manager and days adapter are set on every bind, replacing any left from a
        // previous item.
        itemView.findViewById<RecyclerView>(R.id.recyclerDays).layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(R.id.recyclerDays).adapter = createDaysAdapter(days)
        itemView.findViewById<RecyclerView>(R.id.recyclerDays).visibility = View.VISIBLE
    }

    // Read-only day list: items are not clickable
    private fun createDaysAdapter(list: List<DayViewModel>) = object : DayOfWeekAdapter<DayViewModel>(
        list,
        false,
        { day ->
            list.indexOf(day)
        }
    ) {
        override fun getViewHolder(
            view: View,
            viewType: Int
        ) = DayOfWeekAdapter.HolderFactory.create(view)

        // Every day uses the same layout whatever its position.
        override fun getLayoutId(position: Int, obj: DayViewModel) = R.layout.view_day_of_week
    }
}
