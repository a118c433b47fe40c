/*
 * Specializes the shared list adapter for important messages, with HolderFactory supplying the
 * single view holder type its subclasses return.
 */
package com.telvanex.kidswatch360.presentation.utils.dialogs.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.presentation.common.BaseAdapter

abstract class ImportantMessageAdapter<T>(list: List<T>) : BaseAdapter<T>(list) {

    object HolderFactory {
        fun create(view: View): RecyclerView.ViewHolder {
            return ImportantMessageViewHolder(view)
        }
    }

}
