package com.telvanex.kidswatch360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import com.telvanex.kidswatch360.presentation.common.BaseActivity;
import com.telvanex.kidswatch360.presentation.dashboard.DashboardActivity;
import com.telvanex.kidswatch360.presentation.dashboard.DeviceIdBundle;
import com.telvanex.kidswatch360.presentation.home.HomeActivity;
import java.time.Duration;
import java.time.LocalDate;
import org.junit.Test;
import stubs.watchservice.Watch;

/** J24-J30: a watch's dashboard, as Home opens it, and the commands and switches on it. */
public class DashboardTest extends AppTest {

    private HomeActivity home;

    /** Signs in with a bound watch of this type and mode, as its guardian. */
    private Watch watch(String type, String mode) throws Exception {
        home = signIn();
        Watch watch = boundWatch(type);
        watch.mode = mode;
        watch.name = "Lucas";
        return watch;
    }

    /** Opens the watch's dashboard from Home, as its card does, and waits for the watch's layout. */
    private DashboardActivity open(Watch watch) throws Exception {
        DashboardActivity dashboard = launch(navigate(n -> n.navigateToDashboard(home, new DeviceIdBundle(watch.deviceId))));
        waitFor(() -> dashboard.getSnapPosition() != -1);
        return dashboard;
    }

    /** Waits for the screen's call to the watch service to come back. */
    static void settle(BaseActivity screen) throws Exception {
        waitFor(() -> !screen.getSpinnerLoading().isLoading());
    }

    static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Switch flip(Activity screen, int id) throws Exception {
        Switch view = screen.findViewById(id);
        view.performClick();
        settle((BaseActivity) screen);
        return view;
    }

    @Test
    public void kidWatchShowsZonesAlarmsStepsWifiAndFollowRequests() throws Exception {
        Watch watch = watch("600", "3");
        Watch.SafeZone zone = new Watch.SafeZone();
        zone.id = "7";
        zone.deviceId = watch.deviceId;
        zone.lat = "40.4";
        zone.lng = "-3.7";
        zone.rad = "200";
        zone.label = "School";
        watch.safeZones.add(zone);
        Watch.Alarm alarm = new Watch.Alarm();
        alarm.id = "8";
        alarm.deviceId = watch.deviceId;
        alarm.alarmName = "Wake up";
        alarm.startDate = LocalDate.now().toString();
        alarm.endDate = "";
        alarm.alarmTime = "480";
        alarm.weekday = "0000000";
        watch.alarms.add(alarm);
        Watch.Wifi wifi = new Watch.Wifi();
        wifi.id = "9";
        wifi.deviceId = watch.deviceId;
        wifi.ssid = "HomeNet";
        wifi.state = "1";
        watch.wifis.add(wifi);
        watch.targetStep = 10000;
        server.reportSteps(watch.deviceId, LocalDate.now().toString(), 4567, 3000, 120);
        String other = newPhone();
        server.registerAccount("34", other, "secret2");
        server.bind(watch.deviceId, "34", other);

        DashboardActivity dashboard = open(watch);

        assertEquals("Lucas", text(dashboard, R.id.textTitle));
        assertTrue(shown(dashboard, R.id.textSchoolMode));
        assertFalse(shown(dashboard, R.id.textSendBeep));
        assertFalse(shown(dashboard, R.id.textTamper));
        assertTrue(waitFor(() -> texts(dashboard.findViewById(R.id.recyclerSafetyZones)).contains("School")));
        assertTrue(texts(dashboard.findViewById(R.id.recyclerEvents)).contains("Wake up"));
        assertTrue(texts(dashboard.findViewById(R.id.recyclerWifi)).contains("HomeNet"));
        assertEquals("4567", text(dashboard, R.id.textTotalSteps));
        assertEquals("1", text(dashboard, R.id.textContactsRequests));
    }

