/*
 * Drives a watch's dashboard against the stub watch service held in server. Each test sets up
 * watches on the service, opens the dashboard through Home's navigator, taps views, and then
 * checks either the screen or the service-side Watch to see what the app sent. The helpers must
 * run in order: watch() or signIn() sets home, and only then can open() navigate from it. After
 * each command, settle() waits for the loading spinner to stop, so fields such as commands or
 * atsLss are read only after the call has returned. Dialog buttons are pressed by id, and timed
 * behaviour is advanced on the Robolectric main looper.
 */
package com.telvanex.kidswatch360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telvanex.kidswatch360.presentation.common.BaseActivity;
import com.telvanex.kidswatch360.presentation.dashboard.DashboardActivity;
import com.telvanex.kidswatch360.presentation.dashboard.DeviceIdBundle;
import com.telvanex.kidswatch360.presentation.dashboard.editdevice.EditDeviceActivity;
import com.telvanex.kidswatch360.presentation.dashboard.infoqr.InfoQrActivity;
import com.telvanex.kidswatch360.presentation.dashboard.setguardian.SetGuardianActivity;
import com.telvanex.kidswatch360.presentation.home.HomeActivity;
import com.telvanex.kidswatch360.presentation.tracking.TrackingActivity;
import java.time.Duration;
import java.time.LocalDate;
import org.junit.Test;
import stubs.watchservice.Watch;

/** A watch's dashboard as Home opens it: its summary, commands and switches, leaving it, QR, edit, tracking. */
public class DashboardTest extends AppTest {

    /**
     * Set by watch() or by an explicit signIn() in a test; open() navigates from it, so it must be
     * assigned before open() runs.
     */
    private HomeActivity home;

    /** Signs in with a bound watch of this type and mode, as its guardian. */
    private Watch watch(String type, String mode) throws Exception {
        home = signIn();
        Watch watch = boundWatch(type);
        // Mode and name are set on the service's Watch after binding, and each later open() reads
        // them again, which lets a test change mode between opens.
        watch.mode = mode;
        watch.name = "Lucas";
        return watch;
    }

    /** Another parent's account; returns its phone. */
    private static String account() throws Exception {
        // newPhone gives a fresh number, so each call registers a distinct account; "34" matches
        // the country code of every bind in these tests.
        String other = newPhone();
        server.registerAccount("34", other, "secret2");
        return other;
    }

    /** The account asks to follow the watch and its guardian accepts. */
    private static String addFollower(Watch watch, String follower) throws Exception {
        // Binding a watch that already has a guardian, from a second account, leaves a pending
        // follow request (the badge counted in the first test); acceptFollow then turns it into a
        // follower.
        server.bind(watch.deviceId, "34", follower);
        server.acceptFollow(watch.deviceId, "34", follower);
        return follower;
    }

    /** A watch another parent guards and this account follows. */
    private Watch followedWatch() throws Exception {
        // The watch's identifiers are built from a fresh number, so they do not clash with watches
        // made elsewhere in the run.
        Watch watch = server.makeWatch("QR" + newPhone(), "600", "86" + newPhone() + "12345");
        watch.name = "Lucas";
        // The other account binds first and becomes guardian, so the signed-in phone, added next,
        // is only a follower.
        server.bind(watch.deviceId, "34", account());
        addFollower(watch, phone);
        return watch;
    }

    /** Opens the watch's dashboard from Home, as its card does, and waits for the watch's layout. */
    private DashboardActivity open(Watch watch) throws Exception {
        // navigate captures the Intent that Home's navigator builds for the card, and launch
        // starts it, so the dashboard receives the same DeviceIdBundle extra it would get from
        // Home.
        DashboardActivity dashboard = launch(navigate(n -> n.navigateToDashboard(home, new DeviceIdBundle(watch.deviceId))));
        // getSnapPosition is -1 until the pager settles on a watch; waiting here means
        // watch-specific views are laid out before they are read.
        waitFor(() -> dashboard.getSnapPosition() != -1);
        return dashboard;
    }

