/*
 * Holds the add-device card in the device list; its bind ignores the given Device, so the card
 * shows only what its layout provides.
 */
package com.telvanex.kidswatch360.presentation.dashboard.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.common.Binder

class AddDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Device> {

    override fun bind(data: Device) {
        //NO-OP
    }
}
