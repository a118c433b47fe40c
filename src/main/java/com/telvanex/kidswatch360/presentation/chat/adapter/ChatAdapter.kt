/*
 * Holds the chat rows and appends new messages with an insert notification. On owner and receiver
 * rows it wires the play button so that a tap stores that row's position and passes the row's
 * message to the callback given at construction. HolderFactory picks the holder class from the
 * view type, which is a layout resource id, and falls back to the date header holder for any other
 * id.
 */
package com.telvanex.kidswatch360.presentation.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.chat.ChatMessageModel
import com.telvanex.kidswatch360.presentation.chat.MessageViewModel
import com.telvanex.kidswatch360.presentation.common.BaseAdapter

/**
 *
 * It binds each item into its view holder and
 * also handles the play click listeners
 */
abstract class ChatAdapter<T>(list: List<T>, private val funCallClick: ((MessageViewModel) -> Unit)) :
    BaseAdapter<T>(list) {

    //selected item
    var itemSelectedPosition = -1
    /**
     * Read-only view of itemSelectedPosition; it stays -1 until a play tap on some row succeeds.
     */
    val selectedPosition: Int
        get() = itemSelectedPosition

    fun addMessage(toViewModel: T) {
        (list as MutableList).add(toViewModel)
        // The backing list must really be mutable or the cast throws; after appending, the new
        // item's index is size minus one, e.g. size 5 gives index 4.
        notifyItemInserted(list.size - 1)
    }

    /**
     * The base binding runs first, then the play listener is attached. The position captured is
     * the one at bind time, and the item there must be a ChatMessageModel whose message is a
     * non-null MessageViewModel for the casts to hold.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        when (holder) {
            is ChatOwnerViewHolder -> holder.callPlayListener {
                itemSelectedPosition = position
                funCallClick((list[position] as ChatMessageModel).message as MessageViewModel)
            }
            is ChatReceiverViewHolder -> holder.callPlayListener {
                itemSelectedPosition = position
                funCallClick((list[position] as ChatMessageModel).message as MessageViewModel)
            }
        }
    }

    object HolderFactory {

        /**
         *
         * It creates view holders according to view type given to it
         */
        fun create(view: View, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.item_chat_owner -> ChatOwnerViewHolder(view)
                R.layout.item_chat_receiver -> ChatReceiverViewHolder(view)
                else -> ChatDateViewHolder(view)
            }
        }
    }
}
