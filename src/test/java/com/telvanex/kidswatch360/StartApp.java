package com.telvanex.kidswatch360;

import android.app.Activity;
import android.content.Intent;
import org.junit.After;
import org.junit.Test;

/**
 * The README's start command (not a test; surefire runs it only when named): Android's part of a
 * phone's start, the launcher intent to the app, then where it lands and what that screen shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Started " + launcher.getComponent().getShortClassName());
        launch(launcher);
        Activity screen = launch(waitFor(this::nextStarted));
        System.out.println("Landed on " + screen.getClass().getSimpleName() + ", which shows:");
        for (String text : texts(screen.getWindow().getDecorView())) System.out.println("  " + text);
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
