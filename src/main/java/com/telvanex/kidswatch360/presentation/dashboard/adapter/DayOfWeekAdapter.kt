/*
 * Binds day-of-week toggles and, when clickable, flips a day's state between "1" and "0" on each
 * tap before passing that day to the callback. Rows are drawn by BaseAdapter's binding, and list
 * items are cast to DayViewModel only when clicked.
 */
package com.telvanex.kidswatch360.presentation.dashboard.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvanex.kidswatch360.presentation.common.BaseAdapter
import com.telvanex.kidswatch360.presentation.common.model.DayViewModel
import com.telvanex.kidswatch360.presentation.utils.extensions.isTrue

abstract class DayOfWeekAdapter<T>(list: List<T>,
                                   private val clickable: Boolean,
                                   private val funDayOnClick: (DayViewModel) -> Unit) : BaseAdapter<T>(list) {

    object HolderFactory {
        fun create(view: View): RecyclerView.ViewHolder {
            return DayOfWeekViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The position is captured at bind time, so a tap acts on whichever item sat at that index
        // when the row was last bound.
        if (clickable) (holder as DayOfWeekViewHolder).dayClicked {
            val day = list[position] as DayViewModel
            // Mutates the shared item in place, so getDaysList returns the edited days; for
            // example, a day whose state reads as true becomes "0".
            if (day.state.isTrue()) day.state = "0" else day.state = "1"
            funDayOnClick(list[position] as DayViewModel)
        } else (holder as DayOfWeekViewHolder).noClickable()
    }

    fun getDaysList() =
        list
}
