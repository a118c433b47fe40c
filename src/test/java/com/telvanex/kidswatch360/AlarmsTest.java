/*
 * Checks the watch features reached from the Dashboard: alarms listed for a day and switched off,
 * alarms created, edited and deleted, the step counter with its daily target, and flight mode for
 * a chosen number of hours. Before each test an account signs in and a watch of type "600" is
 * bound to it. The test seeds the Watch object the server holds, drives the screens, and reads the
 * same object back to see what the app sent. Detail screens opened for a result are launched from
 * the captured intent, and returnResult hands their result back to the screen that opened them.
 */
package com.telvanex.kidswatch360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;
import androidx.recyclerview.widget.RecyclerView;
import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.telvanex.kidswatch360.presentation.dashboard.DashboardActivity;
import com.telvanex.kidswatch360.presentation.dashboard.DeviceIdBundle;
import com.telvanex.kidswatch360.presentation.dashboard.events.EventsActivity;
import com.telvanex.kidswatch360.presentation.dashboard.events.detail.EventDetailActivity;
import com.telvanex.kidswatch360.presentation.dashboard.flightmode.FlightModeActivity;
import com.telvanex.kidswatch360.presentation.dashboard.stepcounter.StepCounterActivity;
import java.time.Duration;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import stubs.watchservice.Watch;

/** Alarms, step counter and flight mode, each opened from the Dashboard. */
public class AlarmsTest extends AppTest {
    /**
     * Read once when the test instance is made; alarms are seeded and expectations built from this
     * date.
     */
    private final LocalDate today = LocalDate.now();
    private Activity home;
    private Watch watch;

    /**
     * JUnit runs this before each test, so each one gets its own account and its own bound watch.
     */
    @Before
    public void kidWatch() throws Exception {
        home = signIn();
        watch = boundWatch("600");
    }

    private DashboardActivity dashboard() throws Exception {
        // Opens the Dashboard for the bound watch through the Navigator; a non-empty total steps
        // text is taken as the sign that its data has loaded.
        DashboardActivity dashboard = launch(navigate(n -> n.navigateToDashboard(home, new DeviceIdBundle(watch.deviceId))));
        waitFor(() -> text(dashboard, R.id.textTotalSteps).length() > 0);
        return dashboard;
    }

    private EventsActivity events() throws Exception {
        click(dashboard(), R.id.textCalendar);
        return follow(EventsActivity.class);
    }

