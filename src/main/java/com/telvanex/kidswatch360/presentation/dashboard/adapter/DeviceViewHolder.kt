/*
 * Fills a device card with its icon, name, phone number, model and battery, and gives the adapter
 * hooks for the call and message buttons. bind loads the icon through the Picasso helper with a
 * placeholder derived from the device. The adapter then attaches click handlers to the bound card.
 */
package com.telvanex.kidswatch360.presentation.dashboard.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.common.Binder
import com.telvanex.kidswatch360.presentation.utils.extensions.loadImageWithPicasso
import com.telvanex.kidswatch360.presentation.utils.extensions.setPlaceholder

class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<Device> {

    override fun bind(data: Device) {
        val url = data.iconUrl
        val placeholder = data.setPlaceholder()
        val image: ImageView = itemView.findViewById(R.id.imageDevice)
        url.loadImageWithPicasso(placeholder, image)

        itemView.findViewById<TextView>(R.id.textName).text = data.name
        // Prefixes the country code with a plus and a space, so countryCode 7 and phoneNumber 123
        // show as "+7 123".
        itemView.findViewById<TextView>(R.id.textPhoneNumber).text = "+${data.countryCode} ${data.phoneNumber}"

        // Joins the model name and the formatted battery text with a middle dot; the battery
        // string resource is a format filled with location.battery.
        itemView.findViewById<TextView>(R.id.textModelAndBattery).text = "${data.deviceTypeName} \u00b7 ${String.format(itemView.context.getString(R.string.dashboard_label_battery), data.location.battery)}"
    }

    /**
     * Each call sets a fresh listener, replacing the one left by a previous bind of this recycled
     * view.
     */
    fun callClickListener(function: () -> Unit) {
        itemView.findViewById<ConstraintLayout>(R.id.buttonCall).setOnClickListener { function() }
    }

    fun messageClickListener(function: () -> Unit) {
        itemView.findViewById<ConstraintLayout>(R.id.buttonMessage).setOnClickListener { function() }
    }
}
