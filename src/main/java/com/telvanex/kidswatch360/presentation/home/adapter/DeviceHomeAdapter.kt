/*
 * Wires four per-row actions (call, message, more, tracking) onto device rows in a home list,
 * passing each row's item to the matching callback as a Device. BaseAdapter holds the list, and
 * HolderFactory builds the holder type that binding casts to.
 */
package com.telvanex.kidswatch360.presentation.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.common.BaseAdapter

abstract class DeviceHomeAdapter<T>(
    list: List<T>,
    private val funCallClick: (item: Device) -> Unit,
    private val funMessageClick: (item: Device) -> Unit,
    private val funMoreClick: (item: Device) -> Unit,
    private val funTrackingClick: (item: Device) -> Unit
) : BaseAdapter<T>(list) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The holder must be a DeviceHomeViewHolder, such as one made by HolderFactory.create, or
        // this cast throws ClassCastException.
        with(holder as DeviceHomeViewHolder) {
            // trigger Call Device
            callClickListener {
                // Each listener reads the item at the position captured when the row was bound,
                // and that item must be a Device.
                funCallClick.invoke(list[position] as Device)
            }
            // trigger Message Device
            messageClickListener {
                funMessageClick.invoke(list[position] as Device)
            }
            // trigger More Device
            moreClickListener {
                funMoreClick.invoke(list[position] as Device)
            }
            // trigger Tracking Device
            trackingClickListener {
                funTrackingClick.invoke(list[position] as Device)
            }
        }
    }

    object HolderFactory {
        fun create(view: View): RecyclerView.ViewHolder = DeviceHomeViewHolder(view)
    }
}
