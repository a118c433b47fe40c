/*
 * Binds one Event row: time text, name, an on/off switch and a horizontal list of weekday items
 * built from the event's weekday value. bind stores the item, so the callbacks registered through
 * switchClicked and eventClicked report whichever Event was bound last rather than the one bound
 * when they were registered.
 */
package com.telvanex.kidswatch360.presentation.dashboard.adapter

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.presentation.common.Binder
import com.telvanex.kidswatch360.presentation.common.model.DayViewModel
import com.telvanex.kidswatch360.presentation.utils.extensions.createDaysOfWeekList
import com.telvanex.kidswatch360.presentation.utils.extensions.isTrue
import com.telvanex.kidswatch360.presentation.utils.extensions.minutesToHours

class EventViewHolder(itemView: View)
  : RecyclerView.ViewHolder(itemView), Binder<Event> {

  /**
   * Set on every bind; a click before the first bind would throw because this lateinit field is
   * still unset.
   */
  private lateinit var event: Event

  override fun bind(data: Event) {
    event = data
    itemView.findViewById<TextView>(R.id.textTime).text = minutesToHours(data.time)
    itemView.findViewById<TextView>(R.id.textDescription).text = data.name
    // Setting isChecked from code does not fire the click listener from switchClicked, so
    // rebinding never reports a toggle.
    itemView.findViewById<Switch>(R.id.switchEvent).isChecked = data.switch.isTrue()
    showListDays(createDaysOfWeekList(data.weekday))
  }

  fun switchClicked(function: (Event) -> Unit) {
    // The lambda reads the field at click time, so registering it once per holder still follows
    // recycled items.
    itemView.findViewById<Switch>(R.id.switchEvent).setOnClickListener { function(event) }
  }

  @Suppress("UNUSED")
  fun eventClicked(function: (Event) -> Unit) {
    itemView.setOnClickListener { function(event) }
  }

  private fun showListDays(days: List<DayViewModel>) {
    itemView.findViewById<RecyclerView>(R.id.recyclerDays).apply {
      val context = itemView.context
      // A new layout manager and adapter are made on every bind, so the nested list never keeps
      // days from an earlier Event.
      layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      adapter = createDaysAdapter(days)
      visibility = View.VISIBLE
    }
  }

  private fun createDaysAdapter(list: List<DayViewModel>): DayOfWeekAdapter<DayViewModel> =
      object : DayOfWeekAdapter<DayViewModel>(list, false,{}) {
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
          DayOfWeekAdapter.HolderFactory.create(view)
        override fun getLayoutId(position: Int, obj: DayViewModel): Int =
          R.layout.view_day_of_week
      }
}
