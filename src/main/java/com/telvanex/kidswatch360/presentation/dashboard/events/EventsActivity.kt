/*
 * Shows one device's events for a chosen day, from today up to 90 days ahead. The user moves a day
 * at a time with arrows or picks a date from a month calendar that opens and closes. onCreate
 * attaches the presenter and reads the DeviceIdBundle, then initUI sets up the calendar and asks
 * the presenter for today's events. The presenter answers through getEventListSuccess, which fills
 * or hides the list. selectedDate is shared state read by every navigation, add and switch action,
 * and plusCalendar marks the last allowed day. Arrow state is recomputed by fillHeaderDates in day
 * mode and by fillMonthHeaderDates in month mode.
 */
package com.telvanex.kidswatch360.presentation.dashboard.events

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.style.TextAppearanceSpan
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.events.EventList
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.dashboard.DeviceIdBundle
import com.telvanex.kidswatch360.presentation.dashboard.adapter.EventAdapter
import com.telvanex.kidswatch360.presentation.dashboard.events.detail.EventDetailBundle
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import com.telvanex.kidswatch360.presentation.utils.extensions.formatDateToApi
import com.telvanex.kidswatch360.presentation.utils.extensions.formatToCalendarHeader
import com.telvanex.kidswatch360.presentation.utils.extensions.getCalendarDate
import com.telvanex.kidswatch360.presentation.utils.extensions.getCalendarMonth
import com.telvanex.kidswatch360.presentation.utils.extensions.getCalendarWeekday
import com.telvanex.kidswatch360.presentation.utils.extensions.isSameDay
import com.telvanex.kidswatch360.presentation.utils.extensions.isSameMonth
import com.telvanex.kidswatch360.presentation.utils.extensions.isVisibile
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible

import kotlinx.android.synthetic.main.activity_events.*

import java.io.Serializable
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

/**
 *  Activity class for Events view.
 */
class EventsActivity : BaseActivity(), EventsView {

    /**
     * lateinit, so it must be injected by the time onCreate calls attachView, or that call throws.
     */
    @Inject
    lateinit var presenter: EventsPresenter
    /**
     * The day currently shown. It is set in initCalendar and moved by the arrows and calendar
     * taps, and its time is passed for new events, edits and switch toggles.
     */
    private lateinit var selectedDate: Calendar
    /**
     * Today plus 90 days, the last day the calendar allows; the header code compares against it to
     * disable the right arrow.
     */
    private lateinit var plusCalendar: Calendar
    private lateinit var deviceIdBundle: DeviceIdBundle
    /**
     * A single divider kept in a field so showListEvents can remove it before adding it again,
     * rather than stacking one more divider per refresh.
     */
    private var itemDecoration: DividerItemDecoration? = null
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before initUI because initUI already calls presenter.getEvents, whose reply
        // comes back to this view.
        presenter.attachView(this)

        // Set custom toolbar title, navigation button, background and primary action
        setToolbarTitle(R.string.calendar_title, R.color.white)
        setToolbarNavigationButton(R.drawable.ic_back, R.color.white)
        setToolbarBackground(R.drawable.bg_header_gradient)
        setToolbarActionPrimaryImage(R.drawable.ic_add, R.color.white)

        itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecoration?.setDrawable(getDrawable(R.drawable.divider_white_smoke))
        // Reads the key that buildIntent writes. If the extra is missing, casting null to the
        // non-null DeviceIdBundle throws.
        deviceIdBundle = intent.extras?.getSerializable(DEVICE_ID) as DeviceIdBundle

