/*
 * Lists guardian contacts in a RecyclerView and reports taps. Each bind wires the row's click to
 * the caller's callback, passing that row's item cast to Contact. The whole list can be swapped at
 * once.
 */
package com.telvanex.kidswatch360.presentation.dashboard.setguardian.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.domain.model.contacts.Contact
import com.telvanex.kidswatch360.presentation.common.BaseAdapter

abstract class SetGuardianAdapter<T>
    (list: List<T>, private val funOnClick: (Contact) -> Unit) :
    BaseAdapter<T>(
        list
    ) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as SetGuardianViewHolder).itemClicked {
            funOnClick.invoke((list[position] as Contact))
        }
    }

    /**
     * Replaces the backing list and redraws every row, with no per-item diffing.
     */
    fun updateNewGuardian(contactsList: List<T>) {
        this.list = contactsList
        notifyDataSetChanged()
    }

    object HolderFactory {
        fun create(view: View): RecyclerView.ViewHolder {
            return SetGuardianViewHolder(view)
        }
    }
}
