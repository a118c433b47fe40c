/*
 * Drives the watch-binding screens against the test server. Home's add-device entry leads to the
 * tutorial, and the tutorial leads to the scanner. A QR code shown to the scanner's camera then
 * leads to the SIM-number screen, straight to Home, or to an error dialog. scanner() leaves the
 * camera surface in the surface field, and closeCamera() destroys it and clears the camera frame
 * after each test. Watches come from the server through newWatch or boundWatch, and assertions
 * read the server's watch record after the app has acted.
 */
package com.telvanex.kidswatch360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.presentation.bind.BindingTutorialActivity;
import com.telvanex.kidswatch360.presentation.bind.manual.ManualBindActivity;
import com.telvanex.kidswatch360.presentation.bind.scan.ScanActivity;
import com.telvanex.kidswatch360.presentation.changesim.ChangeSimActivity;
import com.telvanex.kidswatch360.presentation.changesim.ChangeSimBundle;
import com.telvanex.kidswatch360.presentation.home.HomeActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import stubs.camera.CameraFrame;
import stubs.watchservice.Watch;

/** The binding tutorial, scanning a watch's QR code, binding it, its SIM number, manual binding. */
public class BindTest extends AppTest {
    /**
     * Set only by scanner(); tests that never open the scanner leave it null, which closeCamera
     * checks before using it.
     */
    private ShadowSurfaceView.FakeSurfaceHolder surface;

    /** Leaving the scanner destroys its surface, which stops the camera. */
    @After
    public void closeCamera() {
        // Clears the frame so the next test's camera starts with nothing to decode.
        CameraFrame.show(null);
        if (surface != null) for (SurfaceHolder.Callback callback : surface.getCallbacks()) callback.surfaceDestroyed(surface);
    }

    /** Signs in and waits for Home to show "add device", as an account without watches sees it. */
    private HomeActivity emptyHome() throws Exception {
        HomeActivity home = signIn();
        waitFor(() -> home.findViewById(R.id.viewAddDevice).isShown());
        return home;
    }

    /** Opens the scanner from Home's "add device" and the tutorial; its surface appears and the camera starts. */
    private ScanActivity scanner() throws Exception {
        click(emptyHome(), R.id.buttonAddDevice);
        click(follow(BindingTutorialActivity.class), R.id.buttonScanCode);
        ScanActivity scan = follow(ScanActivity.class);
        // Robolectric's SurfaceView has no real surface, so the test calls surfaceCreated on each
        // registered callback itself; without this the scanner would not start its camera.
        surface = shadowOf((SurfaceView) scan.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) callback.surfaceCreated(surface);
        nextStarted();
        return scan;
    }

    /** Puts a QR code of this text in front of the camera. */
    private static void show(String text) throws Exception {
        // Each cell of the 240 by 240 matrix becomes one pixel, black where the cell is set and
        // white elsewhere, so the frame holds the code with no scaling.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        CameraFrame.show(picture);
    }

    private Watch newWatch(String deviceType) {
        // The QR value and the third argument are built from newPhone values with fixed prefixes
        // and a fixed suffix; deviceType picks which kind of watch the server reports.
        return server.makeWatch("QR" + newPhone(), deviceType, "86" + newPhone() + "12345");
    }

