/*
 * Opens the app's screens. Each public method gets the target activity's intent from that
 * activity's buildIntent, passing a bundle where the screen needs one, and starts it from the
 * given context. Most methods go through two private helpers. Both first store an
 * ActivityTransition on the intent under "key_transition"; one then starts the activity normally,
 * and the other casts the context to BaseActivity and starts it for a result. The login, home and
 * register-originated tutorial entries set NEW_TASK and CLEAR_TASK so the new screen replaces the
 * whole task. Navigator holds no fields, so one injected instance can serve every caller.
 */
package com.telvanex.kidswatch360.presentation.navigator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore

import com.telvanex.kidswatch360.presentation.bind.BindingTutorialActivity
import com.telvanex.kidswatch360.presentation.bind.manual.ManualBindActivity
import com.telvanex.kidswatch360.presentation.bind.scan.ScanActivity
import com.telvanex.kidswatch360.presentation.changesim.ChangeSimActivity
import com.telvanex.kidswatch360.presentation.changesim.ChangeSimBundle
import com.telvanex.kidswatch360.presentation.chat.ChatActivity
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.countrycode.CountryCodeActivity
import com.telvanex.kidswatch360.presentation.dashboard.DashboardActivity
import com.telvanex.kidswatch360.presentation.dashboard.DeviceIdBundle
import com.telvanex.kidswatch360.presentation.dashboard.contacts.ContactsActivity
import com.telvanex.kidswatch360.presentation.dashboard.contacts.detail.ContactBundle
import com.telvanex.kidswatch360.presentation.dashboard.contacts.detail.ContactDetailActivity
import com.telvanex.kidswatch360.presentation.dashboard.editdevice.DeviceBundle
import com.telvanex.kidswatch360.presentation.dashboard.editdevice.EditDeviceActivity
import com.telvanex.kidswatch360.presentation.dashboard.events.EventsActivity
import com.telvanex.kidswatch360.presentation.dashboard.events.detail.EventDetailActivity
import com.telvanex.kidswatch360.presentation.dashboard.events.detail.EventDetailBundle
import com.telvanex.kidswatch360.presentation.dashboard.flightmode.FlightModeActivity
import com.telvanex.kidswatch360.presentation.dashboard.flightmode.FlightModeBundle
import com.telvanex.kidswatch360.presentation.dashboard.flightmode.auto.AutoFlightModeActivity
import com.telvanex.kidswatch360.presentation.dashboard.infoqr.InfoQrActivity
import com.telvanex.kidswatch360.presentation.dashboard.infoqr.QrBundle
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.SafetyZoneListBundle
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.SafetyZonesActivity
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.detail.SafetyZoneBundle
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.detail.SafetyZoneDetailActivity
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.SchoolModeActivity
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.SchoolModeListBundle
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.detail.SchoolModeBundle
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.detail.SchoolModeDetailActivity
import com.telvanex.kidswatch360.presentation.dashboard.setguardian.SetGuardianActivity
import com.telvanex.kidswatch360.presentation.dashboard.stepcounter.StepCounterActivity
import com.telvanex.kidswatch360.presentation.dashboard.wifi.WiFiActivity
import com.telvanex.kidswatch360.presentation.dashboard.wifi.WiFiListBundle
import com.telvanex.kidswatch360.presentation.dashboard.wifi.detail.WiFiBundle
import com.telvanex.kidswatch360.presentation.dashboard.wifi.detail.WiFiDetailActivity
import com.telvanex.kidswatch360.presentation.forgotpassword.ForgotPasswordActivity
import com.telvanex.kidswatch360.presentation.grantmodechange.GrantModeChangeActivity
import com.telvanex.kidswatch360.presentation.grantmodechange.GrantModeChangeBundle
import com.telvanex.kidswatch360.presentation.home.HomeActivity
import com.telvanex.kidswatch360.presentation.login.LoginActivity
import com.telvanex.kidswatch360.presentation.phonenumberverify.PhoneNumberVerificationActivity
import com.telvanex.kidswatch360.presentation.phonenumberverify.PhoneNumberVerificationBundle
import com.telvanex.kidswatch360.presentation.register.RegisterActivity
import com.telvanex.kidswatch360.presentation.settings.SettingsActivity
import com.telvanex.kidswatch360.presentation.settings.changepassword.ChangePasswordActivity
import com.telvanex.kidswatch360.presentation.settings.editaccount.AccountBundle
import com.telvanex.kidswatch360.presentation.settings.editaccount.EditAccountActivity
import com.telvanex.kidswatch360.presentation.tracking.TrackingActivity
import com.telvanex.kidswatch360.presentation.utils.transitions.ActivityTransition
import com.telvanex.kidswatch360.presentation.webview.WebViewActivity
import com.telvanex.kidswatch360.presentation.webview.WebViewBundle
import com.telvanex.kidswatch360.presentation.welcome.WelcomeActivity
import com.telvanex.kidswatch360.presentation.welcome.WelcomeBundle

