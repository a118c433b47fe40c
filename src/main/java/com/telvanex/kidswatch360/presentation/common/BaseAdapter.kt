/*
 * Generic RecyclerView adapter in which a layout resource id doubles as the view type.
 * getItemViewType asks the subclass for a layout id per item, onCreateViewHolder inflates that id
 * and lets the subclass wrap the view, and onBindViewHolder passes the item to the holder.
 */
package com.telvanex.kidswatch360.presentation.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T>(protected var list: List<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView =
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = getViewHolder(layoutView, viewType)
        return holder
    }

    abstract fun getViewHolder(layoutView: View, viewType: Int): RecyclerView.ViewHolder

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each holder from getViewHolder must implement Binder<T>, or this cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Binder<T>).bind(list[position])
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutId(position, list[position])
    }

    abstract fun getLayoutId(position: Int, obj: T): Int
}
