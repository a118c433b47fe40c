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
     * Items must be WiFi, or the cast throws on click. The position is read when the click happens,
     * not at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as WiFiViewHolder).onClicked {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) onClick(list[current] as WiFi)
        }
    }

    /**
     * The list must be mutable at runtime, or removeAt throws.
     */
    fun remove(position: Int) {
        (list as MutableList<T>).removeAt(position)
        notifyItemRemoved(position)
    }

}
