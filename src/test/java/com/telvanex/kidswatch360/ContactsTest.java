/*
 * Tests the Contacts screen of a bound watch: guardians, the contact list and follow requests. It
 * also covers the detail screen for adding, editing and deleting contacts and giving them photos.
 * Each test sets home and watch first, and contacts() then opens the Dashboard for that watch and
 * its Contacts screen. That screen is held in a controller so reloaded() can pause and resume it
 * to make it fetch again. contact() and follower() put entries straight into the server's watch
 * record, and assertions read that record back.
 */
package com.telvanex.kidswatch360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.telvanex.kidswatch360.presentation.dashboard.DashboardActivity;
import com.telvanex.kidswatch360.presentation.dashboard.DeviceIdBundle;
import com.telvanex.kidswatch360.presentation.dashboard.contacts.ContactsActivity;
import com.telvanex.kidswatch360.presentation.dashboard.contacts.detail.ContactDetailActivity;
import com.telvanex.kidswatch360.presentation.home.HomeActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import stubs.watchservice.Watch;

/** The watch's contacts and follow requests, from the Contacts screen the Dashboard opens. */
public class ContactsTest extends AppTest {

    private HomeActivity home;
    private Watch watch;
    /**
     * Held so reloaded() can drive the same screen's lifecycle after a detail screen on top of it
     * closes.
     */
    private ActivityController<ContactsActivity> contacts;

    private ContactsActivity contacts() throws Exception {
        DashboardActivity dashboard = launch(navigate(n -> n.navigateToDashboard(home, new DeviceIdBundle(watch.deviceId))));
        // The Contacts tile is tapped only after the Dashboard has a snap position, -1 being its
        // value before that.
        waitFor(() -> dashboard.getSnapPosition() != -1);
        click(dashboard, R.id.viewContacts);
        // Opening the started Intent through a controller keeps a handle on the screen's lifecycle
        // for reloaded().
        contacts = open(waitFor(this::nextStarted));
        return reloaded();
    }

    /** The Contacts screen as it shows again when a screen it opened closes. */
    private ContactsActivity reloaded() throws Exception {
        // Pausing and resuming matches what happens when a screen on top closes; the wait ends
        // when the loading spinner stops.
        ContactsActivity screen = contacts.pause().resume().get();
        waitFor(() -> !screen.getSpinnerLoading().isLoading());
        return screen;
    }

    private Watch.Contact contact(String name) {
        Watch.Contact contact = new Watch.Contact();
        // The id starts with 9 and ends with a newPhone value; each contact is appended to the
        // watch's list after the owner.
        contact.id = "9" + newPhone();
        contact.corName = name;
        contact.countryCode = "34";
        contact.phoneNumber = newPhone();
        watch.contacts.add(contact);
        return contact;
    }

    private String follower() throws Exception {
        String other = newPhone();
        // A second account binding an already-bound watch shows up as a follow request on the
        // owner's screen.
        server.registerAccount("34", other, "secret1");
        server.bind(watch.deviceId, "34", other);
        return other;
    }

    static View row(Activity screen, int recycler, int position) throws Exception {
        RecyclerView list = screen.findViewById(recycler);
        // Scrolling first lets the list bind a holder for that position; waitFor returns once it
        // exists.
        list.scrollToPosition(position);
        return waitFor(() -> list.findViewHolderForAdapterPosition(position)).itemView;
    }

