/*
 * Serves as the abstract base adapter for contact lists. After the base binding runs, a tap
 * anywhere on a row reports that row's Contact to onClick. HolderFactory supplies the
 * ContactViewHolder that binding expects.
 */
package com.telvanex.kidswatch360.presentation.dashboard.contacts.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.domain.model.contacts.Contact
import com.telvanex.kidswatch360.presentation.common.BaseAdapter

abstract class ContactAdapter<T>(
    list: List<out T>,
    private val onClick: (Contact) -> Unit
) : BaseAdapter<T>(list) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ContactViewHolder).onClicked {
            // Both casts throw ClassCastException unless every holder is a ContactViewHolder and
            // every item is a Contact.
            onClick.invoke(list[position] as Contact)
        }
    }

    object HolderFactory {
        fun create(view: View): RecyclerView.ViewHolder {
            return ContactViewHolder(view)
        }
    }
}
