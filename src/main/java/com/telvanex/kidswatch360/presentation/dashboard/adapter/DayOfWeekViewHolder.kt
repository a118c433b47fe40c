/*
 * Shows one day as a ToggleButton labelled with the day's name and checked when its state reads as
 * true. The adapter calls bind first, then either dayClicked to attach a tap handler or
 * noClickable to block taps.
 */
package com.telvanex.kidswatch360.presentation.dashboard.adapter

import android.view.View
import android.widget.ToggleButton

import androidx.recyclerview.widget.RecyclerView

import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.common.Binder
import com.telvanex.kidswatch360.presentation.common.model.DayViewModel
import com.telvanex.kidswatch360.presentation.utils.extensions.isTrue

class DayOfWeekViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<DayViewModel> {

    override fun bind(data: DayViewModel) {
        // All three text fields get the name, so the label stays the same whether the toggle is
        // checked or not.
        itemView.findViewById<ToggleButton>(R.id.toggleDay).apply {
            text = data.name
            textOn = data.name
            textOff = data.name
            isChecked = data.state.isTrue()
        }
    }

    fun dayClicked(function: () -> Unit) {
        itemView.findViewById<ToggleButton>(R.id.toggleDay).apply {
            isClickable = true
            // This replaces any listener from an earlier bind, and the ToggleButton still flips
            // its own checked state when tapped.
            setOnClickListener { function() }
        }
    }

    fun noClickable() {
        itemView.findViewById<ToggleButton>(R.id.toggleDay).apply {
            isClickable = false
        }
    }
}
