/*
 * Shows a device's step count, distance, calories and step target for one day in the last 30 days,
 * and lets the user edit the target while today is shown. The presenter fetches a StepInfo for the
 * device id and an API-formatted date, then calls back showStepInfo to animate and fill the views.
 * The header works in two modes: with the calendar hidden the arrows move selectedDate one day,
 * and with it shown they page months. selectedDate and minus30Calendar are shared by every header
 * method and are first set in initCalendar, which must run before any of them.
 */
package com.telvanex.kidswatch360.presentation.dashboard.stepcounter

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.style.TextAppearanceSpan
import android.view.inputmethod.EditorInfo
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.home.StepInfo
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.dashboard.DeviceIdBundle
import com.telvanex.kidswatch360.presentation.utils.extensions.formatDateToApi
import com.telvanex.kidswatch360.presentation.utils.extensions.formatToCalendarHeader
import com.telvanex.kidswatch360.presentation.utils.extensions.getCalendarDate
import com.telvanex.kidswatch360.presentation.utils.extensions.getCalendarMonth
import com.telvanex.kidswatch360.presentation.utils.extensions.getCalendarWeekday
import com.telvanex.kidswatch360.presentation.utils.extensions.hideKeyboard
import com.telvanex.kidswatch360.presentation.utils.extensions.isSameDay
import com.telvanex.kidswatch360.presentation.utils.extensions.isSameMonth
import com.telvanex.kidswatch360.presentation.utils.extensions.isVisibile
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible
import com.telvanex.kidswatch360.presentation.utils.extensions.metersToKm
import com.telvanex.kidswatch360.presentation.utils.extensions.showKeyboard
import com.telvanex.kidswatch360.presentation.views.ProgressBarAnimation
import kotlinx.android.synthetic.main.activity_step_counter.*
import java.text.DateFormatSymbols
import java.util.Calendar
import javax.inject.Inject

class StepCounterActivity : BaseActivity(), StepCounterView {

	companion object {
		private const val DEVICE_ID = "deviceId"

		/**
		 * onCreate reads the bundle back under the same key; its cast needs this extra to be
		 * present and non-null.
		 */
		fun buildIntent(context: Context, deviceIdBundle: DeviceIdBundle): Intent =
			Intent(context, StepCounterActivity::class.java).apply {
				putExtra(DEVICE_ID, deviceIdBundle)
			}
	}

	@Inject
	lateinit var presenter: StepCounterPresenter
	private lateinit var deviceId: String
	private lateinit var stepCounterBundle: DeviceIdBundle
	/**
	 * The day being shown, changed in place by the arrows and calendar taps; only its year, month
	 * and day are replaced, so the time of day stays as it was at startup.
	 */
	private lateinit var selectedDate: Calendar
	/**
	 * Lower bound of the browsable range: the moment of startup minus 30 days, compared by day in
	 * fillHeaderDates.
	 */
	private lateinit var minus30Calendar: Calendar

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setToolbarTitle(R.string.stepCounter_title, R.color.white)
		setToolbarNavigationButton(R.drawable.ic_back, R.color.white)
		setToolbarBackground(R.drawable.bg_header_gradient)
		// initUI asks the presenter for data straight away, so the view is attached before that
		// call.
		presenter.attachView(this@StepCounterActivity)

		stepCounterBundle = intent.extras?.getSerializable(DEVICE_ID) as DeviceIdBundle
		deviceId = stepCounterBundle.deviceId

