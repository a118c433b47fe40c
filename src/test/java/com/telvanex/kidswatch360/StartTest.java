/*
 * Checks where the app lands when startApp runs with different stored sessions: Login on a first
 * start, which also stores a machine id of 32 lowercase hex digits; Home when the token saved by
 * signIn is present; and Login when that token is replaced, both at start and when another screen
 * is opened. The last test checks the dialog on the root screen: its left button keeps the screen
 * open and its right button finishes it.
 */
package com.telvanex.kidswatch360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.presentation.home.HomeActivity;
import com.telvanex.kidswatch360.presentation.login.LoginActivity;
import org.junit.Test;

/** The app's start, the session it resumes, and leaving it. */
public class StartTest extends AppTest {

    @Test
    public void firstStartMakesMachineIdAndOpensLogin() throws Exception {
        startApp();
        follow(LoginActivity.class);
        assertTrue(new DiskDataStore(app).getString("preferenceMachineId").matches("[0-9a-f]{32}"));
    }

    @Test
    public void storedSessionOpensHomeAndUnknownOneOpensLogin() throws Exception {
        signIn();
        startApp();
        follow(HomeActivity.class);

        // Replacing the saved token with one the server never issued leaves a session that the
        // server refuses, so the start must fall back to Login.
        new DiskDataStore(app).putString("preferenceToken", "0123456789abcdef0123456789");
        startApp();
        follow(LoginActivity.class);
    }

    @Test
    public void expiredSessionOnAnyScreenGoesToLogin() throws Exception {
        HomeActivity home = signIn();
        new DiskDataStore(app).putString("preferenceToken", "0123456789abcdef0123456789");
        // Settings is started directly, without going through Home, so the refused token is
        // detected there and the app starts Login next.
        launch(navigate(n -> n.navigateToSettings(home)));
        Intent login = waitFor(this::nextStarted);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void backOnRootScreenAsksBeforeLeaving() throws Exception {
        startApp();
        Activity login = follow(LoginActivity.class);
        login.onBackPressed();
        AlertDialog dialog = dialog();
        // The left button dismisses the dialog and leaves the screen open.
        dialog.findViewById(R.id.dialogLeftButton).performClick();
        waitFor(() -> !dialog.isShowing());
        assertFalse(login.isFinishing());

        login.onBackPressed();
        // A fresh dialog is fetched for the second back press; its right button finishes Login.
        dialog().findViewById(R.id.dialogRightButton).performClick();
        assertTrue(waitFor(login::isFinishing));
    }
}
