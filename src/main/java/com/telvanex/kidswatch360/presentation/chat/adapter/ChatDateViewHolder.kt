/*
 * Shows a chat date header by casting the bound model to ChatHeaderModel and writing its date into
 * the textDate view.
 */
package com.telvanex.kidswatch360.presentation.chat.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.chat.ChatHeaderModel
import com.telvanex.kidswatch360.presentation.chat.ChatModel
import com.telvanex.kidswatch360.presentation.common.Binder

/**
 *
 * A view holder class to handle all header information on chat
 */
class ChatDateViewHolder(view: View) : RecyclerView.ViewHolder(view), Binder<ChatModel> {

    override fun bind(data: ChatModel) {
        // Any other ChatModel subtype makes this cast throw ClassCastException.
        val date = (data as ChatHeaderModel).date
        val dateText = itemView.findViewById<TextView>(R.id.textDate)
        dateText.text = date
    }
}