		initUI()
		setListeners()
	}

	override fun getActivityLayout(): Int {
		return R.layout.activity_step_counter
	}

	override fun showStepInfo(stepInfo: StepInfo) {
		inputTarget.hideKeyboard()
		viewArcProgress.progress = 0

		// A zero target skips the arc, which stays at 0 and avoids a division by zero. The fill
		// tops out at 75. With 4000 steps and a target of 8000, 4000 * 100 / 8000 = 50 in integer
		// math, times 0.75 gives 37.5. A count above the target is capped at 75.
		if (stepInfo.targetStep != 0) {
			val anim = if (stepInfo.stepCount > stepInfo.targetStep) {
				ProgressBarAnimation(viewArcProgress, 0f, 75f)
			} else {
				ProgressBarAnimation(
					viewArcProgress,
					0f,
					(stepInfo.stepCount * 100 / (stepInfo.targetStep) * 0.75f).toFloat()
				)
			}

			anim.duration = 1000
			viewArcProgress.startAnimation(anim)
		}

		startCountAnimation(stepInfo.stepCount)
		textDistance.text =
			getString(R.string.stepCounter_label_distance, metersToKm(stepInfo.distance))
		textCalories.text =
			getString(R.string.stepCounter_label_calories, stepInfo.calories.toString())

		// The field is refilled and locked after every load; only the edit icon unlocks it again.
		inputTarget.setText(stepInfo.targetStep.toString())
		inputTarget.isFocusable = false
		inputTarget.isFocusableInTouchMode = false
		inputTarget.clearFocus()
		textDistance.makeVisible()
		textCalories.makeVisible()
	}

	private fun initUI() {
		initCalendar()

		// First load, for today, because initCalendar has just set selectedDate to now.
		presenter.getStepInfo(deviceId, formatDateToApi(selectedDate.time))
	}

	private fun setListeners() {
		imageEditTarget.setOnClickListener {
			inputTarget.isFocusable = true
			inputTarget.isFocusableInTouchMode = true
			inputTarget.requestFocus()
			// Puts the cursor after the existing text so the user can edit it.
			inputTarget.setSelection(inputTarget.text.toString().length)
			inputTarget.showKeyboard(inputTarget)
		}

		// Done sends the raw text to the presenter, and returning true consumes the action. Any
		// other IME action returns false and is left to the default handling.
		inputTarget.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				presenter.setStepTarget(deviceId, inputTarget.text.toString())

				return@setOnEditorActionListener true
			}

			false
		}
	}

	/**
	 * Counts up from 0 over the same 1000 ms as the arc animation.
	 */
	private fun startCountAnimation(value: Int) {
		val animIntToValue = ValueAnimator.ofInt(0, value).apply {
			duration = 1000
			addUpdateListener {
				textSteps.text = it.animatedValue.toString()
			}
		}

		animIntToValue.start()
	}

	private fun initCalendar() {
		calendarView.topbarVisible = false

		// Week starts on Monday: one upper-case letter per day
		val days: MutableList<CharSequence> = ArrayList()
		DateFormatSymbols.getInstance().shortWeekdays.apply {
			days.add(
				0,
				this[Calendar.MONDAY].substring(0, 1).toUpperCase()
			)
			days.add(
				1, this[Calendar.TUESDAY].substring(0, 1)
					.toUpperCase()
			)
			days.add(
				2, this[Calendar.WEDNESDAY].substring(0, 1)
					.toUpperCase()
			)
			days.add(
				3, this[Calendar.THURSDAY].substring(0, 1)
					.toUpperCase()
			)
			days.add(
				4, this[Calendar.FRIDAY].substring(0, 1)
					.toUpperCase()
			)
			days.add(
				5, this[Calendar.SATURDAY].substring(0, 1)
					.toUpperCase()
			)
			days.add(
				6, this[Calendar.SUNDAY].substring(0, 1)
					.toUpperCase()
			)
		}

		calendarView.setWeekDayLabels(days.toTypedArray())

		// A click on the header date toggles the calendar and redraws the day header.
		selectedDate = Calendar.getInstance()
		textCalendarDate.text = formatToCalendarHeader(CalendarDay.today().date.toString())
		calendarView.setSelectedDate(CalendarDay.today())

		minus30Calendar = Calendar.getInstance()
		minus30Calendar.add(Calendar.DAY_OF_MONTH, -30)
		// CalendarDay months start at 1 while Calendar.MONTH starts at 0, hence the + 1; January
		// (0) becomes 1.
		val minus30 = CalendarDay.from(
			minus30Calendar.get(Calendar.YEAR),
			minus30Calendar.get(Calendar.MONTH) + 1,
			minus30Calendar.get(Calendar.DAY_OF_MONTH)
		)

		// Dates outside today minus 30 days through today cannot be selected.
		calendarView.state().edit().setMinimumDate(minus30)
			.setMaximumDate(CalendarDay.today()).commit()

		// Styles each in-range day and explicitly re-enables it.
		calendarView.addDecorator(object : DayViewDecorator {
			override fun shouldDecorate(day: CalendarDay?): Boolean {
				return day!!.isInRange(minus30, CalendarDay.today())
			}

			override fun decorate(view: DayViewFacade?) {
				with(view!!) {
					addSpan(TextAppearanceSpan(this@StepCounterActivity, R.style.calendarEnabledDateStyle))
					setDaysDisabled(false)
				}
			}
		})

		// Converts the 1-based month back to Calendar's 0-based one, reloads, and then toggles.
		// The calendar is open at this point, so the toggle hides it and fills the day header.
		calendarView.setOnDateChangedListener { _, date, _ ->
			selectedDate[date.year, date.month - 1] = date.day

			presenter.getStepInfo(deviceId, formatDateToApi(selectedDate.time))
			textCalendarDate.text = formatToCalendarHeader(date.date.toString())
			changeCalendarVisibility()
		}

		// Paging past the current month jumps back
		calendarView.setOnMonthChangedListener { _, date ->
			val selectedDateTemp = Calendar.getInstance()
			// Subtracts 1 to convert the month and 1 more to get the month before the page. If
			// that is the current month, the page is beyond today and is undone. On a January
			// page, 1 - 2 = -1 rolls back to December of the previous year.
			selectedDateTemp.set(date.year, date.month - 2, date.day)

			val currentCalendar = Calendar.getInstance()
			if (isSameMonth(selectedDateTemp, currentCalendar)) {
				calendarView.goToPrevious()
			} else {
				fillMonthHeaderDates()
			}
		}

		// In month mode the arrow pages the calendar; otherwise it moves one day back and reloads.
		imageCalendarArrowLeft.setOnClickListener {
			if (calendarView.isVisibile()) {
				calendarView.goToPrevious()
				fillMonthHeaderDates()
			} else {
				selectedDate.add(Calendar.DAY_OF_MONTH, -1)
				fillHeaderDates()
				presenter.getStepInfo(deviceId, formatDateToApi(selectedDate.time))
			}
		}

		imageCalendarArrowRight.setOnClickListener {
			// disableRightArrow clears isClickable when today or the current month is reached,
			// which stops this branch.
			if (imageCalendarArrowRight.isClickable) {
				if (calendarView.isVisibile()) {
					calendarView.goToNext()
					fillMonthHeaderDates()
				} else {
					selectedDate.add(Calendar.DAY_OF_MONTH, 1)
					fillHeaderDates()
					presenter.getStepInfo(deviceId, formatDateToApi(selectedDate.time))
				}
			}
		}

		textCalendarTitle.setOnClickListener {
			changeCalendarVisibility()
		}

		textCalendarDate.setOnClickListener {
			changeCalendarVisibility()
		}

		// setOnClickListener marks a view clickable, so this reset has to follow it; the start
		// date is today, so there is no later day.
		imageCalendarArrowRight.isClickable = false
	}

	/**
	 * Closing shows the day header. Opening shows the month header and moves the calendar page to
	 * selectedDate with animation.
	 */
	private fun changeCalendarVisibility() {
		if (calendarView.isVisibile()) {
			fillHeaderDates()
			calendarView.makeGone()
		} else {
			fillMonthHeaderDates()
			calendarView.setCurrentDate(
				CalendarDay.from(
					selectedDate.get(Calendar.YEAR),
					selectedDate.get(Calendar.MONTH) + 1,
					selectedDate.get(Calendar.DAY_OF_MONTH)
				), true
			)
			calendarView.makeVisible()
		}
	}

	/**
	 * There are three cases. Today shows the edit icon and disables the right arrow. The lower
	 * bound locks the target field and disables the left arrow. Any other day locks the field and
	 * enables both arrows.
	 */
	private fun fillHeaderDates() {
		val todayDate = Calendar.getInstance()
		when {
			isSameDay(selectedDate, todayDate) -> {
				textCalendarTitle.text = getString(R.string.calendar_today)
				imageEditTarget.makeVisible()
				disableRightArrow()
			}
			isSameDay(selectedDate, minus30Calendar) -> {
				textCalendarTitle.text = getCalendarWeekday(selectedDate.time)
				inputTarget.isFocusable = false
				inputTarget.isFocusableInTouchMode = false
				imageEditTarget.makeGone()
				disableLeftArrow()
				enabledRightArrow()
			}
			else -> {
				textCalendarTitle.text = getCalendarWeekday(selectedDate.time)
				inputTarget.isFocusable = false
				inputTarget.isFocusableInTouchMode = false
				imageEditTarget.makeGone()
				enabledRightArrow()
				enableLeftArrow()
			}

		}
		textCalendarDate.text = getCalendarDate(selectedDate.time)

		// Keeps the calendar selection in step with days reached through the arrows.
		calendarView.setSelectedDate(
			CalendarDay.from(
				selectedDate.get(Calendar.YEAR),
				selectedDate.get(Calendar.MONTH) + 1,
				selectedDate.get(Calendar.DAY_OF_MONTH)
			)
		)
	}

	private fun fillMonthHeaderDates() {
		// currentDate.month is 1-based, so each check subtracts 1 before comparing with
		// Calendar.MONTH. The current month disables the right arrow, and the month of the lower
		// bound disables the left one.
		textCalendarTitle.text = getCalendarMonth(calendarView.currentDate.month)

		if ((calendarView.currentDate.month - 1) == Calendar.getInstance().get(Calendar.MONTH)) {
			disableRightArrow()
			enableLeftArrow()
		} else if ((calendarView.currentDate.month - 1) == minus30Calendar.get(Calendar.MONTH)) {
			disableLeftArrow()
			enabledRightArrow()
		} else {
			enabledRightArrow()
			enableLeftArrow()
		}
	}

	private fun disableLeftArrow() {
		imageCalendarArrowLeft.isClickable = false
		imageCalendarArrowLeft.alpha = 0.5f
	}

	private fun disableRightArrow() {
		imageCalendarArrowRight.isClickable = false
		imageCalendarArrowRight.alpha = 0.5f
	}

	/**
	 * Writes only when the arrow is disabled, so enabling an already enabled arrow changes
	 * nothing.
	 */
	private fun enableLeftArrow() {
		if (!imageCalendarArrowLeft.isClickable) {
			imageCalendarArrowLeft.isClickable = true
			imageCalendarArrowLeft.alpha = 1f
		}
	}

	private fun enabledRightArrow() {
		if (!imageCalendarArrowRight.isClickable) {
			imageCalendarArrowRight.isClickable = true
			imageCalendarArrowRight.alpha = 1f
		}
	}

}