        initUI()
        setListeners()
    }

    /**
     *  Shows the returned event list and the success message after an event was saved.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1 with RESULT_OK is handled; any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data?.extras?.getSerializable(EVENT_LIST) != null) {
                val eventList = data.extras?.getSerializable(EVENT_LIST) as EventList

                getEventListSuccess(eventList.eventList)
                // The "type" extra picks the message: "new" shows the saved text and any other
                // string shows the edited text. A missing "type" makes this cast throw.
                showAlert(data.extras?.getSerializable("type") as String)
            }
        }
    }

    /**
     *  Initialises all UI required data.
     */
    private fun initUI() {
        initCalendar()
        // The first load uses today's date, which matches selectedDate being set to now in
        // initCalendar just before.
        presenter.getEvents(deviceIdBundle.deviceId, formatDateToApi(Date()))
    }

    /**
     *  Sets all required listeners.
     */
    private fun setListeners() {
        // Both add buttons open the detail screen in "new" mode, with the selected day and an
        // Event filled only with the device id.
        imagePrimaryAction.setOnClickListener {
            navigator.navigateToEventDetail(this, EventDetailBundle(
                "new", formatDateToApi(selectedDate.time), Event(deviceId = deviceIdBundle.deviceId)
            ))
        }
        buttonAddEvent.setOnClickListener {
            navigator.navigateToEventDetail(this, EventDetailBundle(
                "new", formatDateToApi(selectedDate.time), Event(deviceId = deviceIdBundle.deviceId)
            ))
        }
    }

    /**
     *  Displays the list of events on recycler and manages the result click.
     */
    private fun showListEvents(response: List<Event>) {
        // The layout manager and adapter are rebuilt on every call, so each new list replaces the
        // previous adapter entirely.
        recyclerEvents.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerEvents.adapter = createEventsAdapter(response)

        // Removing first keeps exactly one copy of the divider attached, however many times the
        // list is refreshed.
        itemDecoration?.let {
            recyclerEvents.removeItemDecoration(it)
            recyclerEvents.addItemDecoration(it)
        }
        // Set explicitly because the empty branch of getEventListSuccess hides the recycler.
        recyclerEvents.visibility = View.VISIBLE
    }

    /**
     * Every row uses the item_event layout and a holder from HolderFactory, whatever the position
     * or event.
     */
    private fun createEventsAdapter(model : List<Event>): EventAdapter<Event> {
        return object: EventAdapter<Event>(model,
                funSwitchOnClick = {
                    // Toggles the event state between "1" (on) and "0" (off)
                    if(it.`switch` == "1") {
                        // The opposite of the current value is sent: "1" sends "0". Any other
                        // value, including "0" or null, falls to the else branch and sends "1".
                        presenter.setEventState(deviceIdBundle.deviceId, it.id, "0", selectedDate.time)
                    }
                    else {
                        presenter.setEventState(deviceIdBundle.deviceId, it.id, "1", selectedDate.time)
                    }
                },
                funEventOnClick = {
                    navigator.navigateToEventDetail(this@EventsActivity, EventDetailBundle(
                            "edit", formatDateToApi(selectedDate.time), it
                    ))
                }){
            override fun getLayoutId(position: Int, obj: Event): Int {
                return R.layout.item_event
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return HolderFactory.create(view)
            }
        }
    }

    /**
     *  Set the response of events to adapter if any was returned by API.
     */
    override fun getEventListSuccess(eventList: List<Event>) {
        // An empty list shows the no-events placeholder and hides the recycler instead of showing
        // an empty list.
        if (eventList.isNotEmpty()) {
            viewNoEventsLayout.makeGone()
            showListEvents(eventList)
        } else {
            viewNoEventsLayout.makeVisible()
            recyclerEvents.makeGone()
        }
    }

    private fun showAlert(type: String) {
        // Both branches build the same countdown dialog and differ only in the description string.
        dialog = if(type == "new") {
            GenericDialogHelper(this).let {
                it.showCountdownDialog(getDrawable(R.drawable.ic_popup_ok),
                        getString(R.string.alert_common_saved),
                        getString(R.string.alert_eventSaved_description))
                it.create()
            }
        }
        else {
            GenericDialogHelper(this).let {
                it.showCountdownDialog(getDrawable(R.drawable.ic_popup_ok),
                        getString(R.string.alert_common_saved),
                        getString(R.string.alert_eventEdited_description))
                it.create()
            }
        }

        dialog?.show()
    }

    /**
     *  Initialises calendar by configuring its components, decorators and controlling
     *  the logic related to this view.
     */
    private fun initCalendar() {
        // The library's own top bar is hidden because this screen draws its own title, date and
        // arrows.
        calendarViewEvents.setTopbarVisible(false)

        val days = ArrayList<CharSequence>()
        // shortWeekdays is indexed by the Calendar day constants, so the labels are built in
        // Monday-first order. Each keeps only its first letter in upper case, so "Mon" becomes
        // "M".
        val weekdays = DateFormatSymbols.getInstance().shortWeekdays
        days.add(0, weekdays[Calendar.MONDAY].substring(0, 1).toUpperCase())
        days.add(1, weekdays[Calendar.TUESDAY].substring(0, 1).toUpperCase())
        days.add(2, weekdays[Calendar.WEDNESDAY].substring(0, 1).toUpperCase())
        days.add(3, weekdays[Calendar.THURSDAY].substring(0, 1).toUpperCase())
        days.add(4, weekdays[Calendar.FRIDAY].substring(0, 1).toUpperCase())
        days.add(5, weekdays[Calendar.SATURDAY].substring(0, 1).toUpperCase())
        days.add(6, weekdays[Calendar.SUNDAY].substring(0, 1).toUpperCase())

        calendarViewEvents.setWeekDayLabels(days.toTypedArray())
        selectedDate = Calendar.getInstance()
        textCalendarDateEvents.text = formatToCalendarHeader(CalendarDay.today().date.toString())
        calendarViewEvents.selectedDate = CalendarDay.today()

        // Adding 90 days rolls over month and year ends as needed.
        plusCalendar = Calendar.getInstance()
        plusCalendar.add(Calendar.DAY_OF_MONTH, 90)

        // CalendarDay months run from 1 while Calendar.MONTH runs from 0, hence the +1; a Calendar
        // month of 0 becomes CalendarDay month 1.
        val plusCalendarDay = CalendarDay.from(plusCalendar.get(Calendar.YEAR),
                plusCalendar.get(Calendar.MONTH) + 1,
                plusCalendar.get(Calendar.DAY_OF_MONTH))

        // Limits selectable days to today through plusCalendarDay.
        calendarViewEvents.state().edit().setMinimumDate(CalendarDay.today())
                .setMaximumDate(plusCalendarDay)
                .commit()

        // Days inside the allowed range get the enabled text style and are explicitly marked
        // enabled. The !! relies on the library never passing null.
        calendarViewEvents.addDecorator(object: DayViewDecorator {
            override fun shouldDecorate(day: CalendarDay?): Boolean {
                return day!!.isInRange(CalendarDay.today(), plusCalendarDay)
            }

            override fun decorate(view: DayViewFacade?) {
                view!!.addSpan(TextAppearanceSpan(this@EventsActivity, R.style.calendarEnabledDateStyle))
                view.setDaysDisabled(false)
            }
        })
        // A tapped date updates selectedDate (converting the month back to 0-based), reloads
        // events and the header, then closes the calendar. Closing it also refreshes the day title
        // and arrows through fillHeaderDates.
        calendarViewEvents.setOnDateChangedListener { widget, date, selected ->
            selectedDate.set(date.year, date.month - 1, date.day)
            presenter.getEvents(deviceIdBundle.deviceId, date.date.toString())

            textCalendarDateEvents.text = formatToCalendarHeader(date.date.toString())
            changeCalendarVisibility()
        }
        // When isSameMonth matches the built Calendar with the current one, the view pages
        // forward; otherwise only the month title and arrows are refreshed.
        calendarViewEvents.setOnMonthChangedListener { widget, date ->
            val changedMonth = Calendar.getInstance()
            changedMonth.set(date.year, date.month, date.day)
            val actualMonth = Calendar.getInstance()

            if (isSameMonth(changedMonth, actualMonth)) {
                calendarViewEvents.goToNext()
            } else {
                fillMonthHeaderDates()
            }
        }
        // With the calendar open, this pages back one month. With it closed, it steps selectedDate
        // back one day, refreshes the header and reloads that day's events.
        imageCalendarArrowLeftEvents.setOnClickListener {
            if(calendarViewEvents.isVisibile()) {
                calendarViewEvents.goToPrevious()
                fillMonthHeaderDates()
            } else {
                selectedDate.add(Calendar.DAY_OF_MONTH, -1)
                fillHeaderDates()
                presenter.getEvents(deviceIdBundle.deviceId, formatDateToApi(selectedDate.time))
            }
        }
        imageCalendarArrowRightEvents.setOnClickListener {
            // Checked in addition to setting isClickable, so a disabled right arrow does nothing
            // even if a click still arrives.
            if (imageCalendarArrowRightEvents.isClickable) {
                if(calendarViewEvents.isVisibile()) {
                    calendarViewEvents.goToNext()
                    fillMonthHeaderDates()
                } else {
                    // Day stepping can reach plusCalendar, where fillHeaderDates then disables
                    // this arrow.
                    selectedDate.add(Calendar.DAY_OF_MONTH, 1)
                    fillHeaderDates()
                    presenter.getEvents(deviceIdBundle.deviceId, formatDateToApi(selectedDate.time))
                }
            }
        }
        // Tapping the title or the date opens the calendar if it is closed, and closes it if it is
        // open.
        textCalendarTitleEvents.setOnClickListener {
            changeCalendarVisibility()
        }
        textCalendarDateEvents.setOnClickListener {
            changeCalendarVisibility()
        }

        // Must come after setOnClickListener, which makes the view clickable again. It starts
        // disabled because the first day shown is today, the earliest allowed.
        imageCalendarArrowLeftEvents.isClickable = false
    }

    /**
     *  Changes calendar visibility, if it's visible changes to header date visible
     *  and vice-versa.
     */
    private fun changeCalendarVisibility() {
        if(calendarViewEvents.isVisibile()) {
            fillHeaderDates()
            calendarViewEvents.makeGone()
        } else {
            fillMonthHeaderDates()
            // Opening the calendar pages it to selectedDate's month, with the same +1 month
            // conversion.
            calendarViewEvents.setCurrentDate(CalendarDay.from(selectedDate.get(Calendar.YEAR),
                    selectedDate.get(Calendar.MONTH) + 1,
                    selectedDate.get(Calendar.DAY_OF_MONTH)), true)
            calendarViewEvents.makeVisible()
        }
    }

    /**
     *  Fills the header of the current calendar view.
     */
    private fun fillHeaderDates() {
        val actualCalendar = Calendar.getInstance()

        when {
            // Today is the earliest allowed date, so the left arrow is disabled here. The right
            // arrow is enabled.
            isSameDay(selectedDate, actualCalendar) -> {
                textCalendarTitleEvents.text = getString(R.string.calendar_today)
                disableLeftArrow()
                enabledRightArrow()
            }
            // On the last allowed day only the left arrow stays usable.
            isSameDay(selectedDate, plusCalendar) -> {
                textCalendarTitleEvents.text = getCalendarWeekday(selectedDate.time)
                disableRightArrow()
                enableLeftArrow()
            }
            else -> {
                textCalendarTitleEvents.text = getCalendarWeekday(selectedDate.time)
                enabledRightArrow()
                enableLeftArrow()
            }
        }

        textCalendarDateEvents.text = getCalendarDate(selectedDate.time)
        // Keeps the calendar's selection in step with day-by-day arrow moves, so reopening the
        // calendar highlights the same day.
        calendarViewEvents.selectedDate = CalendarDay.from(selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH) + 1,
                selectedDate.get(Calendar.DAY_OF_MONTH))
    }

    /**
     *  Fills the header of the current calendar view but when the calendar
     *  is changing the month.
     */
    private fun fillMonthHeaderDates() {
        // currentDate.month runs from 1, so 1 is subtracted before comparing with Calendar.MONTH.
        // A shown month of 3 becomes 2, which equals a Calendar.MONTH of 2.
        textCalendarTitleEvents.text = getCalendarMonth(calendarViewEvents.currentDate.month)

        when {
            (calendarViewEvents.currentDate.month - 1) == Calendar.getInstance().get(Calendar.MONTH) -> {
                disableLeftArrow()
                enabledRightArrow()
            }
            (calendarViewEvents.currentDate.month - 1) == plusCalendar.get(Calendar.MONTH) -> {
                disableRightArrow()
                enableLeftArrow()
            }
            else -> {
                enabledRightArrow()
                enableLeftArrow()
            }
        }
    }

    /**
     * A disabled arrow is both non-clickable and drawn at half opacity.
     */
    private fun disableLeftArrow() {
        imageCalendarArrowLeftEvents.isClickable = false
        imageCalendarArrowLeftEvents.alpha = 0.5f
    }

    private fun disableRightArrow() {
        imageCalendarArrowRightEvents.isClickable = false
        imageCalendarArrowRightEvents.alpha = 0.5f
    }

    /**
     * Changes the arrow only when it is disabled, restoring clickability and full opacity.
     */
    private fun enableLeftArrow() {
        if (!imageCalendarArrowLeftEvents.isClickable) {
            imageCalendarArrowLeftEvents.isClickable = true
            imageCalendarArrowLeftEvents.alpha = 1f
        }
    }

    private fun enabledRightArrow() {
        if (!imageCalendarArrowRightEvents.isClickable) {
            imageCalendarArrowRightEvents.isClickable = true
            imageCalendarArrowRightEvents.alpha = 1f
        }
    }

    /**
     *  Gets BaseActivity required activity's layout resource.
     */
    override fun getActivityLayout(): Int {
        return R.layout.activity_events
    }

    companion object {

        // Required extras
        private const val DEVICE_ID = "deviceId"
        /**
         * Public so the detail screen's result can carry the refreshed list under this key.
         */
        const val EVENT_LIST = "eventList"

        fun buildIntent(context: Context, deviceIdBundle: DeviceIdBundle): Intent {
            val intent = Intent(context, EventsActivity::class.java)
            // Written under the literal "deviceId", the same value as DEVICE_ID, which onCreate
            // reads back.
            intent.putExtra("deviceId", deviceIdBundle as Serializable)
            return intent
        }
    }
}
