/*
 * Tests the watch's safety zones, school modes and Wi-Fi networks. Each test first calls
 * signInWithWatch, which sets the home and watch fields that the other helpers read, then opens a
 * list screen from that watch's Dashboard. Zones, modes and networks are added straight into the
 * watch held by the test server, and each change made in the app is checked on that same object. A
 * detail screen is opened with open and closed with finish; these two share the opened field, so
 * each finish must follow the open it answers.
 */
package com.telvanex.kidswatch360;

import static com.telvanex.kidswatch360.ContactsTest.alert;
import static com.telvanex.kidswatch360.ContactsTest.row;
import static com.telvanex.kidswatch360.ContactsTest.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.Checkable;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.telvanex.kidswatch360.presentation.dashboard.DashboardActivity;
import com.telvanex.kidswatch360.presentation.dashboard.DeviceIdBundle;
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.SafetyZonesActivity;
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.detail.SafetyZoneDetailActivity;
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.SchoolModeActivity;
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.detail.SchoolModeDetailActivity;
import com.telvanex.kidswatch360.presentation.dashboard.wifi.WiFiActivity;
import com.telvanex.kidswatch360.presentation.dashboard.wifi.detail.WiFiDetailActivity;
import com.telvanex.kidswatch360.presentation.home.HomeActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import stubs.watchservice.Watch;

/** Safety zones, school mode and Wi-Fi, each from the screen the Dashboard opens. */
public class ZonesTest extends AppTest {

    /**
     * Both fields are set only by signInWithWatch; fromDashboard, zone, schoolMode and savedWiFi
     * read them, so each test calls it first.
     */
    private HomeActivity home;
    private Watch watch;

    private void signInWithWatch() throws Exception {
        home = signIn();
        watch = boundWatch("604");
    }

    /** Opens the watch's Dashboard and taps one of its entries. */
    private <T extends Activity> T fromDashboard(int entry, Class<T> screen) throws Exception {
        // The Dashboard is launched directly for the test's watch rather than through Home.
        DashboardActivity dashboard = launch(navigate(n -> n.navigateToDashboard(home, new DeviceIdBundle(watch.deviceId))));
        // The Dashboard reports -1 for getSnapPosition until it has set itself up, and its entries
        // are clicked only after that.
        waitFor(() -> dashboard.getSnapPosition() != -1);
        click(dashboard, entry);
        return follow(screen);
    }

    /**
     * The intent that open last started; finish uses it as the request to answer, so it always
     * refers to the latest detail screen.
     */
    private Intent opened;

    /** Taps what opens a screen for its result, and starts that screen. */
    private <T extends Activity> T open(View tap, Class<T> screen) throws Exception {
        // The started intent must name the expected screen, or the test fails before launching
        // anything.
        tap.performClick();
        opened = waitFor(this::nextStarted);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return launch(opened);
    }