    /** Swipes a row away as ItemTouchHelper reports it to the screen. */
    static void swipe(RecyclerView list, int position) throws Exception {
        RecyclerView.ViewHolder holder = waitFor(() -> list.findViewHolderForAdapterPosition(position));
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // ItemTouchHelper keeps its callback in the private field mCallback; reflection
                // reaches it so onSwiped can be called without a drag gesture. Only the first
                // helper found is used, and a list with none is left unchanged.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i))).onSwiped(holder, ItemTouchHelper.LEFT);
                return;
            }
        }
    }

    /** The app's showing dialog, past its loading spinner. */
    static AlertDialog alert() throws Exception {
        return waitFor(() -> {
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            // A dialog counts only once it shows and has a dialogTitle view, which leaves out
            // dialogs without one.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialogTitle) != null ? dialog : null;
        });
    }

    private ContactDetailActivity open(View row) throws Exception {
        row.performClick();
        return follow(ContactDetailActivity.class);
    }

    private static void save(Activity detail) throws Exception {
        // The button must be enabled; the save counts as done when the detail screen finishes.
        assertTrue(detail.findViewById(R.id.buttonSave).isEnabled());
        click(detail, R.id.buttonSave);
        waitFor(detail::isFinishing);
    }

    @Test
    public void showsGuardiansContactsAndFollowRequests() throws Exception {
        home = signIn();
        watch = boundWatch("604");
        contact("Grandma");
        String other = follower();
        ContactsActivity screen = contacts();
        // The owner shows as first guardian with country code and number; with only one guardian
        // the second slot is hidden.
        assertEquals("34 " + phone, text(screen, R.id.textFirstGuardianPhoneNumber));
        assertEquals(View.GONE, screen.findViewById(R.id.viewSecondGuardian).getVisibility());
        // The list starts with Grandma, since the owner appears in the guardian slot and not in
        // the list.
        assertEquals("Grandma", text(row(screen, R.id.recyclerContacts, 0), R.id.textName));
        assertEquals("34 " + other, text(row(screen, R.id.recyclerPending, 0), R.id.textPhoneNumber));
    }

    @Test
    public void acceptingFollowRequestListsFollower() throws Exception {
        home = signIn();
        watch = boundWatch("604");
        String other = follower();
        ContactsActivity screen = contacts();
        // Accepting empties the pending list and turns the request into a contact with isAdmin
        // "0", second on the watch after the owner.
        row(screen, R.id.recyclerPending, 0).findViewById(R.id.buttonAgree).performClick();
        waitFor(() -> screen.findViewById(R.id.recyclerPending).getVisibility() == View.GONE);
        assertEquals("34 " + other, text(row(screen, R.id.recyclerContacts, 0), R.id.textPhoneNumber));
        assertEquals("0", watch.contacts.get(1).isAdmin);
    }

    @Test
    public void swipingFollowRequestRejectsIt() throws Exception {
        home = signIn();
        watch = boundWatch("604");
        follower();
        ContactsActivity screen = contacts();
        // A left swipe on the only request removes it from the server, and the watch keeps just
        // its owner as contact.
        swipe(screen.findViewById(R.id.recyclerPending), 0);
        waitFor(() -> screen.findViewById(R.id.recyclerPending).getVisibility() == View.GONE);
        assertTrue(watch.followRequests.isEmpty());
        assertEquals(1, watch.contacts.size());
    }

    @Test
    public void emergencyContactCanBeUnsetWhenFiveAreSet() throws Exception {
        home = signIn();
        watch = boundWatch("604");
        // Five contacts, each with a qid and isEmergency "1", fill the emergency slots.
        for (int i = 0; i < 5; i++) {
            Watch.Contact aunt = contact("Aunt " + i);
            aunt.qid = "q" + aunt.id;
            aunt.isEmergency = "1";
        }
        // Row 0 is the first aunt, index 1 in watch.contacts, whose emergency mark the tap clears.
        ContactDetailActivity detail = open(row(contacts(), R.id.recyclerContacts, 0));
        click(detail, R.id.textSetEmergency);
        save(detail);
        assertEquals("0", watch.contacts.get(1).isEmergency);
    }

    @Test
    public void addsContactWithoutLeadingZeroAndNeedsPhone() throws Exception {
        home = signIn();
        watch = boundWatch("604");
        click(contacts(), R.id.buttonAddContact);
        ContactDetailActivity detail = follow(ContactDetailActivity.class);
        type(detail, R.id.inputName, "Uncle");
        // With a name and country but no phone number, save stays disabled.
        pickCountry(detail, R.id.textCountryCode, "44");
        assertFalse(detail.findViewById(R.id.buttonSave).isEnabled());
        // The leading zero of 07700900123 is dropped, so the contact is stored as 7700900123 under
        // country 44.
        type(detail, R.id.inputPhoneNumber, "07700900123");
        click(detail, R.id.buttonSave);
        waitFor(() -> app.getString(R.string.alert_common_saved).equals(text(alert().getWindow().getDecorView(), R.id.dialogTitle)));
        // After the saved dialog the detail screen finishes within five seconds on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(detail.isFinishing());
        View added = row(reloaded(), R.id.recyclerContacts, 0);
        assertEquals("Uncle 44 7700900123", text(added, R.id.textName) + " " + text(added, R.id.textPhoneNumber));
    }

    @Test
    public void editsOwnGuardianEntryAndMakesFollowerGuardianButNotOtherGuardian() throws Exception {
        home = signIn();
        watch = boundWatch("604");
        // acceptFollow turns the follower into a contact before the screen opens, so it is row 0
        // of the list.
        server.acceptFollow(watch.deviceId, "34", follower());
        ContactsActivity screen = contacts();

        ContactDetailActivity own = open(screen.findViewById(R.id.viewFirstGuardian));
        // The account's own guardian entry has no delete option, and renaming it keeps isAdmin at
        // "1".
        assertEquals(View.GONE, own.findViewById(R.id.textDelete).getVisibility());
        type(own, R.id.inputName, "Mum");
        save(own);
        assertEquals("Mum 1", watch.contacts.get(0).corName + " " + watch.contacts.get(0).isAdmin);

        ContactDetailActivity follower = open(row(screen, R.id.recyclerContacts, 0));
        // Setting the follower as guardian makes the server mark it isAdmin "1"; after a reload it
        // fills the second guardian slot.
        click(follower, R.id.textSetGuardian);
        save(follower);
        assertEquals("1", watch.contacts.get(1).isAdmin);

        ContactDetailActivity other = open(reloaded().findViewById(R.id.viewSecondGuardian));
        // The other guardian's entry offers no delete and its name field is not clickable.
        assertEquals(View.GONE, other.findViewById(R.id.textDelete).getVisibility());
        assertFalse(other.findViewById(R.id.inputName).isClickable());
    }

    /** Picks a photo in the contact's photo sheet and answers the camera or gallery the app opens. */
    private void pickPhoto(ContactDetailActivity detail, int option, String action, Intent result) throws Exception {
        click(detail, R.id.imageContact);
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment is the photo sheet, and the option is tapped in its view.
        detail.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(option).performClick();
        Intent picker = waitFor(() -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            // Explicit Intents, those with a component, are launched as screens; the first Intent
            // without one is the camera or gallery request, answered below with result.
            if (intent != null && intent.getComponent() != null) launch(intent);
            return intent == null || intent.getComponent() != null ? null : intent;
        });
        assertEquals(action, picker.getAction());
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, result);
        // Waiting for the spinner to stop keeps save from running while the photo is still being
        // handled.
        waitFor(() -> !detail.getSpinnerLoading().isLoading());
    }

    @Test
    public void galleryOrCameraPhotoIsUploadedAndSavedWithContact() throws Exception {
        home = signIn();
        watch = boundWatch("604");
        Watch.Contact grandma = contact("Grandma");
        ContactDetailActivity detail = open(row(contacts(), R.id.recyclerContacts, 0));
        // A 300 by 200 PNG in the app's cache is returned to the app through a file Uri.
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickPhoto(detail, R.id.textGallery, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(photo)));
        save(detail);
        String fromGallery = grandma.iconUrl;
        // The saved icon is a URL under /files/ named by a number with a .png ending.
        assertTrue(fromGallery.matches("https://.*/files/\\d+\\.png"));

        detail = open(row(reloaded(), R.id.recyclerContacts, 0));
        Bitmap thumbnail = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The camera answers with a 40 by 30 thumbnail in "data"; its upload gets a URL different
        // from the gallery one.
        pickPhoto(detail, R.id.textCamera, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", thumbnail));
        save(detail);
        assertTrue(grandma.iconUrl.matches("https://.*/files/\\d+\\.png") && !grandma.iconUrl.equals(fromGallery));
    }

    @Test
    public void deletesContactAndFriendWatch() throws Exception {
        home = signIn();
        watch = boundWatch("604");
        Watch friend = server.makeWatch("QR" + newPhone(), "604", "86" + newPhone() + "12345");
        friend.name = "Leo";
        server.addFriend(watch.deviceId, friend.deviceId);
        contact("Grandma");
        ContactsActivity screen = contacts();
        // Deleting from row 1 back to row 0 keeps the lower row's position valid while the list
        // shrinks; each deletion is confirmed with the dialog's right button.
        for (int i = 1; i >= 0; i--) {
            ContactDetailActivity detail = open(row(screen, R.id.recyclerContacts, i));
            click(detail, R.id.textDelete);
            alert().findViewById(R.id.dialogRightButton).performClick();
            waitFor(detail::isFinishing);
        }
        // Only one contact is left on the watch after both rows are deleted.
        assertEquals(1, watch.contacts.size());
    }
}
