/*
 * Fills one device row with the icon loaded from the device's URL, a placeholder chosen by the
 * device, the name, and a formatted phone number.
 */
package com.telvanex.kidswatch360.presentation.settings.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.common.Binder
import com.telvanex.kidswatch360.presentation.utils.extensions.loadImageWithPicasso
import com.telvanex.kidswatch360.presentation.utils.extensions.setPlaceholder

class AssociatedDeviceViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), Binder<Device> {

    override fun bind(data: Device) {
        data.iconUrl.loadImageWithPicasso(
            data.setPlaceholder(), itemView.findViewById<ImageView>(R.id.imageDevice)
        )
        itemView.findViewById<TextView>(R.id.textName).text = data.name
        // Country code 34 and number 600111222 show as "+34 600111222".
        itemView.findViewById<TextView>(R.id.textPhoneNumber).text =
            "+${data.countryCode} ${data.phoneNumber}"
    }

    fun itemClicked(function: () -> Unit) {
        // Setting a listener replaces any earlier one, so a recycled row keeps only the handler
        // from its latest bind.
        itemView.setOnClickListener {
            function()
        }
    }
}
