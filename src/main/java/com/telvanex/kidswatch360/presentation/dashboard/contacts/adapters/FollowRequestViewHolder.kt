/*
 * Fills one follow-request row with the requester's avatar (with placeholder img_ph_user), name,
 * and dialling code with number. Unlike ContactViewHolder, taps are taken only from the
 * buttonAgree button, not from the whole row.
 */
package com.telvanex.kidswatch360.presentation.dashboard.contacts.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.contacts.FollowRequest
import com.telvanex.kidswatch360.presentation.common.Binder
import com.telvanex.kidswatch360.presentation.utils.extensions.loadImageWithPicasso

class FollowRequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    Binder<FollowRequest> {

    override fun bind(data: FollowRequest) {
        data.urlAvatar.loadImageWithPicasso(R.drawable.img_ph_user, itemView.findViewById<ImageView>(R.id.imageContact))
        itemView.findViewById<TextView>(R.id.textName).text = data.name
        // One space joins the parts, so countryCode "+44" and phoneNumber "7700900" give "+44
        // 7700900".
        itemView.findViewById<TextView>(R.id.textPhoneNumber).text = data.countryCode + " " + data.phoneNumber
    }

    fun onClickedAgree(function: () -> Unit) {
        // The button is looked up on every call, and each call replaces the listener set by the
        // previous bind.
        itemView.findViewById<AppCompatButton>(R.id.buttonAgree)
            .setOnClickListener {
                function.invoke()
            }
    }
}
