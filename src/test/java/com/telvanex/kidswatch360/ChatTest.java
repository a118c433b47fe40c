/*
 * Checks the chat screen against the test server's message list for one bound watch. It covers
 * reading a conversation, sending text, emoticons, photos and voice clips, push notifications and
 * a refused send. homeWithWatch() signs in, binds and locates a watch so Home shows its card.
 * openChat() then taps the card's message entry and waits until the list has an adapter or the
 * empty view shows. shown() turns visible rows into strings such as "watch: hello mum" or "me:
 * image 104x104", so tests compare plain lists, and lastSent() reads the newest message the server
 * holds.
 */
package com.telvanex.kidswatch360;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telvanex.kidswatch360.presentation.chat.ChatActivity;
import com.telvanex.kidswatch360.presentation.dashboard.DashboardActivity;
import com.telvanex.kidswatch360.presentation.home.HomeActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import stubs.watchservice.Watch;

/** The chat with a watch, opened from Home, the Dashboard or a chat notification. */
@Config(qualifiers = "h2000dp")
public class ChatTest extends AppTest {

    /**
     * Set by homeWithWatch(); tests and lastSent() read and change the server's record for the
     * watch through it.
     */
    private Watch watch;

    /** Signs in with a bound, located watch and shows Home with its card. */
    private HomeActivity homeWithWatch() throws Exception {
        signIn();
        watch = boundWatch("600");
        // Gives the watch a position before Home starts, so Home is built with a located watch.
        server.reportLocation(watch.deviceId, 40.4, -3.7, 50, "gps", "Main St");
        return home();
    }

    private HomeActivity home() throws Exception {
        // Starting the app again makes Home reflect the server's current state, which is how the
        // badge test sees messages added after sign-in.
        startApp();
        HomeActivity home = follow(HomeActivity.class);
        waitFor(() -> home.findViewById(R.id.textMessage));
        return home;
    }

    /** Opens the chat from the Home card and waits for it to load. */
    private ChatActivity openChat(HomeActivity home) throws Exception {
        home.findViewById(R.id.textMessage).performClick();
        return loaded(follow(ChatActivity.class));
    }

    private static ChatActivity loaded(ChatActivity chat) throws Exception {
        // A loaded chat either has an adapter on its list or shows viewEmpty; waiting on either
        // covers conversations with and without messages.
        waitFor(() -> rows(chat).getAdapter() != null || chat.findViewById(R.id.viewEmpty).getVisibility() == View.VISIBLE);
        return chat;
    }

    private static RecyclerView rows(Activity chat) {
        return chat.findViewById(R.id.recyclerChat);
    }

