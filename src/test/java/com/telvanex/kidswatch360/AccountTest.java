/*
 * Drives the account screens end to end against the watch service that AppTest starts: login, the
 * terms on the welcome screen, registration with SMS verification, the country picker and the
 * password reset. Each test reaches its screen either from the app's launch or through the
 * Navigator. It then types and taps through the shared helpers and checks what the screen shows
 * and what the server or the DiskDataStore preferences now hold. Screens the app starts are picked
 * up with follow or nextStarted, and results between screens are handed back by hand with
 * receiveResult.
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
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.telvanex.kidswatch360.data.api.utils.ApiEncryptionKt;
import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.presentation.bind.BindingTutorialActivity;
import com.telvanex.kidswatch360.presentation.countrycode.CountryCodeActivity;
import com.telvanex.kidswatch360.presentation.forgotpassword.ForgotPasswordActivity;
import com.telvanex.kidswatch360.presentation.home.HomeActivity;
import com.telvanex.kidswatch360.presentation.login.LoginActivity;
import com.telvanex.kidswatch360.presentation.phonenumberverify.PhoneNumberVerificationActivity;
import com.telvanex.kidswatch360.presentation.phonenumberverify.PhoneNumberVerificationBundle;
import com.telvanex.kidswatch360.presentation.register.RegisterActivity;
import com.telvanex.kidswatch360.presentation.webview.WebViewActivity;
import com.telvanex.kidswatch360.presentation.welcome.WelcomeActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Logging in, the terms, registering, the country picker and resetting the password. */
public class AccountTest extends AppTest {

    /**
     * With no stored session the launch screen starts LoginActivity, which follow waits for and
     * then launches.
     */
    private LoginActivity loginScreen() throws Exception {
        startApp();
        return follow(LoginActivity.class);
    }

    @Test
    public void loginRefusesShortAndWrongPasswordsThenStoresSessionAndOpensHome() throws Exception {
        // A fresh number from newPhone keeps this account apart from the ones other tests
        // register, since the server keeps its accounts for the whole run.
        phone = newPhone();
        server.registerAccount("34", phone, "secret1");
        LoginActivity login = loginScreen();
        pickCountry(login, R.id.textInputCountry, "34");
        type(login, R.id.editPhoneNumber, phone);
        // Five characters fail the app's own length check, so the error shows on the password
        // field and no screen is started; "secret1" later passes it.
        type(login, R.id.editPassword, "12345");
        click(login, R.id.buttonLogin);
        assertEquals(login.getString(R.string.error_validation_password), error(login, R.id.textInputPassword));

        // A password of valid length but the wrong value reaches the server, whose refusal appears
        // in a message dialog and starts no screen.
        type(login, R.id.editPassword, "secret2");
        click(login, R.id.buttonLogin);
        assertEquals("Wrong password", message());
        assertNull(nextStarted());

        type(login, R.id.editPassword, "secret1");
        click(login, R.id.buttonLogin);
        follow(HomeActivity.class);
        // Login persists the session: the account's qid from the server and the picked calling
        // code are read back from the preferences under these keys.
        DiskDataStore store = new DiskDataStore(app);
        assertEquals(server.account("34", phone).qid, store.getString("preferenceQid"));
        assertEquals("34", store.getString("preferenceCountryCode"));
    }

