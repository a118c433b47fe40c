/*
 * Row view for one hour option. bind writes the label and shows or hides the check mark from the
 * item's selected flag. itemClicked wires the row's tap to a callback given by the adapter.
 */
package com.telvanex.kidswatch360.presentation.dashboard.flightmode.auto.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.common.Binder
import com.telvanex.kidswatch360.presentation.common.model.ItemListViewModel
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible

class AutoFlightModeViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    Binder<ItemListViewModel> {
    override fun bind(data: ItemListViewModel) {
        val hour =
            itemView.findViewById<TextView>(R.id.textHour)
        // Builds the label from the raw value, so value "1" shows as "1 hours".
        hour.text = "${data.value} hours"

        val imageSelected =
            itemView.findViewById<ImageView>(R.id.imageSelected)

        if(data.selected) imageSelected.makeVisible() else imageSelected.makeGone()
    }

    /**
     * Each call replaces the row's previous click listener, so a recycled row only triggers the
     * callback for the position it was last bound to.
     */
    fun itemClicked(function: () -> Unit) {
        itemView.setOnClickListener {
            function.invoke()
        }
    }
}