import javax.inject.Inject

/**
 * The empty injectable constructor lets the dependency injector create instances with no bindings.
 * Callers pass in the Context on every call, so the class never keeps a reference to an activity.
 */
class Navigator @Inject constructor() {
    companion object {
        const val NOT_FOLLOW = -1
        /**
         * navigateToCamera uses this as its request code, so the calling activity's result handler
         * can recognise camera results by comparing the code against 9999.
         */
        const val CAMERA = 9999
        const val SUCCESS_FINISH = 1
    }

    //region Signin - Welcome
    fun navigateToWelcome(context: Context, bundle: WelcomeBundle) {
        // The transition is only attached to the intent as an extra. Playing the MODAL animation
        // is up to WelcomeActivity, which must read the extra itself.
        startActivityWithAnimation(context, WelcomeActivity.buildIntent(context, bundle), ActivityTransition.MODAL)
    }

    fun navigateToLogin(context: Context) {
        val intent = LoginActivity.buildIntent(context)
        // CLEAR_TASK removes every activity already in the task, so pressing back from login
        // cannot return to earlier screens. CLEAR_TASK only takes effect together with NEW_TASK,
        // and NEW_TASK also lets this start from a non-activity context. No transition extra is
        // set on this path.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    fun navigateToRegister(context: Context) {
        startActivityWithAnimation(
            context,
            RegisterActivity.buildIntent(context),
            ActivityTransition.BROTHER
        )
    }
    //endregion

    fun navigateToPhoneNumberVerification(context: Context, bundle: PhoneNumberVerificationBundle) {
        startActivityWithAnimation(
            context,
            PhoneNumberVerificationActivity.buildIntent(context, bundle),
            ActivityTransition.BROTHER
        )
    }

    fun navigateToScanQRActivity(context: Context) {
        // This call skips startActivityWithAnimation, so ScanActivity gets no "key_transition"
        // extra.
        context.startActivity(ScanActivity.buildIntent(context))
    }

    /**
     * The request code is nullable and defaults to 1, but startActivityForResultWithAnimation
     * unwraps it with !!. A caller passing an explicit null gets a NullPointerException, while
     * omitting the argument gives code 1. The context must also be a BaseActivity.
     */
    fun navigateToCountryCodeSelector(context: Context, requestCode: Int? = 1) {
        startActivityForResultWithAnimation(context, CountryCodeActivity.buildIntent(context), ActivityTransition.MODAL, requestCode)
    }

    //region WebView
    fun navigateToWebView(context: Context, bundle: WebViewBundle) {
        // Like the scan screen, WebViewActivity is started without a transition extra.
        context.startActivity(WebViewActivity.buildIntent(context, bundle))
    }
    //endregion

    fun navigateToManualBindActivity(context: Context) {
        context.startActivity(ManualBindActivity.buildIntent(context))
    }

    /**
     * params is optional and is handed unchanged to BindingTutorialActivity.buildIntent. The
     * method itself only looks at its "fromRegister" flag.
     */
    fun navigateToBindingTutorialActivity(context: Context, params: Bundle? = null) {
        val intent = BindingTutorialActivity.buildIntent(context, params)
        // The safe call yields null when params is null, and getBoolean returns false when the key
        // is absent. Both cases fail the == true test and leave the flags unset. For example, a
        // bundle with fromRegister=true clears the task, so back from the tutorial cannot return
        // to registration.
        if (params?.getBoolean("fromRegister") == true) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        context.startActivity(intent)
    }

