/*
 * Serves as the abstract base adapter for follow-request lists. After the base binding runs,
 * pressing a row's agree button reports that row's FollowRequest to onClickAgree. HolderFactory
 * supplies the FollowRequestViewHolder that binding requires.
 */
package com.telvanex.kidswatch360.presentation.dashboard.contacts.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.domain.model.contacts.FollowRequest
import com.telvanex.kidswatch360.presentation.common.BaseAdapter

abstract class FollowRequestAdapter<T>(
    list: List<out T>,
    private val onClickAgree: (FollowRequest) -> Unit
) : BaseAdapter<T>(list) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as FollowRequestViewHolder).onClickedAgree {
            // Both casts throw ClassCastException unless the holder is a FollowRequestViewHolder
            // and the item is a FollowRequest.
            onClickAgree.invoke(list[position] as FollowRequest)
        }
    }

    object HolderFactory {
        fun create(view: View): RecyclerView.ViewHolder {
            return FollowRequestViewHolder(view)
        }
    }
}
