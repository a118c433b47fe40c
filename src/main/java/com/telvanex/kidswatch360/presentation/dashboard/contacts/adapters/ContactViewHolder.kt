/*
 * Fills one contact row from a Contact: the avatar (with placeholder img_ph_user), the name, the
 * dialling code with the number, and an emergency label only when emergency is true.
 * ContactAdapter calls onClicked on each bind so that row taps reach its callback.
 */
package com.telvanex.kidswatch360.presentation.dashboard.contacts.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.contacts.Contact
import com.telvanex.kidswatch360.presentation.common.Binder
import com.telvanex.kidswatch360.presentation.utils.extensions.isTrue
import com.telvanex.kidswatch360.presentation.utils.extensions.loadImageWithPicasso
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible

class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    Binder<Contact> {

    override fun bind(data: Contact) {
        data.urlAvatar.loadImageWithPicasso(R.drawable.img_ph_user, itemView.findViewById<ImageView>(R.id.imageContact))
        itemView.findViewById<TextView>(R.id.textName).text = data.name
        // One space joins the two parts, so countryCode "+1" and phoneNumber "5550100" show as "+1
        // 5550100".
        itemView.findViewById<TextView>(R.id.textPhoneNumber).text = data.countryCode + " " + data.phoneNumber
        // Both branches set visibility because a recycled row would otherwise keep the label state
        // left by an earlier Contact.
        if (data.emergency.isTrue()) {
            itemView.findViewById<TextView>(R.id.textEmergency).makeVisible()
        } else {
            itemView.findViewById<TextView>(R.id.textEmergency).makeGone()
        }
    }

    fun onClicked(function: () -> Unit) {
        // setOnClickListener replaces the listener from the previous bind, so only the latest
        // action fires.
        itemView.setOnClickListener { function.invoke() }
    }
}
