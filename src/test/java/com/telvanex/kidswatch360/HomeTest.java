/*
 * Checks Home against the stub watch service. Watches are added on the service after sign-in, and
 * then Home is opened again so its load picks them up. The tests read the card list, the Google
 * map's markers, circles and camera, and the dialogs and toasts. map() and card() both poll
 * through waitFor because the map and card views arrive asynchronously. Pushes the service sends
 * to this phone are taken from it and passed to the app with deliver.
 */
package com.telvanex.kidswatch360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.iid.FirebaseInstanceId;
import com.telvanex.kidswatch360.presentation.home.HomeActivity;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import stubs.watchservice.Account;
import stubs.watchservice.Watch;

/** The watches on Home's map and cards, refreshing a location, calling, map controls, push token. */
public class HomeTest extends AppTest {

    /**
     * getMapAsync calls back later, so the map is held in an AtomicReference, and waitFor polls
     * until it is set.
     */
    private static GoogleMap map(HomeActivity home) throws Exception {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        return waitFor(map::get);
    }

    /** Signs in and waits for Home to load the account's (no) watches. */
    private HomeActivity emptyHome() throws Exception {
        HomeActivity home = signIn();
        // viewAddDevice is shown when the account has no watches, so its display marks the end of
        // the first load.
        waitFor(() -> home.findViewById(R.id.viewAddDevice).isShown());
        return home;
    }

    /** Opens Home again, as the app does after binding (a new task: the old Home goes). */
    private HomeActivity reopen(HomeActivity from) throws Exception {
        // navigate captures the Intent Home builds to reopen itself; launching it gives a new Home
        // that loads the watches added since.
        return launch(navigate(n -> n.navigateToHomeActivity(from)));
    }

    /** The card at this position, once laid out. */
    private View card(HomeActivity home, int position) throws Exception {
        RecyclerView cards = home.findViewById(R.id.recyclerDevicesHome);
        return waitFor(() -> {
            // Null until the RecyclerView binds that position, which keeps waitFor polling.
            RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    private Watch locatedWatch(double lat, double lng, String addr) throws Exception {
        Watch watch = boundWatch("600");
        // Reported before Home is reopened, so the location is part of that load.
        server.reportLocation(watch.deviceId, lat, lng, 50, "gps", addr);
        return watch;
    }

    /** Delivers the pushes the service sent to this phone, as the host does, on its own thread. */
    private void deliverPushes() throws Exception {
        List<Map<String, String>> pushes = waitFor(() -> {
            // An empty list is mapped to null, so waitFor keeps polling until at least one push
            // has been sent.
            List<Map<String, String>> sent = server.takePushes("34", phone);
            return sent.isEmpty() ? null : sent;
        });
        deliver(pushes);
    }

    @Test
    public void homeShowsAddDeviceThenEveryWatchWithMarkerAndAlerts() throws Exception {
        HomeActivity start = emptyHome();
        Watch one = locatedWatch(41.38, 2.17, "Rambla 1");
        Watch two = locatedWatch(40.41, -3.70, "Gran Via 2");
        two.name = "Ana";
        // The SOS makes the reopened Home show the unseen-alerts dialog naming the watch.
        server.sos(two.deviceId);

        HomeActivity home = reopen(start);
        assertEquals(List.of("Important messages", "These watches have alerts you have not seen.", "Ana", "SOS alert", "OK"),
                texts(dialogSaying("Important messages").getWindow().getDecorView()));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recyclerDevicesHome)).getAdapter().getItemCount());
        // The card text is matched exactly, including its empty trailing parts.
        assertTrue(texts(card(home, 0)).contains("Near Rambla 1, , , "));
        GoogleMap map = map(home);
        assertEquals(List.of(new LatLng(41.38, 2.17), new LatLng(40.41, -3.70)),
                map.getMarkers().stream().map(Marker::getPosition).collect(java.util.stream.Collectors.toList()));
        assertEquals(2, map.getCircles().size());
        // The camera centres on the first watch in the list.
        assertEquals(new LatLng(41.38, 2.17), map.getCameraPosition().target);
    }