    @Test
    public void layoutFollowsTypeModeAndRole() throws Exception {
        Watch watch = watch("604", "2");
        DashboardActivity asset = open(watch);
        assertTrue(shown(asset, R.id.textTamper));
        assertTrue(shown(asset, R.id.textStepCounter));
        assertFalse(shown(asset, R.id.textSchoolMode));

        watch.mode = "1";
        assertFalse(shown(open(watch), R.id.textStepCounter));

        watch.mode = "4";
        DashboardActivity pet = open(watch);
        assertTrue(shown(pet, R.id.textSendBeep));
        assertFalse(shown(pet, R.id.textTamper));

        Watch x4 = boundWatch("606");
        assertFalse(shown(open(x4), R.id.textWifi));

        Watch followed = server.makeWatch("QR" + newPhone(), "600", "86" + newPhone() + "12345");
        String other = newPhone();
        server.registerAccount("34", other, "secret2");
        server.bind(followed.deviceId, "34", other);
        server.bind(followed.deviceId, "34", phone);
        server.acceptFollow(followed.deviceId, "34", phone);
        DashboardActivity contact = open(followed);
        assertFalse(shown(contact, R.id.viewActions));
        assertFalse(shown(contact, R.id.textRemoteShutdown));
        assertFalse(shown(contact, R.id.imagePrimaryAction));
        assertTrue(shown(contact, R.id.textRemoveWatch));
    }

    @Test
    public void remoteShutdownTurnsWatchOff() throws Exception {
        Watch watch = watch("600", "3");
        DashboardActivity dashboard = open(watch);
        click(dashboard, R.id.textRemoteShutdown);
        dialog().findViewById(R.id.buttonDialogFirst).performClick();
        settle(dashboard);
        assertEquals("[shutdown]", watch.commands.toString());
        assertFalse(watch.on);
    }

    @Test
    public void remoteRebootAndErrorWhenWatchIsOff() throws Exception {
        Watch watch = watch("600", "3");
        DashboardActivity dashboard = open(watch);
        click(dashboard, R.id.textRemoteShutdown);
        dialog().findViewById(R.id.buttonDialogSecond).performClick();
        settle(dashboard);
        assertEquals("[reboot]", watch.commands.toString());

        watch.on = false;
        click(dashboard, R.id.textRemoteShutdown);
        dialog().findViewById(R.id.buttonDialogSecond).performClick();
        settle(dashboard);
        assertEquals(app.getString(R.string.alert_common_genericError), text(dialog().getWindow().getDecorView(), R.id.dialogText));
        assertEquals("[reboot]", watch.commands.toString());
    }

    @Test
    public void beepRingsForAMinuteAndSwitchRevertsWhenWatchIsOff() throws Exception {
        Watch watch = watch("604", "4");
        DashboardActivity dashboard = open(watch);
        Switch beep = flip(dashboard, R.id.switchSendBeep);
        assertEquals("[beep 60]", watch.commands.toString());
        assertTrue(beep.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(beep.isChecked());

        watch.on = false;
        flip(dashboard, R.id.switchSendBeep);
        assertFalse(beep.isChecked());
        assertEquals("[beep 60]", watch.commands.toString());
    }

    @Test
    public void flashShinesForAMinute() throws Exception {
        Watch watch = watch("604", "2");
        assertTrue(flip(open(watch), R.id.switchSendFlash).isChecked());
        assertEquals("[flash 60]", watch.commands.toString());
    }

    @Test
    public void tamperForcesParkingAndParkingClearsTamper() throws Exception {
        Watch watch = watch("604", "1");
        watch.atsLss = "1";
        DashboardActivity dashboard = open(watch);
        Switch parking = dashboard.findViewById(R.id.switchParking);
        assertTrue(parking.isChecked());

        Switch tamper = flip(dashboard, R.id.switchTamper);
        assertTrue(parking.isChecked());
        assertEquals("2", watch.atsLss);

        flip(dashboard, R.id.switchParking);
        assertFalse(tamper.isChecked());
        assertEquals("0", watch.atsLss);
    }

    @Test
    public void autoAnswerSwitchShowsAndSetsTheWatchSetting() throws Exception {
        Watch watch = watch("604", "4");
        watch.autoAnswer = "1";
        DashboardActivity dashboard = open(watch);
        assertTrue(((Switch) dashboard.findViewById(R.id.switchAutoAnswer)).isChecked());
        assertTrue(shown(dashboard, R.id.switchAutoAnswer));
        flip(dashboard, R.id.switchAutoAnswer);
        assertEquals("0", watch.autoAnswer);
    }
}
