/*
 * Base adapter for safety zone rows; it wires each bound row's click to a callback and removes
 * rows with an animated update.
 */
package com.telvanex.kidswatch360.presentation.dashboard.safetyzones.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.domain.model.settings.SafetyZone
import com.telvanex.kidswatch360.presentation.common.BaseAdapter

abstract class SafetyZoneAdapter<T>(
        list: List<T>,
        private val onClick: (SafetyZone) -> Unit) : BaseAdapter<T>(list) {

    object HolderFactory {

        fun create(view: View): RecyclerView.ViewHolder {
            return SafetyZoneViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as SafetyZoneViewHolder).onClicked {
            // Reads the position when the click happens, not when the row was bound, so rows
            // shifted by remove still report the right item; clicks are skipped while the holder
            // has no position.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) onClick(list[current] as SafetyZone)
        }
    }

    fun remove(position: Int) {
        (list as MutableList).removeAt(position)
        notifyItemRemoved(position)
    }
}
