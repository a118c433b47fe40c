/*
 * Registers one dagger.android injector per screen: each abstract method makes Dagger generate a
 * subcomponent for the activity named by its return type and adds that subcomponent's factory to
 * the map that AndroidInjectionModule exposes. At runtime an activity that asks for injection is
 * looked up in that map by its class, gets a fresh subcomponent, and has its fields filled from
 * bindings reachable in AppComponent. No method here is ever called, and their order does not
 * matter.
 */
package com.telvanex.kidswatch360.injector.module

import com.telvanex.kidswatch360.presentation.bind.BindingTutorialActivity
import com.telvanex.kidswatch360.presentation.bind.manual.ManualBindActivity
import com.telvanex.kidswatch360.presentation.bind.scan.ScanActivity
import com.telvanex.kidswatch360.presentation.changesim.ChangeSimActivity
import com.telvanex.kidswatch360.presentation.chat.ChatActivity
import com.telvanex.kidswatch360.presentation.countrycode.CountryCodeActivity
import com.telvanex.kidswatch360.presentation.dashboard.DashboardActivity
import com.telvanex.kidswatch360.presentation.dashboard.contacts.ContactsActivity
import com.telvanex.kidswatch360.presentation.dashboard.contacts.detail.ContactDetailActivity
import com.telvanex.kidswatch360.presentation.dashboard.editdevice.EditDeviceActivity
import com.telvanex.kidswatch360.presentation.dashboard.events.EventsActivity
import com.telvanex.kidswatch360.presentation.dashboard.events.detail.EventDetailActivity
import com.telvanex.kidswatch360.presentation.dashboard.flightmode.FlightModeActivity
import com.telvanex.kidswatch360.presentation.dashboard.flightmode.auto.AutoFlightModeActivity
import com.telvanex.kidswatch360.presentation.dashboard.infoqr.InfoQrActivity
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.SafetyZonesActivity
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.detail.SafetyZoneDetailActivity
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.SchoolModeActivity
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.detail.SchoolModeDetailActivity
import com.telvanex.kidswatch360.presentation.dashboard.setguardian.SetGuardianActivity
import com.telvanex.kidswatch360.presentation.dashboard.stepcounter.StepCounterActivity
import com.telvanex.kidswatch360.presentation.dashboard.wifi.WiFiActivity
import com.telvanex.kidswatch360.presentation.dashboard.wifi.detail.WiFiDetailActivity
import com.telvanex.kidswatch360.presentation.forgotpassword.ForgotPasswordActivity
import com.telvanex.kidswatch360.presentation.grantmodechange.GrantModeChangeActivity
import com.telvanex.kidswatch360.presentation.home.HomeActivity
import com.telvanex.kidswatch360.presentation.login.LoginActivity
import com.telvanex.kidswatch360.presentation.phonenumberverify.PhoneNumberVerificationActivity
import com.telvanex.kidswatch360.presentation.register.RegisterActivity
import com.telvanex.kidswatch360.presentation.settings.SettingsActivity
import com.telvanex.kidswatch360.presentation.settings.changepassword.ChangePasswordActivity
import com.telvanex.kidswatch360.presentation.settings.editaccount.EditAccountActivity
import com.telvanex.kidswatch360.presentation.splash.SplashActivity
import com.telvanex.kidswatch360.presentation.tracking.TrackingActivity
import com.telvanex.kidswatch360.presentation.webview.WebViewActivity
import com.telvanex.kidswatch360.presentation.welcome.WelcomeActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract because it holds only declarations, and Dagger never instantiates it. A screen missing
 * from this list still compiles but fails when it requests injection, with an
 * IllegalArgumentException reporting that no injector factory is bound for its class.
 */
@Module
abstract class ActivityModule {

    /**
     * Dagger keys each binding on the return type only, so method names can change freely; listing
     * the same activity class twice is a compile-time duplicate map key error.
     */
    @ContributesAndroidInjector
    abstract fun bindSplashActivity(): SplashActivity

    @ContributesAndroidInjector
    abstract fun bindWelcomeActivity(): WelcomeActivity