    /** Waits for the screen's call to the watch service to come back. */
    private static void settle(BaseActivity screen) throws Exception {
        // Every tap helper calls this, so service-side state is compared only after the request
        // started by the tap has finished.
        waitFor(() -> !screen.getSpinnerLoading().isLoading());
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
     */
    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the same Switch so callers can check isChecked after the app has reacted; the cast
     * requires the screen to be a BaseActivity.
     */
    private static Switch flip(Activity screen, int id) throws Exception {
        Switch view = screen.findViewById(id);
        view.performClick();
        settle((BaseActivity) screen);
        return view;
    }

    /** An alarm the watch holds for today. */
    private static Watch.Alarm alarmToday(Watch watch) {
        // The alarm is written straight into the service's list with fixed values, so calling this
        // twice on one watch adds two alarms with the same id "8"; startDate is LocalDate.now() in
        // ISO form.
        Watch.Alarm alarm = new Watch.Alarm();
        alarm.id = "8";
        alarm.deviceId = watch.deviceId;
        alarm.alarmName = "Wake up";
        alarm.startDate = LocalDate.now().toString();
        alarm.endDate = "";
        alarm.alarmTime = "480";
        alarm.weekday = "0000000";
        watch.alarms.add(alarm);
        return alarm;
    }

    @Test
    public void kidWatchShowsZonesAlarmsStepsWifiAndFollowRequests() throws Exception {
        // All data is placed on the service before open(), so the dashboard's first load carries
        // every part checked below.
        Watch watch = watch("600", "3");
        Watch.SafeZone zone = new Watch.SafeZone();
        zone.id = "7";
        zone.deviceId = watch.deviceId;
        zone.lat = "40.4";
        zone.lng = "-3.7";
        zone.rad = "200";
        zone.label = "School";
        watch.safeZones.add(zone);
        alarmToday(watch);
        Watch.Wifi wifi = new Watch.Wifi();
        wifi.id = "9";
        wifi.deviceId = watch.deviceId;
        wifi.ssid = "HomeNet";
        wifi.state = "1";
        watch.wifis.add(wifi);
        watch.targetStep = 10000;
        // Steps are reported for today's date; only the first count, 4567, is checked, against
        // textTotalSteps.
        server.reportSteps(watch.deviceId, LocalDate.now().toString(), 4567, 3000, 120);
        // A second account binding the guarded watch leaves one pending request, which is the "1"
        // expected in textContactsRequests.
        server.bind(watch.deviceId, "34", account());

        DashboardActivity dashboard = open(watch);

        assertEquals("Lucas", text(dashboard, R.id.textTitle));
        assertTrue(shown(dashboard, R.id.textSchoolMode));
        assertFalse(shown(dashboard, R.id.textSendBeep));
        assertFalse(shown(dashboard, R.id.textTamper));
        // Only the zone list is waited for; the alarm and Wi-Fi lists are read right after it
        // without waiting.
        assertTrue(waitFor(() -> texts(dashboard.findViewById(R.id.recyclerSafetyZones)).contains("School")));
        assertTrue(texts(dashboard.findViewById(R.id.recyclerEvents)).contains("Wake up"));
        assertTrue(texts(dashboard.findViewById(R.id.recyclerWifi)).contains("HomeNet"));
        assertEquals("4567", text(dashboard, R.id.textTotalSteps));
        assertEquals("1", text(dashboard, R.id.textContactsRequests));
    }

    @Test
    public void layoutFollowsTypeModeAndRole() throws Exception {
        // The same service Watch is reused: each open() starts a new dashboard, which picks up the
        // mode changed just before it.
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

        // A second watch of another type on the same account; open() still starts from home, and
        // the DeviceIdBundle selects this watch.
        Watch x4 = boundWatch("606");
        assertFalse(shown(open(x4), R.id.textWifi));

        // On a watch the phone only follows, the actions panel, shutdown and primary action are
        // hidden, but Remove watch stays visible.
        DashboardActivity contact = open(followedWatch());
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
        // In the shutdown dialog, buttonDialogFirst sends shutdown and buttonDialogSecond, used in
        // the next test, sends reboot; commands lists each command the service accepted.
        dialog().findViewById(R.id.buttonDialogFirst).performClick();
        settle(dashboard);
        assertEquals("[shutdown]", watch.commands.toString());
        // The stub marks the watch off after shutdown.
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

        // With the watch off, the service refuses the reboot: the generic error dialog appears,
        // and commands still holds only the first reboot.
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
        // The beep is sent with 60, and the switch stays checked until the main looper advances 60
        // seconds, after which the app unchecks it by itself.
        Switch beep = flip(dashboard, R.id.switchSendBeep);
        assertEquals("[beep 60]", watch.commands.toString());
        assertTrue(beep.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(beep.isChecked());

        // When the watch is off, the call fails and the switch ends unchecked, with no second beep
        // recorded.
        watch.on = false;
        flip(dashboard, R.id.switchSendBeep);
        assertFalse(beep.isChecked());
        assertEquals("[beep 60]", watch.commands.toString());
    }

    @Test
    public void flashShinesForAMinute() throws Exception {
        Watch watch = watch("604", "2");
        // Flash is sent with the same 60 as beep, and the switch stays checked once the call
        // returns.
        assertTrue(flip(open(watch), R.id.switchSendFlash).isChecked());
        assertEquals("[flash 60]", watch.commands.toString());
    }

    @Test
    public void tamperForcesParkingAndParkingClearsTamper() throws Exception {
        // Traced through the asserts: from atsLss "1", parking starts checked; turning tamper on
        // stores "2" and keeps parking checked; turning parking off then stores "0" and unchecks
        // tamper.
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
        // Flipping the checked switch sends the opposite value, so the service's autoAnswer goes
        // from "1" to "0".
        flip(dashboard, R.id.switchAutoAnswer);
        assertEquals("0", watch.autoAnswer);
    }

    private static Watch.Contact contact(Watch watch, String phoneNumber) {
        // Linear search by phone number; null means the phone is no longer a contact of the watch,
        // which the removal tests assert.
        for (Watch.Contact contact : watch.contacts) if (contact.phoneNumber.equals(phoneNumber)) return contact;
        return null;
    }

    /** Taps Remove watch and confirms. */
    private static void removeWatch(DashboardActivity dashboard) throws Exception {
        click(dashboard, R.id.textRemoveWatch);
        // dialogRightButton confirms the removal; settle then waits for the call the confirmation
        // starts.
        dialog().findViewById(R.id.dialogRightButton).performClick();
        settle(dashboard);
    }

    /** Lets the "watch removed" countdown end; the dashboard then reloads the list, here empty. */
    private static void countdownClosesEmptyDashboard(DashboardActivity dashboard) throws Exception {
        // Five seconds of main-looper time let the countdown run out; the dashboard finishes only
        // after its reload, so isFinishing is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(dashboard::isFinishing);
    }

    /** Swipes the watch pager to this page and waits for the dashboard to take its watch. */
    private static void swipe(DashboardActivity dashboard, int position) throws Exception {
        ((RecyclerView) dashboard.findViewById(R.id.recyclerDevices)).smoothScrollToPosition(position);
        // smoothScrollToPosition only starts the scroll; the snap position changes once the pager
        // settles, and watch views must not be read before that.
        waitFor(() -> dashboard.getSnapPosition() == position);
    }

    @Test
    public void alarmSwitchRemoveAndResetActOnTheWatchSwipedTo() throws Exception {
        // The dashboard opens on the first watch, and every action below must reach the second;
        // the first's empty commands shows nothing went to the wrong watch.
        Watch noa = watch("600", "3");
        Watch truck = boundWatch("600");
        truck.name = "Truck";
        Watch.Alarm alarm = alarmToday(truck);
        DashboardActivity dashboard = open(noa);
        swipe(dashboard, 1);
        RecyclerView alarms = dashboard.findViewById(R.id.recyclerEvents);
        // Waits for the first alarm row of the swiped-to watch and clicks its switch; the service
        // records the alarm as off by setting on to "0".
        waitFor(() -> alarms.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.switchEvent).performClick();
        waitFor(() -> alarm.on.equals("0"));

        click(dashboard, R.id.textRemoveWatch);
        // The remove dialog names the watch it will remove, here the swiped-to one.
        assertTrue(texts(dialog().getWindow().getDecorView()).toString().contains("Truck"));
        dialog().findViewById(R.id.dialogRightButton).performClick();
        settle(dashboard);
        // As sole contact, confirming removal leads to a factory reset dialog, whose confirm sends
        // format to that watch.
        dialog().findViewById(R.id.dialogRightButton).performClick();
        settle(dashboard);
        assertEquals("[format]", truck.commands.toString());
        assertTrue(noa.commands.isEmpty());
    }

    @Test
    public void swipedToWatchShowsNoAlarmsOrBadgeOfThePreviousOne() throws Exception {
        Watch lucas = watch("600", "3");
        alarmToday(lucas);
        server.bind(lucas.deviceId, "34", account());
        // Three watches are set up so that the swipes land first on a watch with no pending
        // requests and then on one with no alarms.
        followedWatch();
        boundWatch("600");
        DashboardActivity dashboard = open(lucas);
        assertEquals("1", text(dashboard, R.id.textContactsRequests));
        swipe(dashboard, 1);
        // The first watch's badge must disappear when the pager moves; a stale one would still
        // read "1".
        assertFalse(shown(dashboard, R.id.textContactsRequests));

        swipe(dashboard, 2);
        // An empty alarm list on the third watch shows the first watch's alarm was not carried
        // over.
        assertEquals(0, ((RecyclerView) dashboard.findViewById(R.id.recyclerEvents)).getAdapter().getItemCount());
    }

    @Test
    public void followerRemovesWatch() throws Exception {
        // Signs in directly because followedWatch, unlike watch(), does not set home.
        home = signIn();
        Watch watch = followedWatch();
        DashboardActivity dashboard = open(watch);
        removeWatch(dashboard);
        // Leaving as a follower deletes only this phone's contact entry.
        assertNull(contact(watch, phone));
        countdownClosesEmptyDashboard(dashboard);
    }

    @Test
    public void guardianLeavesWhenAnotherGuardianRemains() throws Exception {
        Watch watch = watch("600", "3");
        // Making the follower a second admin lets the guardian leave without the reset or
        // hand-over flows of the next two tests.
        String other = addFollower(watch, account());
        contact(watch, other).isAdmin = "1";
        DashboardActivity dashboard = open(watch);
        removeWatch(dashboard);
        assertNull(contact(watch, phone));
        assertEquals("1", contact(watch, other).isAdmin);
    }

    @Test
    public void soleContactFactoryResetsWatch() throws Exception {
        Watch watch = watch("600", "3");
        DashboardActivity dashboard = open(watch);
        removeWatch(dashboard);
        // The title is checked so that the reset is confirmed and not some other dialog.
        AlertDialog reset = dialog();
        assertEquals(app.getString(R.string.alert_factoryReset_title), text(reset.getWindow().getDecorView(), R.id.dialogTitle));
        reset.findViewById(R.id.dialogRightButton).performClick();
        settle(dashboard);
        assertEquals("[format]", watch.commands.toString());
        // After format, the service holds no contacts for the watch.
        assertTrue(watch.contacts.isEmpty());
        countdownClosesEmptyDashboard(dashboard);
    }

    @Test
    public void soleGuardianHandsRoleToContactWithAccountThenLeaves() throws Exception {
        Watch watch = watch("600", "3");
        // Added only to the watch's contact list, without an account on the service, so it cannot
        // become guardian.
        Watch.Contact grandma = new Watch.Contact();
        grandma.id = newPhone();
        grandma.corName = "Grandma";
        grandma.countryCode = "34";
        grandma.phoneNumber = newPhone();
        watch.contacts.add(grandma);
        // The follower has an account but is not an admin, so this phone is the sole guardian, and
        // removal asks to hand the role over first.
        String other = addFollower(watch, account());
        DashboardActivity dashboard = open(watch);
        removeWatch(dashboard);
        // Removal starts SetGuardianActivity; the Intent is kept so that the screen's result can
        // be matched to it later.
        Intent request = waitFor(this::nextStarted);
        SetGuardianActivity guardian = launch(request);
        RecyclerView list = guardian.findViewById(R.id.recyclerContacts);

        // Picking the contact without an account shows the no-account message and leaves the save
        // button disabled.
        row(list, grandma.phoneNumber).performClick();
        assertEquals(app.getString(R.string.contacts_newGuardian_noaccount), text(dialog().getWindow().getDecorView(), R.id.dialogText));
        assertFalse(guardian.findViewById(R.id.buttonSetGuardian).isEnabled());

        row(list, other).performClick();
        click(guardian, R.id.buttonSetGuardian);
        settle(guardian);
        assertEquals("1", contact(watch, other).isAdmin);
        // Five seconds on the main looper let the guardian screen finish on its own after the role
        // change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(guardian.isFinishing());
        // The result is handed to the dashboard by hand, copied from the finished
        // SetGuardianActivity; the dashboard then completes its own removal.
        shadowOf(dashboard).receiveResult(request, shadowOf(guardian).getResultCode(), shadowOf(guardian).getResultIntent());
        settle(dashboard);
        assertNull(contact(watch, phone));
        assertEquals("1", contact(watch, other).isAdmin);
    }

    private static View row(RecyclerView list, String phoneNumber) throws Exception {
        // Only rows currently laid out are searched; returning null keeps waitFor polling until a
        // row with the number is bound.
        return waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(phoneNumber)) return list.getChildAt(i);
            }
            return null;
        });
    }

    @Test
    public void showsWatchQr() throws Exception {
        Watch watch = watch("600", "3");
        // imageSecondaryAction opens the QR screen; follow is given the class expected for the
        // screen that tap starts.
        click(open(watch), R.id.imageSecondaryAction);
        InfoQrActivity qr = follow(InfoQrActivity.class);
        // The cast requires the ImageView to hold a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.imageQR)).getDrawable()).getBitmap();
        // getPixels fills one int per pixel, row by row, with a stride equal to the width, which
        // is the layout RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer thresholds the luminance, and QRCodeReader throws if it finds no code,
        // so an unreadable image fails the test instead of yielding null.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The decoded text must be the fixed prefix followed by the watch's qr value.
        assertEquals("http://start.qrcode.example?qr=" + watch.qr, text);
    }

    @Test
    public void editsWatchNameAndPictureButNotToBlank() throws Exception {
        Watch watch = watch("600", "3");
        click(open(watch), R.id.imagePrimaryAction);
        EditDeviceActivity edit = follow(EditDeviceActivity.class);
        assertEquals("Lucas", text(edit, R.id.editDeviceName));
        // A name of only spaces counts as blank and disables save; typing a real name re-enables
        // it.
        type(edit, R.id.editDeviceName, "  ");
        assertFalse(edit.findViewById(R.id.buttonSave).isEnabled());
        type(edit, R.id.editDeviceName, "Mia");

        // The picture sheet is a fragment; the loop returns textCamera from the first fragment
        // that has a view, and null until one does.
        click(edit, R.id.imageDevice);
        waitFor(() -> {
            for (Fragment sheet : edit.getSupportFragmentManager().getFragments()) {
                if (sheet.getView() != null) return sheet.getView().<View>findViewById(R.id.textCamera);
            }
            return null;
        }).performClick();
        // Intents with a component are app screens and are launched so the flow can go on; the
        // first one without a component is the implicit camera request, which is returned.
        Intent capture = waitFor(() -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) launch(intent);
            return intent != null && intent.getComponent() == null ? intent : null;
        });
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera result is faked as a 40×40 red bitmap in the "data" extra, the key
        // ACTION_IMAGE_CAPTURE uses for its thumbnail.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        click(edit, R.id.buttonSave);
        waitFor(edit::isFinishing);
        assertEquals("Mia", watch.name);
        // A non-empty iconUrl on the service shows the picture was uploaded along with the new
        // name.
        assertFalse(watch.iconUrl.isEmpty());
    }

    @Test
    public void tracksWatchLive() throws Exception {
        Watch watch = watch("600", "3");
        // A location reported before opening gives the tracking map its first marker.
        server.reportLocation(watch.deviceId, 40.41, -3.70, 20, "gps", "Calle Mayor");
        DashboardActivity dashboard = open(watch);
        click(dashboard, R.id.textTracking);
        // Confirming the tracking dialog starts TrackingActivity.
        dialog().findViewById(R.id.dialogRightButton).performClick();
        TrackingActivity tracking = follow(TrackingActivity.class);
        settle(tracking);
        assertEquals("300", text(tracking, R.id.textExpireIn));
        // A one-element array lets the later map callback hand the GoogleMap back to the test.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) tracking.getSupportFragmentManager().findFragmentById(R.id.mapTracking)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null && map[0].getMarkers().size() == 1);
        assertEquals(40.41, map[0].getMarkers().get(0).getPosition().latitude, 1e-9);

        // The newer report arrives through deliver(); the map must move its single marker rather
        // than add a second.
        server.reportLocation(watch.deviceId, 40.42, -3.71, 20, "gps", "Plaza Mayor");
        deliver();
        waitFor(() -> map[0].getMarkers().size() == 1 && map[0].getMarkers().get(0).getPosition().latitude == 40.42);
    }
}
