/*
 * Fills one guardian row from a Contact: an avatar with a placeholder drawable, the name, the
 * phone number and a selection mark tied to the admin flag. The adapter attaches the click action
 * separately through itemClicked.
 */
package com.telvanex.kidswatch360.presentation.dashboard.setguardian.adapter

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

class SetGuardianViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), Binder<Contact> {
    override fun bind(data: Contact) {
        data.urlAvatar.loadImageWithPicasso(
            R.drawable.img_ph_user,
            itemView.findViewById<ImageView>(R.id.imageContact)
        )
        itemView.findViewById<TextView>(R.id.textName).text = data.name
        itemView.findViewById<TextView>(R.id.textPhoneNumber).text = data.phoneNumber

        // Both branches are needed because rows are recycled, so a mark left by a previous admin
        // contact would otherwise stay on the reused view.
        if (data.admin.isTrue()) itemView.findViewById<ImageView>(R.id.imageSelected).makeVisible()
        else itemView.findViewById<ImageView>(R.id.imageSelected).makeGone()
    }

    /**
     * Setting the listener replaces any earlier one, so a rebound row keeps only the latest
     * action.
     */
    fun itemClicked(function: () -> Unit) {
        itemView.setOnClickListener { function.invoke() }
    }
}
