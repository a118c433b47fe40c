/*
 * Base adapter for available-network rows: it builds WiFiAvailableViewHolder instances and
 * forwards a row click to the callback with that row's item, which must be a WiFi for the cast to
 * succeed. changeList swaps the whole backing list and redraws every row.
 */
package com.telvanex.kidswatch360.presentation.dashboard.wifi.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvanex.kidswatch360.domain.model.settings.WiFi
import com.telvanex.kidswatch360.presentation.common.BaseAdapter

/***
 * Adapter Class to be inherited to create any Wifis Available Adapter.
 * Included:
 *      ViewHolderFactory
 *      Onclick
 */
abstract class WiFiAvailableAdapter<T>(list: List<T>, private val onClick: (WiFi) -> Unit) : BaseAdapter<T>(list) {

    object HolderFactory {
        fun create(view: View): RecyclerView.ViewHolder {
            return WiFiAvailableViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as WiFiAvailableViewHolder).onClicked { onClick(list[position] as WiFi) }
    }

    fun changeList(list: List<T>) {
        this.list = list
        notifyDataSetChanged()
    }

}
