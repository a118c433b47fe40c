/*
 * Screen contract a presenter drives to show events, switch between add and modify modes, and
 * toggle the save button.
 */
package com.telvanex.kidswatch360.presentation.dashboard.events.detail

import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.presentation.common.BaseView

interface EventDetailView : BaseView {

    fun updateEventList(eventList: List<Event>)
    fun showAddView()
    fun showModifyView()
    fun disableSaveButton()
    fun enableSaveButton()

}
