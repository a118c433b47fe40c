/*
 * Lists events, creating an EventViewHolder for every row and forwarding its switch and row clicks
 * to the two callbacks. Unlike the other adapters, the holder supplies the Event itself to each
 * handler rather than the adapter reading it by position.
 */
package com.telvanex.kidswatch360.presentation.dashboard.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.presentation.common.BaseAdapter

abstract class EventAdapter<T>(list: List<T>,
                               private val funSwitchOnClick: (Event) -> Unit,
                               private val funEventOnClick: (Event) -> Unit) : BaseAdapter<T>(list) {

    object HolderFactory {
        fun create(view: View): RecyclerView.ViewHolder {
            return EventViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){
        super.onBindViewHolder(holder, position)
        (holder as EventViewHolder).switchClicked {
            funSwitchOnClick(it)
        }
        holder.eventClicked {
            funEventOnClick(it)
        }
    }
}
