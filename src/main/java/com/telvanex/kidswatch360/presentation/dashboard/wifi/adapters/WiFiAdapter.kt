package com.telvanex.kidswatch360.presentation.dashboard.wifi.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvanex.kidswatch360.domain.model.settings.WiFi
import com.telvanex.kidswatch360.presentation.common.BaseAdapter

/***
 * Adapter Class to be inherited to create any WiFis Adapter.
 * Included:
 *      ViewHolderFactory
 *      Onclick
 */
abstract class WiFiAdapter<T>(list: List<T>, private val onClick: (WiFi) -> Unit) : BaseAdapter<T>(list) {

    object HolderFactory {
        fun create(view: View): RecyclerView.ViewHolder {
            return WiFiViewHolder(view)
        }

    }

    /**
     * Items must be WiFi, or the cast throws on click. position is captured at bind time, not when
     * the click happens.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as WiFiViewHolder).onClicked { onClick(list[position] as WiFi) }
    }

    /**
     * The list must be mutable at runtime, or removeAt throws.
     */
    fun remove(position: Int) {
        (list as MutableList<T>).removeAt(position)
        notifyItemRemoved(position)
    }

}