    /** The closed screen's result, handed to the screen that opened it as Android does. */
    private void finish(Activity closed, Activity opener) throws Exception {
        // Only after the detail screen finishes are its result code and data final, and these are
        // passed to the opener as a reply to the opened intent.
        waitFor(closed::isFinishing);
        shadowOf(opener).receiveResult(opened, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }

    private Watch.SafeZone zone(String label) {
        Watch.SafeZone zone = new Watch.SafeZone();
        // The id is taken from newPhone.
        zone.id = newPhone();
        zone.deviceId = watch.deviceId;
        // Every zone helper gives the same center and a radius of "300"; the location test below
        // reports its first position at this exact point.
        zone.lat = "40.4168";
        zone.lng = "-3.7038";
        zone.rad = "300";
        zone.label = label;
        watch.safeZones.add(zone);
        return zone;
    }

    private static GoogleMap map(SafetyZoneDetailActivity detail) throws Exception {
        // getMapAsync delivers the map to a callback, so it is stored in the reference and polled
        // until set.
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) detail.getSupportFragmentManager().findFragmentById(R.id.mapSafetyZone)).getMapAsync(map::set);
        return waitFor(map::get);
    }

    /** What the phone's geocoder answers for any point. */
    private static void geocodes(SafetyZoneDetailActivity detail, String street) throws Exception {
        // Whatever point is looked up, the geocoder answers with this one address; the zone test
        // expects its parts to be joined as street, city, country.
        Address address = new Address(Locale.getDefault());
        address.setThoroughfare(street);
        address.setLocality("Madrid");
        address.setCountryName("Spain");
        // The screen keeps its Geocoder in a private field named geocoder; reflection reaches it
        // so that its shadow can be given the answer. Call this after the screen exists and before
        // the map is tapped.
        Field geocoder = SafetyZoneDetailActivity.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(detail)).setFromLocation(Collections.singletonList(address));
    }

    @Test
    public void listsSafetyZonesAndDeletesOneBySwipe() throws Exception {
        signInWithWatch();
        zone("Home");
        SafetyZonesActivity list = fromDashboard(R.id.textSafetyZones, SafetyZonesActivity.class);
        assertEquals("Home", text(row(list, R.id.recyclerSafetyZones, 0), R.id.textName));
        // Swiping the only row deletes the zone, and the list then shows its empty state.
        swipe(list.findViewById(R.id.recyclerSafetyZones), 0);
        waitFor(() -> list.findViewById(R.id.groupEmptyList).getVisibility() == View.VISIBLE);
        assertTrue(watch.safeZones.isEmpty());
    }

    @Test
    public void secondSwipeDeletesTheZoneItsRowShows() throws Exception {
        signInWithWatch();
        zone("Alpha");
        Watch.SafeZone bravo = zone("Bravo");
        zone("Charlie");
        RecyclerView zones = fromDashboard(R.id.textSafetyZones, SafetyZonesActivity.class).findViewById(R.id.recyclerSafetyZones);
        // Deleting Alpha at row 0 moves Charlie up to row 1; the wait for two rows makes sure the
        // list has redrawn first.
        swipe(zones, 0);
        waitFor(() -> zones.getAdapter().getItemCount() == 2);
        // Row 1 now shows Charlie, so only Bravo may remain; had the swipe used the zone list as
        // it was before the first delete, Bravo would have been removed instead.
        swipe(zones, 1);
        waitFor(() -> watch.safeZones.size() == 1);
        assertEquals(List.of(bravo), watch.safeZones);
    }

    @Test
    public void createsSafetyZoneOnMapAndNeedsName() throws Exception {
        signInWithWatch();
        SafetyZonesActivity list = fromDashboard(R.id.textSafetyZones, SafetyZonesActivity.class);
        // The add button opens the detail screen for its result, so open records the intent that
        // finish answers.
        SafetyZoneDetailActivity detail = open(list.findViewById(R.id.buttonAddSafetyZone), SafetyZoneDetailActivity.class);
        geocodes(detail, "Calle Mayor");
        // A map tap sets the zone center to the tapped point, and the geocoder's answer becomes
        // its address.
        map(detail).performMapClick(new LatLng(40.42, -3.71));
        ((Spinner) detail.findViewById(R.id.spinnerArea)).setSelection(2);
        // The spinner's selection is handled on the main looper, so that looper is run before the
        // button is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // With a point and an area but no name, save stays disabled.
        assertFalse(detail.findViewById(R.id.buttonSave).isEnabled());
        type(detail, R.id.inputName, "School");
        click(detail, R.id.buttonSave);
        finish(detail, list);
        assertEquals(app.getString(R.string.alert_schoolModeSaved_title), text(alert().getWindow().getDecorView(), R.id.dialogTitle));
        assertEquals("School", text(row(list, R.id.recyclerSafetyZones, 0), R.id.textName));
        Watch.SafeZone zone = watch.safeZones.get(0);
        // Center, radius and address are checked as one string: 40.42, -3.71, 500, then the
        // geocoded street, city and country.
        assertEquals("40.42 -3.71 500 Calle Mayor, Madrid, Spain", zone.lat + " " + zone.lng + " " + zone.rad + " " + zone.address);
    }

    @Test
    public void editedSafetyZoneIsWhatArriveAndLeaveAlertsName() throws Exception {
        signInWithWatch();
        zone("Home");
        SafetyZonesActivity list = fromDashboard(R.id.textSafetyZones, SafetyZonesActivity.class);
        SafetyZoneDetailActivity detail = open(row(list, R.id.recyclerSafetyZones, 0), SafetyZoneDetailActivity.class);
        // Waiting for the map ensures the screen has finished setting up before the name is typed.
        map(detail);
        type(detail, R.id.inputName, "Grandma's");
        click(detail, R.id.buttonSave);
        finish(detail, list);
        assertEquals(app.getString(R.string.alert_common_saved), text(alert().getWindow().getDecorView(), R.id.dialogTitle));
        assertEquals("Grandma's", text(row(list, R.id.recyclerSafetyZones, 0), R.id.textName));

        // The first report is at the zone's exact center, inside its radius of 300; the second
        // moves 0.0832 degrees of latitude north, roughly 9 km, which is well outside. The test
        // expects one arrive and one leave push, in that order, and both must carry the edited
        // name.
        server.reportLocation(watch.deviceId, 40.4168, -3.7038, 10, "gps", "");
        server.reportLocation(watch.deviceId, 40.5, -3.7038, 10, "gps", "");
        StringBuilder alerts = new StringBuilder();
        for (Map<String, String> push : server.takePushes("34", phone)) {
            // Each push's content is a JSON string, and only its message type and zone name are
            // collected.
            JSONObject content = new JSONObject(push.get("content"));
            alerts.append(content.getString("msg_type")).append(' ').append(content.getString("safezone_name")).append(';');
        }
        assertEquals("arrive Grandma's;leave Grandma's;", alerts.toString());
    }

    private Watch.SchoolMode schoolMode() {
        Watch.SchoolMode mode = new Watch.SchoolMode();
        mode.id = newPhone();
        mode.deviceId = watch.deviceId;
        // Times are minutes after midnight: 480 is 8 times 60, shown as 08:00, and 840 is 14 times
        // 60, shown as 14:00.
        mode.startTime = "480";
        mode.endTime = "840";
        mode.weekday = "0111110";
        watch.schoolModes.add(mode);
        return mode;
    }

    @Test
    public void listsSchoolModesAndSwitchesOneOffAndOnAgain() throws Exception {
        signInWithWatch();
        Watch.SchoolMode mode = schoolMode();
        SchoolModeActivity list = fromDashboard(R.id.textSchoolMode, SchoolModeActivity.class);
        View row = row(list, R.id.recyclerSchoolModes, 0);
        assertEquals("08:00-14:00", text(row, R.id.textStartTime) + "-" + text(row, R.id.textEndTime));
        row.findViewById(R.id.switchSchoolMode).performClick();
        // The first switch tap turns the mode off on the server by setting on to "0".
        waitFor(() -> "0".equals(mode.on));
        // The second tap is made only after loading ends; the row is then fetched again, since the
        // list may have redrawn it.
        waitFor(() -> !list.getSpinnerLoading().isLoading());
        row(list, R.id.recyclerSchoolModes, 0).findViewById(R.id.switchSchoolMode).performClick();
        waitFor(() -> "1".equals(mode.on));
    }

    private static void pickTime(Activity screen, int field, int hour, int minute) {
        click(screen, field);
        // The click opens a time picker, which is the latest dialog; its positive button confirms
        // the new time.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void tapDay(Activity screen, int day) throws Exception {
        // Day is a row position in the screen's list of days.
        row(screen, R.id.recyclerDays, day).findViewById(R.id.toggleDay).performClick();
    }

    @Test
    public void addsSchoolModeAndNeedsWeekday() throws Exception {
        signInWithWatch();
        SchoolModeActivity list = fromDashboard(R.id.textSchoolMode, SchoolModeActivity.class);
        SchoolModeDetailActivity detail = open(list.findViewById(R.id.buttonAddSchoolMode), SchoolModeDetailActivity.class);
        pickTime(detail, R.id.inputStartTime, 8, 0);
        pickTime(detail, R.id.inputEndTime, 14, 30);
        // Both times are set, but save stays disabled until at least one day is chosen.
        assertFalse(detail.findViewById(R.id.buttonSave).isEnabled());
        tapDay(detail, 0);
        click(detail, R.id.buttonSave);
        finish(detail, list);
        assertEquals(app.getString(R.string.alert_schoolModeSaved_description), text(alert().getWindow().getDecorView(), R.id.dialogTitle));
        View row = row(list, R.id.recyclerSchoolModes, 0);
        assertEquals("08:00-14:30", text(row, R.id.textStartTime) + "-" + text(row, R.id.textEndTime));
        // The first day's toggle in the new row is checked, matching the day tapped on the detail
        // screen.
        assertTrue(((Checkable) ((RecyclerView) row.findViewById(R.id.recyclerDays)).getChildAt(0).findViewById(R.id.toggleDay)).isChecked());
        // 08:00 becomes 480 and 14:30 becomes 14 times 60 plus 30, which is 870.
        assertEquals("480 870", watch.schoolModes.get(0).startTime + " " + watch.schoolModes.get(0).endTime);
    }

    @Test
    public void schoolModeNeedsStartTime() throws Exception {
        signInWithWatch();
        SchoolModeActivity list = fromDashboard(R.id.textSchoolMode, SchoolModeActivity.class);
        SchoolModeDetailActivity detail = open(list.findViewById(R.id.buttonAddSchoolMode), SchoolModeDetailActivity.class);
        // Only an end time and a day are given, so the missing start time keeps save disabled.
        pickTime(detail, R.id.inputEndTime, 14, 30);
        tapDay(detail, 0);
        assertFalse(detail.findViewById(R.id.buttonSave).isEnabled());
    }

    @Test
    public void editsAndDeletesSchoolMode() throws Exception {
        signInWithWatch();
        Watch.SchoolMode mode = schoolMode();
        SchoolModeActivity list = fromDashboard(R.id.textSchoolMode, SchoolModeActivity.class);
        SchoolModeDetailActivity detail = open(row(list, R.id.recyclerSchoolModes, 0), SchoolModeDetailActivity.class);
        // Only the end time changes; 15:00 is saved as 900 minutes.
        pickTime(detail, R.id.inputEndTime, 15, 0);
        click(detail, R.id.buttonSave);
        finish(detail, list);
        assertEquals(app.getString(R.string.alert_schoolModeEdited_description), text(alert().getWindow().getDecorView(), R.id.dialogTitle));
        assertEquals("900", mode.endTime);

        // The row is opened again, which replaces opened, so the next finish answers this second
        // screen.
        detail = open(row(list, R.id.recyclerSchoolModes, 0), SchoolModeDetailActivity.class);
        click(detail, R.id.textDelete);
        finish(detail, list);
        waitFor(() -> list.findViewById(R.id.groupEmptyList).getVisibility() == View.VISIBLE);
        assertTrue(watch.schoolModes.isEmpty());
    }

    private Watch.Wifi savedWiFi(String ssid, String password) {
        Watch.Wifi wifi = new Watch.Wifi();
        // The id is taken from newPhone; the network is added with state "1" and the given
        // password.
        wifi.id = newPhone();
        wifi.deviceId = watch.deviceId;
        wifi.ssid = ssid;
        wifi.state = "1";
        wifi.password = password;
        watch.wifis.add(wifi);
        return wifi;
    }

    /** What the phone's own Wi-Fi scan finds: pairs of SSID and capabilities. */
    private void scans(String... networks) {
        // Arguments come in pairs of SSID and capability string, so their count must be even: an
        // odd count reads past the end of the array. Each result gets a signal level of -50.
        List<ScanResult> results = new ArrayList<>();
        for (int i = 0; i < networks.length; i += 2) {
            ScanResult result = new ScanResult();
            result.SSID = networks[i];
            result.capabilities = networks[i + 1];
            result.level = -50;
            results.add(result);
        }
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(results);
    }

    @Test
    public void listsSavedAndNearbyWiFisAndDeletesSavedOneBySwipe() throws Exception {
        signInWithWatch();
        savedWiFi("Home", "secret");
        // Cafe has no security in its capabilities, while Office uses WPA2; both are listed in the
        // order given.
        scans("Cafe", "[ESS]", "Office", "[WPA2-PSK-CCMP][ESS]");
        WiFiActivity list = fromDashboard(R.id.textWifi, WiFiActivity.class);
        assertEquals("Home", text(row(list, R.id.recyclerWiFis, 0), R.id.textSsid));
        // Office is the second scan result and is expected at row 1 of the nearby list.
        assertEquals("Office", text(row(list, R.id.recyclerAvailableWiFis, 1), R.id.textAvailable));
        swipe(list.findViewById(R.id.recyclerWiFis), 0);
        // Once the only saved network is deleted, the saved list is hidden while the nearby list
        // stays shown.
        waitFor(() -> list.findViewById(R.id.recyclerWiFis).getVisibility() == View.GONE);
        assertTrue(watch.wifis.isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.recyclerAvailableWiFis).getVisibility());
    }

    @Test
    public void addsWiFiToWatchAndNeedsSsid() throws Exception {
        signInWithWatch();
        WiFiActivity list = fromDashboard(R.id.textWifi, WiFiActivity.class);
        WiFiDetailActivity detail = open(list.findViewById(R.id.imagePrimaryAction), WiFiDetailActivity.class);
        type(detail, R.id.inputPassword, "pass1234");
        // A password without a name leaves save disabled.
        assertFalse(detail.findViewById(R.id.buttonSave).isEnabled());
        type(detail, R.id.inputName, "Home");
        click(detail, R.id.buttonSave);
        finish(detail, list);
        assertEquals(app.getString(R.string.alert_wifiSaved_title), text(alert().getWindow().getDecorView(), R.id.dialogText));
        assertEquals("Home", text(row(list, R.id.recyclerWiFis, 0), R.id.textSsid));
        assertEquals("pass1234", watch.wifis.get(0).password);
    }

    @Test
    public void joinsScannedOpenWiFiWithoutPassword() throws Exception {
        signInWithWatch();
        scans("Cafe", "[ESS]");
        WiFiActivity list = fromDashboard(R.id.textWifi, WiFiActivity.class);
        WiFiDetailActivity detail = open(row(list, R.id.recyclerAvailableWiFis, 0), WiFiDetailActivity.class);
        // Since Cafe's capabilities show no security, the password field is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.textInputPassword).getVisibility());
        click(detail, R.id.buttonSave);
        finish(detail, list);
        assertEquals("Cafe", text(row(list, R.id.recyclerWiFis, 0), R.id.textSsid));
        // The network is saved with an empty password, so joining SSID and password with a space
        // gives "Cafe ".
        assertEquals("Cafe ", watch.wifis.get(0).ssid + " " + watch.wifis.get(0).password);
    }

    @Test
    public void changesSavedWiFiPassword() throws Exception {
        signInWithWatch();
        Watch.Wifi home = savedWiFi("Home", "old-pass");
        WiFiActivity list = fromDashboard(R.id.textWifi, WiFiActivity.class);
        WiFiDetailActivity detail = open(row(list, R.id.recyclerWiFis, 0), WiFiDetailActivity.class);
        // The detail screen opens filled with the saved network's SSID.
        assertEquals("Home", text(detail, R.id.inputName));
        type(detail, R.id.inputPassword, "new-pass");
        click(detail, R.id.buttonSave);
        finish(detail, list);
        // The change is saved to the same Wi-Fi entry the test created, not added as a new one.
        assertEquals("new-pass", home.password);
    }
}