    /** An alarm the watch already holds, at 07:30. */
    private Watch.Alarm alarm(String name, LocalDate start) {
        // alarmTime counts minutes from midnight: 7 × 60 + 30 = 450, which the screens show as
        // 07:30.
        Watch.Alarm alarm = new Watch.Alarm();
        alarm.id = name;
        alarm.deviceId = watch.deviceId;
        alarm.alarmName = name;
        alarm.startDate = start.toString();
        alarm.endDate = "";
        alarm.alarmTime = "450";
        // Seven day flags, all clear, in the same layout the new-alarm test builds.
        alarm.weekday = "0000000";
        watch.alarms.add(alarm);
        return alarm;
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // Scrolling first lets the list bind the row; its view holder is null until a layout pass,
        // so waitFor polls for it.
        list.scrollToPosition(position);
        return waitFor(() -> list.findViewHolderForAdapterPosition(position) == null ? null
                : list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void pressOk(android.app.AlertDialog picker) {
        // The positive button applies the picked value; idling the main looper runs the work that
        // posts before the next step.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the detail screen's result back to the list that opened it, as Android does. */
    private void returnResult(Activity list, Intent started, Activity detail) throws Exception {
        // The detail screen finishes only after its save or delete goes through, so its result is
        // read once it is finishing.
        waitFor(detail::isFinishing);
        shadowOf(list).receiveResult(started, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    @Test
    public void alarmsOfTheDayPickedAndTheirSwitch() throws Exception {
        // Piano starts today and Swim tomorrow, so the Dashboard and the events list first show
        // Piano alone.
        Watch.Alarm piano = alarm("Piano", today);
        LocalDate next = today.plusDays(1);
        Watch.Alarm swim = alarm("Swim", next);
        DashboardActivity dashboard = dashboard();
        RecyclerView dashboardList = dashboard.findViewById(R.id.recyclerEvents);
        assertEquals("Piano", text(row(dashboardList, 0), R.id.textDescription));
        row(dashboardList, 0).findViewById(R.id.switchEvent).performClick();
        // Turning the switch off makes the app send the change, seen on the server's alarm as on
        // "0".
        waitFor(() -> piano.on.equals("0"));

        click(dashboard, R.id.textCalendar);
        EventsActivity events = follow(EventsActivity.class);
        RecyclerView list = events.findViewById(R.id.recyclerEvents);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        click(events, R.id.textCalendarDateEvents);
        // When tomorrow falls in the next month, e.g. 31 January to 1 February, the calendar must
        // move a page before that day's view can be found by its CalendarDay tag.
        if (next.getMonth() != today.getMonth()) click(events, R.id.imageCalendarArrowRightEvents);
        events.findViewById(R.id.calendarViewEvents)
                .findViewWithTag(CalendarDay.from(next.getYear(), next.getMonthValue(), next.getDayOfMonth())).performClick();
        waitFor(() -> "Swim".equals(text(row(list, 0), R.id.textDescription)));
        assertEquals("07:30", text(row(list, 0), R.id.textTime));
        row(list, 0).findViewById(R.id.switchEvent).performClick();
        waitFor(() -> swim.on.equals("0"));
        assertFalse(((Switch) row(list, 0).findViewById(R.id.switchEvent)).isChecked());
    }

    @Test
    public void newAlarmNeedsTitleAndComesBackToTheList() throws Exception {
        EventsActivity events = events();
        click(events, R.id.imagePrimaryAction);
        // Keeping the intent that started the detail screen lets returnResult deliver its result
        // to this list.
        Intent started = waitFor(this::nextStarted);
        EventDetailActivity detail = launch(started);
        click(detail, R.id.inputStartTime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The 7:30 chosen here reaches the server as alarmTime "450".
        time.updateTime(7, 30);
        pressOk(time);
        click(detail, R.id.inputStartDate);
        // The date picker is confirmed unchanged, so the start date stays today, as the assertion
        // below expects.
        pressOk((DatePickerDialog) ShadowDialog.getLatestDialog());
        // getDayOfWeek numbers Monday 1 to Sunday 7, and modulo 7 turns Sunday into 0; a Wednesday
        // gives 3 and taps the fourth toggle.
        int weekday = today.getDayOfWeek().getValue() % 7;
        row(detail.findViewById(R.id.recyclerEventDetailDays), weekday).findViewById(R.id.toggleDay).performClick();
        View save = detail.findViewById(R.id.buttonAddEventSave);
        // Save stays disabled until the title has text.
        assertFalse(save.isEnabled());

        type(detail, R.id.inputEventTitle, "Piano");
        assertTrue(save.isEnabled());
        save.performClick();
        returnResult(events, started, detail);
        Watch.Alarm alarm = watch.alarms.get(0);
        // The expected day string sets only today's flag: for a Wednesday, "0001000".
        StringBuilder days = new StringBuilder("0000000").replace(weekday, weekday + 1, "1");
        assertEquals("Piano 450 " + today + "  " + days,
                String.join(" ", alarm.alarmName, alarm.alarmTime, alarm.startDate, alarm.endDate, alarm.weekday));
        // The dialog confirming the save shows once the result is back on the list screen.
        assertEquals(app.getString(R.string.alert_eventSaved_description), text(dialog().getWindow().getDecorView(), R.id.dialogText));
        assertEquals("Piano", text(row(events.findViewById(R.id.recyclerEvents), 0), R.id.textDescription));
    }

    @Test
    public void editAndDeleteAlarm() throws Exception {
        Watch.Alarm alarm = alarm("Piano", today);
        EventsActivity events = events();
        RecyclerView list = events.findViewById(R.id.recyclerEvents);
        row(list, 0).performClick();
        Intent started = waitFor(this::nextStarted);
        EventDetailActivity detail = launch(started);
        // The stored 450 minutes come back as 07:30 in the time field.
        assertEquals("07:30", text(detail, R.id.inputStartTime));
        type(detail, R.id.inputEventTitle, "Guitar");
        click(detail, R.id.buttonAddEventSave);
        returnResult(events, started, detail);
        assertEquals("Guitar", alarm.alarmName);
        assertEquals(app.getString(R.string.alert_eventEdited_description), text(dialog().getWindow().getDecorView(), R.id.dialogText));
        assertEquals("Guitar", text(row(list, 0), R.id.textDescription));

        row(list, 0).performClick();
        started = waitFor(this::nextStarted);
        detail = launch(started);
        // The delete control removes the alarm on the server and finishes the detail screen; the
        // empty-list layout then shows.
        click(detail, R.id.viewDeleteLayout);
        returnResult(events, started, detail);
        assertTrue(watch.alarms.isEmpty());
        assertTrue(events.findViewById(R.id.viewNoEventsLayout).isShown());
    }

    @Test
    public void stepsOfADayAndDailyTarget() throws Exception {
        // 4500 of 6000 steps is 75%, the text the Dashboard's circle must show.
        watch.targetStep = 6000;
        server.reportSteps(watch.deviceId, today.toString(), 4500, 3200, 150);
        // Yesterday's figures; the last number is the calories the step screen shows for that day.
        server.reportSteps(watch.deviceId, today.minusDays(1).toString(), 1500, 1000, 50);
        DashboardActivity dashboard = dashboard();
        CircularProgressIndicator circle = dashboard.findViewById(R.id.viewCircleSteps);
        assertEquals("75%", circle.getProgressText());

        click(dashboard, R.id.textStepCounter);
        StepCounterActivity steps = follow(StepCounterActivity.class);
        ProgressBar arc = steps.findViewById(R.id.viewArcProgress);
        waitFor(() -> text(steps, R.id.inputTarget).equals("6000"));
        // Moves the main looper's clock a second so the arc's delayed updates run before its value
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("4500", text(steps, R.id.textSteps));
        // The arc reads 56 for 75% of the target here, and 37 for 50% once the target is 9000.
        assertEquals(56, arc.getProgress());

        // Left goes to yesterday (50 calories), right back to today (150).
        click(steps, R.id.imageCalendarArrowLeft);
        waitFor(() -> text(steps, R.id.textCalories).equals(app.getString(R.string.stepCounter_label_calories, "50")));

        click(steps, R.id.imageCalendarArrowRight);
        waitFor(() -> text(steps, R.id.textCalories).equals(app.getString(R.string.stepCounter_label_calories, "150")));
        click(steps, R.id.imageEditTarget);
        EditText target = steps.findViewById(R.id.inputTarget);
        target.setText("9000");
        // Done on the keyboard submits the target; the field stops being focusable once the change
        // is sent, and the server's targetStep then holds 9000.
        target.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> !target.isFocusable());
        assertEquals(9000, watch.targetStep);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(37, arc.getProgress());
    }

    @Test
    public void flightModeForHoursPickedThenOff() throws Exception {
        click(dashboard(), R.id.textFlightMode);
        FlightModeActivity flight = follow(FlightModeActivity.class);
        click(flight, R.id.viewHours);
        Intent started = waitFor(this::nextStarted);
        Activity hours = launch(started);
        // The row at position 2, the third, is three hours, as the label checked below shows.
        row(hours.findViewById(R.id.recyclerHours), 2).performClick();
        click(hours, R.id.buttonSetHour);
        returnResult(flight, started, hours);
        assertEquals("3 " + app.getString(R.string.common_hours), text(flight, R.id.textHours));

        long before = System.currentTimeMillis();
        click(flight, R.id.switchFlightMode);
        // Switching on sends an end time at least 3 × 3,600,000 = 10,800,000 ms after the tap;
        // switching off sets it to 0.
        waitFor(() -> watch.flightModeUntil >= before + 3 * 3600_000L);
        click(flight, R.id.switchFlightMode);
        waitFor(() -> watch.flightModeUntil == 0);

        // With the watch's contacts emptied the server answers that the watch is not linked, so
        // the switch falls back to off and the app shows that message.
        watch.contacts.clear();
        click(flight, R.id.switchFlightMode);
        Switch flightMode = flight.findViewById(R.id.switchFlightMode);
        waitFor(() -> !flightMode.isChecked());
        assertEquals("This watch is not linked to your account", text(dialog().getWindow().getDecorView(), R.id.dialogText));
    }
}
