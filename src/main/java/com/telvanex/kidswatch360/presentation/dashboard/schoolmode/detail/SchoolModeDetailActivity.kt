/*
 * Shows a screen for adding or editing one school mode, which arrives as a SchoolModeBundle in the
 * launching Intent. onCreate hands the bundle to the presenter and asks it to set the view type,
 * and showAddView or showModifyView then fill the two time fields and the day list. Edits to the
 * time fields, and the day adapter's callback, send the current form to the presenter's
 * validateForm, and the presenter can answer through enableSaveButton or disableSaveButton. Saving
 * and deleting go through the presenter, and saveSchoolModeSuccess hands the result back to the
 * caller and closes the screen.
 */
package com.telvanex.kidswatch360.presentation.dashboard.schoolmode.detail

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TimePicker

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.settings.SchoolModeList
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.common.model.DayViewModel
import com.telvanex.kidswatch360.presentation.dashboard.adapter.DayOfWeekAdapter
import com.telvanex.kidswatch360.presentation.utils.extensions.createDaysOfWeekList
import com.telvanex.kidswatch360.presentation.utils.extensions.getDaysOfWeekValues
import com.telvanex.kidswatch360.presentation.utils.extensions.hoursToMinutes
import com.telvanex.kidswatch360.presentation.utils.extensions.minutesToHours
import com.telvanex.kidswatch360.presentation.utils.extensions.onTextChange
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible
import com.telvanex.kidswatch360.presentation.utils.extensions.enableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.disableButton

import kotlinx.android.synthetic.main.activity_school_mode_detail.*

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

class SchoolModeDetailActivity : BaseActivity(), SchoolModeDetailView {

    companion object {
        private const val KEY_SCHOOL_MODE = "schoolMode"

        /**
         * Start this screen only through this intent, because onCreate reads the bundle back under
         * KEY_SCHOOL_MODE and casts it with no fallback.
         */
        fun buildIntent(context: Context, schoolModeBundle: SchoolModeBundle) : Intent {
            val intent = Intent(context, SchoolModeDetailActivity::class.java)
            intent.putExtra(KEY_SCHOOL_MODE, schoolModeBundle)
            return intent
        }
    }

    @Inject lateinit var presenter: SchoolModeDetailPresenter

    /**
     * Keep the picked times between dialog openings, so a reopened picker starts at the last
     * chosen time. Both are created in initUI and read only by the picker listeners.
     */
    private lateinit var startTime: Calendar
    private lateinit var endTime: Calendar

    private lateinit var schoolModeBundle: SchoolModeBundle
    /**
     * Built by showWeek, and read by validateForm and by the save click, so showAddView or
     * showModifyView must run before either of them.
     */
    private lateinit var daysList: List<DayViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarNavigationButton(R.drawable.ic_close, R.color.mediumjunglegreen)
        // The view is attached and the bundle handed over before setViewType is called.
        presenter.attachView(this)
        schoolModeBundle = intent.extras?.getSerializable(KEY_SCHOOL_MODE) as SchoolModeBundle
        presenter.setSchoolModeBundle(schoolModeBundle)
        presenter.setViewType()
        // initUI runs after setViewType, so text set by showAddView or showModifyView during that
        // call comes before the text listeners exist and does not trigger validateForm.
        initUI()
        setListeners()
    }

    override fun showAddView() {
        setToolbarTitle(R.string.addSchoolMode_title, R.color.mediumjunglegreen)
        // Both fields get a single space rather than empty text, and validateForm passes that
        // value on until a time is picked.
        inputStartTime.setText(" ")
        inputEndTime.setText(" ")
        showWeek("0000000")
        groupDelete.makeGone()
    }

    override fun showModifyView() {
        setToolbarTitle(R.string.editSchoolMode_title, R.color.mediumjunglegreen)
        // Stored times are shown through minutesToHours, and the save click converts the field
        // text back with hoursToMinutes.
        inputStartTime.setText(minutesToHours(schoolModeBundle.schoolMode.startTime))
        inputEndTime.setText(minutesToHours(schoolModeBundle.schoolMode.endTime))
        showWeek(schoolModeBundle.schoolMode.weekday)
        groupDelete.makeVisible()
    }

    override fun enableSaveButton() {
        buttonSave.enableButton()
    }

    override fun disableSaveButton() {
        buttonSave.disableButton()
    }

    /**
     * The type and the list go back as RESULT_OK extras under the keys "type" and "schoolModes".
     */
    override fun saveSchoolModeSuccess(type: String, schoolModes: SchoolModeList) {
        val intent = Intent()
        intent.putExtra("type", type)
        intent.putExtra("schoolModes", schoolModes)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initUI () {
        startTime = Calendar.getInstance()
        endTime = Calendar.getInstance()
        inputStartTime.onTextChange { validateForm() }
        inputEndTime.onTextChange { validateForm() }
    }

    private fun setListeners() {
        inputStartTime.setOnClickListener {
            TimePickerDialog(this,
                TimePickerDialog.OnTimeSetListener { timePicker: TimePicker, hourOfDay: Int, minutes: Int ->
                    startTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    startTime.set(Calendar.MINUTE, minutes)
                    // HH:mm is a 24-hour format with leading zeros, so picking 8 and 5 shows
                    // 08:05, which matches the 24-hour picker.
                    val format = SimpleDateFormat("HH:mm")
                    inputStartTime.setText(format.format(startTime.time))
                }, startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE), true).show()
        }

        inputEndTime.setOnClickListener {
            TimePickerDialog(this,
                TimePickerDialog.OnTimeSetListener { timePicker: TimePicker, hourOfDay: Int, minutes: Int ->
                    endTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    endTime.set(Calendar.MINUTE, minutes)
                    val format = SimpleDateFormat("HH:mm")
                    inputEndTime.setText(format.format(endTime.time))
                }, endTime.get(Calendar.HOUR_OF_DAY), endTime.get(Calendar.MINUTE), true).show()
        }

        textDelete.setOnClickListener{ presenter.deleteSchoolMode() }

        buttonSave.setOnClickListener{
            // The presenter gets both times in minutes and the days from daysList, while
            // validateForm sends the raw field text instead.
            presenter.save(hoursToMinutes(inputStartTime.text.toString()), hoursToMinutes(inputEndTime.text.toString()), getDaysOfWeekValues(daysList))
        }
    }

    private fun createDaysAdapter(daysOfWeekList: List<DayViewModel>): DayOfWeekAdapter<DayViewModel> {
        // The adapter is given validateForm as its callback, so day changes it reports revalidate
        // the form the same way edits to the time fields do.
        return object : DayOfWeekAdapter<DayViewModel>(daysOfWeekList, true,  { validateForm() }){
            override fun getViewHolder(v: View, viewType: Int): RecyclerView.ViewHolder = HolderFactory.create(v)

            override fun getLayoutId(position: Int, obj: DayViewModel): Int = R.layout.view_day_of_week
        }
    }

    private fun showWeek(weekDays: String) {
        daysList = createDaysOfWeekList(weekDays)
        // Each call sets a new layout manager and a new adapter over the rebuilt daysList,
        // replacing any earlier day list.
        recyclerDays.layoutManager =  LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerDays.adapter = createDaysAdapter(daysList)
    }

    private fun validateForm() {
        // Sends the raw field text, which is a single space before a time is picked in the add
        // view.
        presenter.validateForm(inputStartTime.text.toString(), inputEndTime.text.toString(), getDaysOfWeekValues(daysList))
    }

    override fun getActivityLayout(): Int = R.layout.activity_school_mode_detail
}