    fun navigateToHomeActivity(context: Context) {
        // Same task reset as login: home becomes the only activity in the task, with no transition
        // extra.
        val intent = HomeActivity.buildIntent(context)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    fun navigateToDashboard(context: Context, bundle: DeviceIdBundle) {
        // The dashboard is started without a transition extra, so it receives only the device id
        // bundle.
        context.startActivity(DashboardActivity.buildIntent(context, bundle))
    }

    fun navigateToSettings(context: Context) {
        // Settings opens with the MODAL transition; the account and password screens below use
        // BROTHER.
        startActivityWithAnimation(context, SettingsActivity.buildIntent(context), ActivityTransition.MODAL)
    }

    //region Setting - Update Account
    fun navigateToEditAccount(context: Context, bundle: AccountBundle) {
        startActivityWithAnimation(
            context,
            EditAccountActivity.buildIntent(context, bundle),
            ActivityTransition.BROTHER
        )
    }
    //endregion

    //region Setting - Change Password

    fun navigateToChangePassword(context: Context) {
        startActivityWithAnimation(
            context,
            ChangePasswordActivity.buildIntent(context),
            ActivityTransition.BROTHER
        )
    }
    //endregion

    //region Step Counter

    fun navigateToStepCounter(context: Context, bundle: DeviceIdBundle) {
        startActivityWithAnimation(
            context,
            StepCounterActivity.buildIntent(context, bundle),
            ActivityTransition.BROTHER
        )
    }
    //endregion

    //region Change Sim

    fun navigateToChangeSim(context: Context, bundle: ChangeSimBundle) {
        startActivityWithAnimation(
            context,
            ChangeSimActivity.buildIntent(context, bundle),
            ActivityTransition.BROTHER
        )
    }
    //endregion

    //region Forgot Password

    fun navigateToForgotPassword(context: Context) {
        startActivityWithAnimation(
            context,
            ForgotPasswordActivity.buildIntent(context),
            ActivityTransition.MODAL
        )
    }
    //endregion

    fun navigateToEditDevice(context: Context, bundle: DeviceBundle) {
        startActivityWithAnimation(
            context,
            EditDeviceActivity.buildIntent(context, bundle),
            ActivityTransition.BROTHER
        )
    }

    /**
     * Like the welcome screen, the QR info screen is tagged MODAL.
     */
    fun navigateToInfoQr(context: Context, bundle: QrBundle) {
        startActivityWithAnimation(context, InfoQrActivity.buildIntent(context, bundle), ActivityTransition.MODAL)
    }

    fun navigateToSafetyZones(context: Context, bundle: SafetyZoneListBundle) {
        startActivityWithAnimation(
            context,
            SafetyZonesActivity.buildIntent(context, bundle),
            ActivityTransition.BROTHER
        )
    }

    /**
     * This uses the helper's default request code 1. The other detail screens, the guardian screen
     * and the country-code default use 1 as well. A caller that opens more than one of them from
     * the same activity gets the same request code back and cannot tell the results apart by code
     * alone.
     */
    fun navigateToSafetyZoneDetail(context: Context, bundle: SafetyZoneBundle) {
        // The helper casts context to BaseActivity, so calling from any other Context throws
        // ClassCastException.
        startActivityForResultWithAnimation(
            context,
            SafetyZoneDetailActivity.buildIntent(context, bundle),
            ActivityTransition.MODAL
        )
    }

    fun navigateToWiFi(context: Context, bundle: WiFiListBundle) {
        startActivityWithAnimation(
            context,
            WiFiActivity.buildIntent(context, bundle),
            ActivityTransition.BROTHER
        )
    }

    /**
     * The Wi-Fi detail screen is opened for a result with request code 1 and the MODAL transition,
     * the same pattern as the other detail screens.
     */
    fun navigateToWiFiDetail(context: Context, bundle: WiFiBundle) {
        startActivityForResultWithAnimation(
            context,
            WiFiDetailActivity.buildIntent(context, bundle),
            ActivityTransition.MODAL
        )
    }

    fun navigateToSchoolMode(context: Context, bundle: SchoolModeListBundle) {
        startActivityWithAnimation(
            context,
            SchoolModeActivity.buildIntent(context, bundle),
            ActivityTransition.BROTHER
        )
    }

    /**
     * The school mode detail also opens for a result with code 1 and MODAL.
     */
    fun navigateToSchoolModeDetail(context: Context, bundle: SchoolModeBundle) {
        startActivityForResultWithAnimation(
            context,
            SchoolModeDetailActivity.buildIntent(context, bundle),
            ActivityTransition.MODAL
        )
    }

    /**
     * Tracking takes a DeviceBundle, while the dashboard, events and step counter take a
     * DeviceIdBundle.
     */
    fun navigateToTracking(context: Context, bundle: DeviceBundle) {
        startActivityWithAnimation(
            context,
            TrackingActivity.buildIntent(context, bundle),
            ActivityTransition.MODAL
        )
    }

    fun navigateToContacts(context: Context, bundle: DeviceBundle) {
        startActivityWithAnimation(
            context,
            ContactsActivity.buildIntent(context, bundle),
            ActivityTransition.BROTHER
        )
    }

    /**
     * The contact detail opens for a result with code 1 and MODAL.
     */
    fun navigateToContactDetail(context: Context, bundle: ContactBundle) {
        startActivityForResultWithAnimation(
            context,
            ContactDetailActivity.buildIntent(context, bundle),
            ActivityTransition.MODAL
        )
    }

    fun navigateToEvents(context: Context, bundle: DeviceIdBundle) {
        startActivityWithAnimation(
            context,
            EventsActivity.buildIntent(context, bundle),
            ActivityTransition.BROTHER
        )
    }

    /**
     * The event detail opens for a result with code 1 and MODAL.
     */
    fun navigateToEventDetail(context: Context, bundle: EventDetailBundle) {
        startActivityForResultWithAnimation(
            context,
            EventDetailActivity.buildIntent(context, bundle),
            ActivityTransition.MODAL
        )
    }

    /**
     * The guardian screen opens for a result even though it takes the same DeviceIdBundle as
     * plain-start screens such as events. The calling activity receives its outcome with request
     * code 1.
     */
    fun navigateToSetGuardian(context: Context, bundle: DeviceIdBundle) {
        startActivityForResultWithAnimation(
            context,
            SetGuardianActivity.buildIntent(context, bundle),
            ActivityTransition.MODAL
        )
    }

    /**
     * Chat is started without waiting for a result, unlike the detail screens, and uses the MODAL
     * transition.
     */
    fun navigateToChat(context: Context, deviceBundle: DeviceBundle) {
        startActivityWithAnimation(
            context,
            ChatActivity.buildIntent(context, deviceBundle),
            ActivityTransition.MODAL
        )
    }

    /**
     * The flight mode list opens with BROTHER and no result.
     */
    fun navigateToFlightMode(context: Context, bundle: FlightModeBundle) {
        startActivityWithAnimation(
            context,
            FlightModeActivity.buildIntent(context, bundle),
            ActivityTransition.BROTHER
        )
    }

    /**
     * This calls startActivityForResult directly with the literal code 1, bypassing the helpers,
     * so no "key_transition" extra is set. The context must still be a BaseActivity.
     */
    fun navigateToAutoFlightMode(context: Context) {
        (context as BaseActivity).startActivityForResult(
            AutoFlightModeActivity.buildIntent(context), 1
        )
    }

    /**
     * The grant mode change screen opens with BROTHER and no result.
     */
    fun navigateToGrantModeChange(context: Context, bundle: GrantModeChangeBundle) {
        startActivityWithAnimation(
            context,
            GrantModeChangeActivity.buildIntent(context, bundle),
            ActivityTransition.BROTHER
        )
    }

    fun navigateToCamera(context: Context) {
        // This is the standard camera capture action with no output URI extra, so camera apps
        // return only a small thumbnail bitmap under the "data" extra of the result. The result
        // arrives with request code CAMERA (9999).
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        (context as BaseActivity).startActivityForResult(cameraIntent, CAMERA)
    }

    /**
     * Shared path for screens that expect no result: the intent is tagged first, and then started
     * from whatever Context was passed.
     */
    private fun startActivityWithAnimation(context: Context, intent: Intent, activityTransition: ActivityTransition) {
        setIntentAnimation(intent, activityTransition)

        context.startActivity(intent)
    }

    /**
     * The animation is tagged before the start call, because changes to the intent after
     * startActivityForResult do not reach the new activity. requestCode is unwrapped with !!, so
     * null throws. For example, passing 1 delivers results to the caller's onActivityResult with
     * requestCode 1.
     */
    private fun startActivityForResultWithAnimation(context: Context, intent: Intent, activityTransition: ActivityTransition, requestCode: Int? = 1) {
        setIntentAnimation(intent, activityTransition)

        (context as BaseActivity).startActivityForResult(intent, requestCode!!)
    }

    /**
     * Receiving activities must read the extra under this exact "key_transition" string. Renaming
     * it here without renaming it there silently drops the transition.
     */
    private fun setIntentAnimation(intent: Intent, activityTransition: ActivityTransition) {
        intent.putExtra("key_transition", activityTransition)
    }
}
