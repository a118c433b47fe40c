/*
 * Lists devices, mixing ordinary device cards with an add-device card chosen by view type. After
 * the base binding, only device cards get call and message handlers. Each handler passes the item
 * at the bound position, cast to Device, to the matching callback.
 */
package com.telvanex.kidswatch360.presentation.dashboard.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.common.BaseAdapter

abstract class DeviceAdapter<T>(list: List<T>,
                                private val funCallClick: (Device) -> Unit,
                                private val funMessageClick: (Device) -> Unit) : BaseAdapter<T>(list) {

    object HolderFactory {
        fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
            // Only the add-device layout id yields AddDeviceViewHolder; any other view type
            // produces a DeviceViewHolder.
            return if (viewType != R.layout.item_card_adddevice) {
                DeviceViewHolder(view)
            } else AddDeviceViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){
        super.onBindViewHolder(holder, position)

        // The add-device card gets no handlers, so tapping it triggers neither callback.
        if (holder is DeviceViewHolder) run {
            holder.callClickListener {
                funCallClick(list[position] as Device)
            }
            holder.messageClickListener {
                funMessageClick(list[position] as Device)
            }
        }
    }
}
