/*
 * Adapter base for the hour list. The rows are bound by BaseAdapter, and each row's click is
 * routed to the funOnClick callback with that row's item. Subclasses provide the layout and a
 * holder from HolderFactory.
 */
package com.telvanex.kidswatch360.presentation.dashboard.flightmode.auto.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.presentation.common.BaseAdapter
import com.telvanex.kidswatch360.presentation.common.model.ItemListViewModel

abstract class AutoFlightModeAdapter<T>(
    list: List<T>,
    private val funOnClick: (ItemListViewModel) -> Unit
) : BaseAdapter<T>(list) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as AutoFlightModeViewHolder).itemClicked{
            funOnClick(list[position] as ItemListViewModel)
        }
    }

    object HolderFactory {
        fun create(view: View): RecyclerView.ViewHolder {
            return AutoFlightModeViewHolder(view)
        }
    }
}
