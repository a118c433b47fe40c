/*
 * Binds one established network to its row, showing the ssid and, for entries whose state is the
 * string "0", a waiting label and icon. onClicked attaches the row's click action.
 */
package com.telvanex.kidswatch360.presentation.dashboard.wifi.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.settings.WiFi
import com.telvanex.kidswatch360.presentation.common.Binder
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible

/**
 * This class should implement the [RecyclerView.ViewHolder] class.
 * So it can bind all the information of the WiFi to the respective UI elements.
 *
 */
class WiFiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<WiFi> {

    override fun bind(data: WiFi) {

        val txtSsid = itemView.findViewById<TextView>(R.id.textSsid)
        txtSsid.text = data.ssid

        // Both branches set visibility because rows are recycled; without the hide branch, a row
        // reused for another entry would keep the waiting indicators. Any other state, such as
        // "1", hides them.
        if (data.state == "0") {
            val txtwaiting = itemView.findViewById<TextView>(R.id.textWaiting)
            txtwaiting.makeVisible()

            val imagewaiting = itemView.findViewById<ImageView>(R.id.imageWaiting)
            imagewaiting.makeVisible()
        } else {
            val txtwaiting = itemView.findViewById<TextView>(R.id.textWaiting)
            txtwaiting.makeGone()

            val imagewaiting = itemView.findViewById<ImageView>(R.id.imageWaiting)
            imagewaiting.makeGone()
        }
    }

    fun onClicked(function: () -> Unit) {
        itemView.setOnClickListener { function() }
    }

}