    @Test
    public void termsOpenTheirPagesAndBothMustBeAcceptedToRegister() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.buttonLoginRegister);
        WelcomeActivity welcome = follow(WelcomeActivity.class);
        // Accepting only the terms of use must leave Continue disabled; both boxes are needed.
        click(welcome, R.id.checkBoxTermsOfUse);
        assertFalse(welcome.findViewById(R.id.buttonContinue).isEnabled());

        // Each link opens a WebViewActivity whose loaded address must equal the URL string
        // resource for that document.
        assertEquals(welcome.getString(R.string.common_url_serviceTerm), openLink(welcome, R.id.textTermsOfUse));
        assertEquals(welcome.getString(R.string.common_url_privacyPolicy), openLink(welcome, R.id.textPrivacyPolicy));

        click(welcome, R.id.checkBoxPrivacyPolicy);
        click(welcome, R.id.buttonContinue);
        follow(RegisterActivity.class);
        // Continuing finishes the welcome screen as it starts registration.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void countryPickerListsFiltersAndHandsBackTheCode() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.textInputCountry);
        // The picker is started for a result, and the same intent is kept so its result can be
        // delivered back to login below.
        Intent pick = nextStarted();
        CountryCodeActivity picker = launch(pick);
        RecyclerView list = picker.findViewById(R.id.countryCodesRecyclerView);
        // The list fills asynchronously; waiting for more than 200 rows means the country list has
        // loaded before the search runs.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 200);
        ((SearchView) picker.findViewById(R.id.countryCodesSearch)).setQuery("SPAI", false);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row's view holder exists only after a layout pass, so waitFor retries until it is
        // bound before clicking it.
        waitFor(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick();

        assertTrue(picker.isFinishing());
        // Robolectric does not route a finished activity's result to its caller, so the picker's
        // result code and intent are passed to login by hand; login then fills the field with the
        // code.
        shadowOf(login).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("34", text(login, R.id.textInputCountry));
    }

    private RegisterActivity registerScreen() throws Exception {
        LoginActivity login = loginScreen();
        // Takes the Navigator's intent for registration directly, without going through the
        // welcome screen's terms.
        return launch(navigate(n -> n.navigateToRegister(login)));
    }

    @Test
    public void registrationChecksConfirmationSendsCodeAndVerifiedCodeMakesAccount() throws Exception {
        RegisterActivity register = registerScreen();
        phone = newPhone();
        pickCountry(register, R.id.textInputCountryRegister, "34");
        type(register, R.id.editPhoneNumberRegister, phone);
        type(register, R.id.editPasswordRegister, "secret1");
        type(register, R.id.editConfirmPassword, "secret2");
        click(register, R.id.buttonRegister);
        // A mismatch is caught on the screen: the confirm field shows the error and the server
        // holds no verification code for the number.
        assertEquals("Password does not match", error(register, R.id.textInputConfirmPassword));
        assertNull(server.verificationCode("34", phone));

        type(register, R.id.editConfirmPassword, "secret1");
        click(register, R.id.buttonRegister);
        PhoneNumberVerificationActivity verify = follow(PhoneNumberVerificationActivity.class);
        resendAfterCountdown(verify);
        // A blank code keeps Verify disabled, so whitespace alone cannot be submitted; "x" can,
        // and the server rejects it.
        type(verify, R.id.inputVerificationCode, " ");
        assertFalse(verify.findViewById(R.id.buttonVerify).isEnabled());
        type(verify, R.id.inputVerificationCode, "x");
        click(verify, R.id.buttonVerify);
        assertEquals("Wrong verification code", message());

        // The server's current code for the number, read after the resend, completes registration.
        type(verify, R.id.inputVerificationCode, server.verificationCode("34", phone));
        click(verify, R.id.buttonVerify);
        BindingTutorialActivity tutorial = follow(BindingTutorialActivity.class);
        // The tutorial learns it came from registration through the "fromRegister" extra.
        assertTrue(tutorial.getIntent().getBooleanExtra("fromRegister", false));
        // The server holds the password as its MD5 hash, computed here from the same "secret1"
        // with the app's own md5 helper.
        assertEquals(ApiEncryptionKt.md5("secret1"), server.account("34", phone).password);
        assertEquals(server.account("34", phone).qid, new DiskDataStore(app).getString("preferenceQid"));
    }

    /** Waits out the code's lifetime, asks for a new one and sees the countdown start again. */
    private static void resendAfterCountdown(PhoneNumberVerificationActivity verify) throws Exception {
        // Taken before the clock moves so the same view is checked as shown and then hidden again.
        View resend = verify.findViewById(R.id.layoutResendCode);
        // Moving the main looper's clock 61 seconds runs every delayed countdown step, after which
        // the resend controls are visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, resend.getVisibility());
        click(verify, R.id.buttonResendCode);
        // The resend call comes back on the main looper, so the layout is polled until hidden; the
        // ttl text then shows the new countdown.
        waitFor(() -> resend.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, verify.findViewById(R.id.textTtl).getVisibility());
    }

    @Test
    public void registeredNumberCannotRegisterAndUnknownNumberCannotReset() throws Exception {
        phone = newPhone();
        // Registering the number beforehand makes the server refuse the later registration with
        // its "already registered" message.
        server.registerAccount("34", phone, "secret1");
        RegisterActivity register = registerScreen();
        pickCountry(register, R.id.textInputCountryRegister, "34");
        type(register, R.id.editPhoneNumberRegister, phone);
        type(register, R.id.editPasswordRegister, "secret1");
        type(register, R.id.editConfirmPassword, "secret1");
        click(register, R.id.buttonRegister);
        assertEquals("User is already registered", message());

        // From registration the Navigator opens the reset screen; a new number from newPhone has
        // no account, so the reset is refused and no verification screen starts.
        ForgotPasswordActivity forgot = launch(navigate(n -> n.navigateToForgotPassword(register)));
        pickCountry(forgot, R.id.textCountry, "34");
        type(forgot, R.id.inputPhoneNumber, newPhone());
        type(forgot, R.id.inputNewPassword, "secret2");
        type(forgot, R.id.inputConfirmPassword, "secret2");
        click(forgot, R.id.buttonNext);
        assertEquals(forgot.getString(R.string.forgotPassword_label_accountNotExist), message());
        assertNull(nextStarted());
    }

    @Test
    public void forgottenPasswordIsReplacedAfterTheSmsCode() throws Exception {
        phone = newPhone();
        server.registerAccount("34", phone, "secret1");
        LoginActivity login = loginScreen();
        click(login, R.id.textForgotPassword);
        ForgotPasswordActivity forgot = follow(ForgotPasswordActivity.class);
        pickCountry(forgot, R.id.textCountry, "34");
        type(forgot, R.id.inputPhoneNumber, phone);
        // "new12" has five characters and fails the length check on the new-password field, so no
        // code is requested; "new123" passes.
        type(forgot, R.id.inputNewPassword, "new12");
        type(forgot, R.id.inputConfirmPassword, "new12");
        click(forgot, R.id.buttonNext);
        assertEquals(forgot.getString(R.string.error_validation_password), error(forgot, R.id.textInputNewPassword));
        assertNull(server.verificationCode("34", phone));

        type(forgot, R.id.inputNewPassword, "new123");
        type(forgot, R.id.inputConfirmPassword, "new123");
        click(forgot, R.id.buttonNext);
        PhoneNumberVerificationActivity verify = follow(PhoneNumberVerificationActivity.class);
        resendAfterCountdown(verify);
        type(verify, R.id.inputVerificationCode, server.verificationCode("34", phone));
        click(verify, R.id.buttonVerify);
        // After the verified code the app shows the reset confirmation; five seconds later on the
        // looper's clock it starts LoginActivity.
        assertEquals(verify.getString(R.string.alert_resetPassword_description), message());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        follow(LoginActivity.class);
        // The new password reaches the server hashed with MD5, as at registration.
        assertEquals(ApiEncryptionKt.md5("new123"), server.account("34", phone).password);
    }

    @Test
    public void customerServiceOpensTheVendorsPages() throws Exception {
        LoginActivity login = loginScreen();
        // The verification screen is opened straight from a registration bundle for a fresh number
        // rather than through the register screen.
        Activity verify = launch(navigate(n -> n.navigateToPhoneNumberVerification(login,
                new PhoneNumberVerificationBundle("34", newPhone(), "secret1", "60", "register"))));
        // Each customer service button opens a WebViewActivity at the address checked here.
        assertEquals("https://start.vendor.example", page(verify, R.id.buttonContactCustomer));
        Activity scan = launch(navigate(n -> n.navigateToScanQRActivity(login)));
        assertEquals("https://start.watchvendor.example", page(scan, R.id.buttonCustomerService));
    }

    /** Taps a button and gives the address of the page the app opens for it. */
    private String page(Activity screen, int button) throws Exception {
        // The WebViewActivity the tap starts is launched, and its WebView's shadow reports the
        // last URL it was given.
        click(screen, button);
        WebViewActivity page = follow(WebViewActivity.class);
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The text of the message dialog the app shows once its call comes back. */
    static String message() throws Exception {
        // Polls until the latest alert dialog is showing and holds a dialogText view; until then
        // it yields null and waitFor tries again.
        return waitFor(() -> {
            AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            TextView text = shown != null && shown.isShowing() ? shown.findViewById(R.id.dialogText) : null;
            return text == null ? null : text.getText().toString();
        });
    }

    /**
     * The TextInputLayout's error text for the field, or null when it shows no error.
     */
    static String error(Activity screen, int id) {
        CharSequence error = ((TextInputLayout) screen.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
