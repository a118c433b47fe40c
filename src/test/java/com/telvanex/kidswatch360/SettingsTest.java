/*
 * Drives the account settings pages end to end under Robolectric: each test signs in, taps through
 * the real activities, and checks both the screens and what the test server stored for the account
 * keyed by "34" and the test phone. The helpers settings() and editAccount() chain sign-in, the
 * settings icon and the edit link, so each test starts on the page it needs. For the avatar,
 * chooseOption opens the picture sheet, and nextOutside finds the camera or gallery intent, whose
 * result is handed back with receiveResult as Android would. Saves are checked on the server only
 * after the edit screen is finishing, so the request has been made before the assertion runs.
 */
package com.telvanex.kidswatch360;

import static com.telvanex.kidswatch360.AccountTest.error;
import static com.telvanex.kidswatch360.AccountTest.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.telvanex.kidswatch360.data.api.utils.ApiEncryptionKt;
import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.presentation.dashboard.DashboardActivity;
import com.telvanex.kidswatch360.presentation.dashboard.DeviceIdBundle;
import com.telvanex.kidswatch360.presentation.login.LoginActivity;
import com.telvanex.kidswatch360.presentation.settings.SettingsActivity;
import com.telvanex.kidswatch360.presentation.settings.changepassword.ChangePasswordActivity;
import com.telvanex.kidswatch360.presentation.settings.editaccount.EditAccountActivity;
import com.telvanex.kidswatch360.presentation.settings.editaccount.optionsimage.OptionsImageDialogFragment;
import com.telvanex.kidswatch360.presentation.webview.WebViewActivity;
import com.telvanex.kidswatch360.presentation.welcome.WelcomeActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import stubs.watchservice.Account;
import stubs.watchservice.Watch;

/** Settings and its pages: my account, my watches, name, avatar, password, logging out. */
public class SettingsTest extends AppTest {

    /**
     * Opens Settings from a fresh sign-in and returns only once the phone number text is filled
     * in, so callers can read the account fields and click at once.
     */
    private SettingsActivity settings() throws Exception {
        Activity home = signIn();
        click(home, R.id.imageSettingsHome);
        SettingsActivity settings = follow(SettingsActivity.class);
        // The phone number is filled in from the loaded account, so a non-empty value marks the
        // data as loaded; the screen starts with it empty.
        waitFor(() -> !text(settings, R.id.textPhoneNumber).isEmpty());
        return settings;
    }

    @Test
    public void settingsShowMyAccountAndTheWatchesIGuardAndOpenOne() throws Exception {
        Activity home = signIn();
        // The name is changed on the server after sign-in but before Settings opens, so the screen
        // must show data it fetched, not data cached at sign-in.
        server.account("34", phone).nickName = "Ana";
        Watch mine = boundWatch("604");
        mine.name = "Leo";
        // A second watch bound the same way, but with every contact's isAdmin set to "-1"; the
        // count of 1 below checks that Settings lists only the first watch.
        Watch leaving = boundWatch("604");
        for (Watch.Contact contact : leaving.contacts) contact.isAdmin = "-1";
        click(home, R.id.imageSettingsHome);
        SettingsActivity settings = follow(SettingsActivity.class);
        RecyclerView list = settings.findViewById(R.id.recyclerAssociatedDevices);
        // The adapter is set only after the watch list arrives, so reading it earlier would give
        // null.
        waitFor(() -> list.getAdapter() != null);
        assertEquals("Ana", text(settings, R.id.textName));
        // The phone line is the "34" part of the account key, one space, then the number.
        assertEquals("34 " + phone, text(settings, R.id.textPhoneNumber));
        assertEquals(1, list.getAdapter().getItemCount());

        // The row's view holder exists only after layout, so it is polled until RecyclerView
        // returns it.
        View row = waitFor(() -> list.findViewHolderForAdapterPosition(0)).itemView;
        assertEquals("Leo", text(row, R.id.textName));
        row.performClick();
        // Tapping a watch row opens the Dashboard for that watch, passing its id wrapped in a
        // DeviceIdBundle under the "deviceId" extra.
        Intent dashboard = nextStarted();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals(mine.deviceId, ((DeviceIdBundle) dashboard.getSerializableExtra("deviceId")).getDeviceId());
    }

