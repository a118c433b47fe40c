/*
 * Drives a screen for adding a new event or changing an existing one, using the EventDetailBundle
 * passed in the launch intent. onCreate hands that bundle to the presenter and then wires date and
 * time pickers, weekday toggles, and the save and delete actions. showAddView and showModifyView
 * fill the form for their mode and create daysAdapter, which the save handler later reads. Every
 * field change or day click sets isEditing and goes through validateForm, which drives the save
 * button. updateEventList returns the event list to the caller as the activity result and closes
 * the screen.
 */
package com.telvanex.kidswatch360.presentation.dashboard.events.detail

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.events.EventList
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.common.model.DayViewModel
import com.telvanex.kidswatch360.presentation.dashboard.adapter.DayOfWeekAdapter
import com.telvanex.kidswatch360.presentation.utils.extensions.createDaysOfWeekList
import com.telvanex.kidswatch360.presentation.utils.extensions.getDaysOfWeekValues
import com.telvanex.kidswatch360.presentation.utils.extensions.formatEvenDateToApi
import com.telvanex.kidswatch360.presentation.utils.extensions.formatToEventDate
import com.telvanex.kidswatch360.presentation.utils.extensions.hoursToMinutes
import com.telvanex.kidswatch360.presentation.utils.extensions.minutesToHours
import com.telvanex.kidswatch360.presentation.utils.extensions.onTextChange
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible
import com.telvanex.kidswatch360.presentation.utils.extensions.enableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.disableButton
import kotlinx.android.synthetic.main.activity_add_event.*
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class EventDetailActivity : BaseActivity(), EventDetailView {

    companion object {
        /**
         * buildIntent writes the bundle under this key and onCreate reads it back, so both must
         * keep using this constant.
         */
        private const val EVENT_DETAIL_BUNDLE = "deviceId"
        /**
         * A bundle type equal to this value means add mode; any other type string is handled as
         * modifying an existing event.
         */
        private const val NEW = "new"

        /**
         * Casting to Serializable picks the Serializable putExtra overload, and the cast throws at
         * runtime unless EventDetailBundle implements Serializable.
         */
        fun buildIntent(context: Context, bundle: EventDetailBundle): Intent {
            val intent = Intent(context, EventDetailActivity::class.java)
            intent.putExtra(EVENT_DETAIL_BUNDLE, bundle as Serializable)
            return intent
        }
    }

    @Inject
    lateinit var presenter: EventDetailPresenter
    /**
     * The picker state fields are only assigned in setListeners, so they must not be read before
     * onCreate has run it.
     */
    private lateinit var startTime : Calendar
    private lateinit var daysAdapter: DayOfWeekAdapter<DayViewModel>
    /**
     * Becomes true on the first text change or day click; in modify mode it is the only thing that
     * enables the save button.
     */
    private var isEditing : Boolean = false
    private lateinit var eventDetailBundle : EventDetailBundle
    private  lateinit var startDate : Calendar
    private  lateinit var endDate : Calendar



    override fun getActivityLayout() =
        R.layout.activity_add_event

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)

        setToolbarNavigationButton(R.drawable.ic_close_dark, R.color.mediumjunglegreen)
            // The launch intent must carry the bundle from buildIntent, because a missing extra
            // gives null and the non-null cast then fails.
            eventDetailBundle =
                intent.extras?.getSerializable(EVENT_DETAIL_BUNDLE) as EventDetailBundle
            // The presenter gets the bundle before the listeners exist, so it can pick the add or
            // modify view first.
            presenter.setEventDetailBundle(eventDetailBundle)

        this.initUI()
        this.setListeners()
    }

    private fun initUI() {
        recyclerEventDetailDays.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

    }

    private fun setListeners() {

        // All three calendars start at the current moment, which is where the pickers first open.
        startTime = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()

        inputStartDate.setOnClickListener {
            val dateSetListener = DatePickerDialog.OnDateSetListener { datePicker, y, m, d ->

                    startDate.set(Calendar.YEAR, y)
                    startDate.set(Calendar.MONTH, m)
                    startDate.set(Calendar.DAY_OF_MONTH, d)


                // The pattern gives a two-digit day, the full month name and a four-digit year,
                // with the month name in the default locale; on save, formatEvenDateToApi reads
                // back this same text.
                val dateFormatter = SimpleDateFormat("dd MMMM yyyy")
                inputStartDate.setText(dateFormatter.format(startDate.time))
            }

                    // The picker opens on startDate, which is either the last picked date or
                    // today.
                    DatePickerDialog(this, dateSetListener, startDate.get(Calendar.YEAR), startDate.get(
                            Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH)).show()


        }

        inputStartTime.setOnClickListener {
            val timeSetListener = TimePickerDialog.OnTimeSetListener { timePicker, h, m ->
                startTime.set(Calendar.HOUR_OF_DAY, h)
                startTime.set(Calendar.MINUTE, m)

                // The 24-hour "HH:mm" text, for example "07:05" for 7 and 5, matches the split
                // parsing below and the text passed to hoursToMinutes on save.
                val timeFormatter = SimpleDateFormat("HH:mm")
                inputStartTime.setText(timeFormatter.format(startTime.time))
            }
            // In add mode the picker opens at startTime, which is the current time until the user
            // picks one.
            if(eventDetailBundle.type == NEW) {


                TimePickerDialog(this, timeSetListener, startTime.get(Calendar.HOUR_OF_DAY), startTime.get(
                        Calendar.MINUTE),
                        true).show()
            } else {
                // Existing events open the picker at the time already shown in the field
                val time = inputStartTime.text.toString().split(":")
                // For example "09:30" splits into "09" and "30", giving hour 9 and minutes 30; the
                // text must contain a colon and numbers, or get or toInt throws.
                val hour = time.get(0).toInt()
                val minutes = time.get(1).toInt()

                TimePickerDialog(this,
                        timeSetListener,
                hour,
                minutes,
                true).show()
            }

        }

        inputEndDate.setOnClickListener {
            val dateSetListener = DatePickerDialog.OnDateSetListener { datePicker, y, m, d ->

                endDate.set(Calendar.YEAR, y)
                endDate.set(Calendar.MONTH, m)
                endDate.set(Calendar.DAY_OF_MONTH, d)


                val dateFormatter = SimpleDateFormat("dd MMMM yyyy")
                inputEndDate.setText(dateFormatter.format(endDate.time))
            }

            // The end date has its own calendar, so picking it leaves startDate unchanged.
            DatePickerDialog(this,
                    dateSetListener,
                    endDate.get(Calendar.YEAR),
                    endDate.get(
                            Calendar.MONTH),
                    endDate.get(Calendar.DAY_OF_MONTH)).show()


        }

        buttonAddEventSave.setOnClickListener {
            // Modify sends the existing event id and add sends none; both read daysAdapter, which
            // only exists once showAddView or showModifyView has run.
            if( eventDetailBundle.type != NEW) {
                presenter.modifyEvent(
                        eventDetailBundle.event.deviceId,
                        eventDetailBundle.event.id,
                        inputEventTitle.text.toString(),
                        hoursToMinutes(inputStartTime.text.toString()),
                        formatEvenDateToApi(inputStartDate.text.toString()),
                        formatEvenDateToApi(inputEndDate.text.toString()),
                        getDaysOfWeekValues(daysAdapter.getDaysList())
                )
            } else {
                presenter.addEvent(
                        eventDetailBundle.event.deviceId,
                        inputEventTitle.text.toString(),
                        hoursToMinutes(inputStartTime.text.toString()),
                        formatEvenDateToApi(inputStartDate.text.toString()),
                        formatEvenDateToApi(inputEndDate.text.toString()),
                        getDaysOfWeekValues(daysAdapter.getDaysList())
                )
            }
        }

        // The delete row is only made visible in showModifyView, and it deletes the event that the
        // bundle carries.
        viewDeleteLayout.setOnClickListener {
            presenter.deleteEvent(eventDetailBundle.event.deviceId, eventDetailBundle.event.id)
        }

        // The four text fields share one handler: each change marks the form as edited and checks
        // it again.
        inputEventTitle.onTextChange {
            isEditing = true
            validateForm()
        }
        inputStartTime.onTextChange {
            isEditing = true
            validateForm()
        }
        inputStartDate.onTextChange {
            isEditing = true
            validateForm()
        }
        inputEndDate.onTextChange {
            isEditing = true
            validateForm()
        }


    }

    override fun showAddView() {

        this.setToolbarTitle(R.string.addEvent_title, R.color.mediumjunglegreen)

        // Add mode builds the day list from the zero-filled string passed here, and hides the
        // delete row because there is no event to delete yet.
        daysAdapter =  createDaysAdapter(createDaysOfWeekList("0000000"))
        recyclerEventDetailDays.adapter = daysAdapter

        viewDeleteLayout.makeGone()
    }

    override fun showModifyView() {

        this.setToolbarTitle(R.string.editEvent_title, R.color.mediumjunglegreen)
        inputEventTitle.setText(eventDetailBundle.event.name)
        inputStartTime.setText(minutesToHours(eventDetailBundle.event.time))
        inputStartDate.setText(formatToEventDate(eventDetailBundle.event.startDate))

        // An empty value or "0000-00-00" is treated as no end date, and then this method does not
        // make the end-date row visible.
        if(eventDetailBundle.event.endDate.isNotEmpty() &&
                eventDetailBundle.event.endDate != "0000-00-00") {
            inputEndDate.setText(formatToEventDate(eventDetailBundle.event.endDate))
            textInputEndDate.makeVisible()
        }

        // The days come from the event's weekday string, so the toggles open in the event's saved
        // state.
        daysAdapter =  createDaysAdapter(createDaysOfWeekList(eventDetailBundle.event.weekday))
        recyclerEventDetailDays.adapter = daysAdapter

        viewDeleteLayout.makeVisible()

    }

    override fun enableSaveButton() {
        buttonAddEventSave.enableButton()
    }

    override fun disableSaveButton() {
        buttonAddEventSave.disableButton()
    }

    /**
     * The caller reads the "type" and "eventList" extras; the list is wrapped in EventList so it
     * can travel as a single Serializable.
     */
    override fun updateEventList(eventList: List<Event>) {
        val intent = Intent()
        intent.putExtra("type", eventDetailBundle.type)
        intent.putExtra("eventList", EventList(eventList) as Serializable)
        setResult(Activity.RESULT_OK, intent);
        finish()
    }

    private fun validateForm() {
        // Add mode lets the presenter judge the raw texts, and the end date may be an empty
        // string; in modify mode any edit enables save, and nothing here disables it again.
        if(eventDetailBundle.type == NEW) {
            presenter.validateForm(
                inputEventTitle.text.toString(),
                inputStartTime.text.toString(),
                inputStartDate.text.toString(),
                inputEndDate.text.toString() )
        } else if ( isEditing){
            enableSaveButton()
        }

    }

    /**
     * The click handler checks dayList, the same list given to the adapter, after each click: if
     * any day has state "1" the end-date row is shown, and if none does it is hidden and its text
     * cleared.
     */
    private fun createDaysAdapter(
            dayList: List<DayViewModel>
    ) = object : DayOfWeekAdapter<DayViewModel>(
            list = dayList,
            clickable = true,
            funDayOnClick = { item: DayViewModel ->
                // The end date only applies when at least one weekday repeats
                if(dayList.find { day -> day.state == "1" } != null) textInputEndDate.makeVisible()
                else {
                    textInputEndDate.makeGone()
                    inputEndDate.setText("")
                }
                isEditing = true
                validateForm()
            }
    ) {
        override fun getViewHolder(view: View, viewType: Int) =
                HolderFactory.create(view)

        // Every position uses the same day-of-week layout, whatever the item.
        override fun getLayoutId(position: Int, obj: DayViewModel): Int =
                R.layout.view_day_of_week
    }

}