    @Test
    public void tutorialSkipsToHomeAndGreetsAfterRegistering() throws Exception {
        click(emptyHome(), R.id.buttonAddDevice);
        BindingTutorialActivity tutorial = follow(BindingTutorialActivity.class);
        // Before any action the tutorial shows no open dialog; the greeting appears only when the
        // screen is opened with fromRegister set.
        assertTrue(ShadowAlertDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        click(tutorial, R.id.textAction);
        follow(HomeActivity.class);

        // Opening the tutorial again with fromRegister true must show the completed alert.
        Bundle fromRegister = new Bundle();
        fromRegister.putBoolean("fromRegister", true);
        launch(navigate(n -> n.navigateToBindingTutorialActivity(tutorial, fromRegister)));
        dialogSaying(app.getString(R.string.alert_completed_title));
    }

    @Test
    public void scannedWatchWithoutSimAsksItsNumberThenBinds() throws Exception {
        // A new watch has no SIM number, so the scan leads to the SIM screen instead of Home; both
        // country pickers and both number fields are filled alike before the button binds.
        Watch watch = newWatch("600");
        scanner();
        show(watch.qrText);
        ChangeSimActivity sim = follow(ChangeSimActivity.class);
        pickCountry(sim, R.id.textInputCountry, "33");
        pickCountry(sim, R.id.textInputConfirmCountry, "33");
        type(sim, R.id.editPhoneNumber, "611000111");
        type(sim, R.id.editConfirmPhone, "611000111");
        click(sim, R.id.buttonChangeSim);
        follow(HomeActivity.class);
        // The server's watch now holds the entered number, and the signed-in account is its first
        // contact with isAdmin "1".
        assertEquals("33 611000111", watch.countryCode + " " + watch.phoneNumber);
        assertEquals("1", watch.contacts.get(0).isAdmin);
        assertEquals(phone, watch.contacts.get(0).phoneNumber);
    }

    @Test
    public void scannedLinkWithoutTypeAsksTheSimNumberToo() throws Exception {
        Watch watch = newWatch("600");
        scanner();
        // A link that carries only the QR value as its qr parameter still opens the SIM screen,
        // and the bundle passed on has an empty getT() value.
        show("https://bind.vendor.example/?qr=" + watch.qr);
        assertEquals("", ((ChangeSimBundle) follow(ChangeSimActivity.class).getIntent().getSerializableExtra(ChangeSimActivity.CHANGE_SIM_BUNDLE)).getT());
    }

    @Test
    public void scannedWatchWithSimBindsAtOnce() throws Exception {
        Watch watch = newWatch("604");
        // With a number already on the watch, scanning skips the SIM screen, binds at once and
        // stores the watch's id under preferenceDeviceId.
        watch.countryCode = "34";
        watch.phoneNumber = "611000222";
        scanner();
        show(watch.qrText);
        follow(HomeActivity.class);
        assertEquals(phone, watch.contacts.get(0).phoneNumber);
        assertEquals(watch.deviceId, new DiskDataStore(app).getString("preferenceDeviceId"));
    }

    @Test
    public void scanRefusesLinkedWatchThenXgo2Watch() throws Exception {
        ScanActivity scan = scanner();
        // A watch already bound to another account is refused with scan_state_error3; the dialog's
        // right button dismisses it and the scanner reads the next frame.
        show(boundWatch("600").qrText);
        dialogSaying(app.getString(R.string.scan_state_error3)).findViewById(R.id.dialogRightButton).performClick();

        // A type "608" watch is refused as unknown; the right button returns to Home, and the
        // watch gets no contacts, so it was not bound.
        Watch xgo2 = newWatch("608");
        show(xgo2.qrText);
        dialogSaying(app.getString(R.string.alert_unknown_device)).findViewById(R.id.dialogRightButton).performClick();
        follow(HomeActivity.class);
        assertTrue(xgo2.contacts.isEmpty());
    }

    @Test
    public void changeSimRefusesDifferentConfirmationThenSaves() throws Exception {
        HomeActivity home = emptyHome();
        Watch watch = boundWatch("600");
        // Starts the SIM screen with a bundle holding only the watch's QR value; only the confirm
        // country is picked here.
        ChangeSimActivity sim = launch(navigate(n -> n.navigateToChangeSim(home, new ChangeSimBundle(watch.qr, "", "", false))));
        pickCountry(sim, R.id.textInputConfirmCountry, "34");
        type(sim, R.id.editPhoneNumber, "622000333");
        // The confirmation differs in its last digit, so the confirm field shows the mismatch
        // error and the watch's number stays empty.
        type(sim, R.id.editConfirmPhone, "622000334");
        click(sim, R.id.buttonChangeSim);
        assertEquals(app.getString(R.string.error_validation_phonesCodesMatch),
                ((TextInputLayout) sim.findViewById(R.id.textInputConfirmPhone)).getError().toString());
        assertEquals("", watch.phoneNumber);

        type(sim, R.id.editConfirmPhone, "622000333");
        click(sim, R.id.buttonChangeSim);
        dialogSaying(app.getString(R.string.alert_changeSim_title));
        assertEquals("34 622000333", watch.countryCode + " " + watch.phoneNumber);
        // After the saved dialog the screen closes without further input; five seconds on the main
        // looper is enough for that here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(sim.isFinishing());
    }

    @Test
    public void manualBindScreenOnlyGoesBack() throws Exception {
        HomeActivity home = emptyHome();
        Activity manual = launch(navigate(n -> n.navigateToManualBindActivity(home)));
        assertTrue(manual instanceof ManualBindActivity);
        // The navigation icon is the only action tested; tapping it finishes the screen.
        click(manual, R.id.imageNavigation);
        assertTrue(manual.isFinishing());
    }
}