    @Test
    public void settingsOpenTheTermsAndCustomerService() throws Exception {
        SettingsActivity settings = settings();
        click(settings, R.id.textTerms);
        WelcomeActivity welcome = follow(WelcomeActivity.class);
        // Opened from Settings, the terms page hides the acceptance checkbox but still links to
        // the privacy policy page named in the strings.
        assertEquals(View.GONE, welcome.findViewById(R.id.checkBoxTermsOfUse).getVisibility());
        assertEquals(welcome.getString(R.string.common_url_privacyPolicy), openLink(welcome, R.id.textPrivacyPolicy));

        // Settings is still the activity the test holds, so the second link is tapped there after
        // the terms page was started on top of it.
        click(settings, R.id.textCustomerService);
        WebViewActivity page = follow(WebViewActivity.class);
        assertEquals("https://start.example", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Opens Edit account from Settings; the account must already be loaded, which settings() waits
     * for.
     */
    private EditAccountActivity editAccount() throws Exception {
        SettingsActivity settings = settings();
        click(settings, R.id.textEdit);
        return follow(EditAccountActivity.class);
    }

    /** Taps the avatar and one option of the sheet the app shows for it. */
    private static void chooseOption(EditAccountActivity edit, int option) throws Exception {
        // The sheet is a dialog fragment that appears after the click is handled, so the fragments
        // are polled until one of that type has a view; option must be a view id inside that
        // sheet.
        click(edit, R.id.imageProfile);
        waitFor(() -> {
            for (Fragment shown : edit.getSupportFragmentManager().getFragments()) {
                if (shown instanceof OptionsImageDialogFragment) return shown.getView();
            }
            return null;
        }).findViewById(option).performClick();
    }

    /** As nextStarted, for an intent to another app (camera, gallery), which names no screen. */
    private Intent nextOutside() throws Exception {
        // Started intents that name a screen belong to the app itself and are launched so the
        // queue moves on; the first intent with no component is the one meant for another app.
        // When the queue runs out first, the method returns null.
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && intent.getComponent() != null) {
            launch(intent);
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void blankNameIsRefusedAndNameAndCameraPhotoAreSaved() throws Exception {
        EditAccountActivity edit = editAccount();
        // A name of one space counts as blank: the save button stays disabled.
        type(edit, R.id.editDeviceName, " ");
        assertFalse(edit.findViewById(R.id.buttonSaveChanges).isEnabled());

        chooseOption(edit, R.id.textCamera);
        Intent camera = waitFor(this::nextOutside);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The camera's answer is handed back the way a capture without an output file returns it,
        // as a bitmap in the "data" extra. The photo is solid red so that the saved avatar can be
        // checked by reading one pixel.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        type(edit, R.id.editDeviceName, "Ana");
        click(edit, R.id.buttonSaveChanges);

        // The edit screen finishes only after saving, so by then the server holds the new name and
        // avatar.
        waitFor(edit::isFinishing);
        Account account = server.account("34", phone);
        assertEquals("Ana", account.nickName);
        // The stored avatar bytes decode back to an image whose corner pixel is still the red of
        // the photo.
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(account.avatar, 0, account.avatar.length).getPixel(0, 0));
    }

    @Test
    public void photoFromTheGalleryIsSaved() throws Exception {
        EditAccountActivity edit = editAccount();
        chooseOption(edit, R.id.textGallery);
        Intent gallery = waitFor(this::nextOutside);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picked picture is a real 400 by 300 PNG file in the app cache, returned as a file
        // Uri like a gallery pick.
        File picture = new File(app.getCacheDir(), "picked.png");
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The name is left as loaded, so only the avatar changes.
        click(edit, R.id.buttonSaveChanges);

        waitFor(edit::isFinishing);
        byte[] avatar = server.account("34", phone).avatar;
        Bitmap saved = BitmapFactory.decodeByteArray(avatar, 0, avatar.length);
        // Though the picture was 400 by 300, the saved avatar has equal width and height.
        assertEquals(saved.getWidth(), saved.getHeight());
    }

    @Test
    public void passwordChangeNeedsMatchingConfirmationAndTheCurrentPassword() throws Exception {
        EditAccountActivity edit = editAccount();
        click(edit, R.id.textChangePassword);
        ChangePasswordActivity change = follow(ChangePasswordActivity.class);
        type(change, R.id.inputCurrentPassword, "secret1");
        type(change, R.id.inputNewPassword, "secret2");
        // The confirmation differs from the new password, so the mismatch is reported on the
        // confirmation field; the request is expected to be refused there.
        type(change, R.id.inputConfirmNewPassword, "secret3");
        click(change, R.id.buttonSave);
        assertEquals(change.getString(R.string.error_validation_passwordsMatch), error(change, R.id.textInputConfirmNewPassword));

        // With the confirmation now matching, a wrong current password passes the form check and
        // is refused with the server's message.
        type(change, R.id.inputCurrentPassword, "secret9");
        type(change, R.id.inputConfirmNewPassword, "secret2");
        click(change, R.id.buttonSave);
        assertEquals("Wrong password", message());

        // Only the current password is corrected; the new and confirm fields keep their matching
        // values from before.
        type(change, R.id.inputCurrentPassword, "secret1");
        click(change, R.id.buttonSave);
        assertEquals(change.getString(R.string.alert_changePassword_description), message());
        // The server stores the new password as its MD5 digest, as produced by
        // ApiEncryptionKt.md5.
        assertEquals(ApiEncryptionKt.md5("secret2"), server.account("34", phone).password);
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        SettingsActivity settings = settings();
        click(settings, R.id.textLogout);
        // Logging out asks first; the dialog's right button confirms it.
        dialog().findViewById(R.id.dialogRightButton).performClick();
        follow(LoginActivity.class);
        // After logout the stored session token is empty.
        assertTrue(new DiskDataStore(app).getString("preferenceToken").isEmpty());
    }
}
