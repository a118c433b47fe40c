// Stand-in for material-calendarview 2.x (not served at a fitting version): a month of day views, Monday first,
// that keeps the shown month, the selected day, min/max bounds and decorators; a click on an enabled day selects it.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {
    private static final int SELECTION_COLOR = 0x6600897B;
    private final TextView title;
    private final LinearLayout weekDays;
    private final LinearLayout month;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private CalendarDay currentMonth = CalendarDay.from(LocalDate.now().withDayOfMonth(1));
    private CalendarDay selectedDate;
    private CalendarDay minDate;
    private CalendarDay maxDate;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title);
        weekDays = row();
        addView(weekDays);
        CharSequence[] labels = new CharSequence[7];
        // Weeks always begin on Monday here, whereas the library takes its first day of week from
        // the default locale unless the state sets one.
        for (DayOfWeek d : DayOfWeek.values()) labels[d.ordinal()] = d.getDisplayName(TextStyle.SHORT, Locale.getDefault());
        setWeekDayLabels(labels);
        month = new LinearLayout(context);
        month.setOrientation(VERTICAL);
        addView(month);
        showMonth();
    }

    public boolean getTopbarVisible() {
        return title.getVisibility() == VISIBLE;
    }

    public void setTopbarVisible(boolean visible) {
        title.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Labels Monday first. */
    public void setWeekDayLabels(CharSequence[] labels) {
        weekDays.removeAllViews();
        for (CharSequence label : labels) weekDays.addView(cell(label));
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        showMonth();
    }

    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    /**
     * useSmoothScroll is ignored and the month is swapped at once, whereas the library moves its
     * pager and animates the move when this flag is true.
     */
    public void setCurrentDate(CalendarDay day, boolean useSmoothScroll) {
        goToMonth(day.getDate());
    }

    public void goToPrevious() {
        goToMonth(currentMonth.getDate().minusMonths(1));
    }

    public void goToNext() {
        goToMonth(currentMonth.getDate().plusMonths(1));
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        showMonth();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public State state() {
        return new State();
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarDay min = minDate;
        private CalendarDay max = maxDate;

        public StateBuilder setMinimumDate(CalendarDay date) {
            min = date;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay date) {
            max = date;
            return this;
        }

        public void commit() {
            minDate = min;
            maxDate = max;
            currentMonth = CalendarDay.from(clampMonth(currentMonth.getDate()));
            showMonth();
        }
    }

    private LocalDate clampMonth(LocalDate day) {
        LocalDate first = day.withDayOfMonth(1);
        if (minDate != null && first.isBefore(minDate.getDate().withDayOfMonth(1))) return minDate.getDate().withDayOfMonth(1);
        if (maxDate != null && first.isAfter(maxDate.getDate().withDayOfMonth(1))) return maxDate.getDate().withDayOfMonth(1);
        return first;
    }

    private void goToMonth(LocalDate day) {
        CalendarDay target = CalendarDay.from(clampMonth(day));
        if (target.equals(currentMonth)) return;
        currentMonth = target;
        showMonth();
        if (monthListener != null) monthListener.onMonthChanged(this, currentMonth);
    }

    private void showMonth() {
        LocalDate first = currentMonth.getDate();
        title.setText(first.format(DateTimeFormatter.ofPattern("LLLL yyyy")));
        month.removeAllViews();
        LocalDate cellDay = first.minusDays(first.getDayOfWeek().ordinal());
        while (!cellDay.isAfter(first.plusMonths(1).minusDays(1))) {
            LinearLayout week = row();
            for (int i = 0; i < 7; i++, cellDay = cellDay.plusDays(1)) {
                week.addView(cellDay.getMonth() == first.getMonth() ? dayView(CalendarDay.from(cellDay)) : cell(""));
            }
            month.addView(week);
        }
    }

    private TextView dayView(final CalendarDay day) {
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) decorator.decorate(facade);
        }
        SpannableString text = new SpannableString(String.valueOf(day.getDay()));
        for (Object span : facade.spans) text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView view = cell(text);
        view.setTag(day);
        view.setEnabled(day.isInRange(minDate, maxDate) && !facade.daysDisabled);
        // A selected day gets a flat tinted background here, where the library draws a round
        // selection indicator.
        if (day.equals(selectedDate)) view.setBackgroundColor(SELECTION_COLOR);
        view.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (!v.isEnabled()) return;
                setSelectedDate(day);
                if (dateListener != null) dateListener.onDateSelected(MaterialCalendarView.this, day, true);
            }
        });
        return view;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }
}
