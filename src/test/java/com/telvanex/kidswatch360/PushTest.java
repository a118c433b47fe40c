/*
 * Checks how the app handles pushes. The stub service raises events such as zone crossings,
 * tamper, SOS, low power, chat and mode requests, and deliver() hands the resulting messages to
 * the app. The tests then look for an alert dialog, a system notification, a local broadcast, a
 * started screen, or a row in the app's SQLite database. Each test begins from kidWatch, with Home
 * visible and one bound watch named so that alert texts can be rebuilt from string resources.
 * After leaveApp, the same events appear as notifications instead of dialogs.
 */
package com.telvanex.kidswatch360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.presentation.chat.ChatActivity;
import com.telvanex.kidswatch360.presentation.dashboard.editdevice.DeviceBundle;
import com.telvanex.kidswatch360.presentation.grantmodechange.GrantModeChangeActivity;
import com.telvanex.kidswatch360.presentation.home.HomeActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import stubs.watchservice.Watch;

/** Pushes as the Firebase client hands them to the app's messaging service. */
public class PushTest extends AppTest {
    /**
     * Kept so that the broadcast test can wait for this Home's first load before opening Home
     * again.
     */
    private HomeActivity home;
    private Watch watch;

    @Before
    public void kidWatch() throws Exception {
        home = signIn();
        watch = boundWatch("600");
        watch.name = "Leo";
    }

