/*
 * Gives the EventAdapter base one layout, item_event, for every event, and builds holders through
 * EventAdapter's HolderFactory.
 */
package com.telvanex.kidswatch360.presentation.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.presentation.dashboard.adapter.EventAdapter

internal class DashboardEventsAdapter(
  private val activity: DashboardActivity,
  list: List<Event>,
  onClickListener: (Event) -> Unit,
  onItemClickListener: (Event) -> Unit
) : EventAdapter<Event>(list, onClickListener, onItemClickListener) {

  /**
   * Only the view is passed on; viewType is ignored because every row shares one layout.
   */
  override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
    return EventAdapter.HolderFactory.create(view)
  }

  /**
   * position and obj go unused, so the layout never varies.
   */
  override fun getLayoutId(position: Int, obj: Event): Int {
    return R.layout.item_event
  }
}