    @ContributesAndroidInjector
    abstract fun bindLoginActivity(): LoginActivity

    @ContributesAndroidInjector
    abstract fun bindRegisterActivity(): RegisterActivity

    /**
     * Despite the method name, this is the injector for WebViewActivity; renaming the method does
     * not change which class is injected.
     */
    @ContributesAndroidInjector
    abstract fun bindCustomerContactBindActivity(): WebViewActivity

    @ContributesAndroidInjector
    abstract fun bindHomeActivity(): HomeActivity

    @ContributesAndroidInjector
    abstract fun bindDashboardActivity(): DashboardActivity

    @ContributesAndroidInjector
    abstract fun bindWiFiActivity(): WiFiActivity

    @ContributesAndroidInjector
    abstract fun bindWiFiDetailActivity(): WiFiDetailActivity

    @ContributesAndroidInjector
    abstract fun bindFlightModeActivity(): FlightModeActivity

    @ContributesAndroidInjector
    abstract fun bindAutoFlightModeActivity(): AutoFlightModeActivity

    @ContributesAndroidInjector
    abstract fun bindSchoolModeActivity(): SchoolModeActivity

    @ContributesAndroidInjector
    abstract fun bindSchoolModeDetailActivity(): SchoolModeDetailActivity

    @ContributesAndroidInjector
    abstract fun bindEventsActivity(): EventsActivity

    @ContributesAndroidInjector
    abstract fun bindEventDetailActivity(): EventDetailActivity

    /**
     * The scan and manual bind screens are registered separately, so each needs its own entry even
     * though both sit in the bind package.
     */
    @ContributesAndroidInjector
    abstract fun bindScanActivity(): ScanActivity

    @ContributesAndroidInjector
    abstract fun bindManualBindActivity(): ManualBindActivity

    /**
     * Each injection builds a new subcomponent, so a recreated activity, for example after
     * rotation, receives new unscoped objects but the same singletons.
     */
    @ContributesAndroidInjector
    abstract fun bindTrackingActivity(): TrackingActivity

    @ContributesAndroidInjector
    abstract fun bindSafetyZonesActivity(): SafetyZonesActivity

    @ContributesAndroidInjector
    abstract fun bindSafetyZoneDetailActivity(): SafetyZoneDetailActivity

    @ContributesAndroidInjector
    abstract fun bindContactsActivity(): ContactsActivity

    @ContributesAndroidInjector
    abstract fun bindContactDetailActivity(): ContactDetailActivity

    @ContributesAndroidInjector
    abstract fun bindBindingTutorialActivity(): BindingTutorialActivity

    @ContributesAndroidInjector
    abstract fun bindStepCounterActivity(): StepCounterActivity

    @ContributesAndroidInjector
    abstract fun bindChatActivity(): ChatActivity

    @ContributesAndroidInjector
    abstract fun bindInfoQrActivity(): InfoQrActivity

    @ContributesAndroidInjector
    abstract fun bindEditDeviceActivity(): EditDeviceActivity

    @ContributesAndroidInjector
    abstract fun bindSetGuardianActivity(): SetGuardianActivity

    @ContributesAndroidInjector
    abstract fun bindChangeSimActivity(): ChangeSimActivity

    @ContributesAndroidInjector
    abstract fun bindSettingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun bindEditAccountActivity(): EditAccountActivity

    @ContributesAndroidInjector
    abstract fun bindChangePasswordActivity(): ChangePasswordActivity

    @ContributesAndroidInjector
    abstract fun bindCountryCodeActivity(): CountryCodeActivity

    @ContributesAndroidInjector
    abstract fun bindNumberVerificationActivity(): PhoneNumberVerificationActivity

    @ContributesAndroidInjector
    abstract fun bindForgotPasswordActivity(): ForgotPasswordActivity

    /**
     * New screens are added as another method of the same form; the activity itself must still
     * request injection, which this module cannot enforce.
     */
    @ContributesAndroidInjector
    abstract fun bindGrantModeChangeActivity(): GrantModeChangeActivity
}