    /** Waits for an alert with this title and text, and returns it. */
    private AlertDialog alert(int title, int text, Object... args) throws Exception {
        // The expected title and text are joined by ": " and compared with the same join of each
        // dialog's views, so both parts must match.
        String shown = app.getString(title) + ": " + app.getString(text, args);
        return waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Dialogs without a dialogText view, or no longer showing, are skipped.
                if (dialog.isShowing() && dialog.findViewById(R.id.dialogText) != null && shown.equals(
                        text(dialog.getWindow().getDecorView(), R.id.dialogTitle) + ": " + text(dialog.getWindow().getDecorView(), R.id.dialogText))) {
                    return (AlertDialog) dialog;
                }
            }
            return null;
        });
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private List<String> storedMessages() {
        List<String> messages = new ArrayList<>();
        // Opens the app's database file directly and lists every MessageEntity row as type, sender
        // and message joined by spaces; try-with-resources closes the cursor and then the
        // database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("telvanex.db").getPath(), null, 0);
             Cursor cursor = db.rawQuery("SELECT type, sender, message FROM MessageEntity", null)) {
            while (cursor.moveToNext()) messages.add(cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getString(2));
        }
        return messages;
    }

    @Test
    public void alertsWhileAScreenIsVisibleShowTheirDialogs() throws Exception {
        // A report at the zone's centre followed by one a full degree of latitude away, far beyond
        // its 200-metre radius, makes the service push an arrival and then a departure.
        Watch.SafeZone zone = new Watch.SafeZone();
        zone.id = "1";
        zone.lat = "40.0";
        zone.lng = "-3.0";
        zone.rad = "500";
        zone.label = "School";
        watch.safeZones.add(zone);
        server.reportLocation(watch.deviceId, 40.0, -3.0, 10, "1", "Main St");
        deliver();
        alert(R.string.dashboard_label_safetyZones, R.string.alert_arrive_description, "Leo", "School");
        server.reportLocation(watch.deviceId, 41.0, -3.0, 10, "1", "Far St");
        deliver();
        alert(R.string.dashboard_label_safetyZones, R.string.alert_leave_description, "Leo", "School");
        // atsLss is set to "2" before tamper, the value the dashboard stores when tamper is turned
        // on.
        watch.atsLss = "2";
        server.tamper(watch.deviceId);
        deliver();
        alert(R.string.alert_tamper_title, R.string.alert_tamper_description, "Leo");

        // A watch guarded by a new account, which this phone asks to follow; accepting it sends
        // the follow-accepted push.
        String guardian = newPhone();
        server.registerAccount("34", guardian, "secret1");
        Watch followed = server.makeWatch("QR" + guardian, "600", "86" + guardian + "12345");
        server.bind(followed.deviceId, "34", guardian);
        server.bind(followed.deviceId, "34", phone);
        server.acceptFollow(followed.deviceId, "34", phone);
        deliver();
        alert(R.string.alert_followRequestAccepted_title, R.string.alert_followRequestAccepted_description);
        // With Home visible, all of these became dialogs, so no notification was posted.
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void sosIsStoredAndItsAlertOpensTheChat() throws Exception {
        server.sos(watch.deviceId);
        deliver();
        // The right button of the SOS alert opens the chat for that watch.
        alert(R.string.alert_sos_title, R.string.alert_sos_description, "Leo").findViewById(R.id.dialogRightButton).performClick();
        Intent chat = waitFor(this::nextStarted);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(watch.deviceId, ((DeviceBundle) chat.getSerializableExtra("device")).getDevice().getDeviceId());
        // The SOS is also stored as one chat_text message from the watch.
        assertEquals(List.of("chat_text " + watch.deviceId + " test"), storedMessages());
    }

    @Test
    public void inTheBackgroundAlertsAndChatBecomeNotificationsThatOpenTheirScreen() throws Exception {
        // Once the app is in the background, each event becomes a notification.
        leaveApp();
        watch.atsLss = "2";
        server.tamper(watch.deviceId);
        server.lowPower(watch.deviceId, 9);
        server.watchMessage(watch.deviceId, "chat_text", "Hi", null, 0);
        deliver();
        Map<String, Notification> shown = new HashMap<>();
        // Notifications are keyed by title, so the set check below tests which kinds were posted,
        // not how many of each.
        for (Notification notification : notifications()) shown.put(notification.extras.getString(Notification.EXTRA_TITLE), notification);
        String tamper = app.getString(R.string.notification_title_tamper);
        String chatTitle = app.getString(R.string.notification_title_chat);
        assertEquals(Set.of(tamper, app.getString(R.string.notification_title_lowbattery), chatTitle), shown.keySet());
        assertEquals(List.of("chat_text " + watch.deviceId + " Hi"), storedMessages());
        // Launching the tamper notification's saved Intent brings up a screen showing the tamper
        // alert.
        launch(shadowOf(shown.get(tamper).contentIntent).getSavedIntent());
        alert(R.string.alert_tamper_title, R.string.alert_tamper_description, "Leo");
        Intent chat = shadowOf(shown.get(chatTitle).contentIntent).getSavedIntent();
        assertEquals(watch.deviceId, ((DeviceBundle) chat.getSerializableExtra("device")).getDevice().getDeviceId());
        launch(chat);
    }

    @Test
    public void eachAlertNotificationOpensItsOwnAlert() throws Exception {
        leaveApp();
        watch.atsLss = "2";
        server.tamper(watch.deviceId);
        server.sos(watch.deviceId);
        deliver();
        Map<String, Notification> shown = new HashMap<>();
        for (Notification notification : notifications()) shown.put(notification.extras.getString(Notification.EXTRA_TITLE), notification);
        // send() starts the screen through Robolectric, which records the Intent; nextStarted
        // takes it and launch opens the screen with its alert.
        shown.get(app.getString(R.string.notification_title_sos)).contentIntent.send();
        launch(waitFor(this::nextStarted));
        alert(R.string.alert_sos_title, R.string.alert_sos_description, "Leo");
        // The second notification must open the tamper alert rather than the SOS one, so each
        // notification leads to its own alert.
        shown.get(app.getString(R.string.notification_title_tamper)).contentIntent.send();
        launch(waitFor(this::nextStarted));
        alert(R.string.alert_tamper_title, R.string.alert_tamper_description, "Leo");
    }

    @Test
    public void chatWhileOpenAndLocationUpdatesAreBroadcast() throws Exception {
        // Records every local broadcast of the three actions, in arrival order.
        List<Intent> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter("chat");
        filter.addAction("location_update");
        filter.addAction("tracking");
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);
        // With the chat flag set in the app's disk store, the chat message is broadcast and no
        // notification is posted.
        new DiskDataStore(app).putBoolean("isChatActive", true);
        server.watchMessage(watch.deviceId, "chat_text", "Hi", null, 0);
        deliver();
        assertEquals("chat", received.get(0).getAction());

        // Home's first load ends before Home opens again and loads the watch, whose location pushes then arrive.
        waitFor(() -> !this.home.getSpinnerLoading().isLoading());
        HomeActivity home = launch(navigate(n -> n.navigateToHomeActivity(this.home)));
        RecyclerView cards = home.findViewById(R.id.recyclerDevicesHome);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        server.lowPower(watch.deviceId, 50);
        // A low-power push is taken from the service and rewritten as location_update; the three
        // copies delivered differ only in the reason field.
        String content = server.takePushes("34", phone).get(0).get("content").replace("\"low_power\"", "\"location_update\"");
        // Of the copies with reasons 1, 11 and the original 0, the check below expects exactly two
        // broadcasts after chat: location_update, then tracking.
        deliver(List.of(Map.of("content", content.replace("\"reason\":0", "\"reason\":1")),
                Map.of("content", content.replace("\"reason\":0", "\"reason\":11")), Map.of("content", content)));
        assertEquals(List.of("chat", "location_update", "tracking"), received.stream().map(Intent::getAction).collect(Collectors.toList()));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void modeChangeRequestApprovedThenDenied() throws Exception {
        // The service pushes a request to change the watch to mode "4", which opens
        // GrantModeChangeActivity.
        server.requestModeChange(watch.deviceId, "4");
        deliver();
        GrantModeChangeActivity grant = follow(GrantModeChangeActivity.class);
        while (nextStarted() != null) ;
        // One second of main-looper time lets the alert appear on the grant screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        alert(R.string.alert_changeMode_title, R.string.alert_changeMode_description, "Leo", app.getString(R.string.common_label_pet))
                .findViewById(R.id.dialogRightButton).performClick();
        waitFor(grant::isFinishing);
        assertEquals("4", watch.mode);

        // A second request, refused with the left button, leaves the mode at "4" and clears
        // expectMode.
        server.requestModeChange(watch.deviceId, "1");
        deliver();
        GrantModeChangeActivity deny = follow(GrantModeChangeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        alert(R.string.alert_changeMode_title, R.string.alert_changeMode_description, "Leo", app.getString(R.string.common_label_cycle))
                .findViewById(R.id.dialogLeftButton).performClick();
        waitFor(deny::isFinishing);
        assertEquals("4", watch.mode);
        assertEquals("", watch.expectMode);
    }
}
