/*
 * Binds one available network to its row: the ssid goes into the text view, and the row icon is
 * chosen from a locked or a free set by the entry's level. The click handler is installed
 * separately through onClicked, which replaces any earlier listener on the row.
 */
package com.telvanex.kidswatch360.presentation.dashboard.wifi.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.settings.WiFi
import com.telvanex.kidswatch360.presentation.common.Binder

/**
 * This class should implement the [RecyclerView.ViewHolder] class.
 * So it can bind all the information of the Wifi to the respective UI elements.
 *
 */
class WiFiAvailableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<WiFi> {

    override fun bind(data: WiFi) {

        val textAvailable = itemView.findViewById<TextView>(R.id.textAvailable)
        textAvailable.text = data.ssid

        val imageLevel = itemView.findViewById<ImageView>(R.id.imageLevel)

        // Only levels 1 to 4 get their own icon; any other value, such as 0 or 7, falls through to
        // the level-5 drawable, so an unlocked entry at level 7 shows ic_wifi_free_5.
        if (data.locked) when (data.level) {
            1 -> imageLevel.setBackgroundResource(R.drawable.ic_wifi_locked_1)
            2 -> imageLevel.setBackgroundResource(R.drawable.ic_wifi_locked_2)
            3 -> imageLevel.setBackgroundResource(R.drawable.ic_wifi_locked_3)
            4 -> imageLevel.setBackgroundResource(R.drawable.ic_wifi_locked_4)
            else -> imageLevel.setBackgroundResource(R.drawable.ic_wifi_locked_5)
        } else when (data.level) {
            1 -> imageLevel.setBackgroundResource(R.drawable.ic_wifi_free_1)
            2 -> imageLevel.setBackgroundResource(R.drawable.ic_wifi_free_2)
            3 -> imageLevel.setBackgroundResource(R.drawable.ic_wifi_free_3)
            4 -> imageLevel.setBackgroundResource(R.drawable.ic_wifi_free_4)
            else -> imageLevel.setBackgroundResource(R.drawable.ic_wifi_free_5)
        }
    }

    fun onClicked(function: () -> Unit) {
        itemView.setOnClickListener { function() }
    }
}