    @Test
    public void failedLoadShowsRetryDialogThatLoadsAgain() throws Exception {
        HomeActivity start = emptyHome();
        // With the service stopped, Home's load fails; the right button retries, which fails again
        // and shows a new dialog, so the two must be different objects.
        server.stop();
        reopen(start);
        AlertDialog failed = dialogSaying(app.getString(R.string.alert_common_genericError));
        failed.findViewById(R.id.dialogRightButton).performClick();
        assertNotSame(failed, dialogSaying(app.getString(R.string.alert_common_genericError)));
    }

    @Test
    public void refreshMovesTheWatchWhenItsLocationArrives() throws Exception {
        HomeActivity start = emptyHome();
        Watch watch = locatedWatch(41.38, 2.17, "Rambla 1");
        HomeActivity home = reopen(start);
        // The new location is on the service before the refresh tap, and reaches the card through
        // the push delivered next.
        server.reportLocation(watch.deviceId, 41.40, 2.20, 30, "gps", "Diagonal 3");
        card(home, 0).findViewById(R.id.imageTrackingHome).performClick();
        deliverPushes();
        assertTrue(texts(card(home, 0)).contains("Near Diagonal 3, , , "));
    }

    @Test
    public void refreshShowsErrorOnCode1018AndOnTimeout() throws Exception {
        HomeActivity start = emptyHome();
        Watch watch = locatedWatch(41.38, 2.17, "Rambla 1");
        HomeActivity home = reopen(start);
        View error = home.findViewById(R.id.viewRefreshError);
        // A watch that is off makes the refresh fail, which shows viewRefreshError.
        watch.on = false;
        card(home, 0).findViewById(R.id.imageTrackingHome).performClick();
        waitFor(error::isShown);

        watch.on = true;
        click(home, R.id.buttonRefreshError);
        waitFor(() -> !error.isShown());
        // Refreshing a watch that is on hides the error; with no push delivered, 61 seconds of
        // main-looper time bring the error back as a timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(error.isShown());
    }

    @Test
    public void callOpensTheDialerWithTheWatchNumber() throws Exception {
        HomeActivity start = emptyHome();
        Watch watch = locatedWatch(41.38, 2.17, "Rambla 1");
        watch.countryCode = "34";
        watch.phoneNumber = "611222333";
        card(reopen(start), 0).findViewById(R.id.textCall).performClick();
        // The dialer number is "+" with the country code followed by the phone number.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+34611222333", dial.getDataString());
    }

    @Test
    public void mapTypeTogglesAndCentresOnThePhone() throws Exception {
        HomeActivity start = emptyHome();
        click(start, R.id.imageCenterMap);
        // Without a last known fix for the phone, the centre button only shows this toast.
        assertEquals("No location found", ShadowToast.getTextOfLatestToast());

        Location phoneFix = new Location(LocationManager.GPS_PROVIDER);
        phoneFix.setLatitude(43.26);
        phoneFix.setLongitude(-2.93);
        phoneFix.setTime(System.currentTimeMillis());
        // The shadow LocationManager returns this fix as the GPS last known location for the Home
        // opened next.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, phoneFix);
        locatedWatch(41.38, 2.17, "Rambla 1");
        HomeActivity home = reopen(start);
        GoogleMap map = map(home);
        // Waits for the watch marker, so the map has loaded before the centre button moves its
        // camera.
        waitFor(() -> !map.getMarkers().isEmpty());
        click(home, R.id.imageCenterMap);
        assertEquals(new LatLng(43.26, -2.93), map.getCameraPosition().target);

        // Each click toggles between satellite and normal.
        click(home, R.id.imageSatelliteMap);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        click(home, R.id.imageSatelliteMap);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
    }

    @Test
    public void homeSendsThisPhonesPushTokenToTheService() throws Exception {
        emptyHome();
        // The token comes from the Firebase instance in the test runtime; Home sends it along with
        // the device's manufacturer, model and OS release.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        Account account = server.account("34", phone);
        waitFor(() -> token.equals(account.fcmToken));
        assertEquals(Build.MANUFACTURER, account.manufacturer);
        assertEquals(Build.MODEL, account.model);
        assertEquals(Build.VERSION.RELEASE, account.osVer);
    }
}
