package com.telvanex.kidswatch360;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import com.google.firebase.messaging.RemoteMessage;
import com.karumi.dexter.DexterActivity;
import com.telvanex.kidswatch360.data.fcm.MyFirebaseMessagingService;
import com.telvanex.kidswatch360.domain.model.CountryCodeModel;
import com.telvanex.kidswatch360.presentation.home.HomeActivity;
import com.telvanex.kidswatch360.presentation.login.LoginActivity;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;
import com.telvanex.kidswatch360.presentation.views.CustomTextView;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import stubs.keystore.AndroidKeyStoreProvider;
import stubs.watchservice.Watch;
import stubs.watchservice.WatchServiceServer;

/**
 * Runs the app as Android would on a phone: the manifest's Application and providers, the device's
 * keystore, and the watch service (the stand-in, on this machine) behind BuildConfig.HOST.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final AtomicInteger PHONES = new AtomicInteger(600000000);

    protected static WatchServiceServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    protected Application app;
    protected final Navigator navigator = new Navigator();

    @Before
    public void startHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AndroidKeyStoreProvider.install();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The stand-in listens where BuildConfig.HOST leads on this machine (stubs/hosts maps its name).
        URI host = URI.create(BuildConfig.HOST);
        server = WatchServiceServer.start(new InetSocketAddress(InetAddress.getByName(host.getHost()), host.getPort() < 0 ? 443 : host.getPort()));
    }

    /** A phone number no other test uses, as the server keeps its accounts for the whole run. */
    protected static String newPhone() {
        return String.valueOf(PHONES.incrementAndGet());
    }

    /** Runs the main looper until the condition holds, as the app's background calls come back to it. */
    protected static <T> T waitFor(Callable<T> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(20);
        }
        fail("timed out");
        return null;
    }

    /**
     * The next screen the app started from any context, or null. Dexter's permission screen is run
     * on the way, as the phone would; the permissions themselves were granted at the start.
     */
    protected Intent nextStarted() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(DexterActivity.class.getName())) {
            launch(intent);
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * Starts the screen an intent names, as Android would for an intent the app fired; screens that
     * finished meanwhile, or all of them for a new task, are destroyed first, as Android does.
     */
    protected <T extends Activity> ActivityController<T> open(Intent intent) throws Exception {
        boolean newTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        for (ActivityController<?> screen : screens) if (newTask || screen.get().isFinishing()) close(screen);
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller;
    }

    protected <T extends Activity> T launch(Intent intent) throws Exception {
        return this.<T>open(intent).get();
    }

    private static void close(ActivityController<?> screen) {
        if (!screen.get().isDestroyed()) screen.close();
    }

    /** The user leaves the app: its screens go away and the app is in the background. */
    @After
    public void leaveApp() {
        for (ActivityController<?> screen : screens) close(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits for the app to start a screen and starts it. */
    protected <T extends Activity> T follow(Class<T> expected) throws Exception {
        Intent intent = waitFor(this::nextStarted);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + " instead of " + expected.getName());
        }
        return launch(intent);
    }

    /** The Navigator's intent for a screen, as the app builds it from another screen. */
    protected Intent navigate(java.util.function.Consumer<Navigator> call) throws Exception {
        call.accept(navigator);
        Intent intent = nextStarted();
        assertNotNull(intent);
        return intent;
    }

    protected static AlertDialog dialog() throws Exception {
        return waitFor(() -> {
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() ? dialog : null;
        });
    }

    protected static String text(View root, int id) {
        View view = root.findViewById(id);
        return view instanceof CustomTextView ? ((CustomTextView) view).getText() : ((TextView) view).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String value) {
        View view = activity.findViewById(id);
        if (view instanceof CustomTextView) ((CustomTextView) view).setText(value);
        else ((EditText) view).setText(value);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Taps a country field and answers the country picker the app starts with that calling code. */
    protected void pickCountry(Activity screen, int id, String code) throws Exception {
        click(screen, id);
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra("countryCodeBundle", new CountryCodeModel("", code)));
    }

    /** Taps the link in a text and gives the address of the page the app opens for it. */
    protected String openLink(Activity screen, int id) throws Exception {
        TextView view = screen.findViewById(id);
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0].onClick(view);
        Activity page = launch(nextStarted());
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Hands pushes to the app's messaging service on a worker thread, as the Firebase client does. */
    protected void deliver(List<Map<String, String>> pushes) throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        for (Map<String, String> data : pushes) {
            Bundle bundle = new Bundle();
            data.forEach(bundle::putString);
            worker.submit(() -> service.onMessageReceived(new RemoteMessage(bundle))).get();
        }
        worker.shutdown();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Delivers the pushes the watch service sent to the signed-in phone. */
    protected void deliver() throws Exception {
        deliver(server.takePushes("34", phone));
    }

    /** The showing dialog with this text (the loading spinner is a dialog too). */
    protected static AlertDialog dialogSaying(String text) throws Exception {
        return waitFor(() -> ShadowAlertDialog.getShownDialogs().stream()
                .filter(shown -> shown.isShowing() && texts(shown.getWindow().getDecorView()).contains(text))
                .map(AlertDialog.class::cast).reduce((first, last) -> last).orElse(null));
    }

    /** Every text the screen shows, top to bottom. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) out.add(text.getText().toString());
            else if (text.getHint() != null) out.add("[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** A watch made by the factory and bound to the signed-in account, whose guardian it makes. */
    protected Watch boundWatch(String deviceType) throws Exception {
        Watch watch = server.makeWatch("QR" + newPhone(), deviceType, "86" + newPhone() + "12345");
        server.bind(watch.deviceId, "34", phone);
        return watch;
    }

    /** Starts the app as the launcher does. */
    protected Activity startApp() throws Exception {
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The phone number of the account signIn made. */
    protected String phone;

    /** Makes an account on the watch service, logs in to it from the app's start and opens Home. */
    protected HomeActivity signIn() throws Exception {
        phone = newPhone();
        server.registerAccount("34", phone, "secret1");
        startApp();
        LoginActivity login = follow(LoginActivity.class);
        pickCountry(login, R.id.textInputCountry, "34");
        type(login, R.id.editPhoneNumber, phone);
        type(login, R.id.editPassword, "secret1");
        click(login, R.id.buttonLogin);
        return follow(HomeActivity.class);
    }
}
