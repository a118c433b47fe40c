/*
 * Re-enables calendar days found in availableDates through setDaysDisabled(false); while the list
 * is empty, no day is decorated.
 */
package com.telvanex.kidswatch360.presentation.utils.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class TelvanexCalendarDecorator : DayViewDecorator {
    var availableDates: ArrayList<CalendarDay> = arrayListOf()

    override fun shouldDecorate(day: CalendarDay?): Boolean {

        if (this.availableDates.isEmpty()) {
            return false
        }

        // Matching relies on CalendarDay equality, and a null day is never found because the list
        // holds only non-null entries.
        return availableDates.contains(day)
    }

    override fun decorate(view: DayViewFacade?) {
        view!!.setDaysDisabled(false)
    }
}
