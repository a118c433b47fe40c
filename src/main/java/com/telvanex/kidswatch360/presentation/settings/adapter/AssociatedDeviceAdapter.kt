/*
 * A list adapter that gives each row a click handler. On click, the item at that row's position is
 * cast to Device and passed to the callback given to the constructor.
 */
package com.telvanex.kidswatch360.presentation.settings.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.common.BaseAdapter

abstract class AssociatedDeviceAdapter<T>(
    list : List<T>,
    private val funOnClick : (Device) -> Unit
) : BaseAdapter<T>(list) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as AssociatedDeviceViewHolder).itemClicked {
            // The position is the one captured at bind time, and the item there must be a Device
            // or the cast throws.
            funOnClick(list[position] as Device)
        }
    }

    object HolderFactory {

        fun create(view: View): RecyclerView.ViewHolder {
            return AssociatedDeviceViewHolder(view)
        }
    }
}
