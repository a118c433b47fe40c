/*
 * Row holder that shows a safety zone's name in its textName view and lets the adapter attach a
 * click action.
 */
package com.telvanex.kidswatch360.presentation.dashboard.safetyzones.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.settings.SafetyZone
import com.telvanex.kidswatch360.presentation.common.Binder

class SafetyZoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Binder<SafetyZone> {
    override fun bind(data: SafetyZone) {
        itemView.findViewById<TextView>(R.id.textName).text = data.name
    }

    fun onClicked(function: () -> Unit) {
        // Each call replaces the previous listener, so rebinding a recycled row leaves just one
        // action.
        this.itemView.setOnClickListener { function() }
    }
}