    /** What each row on the chat screen shows, top to bottom (the screen is tall enough for them all). */
    private static List<String> shown(Activity chat) {
        RecyclerView list = rows(chat);
        List<String> out = new ArrayList<>();
        // Only child views are read, so rows outside the screen would be missed; the h2000dp
        // qualifier keeps them all laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int type = list.getChildViewHolder(row).getItemViewType();
            if (type == R.layout.item_chat_date) {
                out.add(text(row, R.id.textDate));
                continue;
            }
            // Rows of the owner layout are the account's own messages and use imageOwner; any
            // other row type counts as the watch's and uses imageReceiver.
            boolean mine = type == R.layout.item_chat_owner;
            List<String> texts = texts(row);
            // The owner timestamp text is removed so the strings do not depend on when a message
            // was sent; a voice row keeps its duration, as in "watch: 00:03".
            texts.remove(text(row, R.id.textOwnerTimeStamp));
            ImageView image = row.findViewById(mine ? R.id.imageOwner : R.id.imageReceiver);
            if (image.getVisibility() == View.VISIBLE) {
                Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
                // A visible picture is described by its pixel size, for example "image 40x30" for
                // the 40 by 30 JPEG the watch sends.
                texts.add("image " + bitmap.getWidth() + "x" + bitmap.getHeight());
            }
            // A row with no text left, such as an emoticon, gives just "me:".
            out.add((mine ? "me:" : "watch:") + (texts.isEmpty() ? "" : " " + String.join(" ", texts)));
        }
        return out;
    }

    private static String day(long time) {
        // Formats a time as the chat's day headers show it: two-digit day, full month name and
        // year, in the default locale.
        return new SimpleDateFormat("dd MMMM yyyy").format(new Date(time));
    }

    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank bitmap compressed to JPEG gives real image bytes of the wanted size for the
        // server to store as a photo.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private Watch.ChatMessage lastSent() {
        // The last entry in the server's list; tests call it right after the app has sent
        // something.
        return watch.messages.get(watch.messages.size() - 1);
    }

    @Test
    public void readsConversationGroupedByDayCachesMediaAndClearsBadge() throws Exception {
        HomeActivity home = homeWithWatch();
        server.watchMessage(watch.deviceId, "chat_text", "hello mum", null, 0);
        server.watchMessage(watch.deviceId, "chat_image", null, jpeg(40, 30), 0);
        // The voice clip is given a duration of 3, which its row shows as 00:03.
        server.watchMessage(watch.deviceId, "chat_voice", null, "#!AMR\n voice frames".getBytes(), 3);
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        // Backdating the first two messages by a day puts them under yesterday's header and leaves
        // the voice clip under today's, so the list has two headers and five rows.
        watch.messages.get(0).time = watch.messages.get(1).time = yesterday;
        home = home();
        // The badge counts all three unread messages.
        assertEquals("3", text(home, R.id.textUnreadMessages));

        ChatActivity chat = openChat(home);
        List<String> conversation = Arrays.asList(day(yesterday), "watch: hello mum", "watch: image 40x30",
                day(System.currentTimeMillis()), "watch: 00:03");
        assertEquals(conversation, shown(chat));

        chat.onBackPressed();
        HomeActivity back = follow(HomeActivity.class);
        waitFor(() -> back.findViewById(R.id.textMessage));
        // Viewing the chat clears the unread badge once Home shows again.
        assertEquals(View.GONE, back.findViewById(R.id.textUnreadMessages).getVisibility());
        // With the server's messages cleared, reopening still shows the same rows, pictures
        // included, so the chat is drawn from what the app kept from the first visit.
        watch.messages.clear();
        assertEquals(conversation, shown(openChat(back)));
    }

    @Test
    public void chatPushNotifiesOutsideTheChatAndReloadsItInside() throws Exception {
        homeWithWatch();
        // After takePushes the server turns the next watch message into a push, and deliver()
        // hands it to the app.
        server.takePushes("34", phone);
        server.watchMessage(watch.deviceId, "chat_text", "at school", null, 0);
        deliver();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification's content intent holds the Intent that opens the chat.
        Intent open = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        ActivityController<ChatActivity> screen = open(open);
        ChatActivity chat = loaded(screen.get());
        assertTrue(shown(chat).contains("watch: at school"));

        // Cycling the controller brings the chat back to the foreground; a second push must then
        // reload the list without adding a notification, so the count stays at one.
        screen.pause().stop().restart().resume();
        server.watchMessage(watch.deviceId, "chat_text", "on my way", null, 0);
        deliver();
        waitFor(() -> shown(chat).contains("watch: on my way"));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void sendsTextAndEmoticonFromDashboardChat() throws Exception {
        HomeActivity home = homeWithWatch();
        home.findViewById(R.id.textMore).performClick();
        DashboardActivity dashboard = follow(DashboardActivity.class);
        waitFor(() -> dashboard.<View>findViewById(R.id.buttonMessage)).performClick();
        ChatActivity chat = loaded(follow(ChatActivity.class));
        // A newly bound watch has no messages, so the empty view shows.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.viewEmpty).getVisibility());

        type(chat, R.id.inputChat, "dinner at 8");
        click(chat, R.id.imageSend);
        waitFor(() -> shown(chat).contains("me: dinner at 8"));
        assertEquals("dinner at 8", lastSent().text);

        click(chat, R.id.imageEmoji);
        // The emoticon panel opens after the emoji button; the third emoticon is sent with id
        // "1003" and shows as a row with no text.
        waitFor(() -> chat.<View>findViewById(R.id.imageEmoticon3)).performClick();
        waitFor(() -> shown(chat).size() == 2);
        assertEquals("1003", lastSent().emoticonId);
        // Relaunching the chat from the same Intent shows both sent messages under today's header.
        assertEquals(Arrays.asList(day(System.currentTimeMillis()), "me: dinner at 8", "me:"), shown(loaded(launch(chat.getIntent()))));
    }

    @Test
    public void refusedTextShowsTheErrorAndAddsNoMessage() throws Exception {
        ChatActivity chat = openChat(homeWithWatch());
        // With the watch's contacts cleared the account is no longer linked, so the send fails
        // with the dialog text below and no row is added.
        watch.contacts.clear();
        type(chat, R.id.inputChat, "hello?");
        click(chat, R.id.imageSend);
        assertEquals("This watch is not linked to your account", errorShown());
        assertEquals(0, shown(chat).size());
    }

    private static String errorShown() throws Exception {
        return waitFor(() -> {
            // Null is returned until a dialog with a dialogText view exists, so waitFor keeps
            // polling.
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            TextView text = dialog == null ? null : dialog.findViewById(R.id.dialogText);
            return text == null ? null : text.getText().toString();
        });
    }

    /** Taps the photo button and an option of the chooser; returns the picture request the app starts. */
    private Intent pickPhoto(ChatActivity chat, int option) throws Exception {
        click(chat, R.id.imagePhoto);
        // Idling lets the chooser fragment be added before its option is looked up in the first
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> chat.getSupportFragmentManager().getFragments().get(0).getView().<View>findViewById(option)).performClick();
        // The picture request is the next Activity the app starts after the option is tapped.
        return waitFor(this::nextStarted);
    }

    @Test
    public void sendsResizedPhotoFromCameraAndGallery() throws Exception {
        ChatActivity chat = openChat(homeWithWatch());
        Intent camera = pickPhoto(chat, R.id.textCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap seen = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // The camera answers with a 400 by 400 bitmap in the "data" extra; the app sends it as 104
        // by 104, and the bytes the server receives decode to width 104.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", seen));
        waitFor(() -> shown(chat).contains("me: image 104x104"));
        Bitmap sent = BitmapFactory.decodeByteArray(lastSent().media, 0, lastSent().media.length);
        assertEquals(104, sent.getWidth());

        ContentValues picture = new ContentValues();
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
        picture.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The gallery picture is inserted through the content resolver so the app can open the
        // returned Uri; the 600 by 400 JPEG arrives as 102 by 102.
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        try (OutputStream out = app.getContentResolver().openOutputStream(picked)) {
            out.write(jpeg(600, 400));
        }
        Intent gallery = pickPhoto(chat, R.id.textGallery);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> shown(chat).contains("me: image 102x102"));
    }

    @Test
    public void recordsSendsAndPlaysVoiceClip() throws Exception {
        ChatActivity chat = openChat(homeWithWatch());
        click(chat, R.id.imageMic);
        // Each pass takes the next started Activity, if any, until the recording panel is visible.
        waitFor(() -> {
            nextStarted();
            return chat.findViewById(R.id.viewAudioLayout).getVisibility() == View.VISIBLE;
        });
        byte[] clip = "#!AMR\n recorded frames".getBytes();
        // The bytes written to the app's recording file here are what it sends, as the check on
        // lastSent().media confirms.
        File recording = new File(chat.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "recording.amr");
        Files.write(recording.toPath(), clip);
        // Lets 2.3 seconds pass on the main looper; the clip is then sent with duration "3" and
        // shown as 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
        // The send button is tapped twice before the test waits for the clip to appear.
        click(chat, R.id.imageAudioSend);
        click(chat, R.id.imageAudioSend);
        waitFor(() -> shown(chat).contains("me: 00:03"));
        assertArrayEquals(clip, lastSent().media);
        assertEquals("3", lastSent().duration);
        assertEquals(View.GONE, chat.findViewById(R.id.viewAudioLayout).getVisibility());

        List<byte[]> played = new ArrayList<>();
        // The provider runs when the player is given its source; it copies the file the app wrote
        // for playback at that moment and gives the player a 3000 ms duration with no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(readPlayed(chat));
            return new ShadowMediaPlayer.MediaInfo(3000, 0);
        });
        // The sent clip is the only row, so child 0 holds its play button.
        rows(chat).getChildAt(0).findViewById(R.id.imagePlayOwner).performClick();
        waitFor(() -> {
            nextStarted();
            return !played.isEmpty();
        });
        assertArrayEquals(clip, played.get(0));
    }

    private static byte[] readPlayed(ChatActivity chat) {
        try {
            // Rethrowing unchecked lets this run inside the media info lambda, which cannot throw
            // IOException.
            return Files.readAllBytes(new File(chat.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "tempAudio.amr").toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
