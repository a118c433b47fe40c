/*
 * Builds and holds the app's dependency graph with Dagger. A Builder takes the Application, and
 * initialize() wires one cached provider for each shared object: the loading spinner, disk store,
 * network stack, eight repositories and the database. inject(MyTelvanexApplication) then gives the
 * application two dispatching injectors, one for activities and one for services. When a screen or
 * the messaging service is injected, its dispatcher finds the instance's exact class, gets a fresh
 * builder, seeds it and builds a small inner component. That component creates new interactors and
 * a presenter around the shared repositories. Shared objects are made on first get() and reused
 * for this component's lifetime, while presenters, interactors and Navigator objects are new for
 * every injection.
 */
package com.telvanex.kidswatch360.injector.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import com.telvanex.kidswatch360.MyTelvanexApplication;
import com.telvanex.kidswatch360.MyTelvanexApplication_MembersInjector;
import com.telvanex.kidswatch360.data.api.services.APIService;
import com.telvanex.kidswatch360.data.api.utils.SSLHandler;
import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.data.disk.database.TelvanexDatabase;
import com.telvanex.kidswatch360.data.fcm.MyFirebaseMessagingService;
import com.telvanex.kidswatch360.data.fcm.MyFirebaseMessagingService_MembersInjector;
import com.telvanex.kidswatch360.domain.interactors.GetCountryCodesInteractor;
import com.telvanex.kidswatch360.domain.interactors.account.ForgotPasswordInteractor;
import com.telvanex.kidswatch360.domain.interactors.account.GetAccountInfoInteractor;
import com.telvanex.kidswatch360.domain.interactors.account.GetVerificationCodeInteractor;
import com.telvanex.kidswatch360.domain.interactors.account.LoginInteractor;
import com.telvanex.kidswatch360.domain.interactors.account.LogoutInteractor;
import com.telvanex.kidswatch360.domain.interactors.account.RegisterInteractor;
import com.telvanex.kidswatch360.domain.interactors.account.SetAccountAvatarInteractor;
import com.telvanex.kidswatch360.domain.interactors.account.SetAccountInfoInteractor;
import com.telvanex.kidswatch360.domain.interactors.account.SetFCMTokenInteractor;
import com.telvanex.kidswatch360.domain.interactors.command.RemoteRebootInteractor;
import com.telvanex.kidswatch360.domain.interactors.command.RemoteShutdownInteractor;
import com.telvanex.kidswatch360.domain.interactors.command.SendBeepInteractor;
import com.telvanex.kidswatch360.domain.interactors.command.SendFlashInteractor;
import com.telvanex.kidswatch360.domain.interactors.contacts.AddContactInteractor;
import com.telvanex.kidswatch360.domain.interactors.contacts.DeleteContactInteractor;
import com.telvanex.kidswatch360.domain.interactors.contacts.DeleteFriendInteractor;
import com.telvanex.kidswatch360.domain.interactors.contacts.GetContactsInteractor;
import com.telvanex.kidswatch360.domain.interactors.contacts.ModifyContactInteractor;
import com.telvanex.kidswatch360.domain.interactors.contacts.SetContactAvatarInteractor;
import com.telvanex.kidswatch360.domain.interactors.device.AddDeviceInteractor;
import com.telvanex.kidswatch360.domain.interactors.device.ConfirmFollowRequestInteractor;
import com.telvanex.kidswatch360.domain.interactors.device.DeleteFollowRequestInteractor;
import com.telvanex.kidswatch360.domain.interactors.device.GetDeviceListInteractor;
import com.telvanex.kidswatch360.domain.interactors.device.GetDeviceStateInteractor;
import com.telvanex.kidswatch360.domain.interactors.device.RemoveDeviceInteractor;
import com.telvanex.kidswatch360.domain.interactors.device.ResetDeviceInteractor;
import com.telvanex.kidswatch360.domain.interactors.locate.RefreshWatchLocationInteractor;
import com.telvanex.kidswatch360.domain.interactors.locate.TrackingDeviceInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.ChangePasswordInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.GrantModeChangeInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.SetAutoAnswerInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.SetDeviceAvatarInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.SetDeviceInfoInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.SetFlightModeInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.SetTamperInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.chat.ClearUnreadBadgeInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.chat.GetChatAudioInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.chat.GetChatImageInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.chat.GetChatMessagesInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.chat.SendAudioInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.chat.SendEmoticonInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.chat.SendImageInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.chat.SendTextInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.events.AddEventInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.events.DeleteEventInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.events.GetEventListInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.events.ModifyEventInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.events.SetStateEventInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.safetyzones.AddSafetyZoneInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.safetyzones.DeleteSafetyZoneInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.safetyzones.ModifySafetyZoneInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.schoolmode.AddSchoolModeInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.schoolmode.DeleteSchoolModeInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.schoolmode.ModifySchoolModeInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.schoolmode.SetStateSchoolModeInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.stepcounter.GetDeviceStepInfoInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.stepcounter.SetStepTargetInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.wifi.AddWifiInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.wifi.DeleteWifiInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.wifi.ModifyWifiInteractor;
import com.telvanex.kidswatch360.domain.repository.AccountRepository;
import com.telvanex.kidswatch360.domain.repository.ChatRepository;
import com.telvanex.kidswatch360.domain.repository.CommandRepository;
import com.telvanex.kidswatch360.domain.repository.ContactsRepository;
import com.telvanex.kidswatch360.domain.repository.DevicesRepository;
import com.telvanex.kidswatch360.domain.repository.LocateRepository;
import com.telvanex.kidswatch360.domain.repository.SettingsRepository;
import com.telvanex.kidswatch360.domain.repository.TelvanexRepository;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindAutoFlightModeActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindBindingTutorialActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindChangePasswordActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindChangeSimActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindChatActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindContactDetailActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindContactsActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindCountryCodeActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindCustomerContactBindActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindDashboardActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindEditAccountActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindEditDeviceActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindEventDetailActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindEventsActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindFlightModeActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindForgotPasswordActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindGrantModeChangeActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindHomeActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindInfoQrActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindLoginActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindManualBindActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindNumberVerificationActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindRegisterActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindSafetyZoneDetailActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindSafetyZonesActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindScanActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindSchoolModeActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindSchoolModeDetailActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindSetGuardianActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindSettingsActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindSplashActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindStepCounterActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindTrackingActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindWelcomeActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindWiFiActivity;
import com.telvanex.kidswatch360.injector.module.ActivityModule_BindWiFiDetailActivity;
import com.telvanex.kidswatch360.injector.module.AppModule;
import com.telvanex.kidswatch360.injector.module.AppModule_ProvideApplicationContextFactory;
import com.telvanex.kidswatch360.injector.module.AppModule_ProvideDatabaseFactory;
import com.telvanex.kidswatch360.injector.module.AppModule_ProvideDiskDataStoreFactory;
import com.telvanex.kidswatch360.injector.module.AppModule_ProvideSpinnerLoadingFactory;
import com.telvanex.kidswatch360.injector.module.NetworkModule;
import com.telvanex.kidswatch360.injector.module.NetworkModule_ProvideApiServiceFactory;
import com.telvanex.kidswatch360.injector.module.NetworkModule_ProvideCertFileFactory;
import com.telvanex.kidswatch360.injector.module.NetworkModule_ProvideCertPasswordFactory;
import com.telvanex.kidswatch360.injector.module.NetworkModule_ProvideConnectionTimeoutFactory;
import com.telvanex.kidswatch360.injector.module.NetworkModule_ProvideLoggingInterceptorFactory;
import com.telvanex.kidswatch360.injector.module.NetworkModule_ProvideOkHttpClient$app_proReleaseFactory;
import com.telvanex.kidswatch360.injector.module.NetworkModule_ProvidePemFileFactory;
import com.telvanex.kidswatch360.injector.module.NetworkModule_ProvideRetrofitClient$app_proReleaseFactory;
import com.telvanex.kidswatch360.injector.module.NetworkModule_ProvideSSLHandler$app_proReleaseFactory;
import com.telvanex.kidswatch360.injector.module.NetworkModule_ProvideSocketTimeoutFactory;
import com.telvanex.kidswatch360.injector.module.RepositoryModule;
import com.telvanex.kidswatch360.injector.module.RepositoryModule_ProvidesAccountRepositoryFactory;
import com.telvanex.kidswatch360.injector.module.RepositoryModule_ProvidesChatRepositoryFactory;
import com.telvanex.kidswatch360.injector.module.RepositoryModule_ProvidesCommandRepositoryFactory;
import com.telvanex.kidswatch360.injector.module.RepositoryModule_ProvidesContactsRepositoryFactory;
import com.telvanex.kidswatch360.injector.module.RepositoryModule_ProvidesDevicesRepositoryFactory;
import com.telvanex.kidswatch360.injector.module.RepositoryModule_ProvidesLocateRepositoryFactory;
import com.telvanex.kidswatch360.injector.module.RepositoryModule_ProvidesSettingsRepositoryFactory;
import com.telvanex.kidswatch360.injector.module.RepositoryModule_ProvidesTelvanexRepositoryFactory;
import com.telvanex.kidswatch360.injector.module.ServiceModule_BindFirebaseInjector;
import com.telvanex.kidswatch360.presentation.bind.BindingTutorialActivity;
import com.telvanex.kidswatch360.presentation.bind.manual.ManualBindActivity;
import com.telvanex.kidswatch360.presentation.bind.scan.ScanActivity;
import com.telvanex.kidswatch360.presentation.bind.scan.ScanActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.bind.scan.ScanPresenter;
import com.telvanex.kidswatch360.presentation.changesim.ChangeSimActivity;
import com.telvanex.kidswatch360.presentation.changesim.ChangeSimActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.changesim.ChangeSimPresenter;
import com.telvanex.kidswatch360.presentation.chat.ChatActivity;
import com.telvanex.kidswatch360.presentation.chat.ChatActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.chat.ChatPresenter;
import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.countrycode.CountryCodeActivity;
import com.telvanex.kidswatch360.presentation.countrycode.CountryCodeActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.countrycode.CountryCodePresenter;
import com.telvanex.kidswatch360.presentation.dashboard.DashboardActivity;
import com.telvanex.kidswatch360.presentation.dashboard.DashboardActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.dashboard.DashboardPresenter;
import com.telvanex.kidswatch360.presentation.dashboard.contacts.ContactsActivity;
import com.telvanex.kidswatch360.presentation.dashboard.contacts.ContactsActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.dashboard.contacts.ContactsPresenter;
import com.telvanex.kidswatch360.presentation.dashboard.contacts.detail.ContactDetailActivity;
import com.telvanex.kidswatch360.presentation.dashboard.contacts.detail.ContactDetailActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.dashboard.contacts.detail.ContactDetailPresenter;
import com.telvanex.kidswatch360.presentation.dashboard.editdevice.EditDeviceActivity;
import com.telvanex.kidswatch360.presentation.dashboard.editdevice.EditDeviceActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.dashboard.editdevice.EditDevicePresenter;
import com.telvanex.kidswatch360.presentation.dashboard.events.EventsActivity;
import com.telvanex.kidswatch360.presentation.dashboard.events.EventsActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.dashboard.events.EventsPresenter;
import com.telvanex.kidswatch360.presentation.dashboard.events.detail.EventDetailActivity;
import com.telvanex.kidswatch360.presentation.dashboard.events.detail.EventDetailActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.dashboard.events.detail.EventDetailPresenter;
import com.telvanex.kidswatch360.presentation.dashboard.flightmode.FlightModeActivity;
import com.telvanex.kidswatch360.presentation.dashboard.flightmode.FlightModeActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.dashboard.flightmode.FlightModePresenter;
import com.telvanex.kidswatch360.presentation.dashboard.flightmode.auto.AutoFlightModeActivity;
import com.telvanex.kidswatch360.presentation.dashboard.flightmode.auto.AutoFlightModeActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.dashboard.flightmode.auto.AutoFlightModePresenter;
import com.telvanex.kidswatch360.presentation.dashboard.infoqr.InfoQrActivity;
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.SafetyZonesActivity;
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.SafetyZonesActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.SafetyZonesPresenter;
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.detail.SafetyZoneDetailActivity;
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.detail.SafetyZoneDetailActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.detail.SafetyZoneDetailPresenter;
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.SchoolModeActivity;
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.SchoolModeActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.SchoolModePresenter;
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.detail.SchoolModeDetailActivity;
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.detail.SchoolModeDetailActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.detail.SchoolModeDetailPresenter;
import com.telvanex.kidswatch360.presentation.dashboard.setguardian.SetGuardianActivity;
import com.telvanex.kidswatch360.presentation.dashboard.setguardian.SetGuardianActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.dashboard.setguardian.SetGuardianPresenter;
import com.telvanex.kidswatch360.presentation.dashboard.stepcounter.StepCounterActivity;
import com.telvanex.kidswatch360.presentation.dashboard.stepcounter.StepCounterActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.dashboard.stepcounter.StepCounterPresenter;
import com.telvanex.kidswatch360.presentation.dashboard.wifi.WiFiActivity;
import com.telvanex.kidswatch360.presentation.dashboard.wifi.WiFiActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.dashboard.wifi.WiFiPresenter;
import com.telvanex.kidswatch360.presentation.dashboard.wifi.detail.WiFiDetailActivity;
import com.telvanex.kidswatch360.presentation.dashboard.wifi.detail.WiFiDetailActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.dashboard.wifi.detail.WiFiDetailPresenter;
import com.telvanex.kidswatch360.presentation.forgotpassword.ForgotPasswordActivity;
import com.telvanex.kidswatch360.presentation.forgotpassword.ForgotPasswordActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.forgotpassword.ForgotPasswordPresenter;
import com.telvanex.kidswatch360.presentation.grantmodechange.GrantModeChangeActivity;
import com.telvanex.kidswatch360.presentation.grantmodechange.GrantModeChangeActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.grantmodechange.GrantModeChangePresenter;
import com.telvanex.kidswatch360.presentation.home.HomeActivity;
import com.telvanex.kidswatch360.presentation.home.HomeActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.home.HomePresenter;
import com.telvanex.kidswatch360.presentation.login.LoginActivity;
import com.telvanex.kidswatch360.presentation.login.LoginActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.login.LoginPresenter;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;
import com.telvanex.kidswatch360.presentation.phonenumberverify.PhoneNumberVerificationActivity;
import com.telvanex.kidswatch360.presentation.phonenumberverify.PhoneNumberVerificationActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.phonenumberverify.PhoneNumberVerificationPresenter;
import com.telvanex.kidswatch360.presentation.register.RegisterActivity;
import com.telvanex.kidswatch360.presentation.register.RegisterActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.register.RegisterPresenter;
import com.telvanex.kidswatch360.presentation.settings.SettingsActivity;
import com.telvanex.kidswatch360.presentation.settings.SettingsActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.settings.SettingsPresenter;
import com.telvanex.kidswatch360.presentation.settings.changepassword.ChangePasswordActivity;
import com.telvanex.kidswatch360.presentation.settings.changepassword.ChangePasswordActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.settings.changepassword.ChangePasswordPresenter;
import com.telvanex.kidswatch360.presentation.settings.editaccount.EditAccountActivity;
import com.telvanex.kidswatch360.presentation.settings.editaccount.EditAccountActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.settings.editaccount.EditAccountPresenter;
import com.telvanex.kidswatch360.presentation.splash.SplashActivity;
import com.telvanex.kidswatch360.presentation.splash.SplashActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.splash.SplashPresenter;
import com.telvanex.kidswatch360.presentation.tracking.TrackingActivity;
import com.telvanex.kidswatch360.presentation.tracking.TrackingActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.tracking.TrackingPresenter;
import com.telvanex.kidswatch360.presentation.webview.WebViewActivity;
import com.telvanex.kidswatch360.presentation.welcome.WelcomeActivity;
import com.telvanex.kidswatch360.presentation.welcome.WelcomeActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.welcome.WelcomePresenter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Holds one provider field per screen builder and one per app-wide object. All of them are
 * assigned once, during construction, by initialize(). The inner builder and component classes are
 * non-static, so they read these fields directly at injection time instead of copying them.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Supplies builders for the SplashActivity component and becomes that class's entry in the
     * activity map. Its type is the builder type itself, which is why the map needs a raw cast to
     * store it.
     */
    private Provider<ActivityModule_BindSplashActivity.SplashActivitySubcomponent.Builder>
            splashActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindLoginActivity.LoginActivitySubcomponent.Builder>
            loginActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent.Builder>
            registerActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindWelcomeActivity.WelcomeActivitySubcomponent.Builder>
            welcomeActivitySubcomponentBuilderProvider;

    /**
     * The module type is named BindNumberVerificationActivity, while the screen it serves is
     * PhoneNumberVerificationActivity. The map entry is keyed by the activity class, not by the
     * module name.
     */
    private Provider<ActivityModule_BindNumberVerificationActivity.PhoneNumberVerificationActivitySubcomponent.Builder>
            phoneNumberVerificationActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindScanActivity.ScanActivitySubcomponent.Builder>
            scanActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindCountryCodeActivity.CountryCodeActivitySubcomponent.Builder>
            countryCodeActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindManualBindActivity.ManualBindActivitySubcomponent.Builder>
            manualBindActivitySubcomponentBuilderProvider;

    /**
     * Builders for WebViewActivity, declared under the BindCustomerContactBindActivity module
     * type. The map keys this provider by WebViewActivity.class.
     */
    private Provider<ActivityModule_BindCustomerContactBindActivity.WebViewActivitySubcomponent.Builder>
            webViewActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindBindingTutorialActivity.BindingTutorialActivitySubcomponent.Builder>
            bindingTutorialActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindDashboardActivity.DashboardActivitySubcomponent.Builder>
            dashboardActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.Builder>
            settingsActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindEditAccountActivity.EditAccountActivitySubcomponent.Builder>
            editAccountActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindHomeActivity.HomeActivitySubcomponent.Builder>
            homeActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Builder>
            changePasswordActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindStepCounterActivity.StepCounterActivitySubcomponent.Builder>
            stepCounterActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindChangeSimActivity.ChangeSimActivitySubcomponent.Builder>
            changeSimActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder>
            forgotPasswordActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindEditDeviceActivity.EditDeviceActivitySubcomponent.Builder>
            editDeviceActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindInfoQrActivity.InfoQrActivitySubcomponent.Builder>
            infoQrActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindTrackingActivity.TrackingActivitySubcomponent.Builder>
            trackingActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindEventsActivity.EventsActivitySubcomponent.Builder>
            eventsActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindEventDetailActivity.EventDetailActivitySubcomponent.Builder>
            eventDetailActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindSafetyZonesActivity.SafetyZonesActivitySubcomponent.Builder>
            safetyZonesActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindSafetyZoneDetailActivity.SafetyZoneDetailActivitySubcomponent.Builder>
            safetyZoneDetailActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindWiFiActivity.WiFiActivitySubcomponent.Builder>
            wiFiActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindWiFiDetailActivity.WiFiDetailActivitySubcomponent.Builder>
            wiFiDetailActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindSchoolModeActivity.SchoolModeActivitySubcomponent.Builder>
            schoolModeActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindSchoolModeDetailActivity.SchoolModeDetailActivitySubcomponent.Builder>
            schoolModeDetailActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindContactsActivity.ContactsActivitySubcomponent.Builder>
            contactsActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindContactDetailActivity.ContactDetailActivitySubcomponent.Builder>
            contactDetailActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindSetGuardianActivity.SetGuardianActivitySubcomponent.Builder>
            setGuardianActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindChatActivity.ChatActivitySubcomponent.Builder>
            chatActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindFlightModeActivity.FlightModeActivitySubcomponent.Builder>
            flightModeActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindAutoFlightModeActivity.AutoFlightModeActivitySubcomponent.Builder>
            autoFlightModeActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_BindGrantModeChangeActivity.GrantModeChangeActivitySubcomponent.Builder>
            grantModeChangeActivitySubcomponentBuilderProvider;

    /**
     * The only builder provider for a service. It goes into the service map rather than the
     * activity map, so an activity can never be injected through it.
     */
    private Provider<ServiceModule_BindFirebaseInjector.MyFirebaseMessagingServiceSubcomponent.Builder>
            myFirebaseMessagingServiceSubcomponentBuilderProvider;

    /**
     * One SpinnerLoading per component. Every activity receives it through
     * BaseActivity_MembersInjector, so a spinner handed to SplashActivity is the same object a
     * later LoginActivity receives.
     */
    private Provider<SpinnerLoading> provideSpinnerLoadingProvider;

    /**
     * Returns the Application given to the builder. It needs no caching wrapper because it only
     * ever holds that one instance.
     */
    private Provider<Application> applicationProvider;

    /**
     * Context derived from the application. It feeds the disk data store and the database, while
     * the certificate and timeout values read the Application provider directly.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Disk store shared by all eight repositories, by several presenters and interactors, and by
     * the messaging service. Caching means every one of them sees the same object.
     */
    private Provider<DiskDataStore> provideDiskDataStoreProvider;

    /**
     * First of three strings that feed only the SSL handler. This class reads none of them itself.
     */
    private Provider<String> providePemFileProvider;

    private Provider<String> provideCertFileProvider;

    private Provider<String> provideCertPasswordProvider;

    /**
     * SSL handler built once from the application and the three strings. The OkHttp client is its
     * only consumer here.
     */
    private Provider<SSLHandler> provideSSLHandler$app_proReleaseProvider;

    /**
     * Logging interceptor whose factory needs nothing but the network module. It is used only by
     * the OkHttp client.
     */
    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    /**
     * Integer derived from the application, used only when the OkHttp client is built. The
     * connection timeout below follows the same path.
     */
    private Provider<Integer> provideSocketTimeoutProvider;

    private Provider<Integer> provideConnectionTimeoutProvider;

    /**
     * The single HTTP client for the app. Because it is cached, every Retrofit call shares its SSL
     * setup, interceptor and timeouts.
     */
    private Provider<OkHttpClient> provideOkHttpClient$app_proReleaseProvider;

    /**
     * Retrofit over the shared client. Its only use here is producing the API service.
     */
    private Provider<Retrofit> provideRetrofitClient$app_proReleaseProvider;

    /**
     * API service shared by every repository. Whichever repository is requested first pulls
     * Retrofit, OkHttp and the SSL handler into existence through this provider.
     */
    private Provider<APIService> provideApiServiceProvider;

    /**
     * Account repository, used by the splash, login, register, phone verification, forgot
     * password, settings, edit account, home and change password screens.
     */
    private Provider<AccountRepository> providesAccountRepositoryProvider;

    /**
     * Devices repository, used by the dashboard, settings, home, scan, change SIM and contacts
     * screens.
     */
    private Provider<DevicesRepository> providesDevicesRepositoryProvider;

    /**
     * Repository whose only consumer in this class is GetCountryCodesInteractor on the country
     * code screen.
     */
    private Provider<TelvanexRepository> providesTelvanexRepositoryProvider;

    /**
     * Command repository, read only by the dashboard's shutdown, reboot, beep and flash
     * interactors.
     */
    private Provider<CommandRepository> providesCommandRepositoryProvider;

    /**
     * Settings repository with the widest use among screens: dashboard, step counter, change SIM,
     * edit device, events, safety zones, Wi-Fi, school mode, flight mode and grant mode change.
     */
    private Provider<SettingsRepository> providesSettingsRepositoryProvider;

    /**
     * Contacts repository, used by the dashboard, contacts, contact detail and set guardian
     * screens.
     */
    private Provider<ContactsRepository> providesContactsRepositoryProvider;

    /**
     * Location repository, read only by the home and tracking screens.
     */
    private Provider<LocateRepository> providesLocateRepositoryProvider;

    /**
     * Database provider referenced only by the chat repository factory. The database is therefore
     * created the first time the chat repository is requested, not at startup.
     */
    private Provider<TelvanexDatabase> provideDatabaseProvider;

    /**
     * Chat repository that needs the database in addition to the API service and disk store. Its
     * consumers are ChatActivity and the messaging service.
     */
    private Provider<ChatRepository> providesChatRepositoryProvider;

    /**
     * Private constructor reached only from Builder.build(), after that method has confirmed an
     * Application was supplied.
     */
    private DaggerAppComponent(Builder builder) {
        // Fills every provider field before the constructor returns. An inner component created
        // later can therefore never read a field that is still null.
        initialize(builder);
    }

    /**
     * Entry point for creating the component. The caller supplies application(...) and calls
     * build(); the builder creates the three modules itself.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assigns providers in dependency order. Each factory's create call receives the provider
     * objects that exist at that moment, so a provider must be assigned before any later line
     * passes it on. The builder providers come first because they read nothing until get() is
     * called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Returns a new builder on every get(). Each SplashActivity injection therefore starts
        // from an unseeded builder and never sees a previous activity's seed.
        this.splashActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindSplashActivity.SplashActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindSplashActivity.SplashActivitySubcomponent.Builder get() {
                        return new SplashActivitySubcomponentBuilder();
                    }
                };
        // New LoginActivity builder per call. Injecting through it reads the disk store and the
        // account repository.
        this.loginActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindLoginActivity.LoginActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindLoginActivity.LoginActivitySubcomponent.Builder get() {
                        return new LoginActivitySubcomponentBuilder();
                    }
                };
        // Register builder. Its injection needs only the account repository, through one
        // verification code interactor.
        this.registerActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent.Builder get() {
                        return new RegisterActivitySubcomponentBuilder();
                    }
                };
        // Welcome builder. Its component asks only for the spinner, so injecting a welcome screen
        // never triggers the network chain.
        this.welcomeActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindWelcomeActivity.WelcomeActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindWelcomeActivity.WelcomeActivitySubcomponent.Builder get() {
                        return new WelcomeActivitySubcomponentBuilder();
                    }
                };
        // Phone verification builder. The injection it leads to builds three separate account
        // repository interactors.
        this.phoneNumberVerificationActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindNumberVerificationActivity.
                        PhoneNumberVerificationActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindNumberVerificationActivity.
                            PhoneNumberVerificationActivitySubcomponent.Builder get() {
                        return new PhoneNumberVerificationActivitySubcomponentBuilder();
                    }
                };
        // Scan builder. Its component combines the disk store with two devices repository
        // interactors.
        this.scanActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindScanActivity.ScanActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindScanActivity.ScanActivitySubcomponent.Builder get() {
                        return new ScanActivitySubcomponentBuilder();
                    }
                };
        // Country code builder. Its component is the only place this class requests the Telvanex
        // repository.
        this.countryCodeActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindCountryCodeActivity.CountryCodeActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindCountryCodeActivity.CountryCodeActivitySubcomponent.Builder get() {
                        return new CountryCodeActivitySubcomponentBuilder();
                    }
                };
        // Manual bind builder. The resulting component sets only the base activity members.
        this.manualBindActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindManualBindActivity.ManualBindActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindManualBindActivity.ManualBindActivitySubcomponent.Builder get() {
                        return new ManualBindActivitySubcomponentBuilder();
                    }
                };
        // Builder for WebViewActivity under the BindCustomerContactBindActivity module. Its
        // component sets base members only.
        this.webViewActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindCustomerContactBindActivity.WebViewActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindCustomerContactBindActivity.WebViewActivitySubcomponent.Builder get() {
                        return new WebViewActivitySubcomponentBuilder();
                    }
                };
        // Binding tutorial builder. Like manual bind, its component provides no presenter.
        this.bindingTutorialActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindBindingTutorialActivity.BindingTutorialActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindBindingTutorialActivity.BindingTutorialActivitySubcomponent.Builder get() {
                        return new BindingTutorialActivitySubcomponentBuilder();
                    }
                };
        // Dashboard builder. Each dashboard injection creates eleven interactors spread over four
        // repositories.
        this.dashboardActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindDashboardActivity.DashboardActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindDashboardActivity.DashboardActivitySubcomponent.Builder get() {
                        return new DashboardActivitySubcomponentBuilder();
                    }
                };
        // Settings builder. Its component passes the disk store straight to the presenter along
        // with three interactors.
        this.settingsActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.Builder get() {
                        return new SettingsActivitySubcomponentBuilder();
                    }
                };
        // Edit account builder. Its component makes two account repository interactors.
        this.editAccountActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindEditAccountActivity.EditAccountActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindEditAccountActivity.EditAccountActivitySubcomponent.Builder get() {
                        return new EditAccountActivitySubcomponentBuilder();
                    }
                };
        // Home builder. One home injection touches the devices, location and account repositories.
        this.homeActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindHomeActivity.HomeActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindHomeActivity.HomeActivitySubcomponent.Builder get() {
                        return new HomeActivitySubcomponentBuilder();
                    }
                };
        // Change password builder. Its component holds a single account repository interactor.
        this.changePasswordActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Builder get() {
                        return new ChangePasswordActivitySubcomponentBuilder();
                    }
                };
        // Step counter builder. Both of its interactors read the settings repository.
        this.stepCounterActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindStepCounterActivity.StepCounterActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindStepCounterActivity.StepCounterActivitySubcomponent.Builder get() {
                        return new StepCounterActivitySubcomponentBuilder();
                    }
                };
        // Change SIM builder. Its component reads the disk store twice and receives the same
        // cached object both times.
        this.changeSimActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindChangeSimActivity.ChangeSimActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindChangeSimActivity.ChangeSimActivitySubcomponent.Builder get() {
                        return new ChangeSimActivitySubcomponentBuilder();
                    }
                };
        // Forgot password builder. Its presenter takes the disk store plus a verification code
        // interactor.
        this.forgotPasswordActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder get() {
                        return new ForgotPasswordActivitySubcomponentBuilder();
                    }
                };
        // Edit device builder. Its component makes two settings repository interactors.
        this.editDeviceActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindEditDeviceActivity.EditDeviceActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindEditDeviceActivity.EditDeviceActivitySubcomponent.Builder get() {
                        return new EditDeviceActivitySubcomponentBuilder();
                    }
                };
        // Info QR builder. Its component injects only the spinner and a Navigator.
        this.infoQrActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindInfoQrActivity.InfoQrActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindInfoQrActivity.InfoQrActivitySubcomponent.Builder get() {
                        return new InfoQrActivitySubcomponentBuilder();
                    }
                };
        // Tracking builder. Its component's single interactor reads the location repository.
        this.trackingActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindTrackingActivity.TrackingActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindTrackingActivity.TrackingActivitySubcomponent.Builder get() {
                        return new TrackingActivitySubcomponentBuilder();
                    }
                };
        // Events builder. Its component lists events and toggles their state through the settings
        // repository.
        this.eventsActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindEventsActivity.EventsActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindEventsActivity.EventsActivitySubcomponent.Builder get() {
                        return new EventsActivitySubcomponentBuilder();
                    }
                };
        // Event detail builder. Its component builds add, delete and modify interactors.
        this.eventDetailActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindEventDetailActivity.EventDetailActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindEventDetailActivity.EventDetailActivitySubcomponent.Builder get() {
                        return new EventDetailActivitySubcomponentBuilder();
                    }
                };
        // Safety zones builder. Its presenter receives only a delete interactor.
        this.safetyZonesActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindSafetyZonesActivity.SafetyZonesActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindSafetyZonesActivity.SafetyZonesActivitySubcomponent.Builder get() {
                        return new SafetyZonesActivitySubcomponentBuilder();
                    }
                };
        // Safety zone detail builder. Its presenter receives add and modify interactors.
        this.safetyZoneDetailActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindSafetyZoneDetailActivity.SafetyZoneDetailActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindSafetyZoneDetailActivity.SafetyZoneDetailActivitySubcomponent.Builder get() {
                        return new SafetyZoneDetailActivitySubcomponentBuilder();
                    }
                };
        // Wi-Fi list builder. Its presenter receives only a delete interactor.
        this.wiFiActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindWiFiActivity.WiFiActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindWiFiActivity.WiFiActivitySubcomponent.Builder get() {
                        return new WiFiActivitySubcomponentBuilder();
                    }
                };
        // Wi-Fi detail builder. Its presenter receives add and modify interactors.
        this.wiFiDetailActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindWiFiDetailActivity.WiFiDetailActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindWiFiDetailActivity.WiFiDetailActivitySubcomponent.Builder get() {
                        return new WiFiDetailActivitySubcomponentBuilder();
                    }
                };
        // School mode builder. Its presenter gets one state-setting interactor.
        this.schoolModeActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindSchoolModeActivity.SchoolModeActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindSchoolModeActivity.SchoolModeActivitySubcomponent.Builder get() {
                        return new SchoolModeActivitySubcomponentBuilder();
                    }
                };
        // School mode detail builder. Its presenter gets add, modify and delete interactors.
        this.schoolModeDetailActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindSchoolModeDetailActivity.SchoolModeDetailActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindSchoolModeDetailActivity.SchoolModeDetailActivitySubcomponent.Builder get() {
                        return new SchoolModeDetailActivitySubcomponentBuilder();
                    }
                };
        // Contacts builder. Its component mixes the contacts repository with two devices
        // repository interactors.
        this.contactsActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindContactsActivity.ContactsActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindContactsActivity.ContactsActivitySubcomponent.Builder get() {
                        return new ContactsActivitySubcomponentBuilder();
                    }
                };
        // Contact detail builder. Its component builds five contacts interactors and also passes
        // the disk store.
        this.contactDetailActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindContactDetailActivity.ContactDetailActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindContactDetailActivity.ContactDetailActivitySubcomponent.Builder get() {
                        return new ContactDetailActivitySubcomponentBuilder();
                    }
                };
        // Set guardian builder. Its component reads and modifies contacts through the contacts
        // repository.
        this.setGuardianActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindSetGuardianActivity.SetGuardianActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindSetGuardianActivity.SetGuardianActivitySubcomponent.Builder get() {
                        return new SetGuardianActivitySubcomponentBuilder();
                    }
                };
        // Chat builder. The first chat injection also creates the database, because the chat
        // repository needs it.
        this.chatActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindChatActivity.ChatActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindChatActivity.ChatActivitySubcomponent.Builder get() {
                        return new ChatActivitySubcomponentBuilder();
                    }
                };
        // Flight mode builder. Its presenter gets one settings repository interactor.
        this.flightModeActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindFlightModeActivity.FlightModeActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindFlightModeActivity.FlightModeActivitySubcomponent.Builder get() {
                        return new FlightModeActivitySubcomponentBuilder();
                    }
                };
        // Auto flight mode builder. Its presenter is constructed with no arguments.
        this.autoFlightModeActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindAutoFlightModeActivity.AutoFlightModeActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindAutoFlightModeActivity.AutoFlightModeActivitySubcomponent.Builder get() {
                        return new AutoFlightModeActivitySubcomponentBuilder();
                    }
                };
        // Grant mode change builder. Its presenter gets one settings repository interactor.
        this.grantModeChangeActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_BindGrantModeChangeActivity.GrantModeChangeActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityModule_BindGrantModeChangeActivity.GrantModeChangeActivitySubcomponent.Builder get() {
                        return new GrantModeChangeActivitySubcomponentBuilder();
                    }
                };
        // Builder for the messaging service component. This provider goes into the service map,
        // not the activity map.
        this.myFirebaseMessagingServiceSubcomponentBuilderProvider =
                new Provider<ServiceModule_BindFirebaseInjector.MyFirebaseMessagingServiceSubcomponent.Builder>() {
                    @Override
                    public ServiceModule_BindFirebaseInjector.MyFirebaseMessagingServiceSubcomponent.Builder get() {
                        return new MyFirebaseMessagingServiceSubcomponentBuilder();
                    }
                };
        // Caches the spinner. Its factory depends on nothing but the app module.
        this.provideSpinnerLoadingProvider =
                DoubleCheck.provider(AppModule_ProvideSpinnerLoadingFactory.create(builder.appModule));
        // Returns the builder's Application on every get(). This is the root input for the context
        // and for all network values.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // Cached context derived from the application. Both the disk store and the database below
        // depend on it.
        this.provideApplicationContextProvider =
                DoubleCheck.provider(
                        AppModule_ProvideApplicationContextFactory.create(
                                builder.appModule, applicationProvider));
        // Must come after the context provider. If these two assignments were swapped, the factory
        // would receive null in place of the context provider.
        this.provideDiskDataStoreProvider =
                DoubleCheck.provider(
                        AppModule_ProvideDiskDataStoreFactory.create(
                                builder.appModule, provideApplicationContextProvider));
        // Reads the application directly rather than through the context provider. All three
        // certificate inputs are cached, so each is computed at most once.
        this.providePemFileProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvidePemFileFactory.create(
                                builder.networkModule, applicationProvider));
        // Second of the three SSL handler inputs, cached like the first.
        this.provideCertFileProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideCertFileFactory.create(
                                builder.networkModule, applicationProvider));
        // Third SSL handler input, also derived only from the application.
        this.provideCertPasswordProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideCertPasswordFactory.create(
                                builder.networkModule, applicationProvider));
        // Receives providers rather than values, so all four must already be assigned here. The
        // three strings are resolved only when the SSL handler itself is first requested.
        this.provideSSLHandler$app_proReleaseProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideSSLHandler$app_proReleaseFactory.create(
                                builder.networkModule,
                                applicationProvider,
                                providePemFileProvider,
                                provideCertFileProvider,
                                provideCertPasswordProvider));
        // Interceptor built from the module alone; it has no upstream dependencies.
        this.provideLoggingInterceptorProvider =
                DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory.create(builder.networkModule));
        // Socket timeout derived from the application. Nothing in this class except the OkHttp
        // client reads it.
        this.provideSocketTimeoutProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideSocketTimeoutFactory.create(
                                builder.networkModule, applicationProvider));
        // Connection timeout, paired with the socket timeout in the client build.
        this.provideConnectionTimeoutProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideConnectionTimeoutFactory.create(
                                builder.networkModule, applicationProvider));
        // Joins four cached inputs into one client. Its first get() resolves the SSL handler,
        // interceptor and both timeouts in that argument order.
        this.provideOkHttpClient$app_proReleaseProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideOkHttpClient$app_proReleaseFactory.create(
                                builder.networkModule,
                                provideSSLHandler$app_proReleaseProvider,
                                provideLoggingInterceptorProvider,
                                provideSocketTimeoutProvider,
                                provideConnectionTimeoutProvider));
        // Retrofit over the single client. Replacing the client provider here would change the
        // HTTP setup for every API call in the app.
        this.provideRetrofitClient$app_proReleaseProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideRetrofitClient$app_proReleaseFactory.create(
                                builder.networkModule, provideOkHttpClient$app_proReleaseProvider));
        // Cached API service. From here on, every repository shares this one instance.
        this.provideApiServiceProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideApiServiceFactory.create(
                                builder.networkModule, provideRetrofitClient$app_proReleaseProvider));
        // Trace of the first get() on any repository: the repository asks the API service, which
        // asks Retrofit, which asks OkHttp, which asks the SSL handler (application, PEM,
        // certificate, password), the interceptor and both timeouts. Each object is built once and
        // cached, so the next repository requested creates nothing new on the network side.
        this.providesAccountRepositoryProvider =
                DoubleCheck.provider(
                        RepositoryModule_ProvidesAccountRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProvider,
                                provideDiskDataStoreProvider));
        // Same inputs as the account repository: the shared API service and disk store.
        this.providesDevicesRepositoryProvider =
                DoubleCheck.provider(
                        RepositoryModule_ProvidesDevicesRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProvider,
                                provideDiskDataStoreProvider));
        // Built lazily like the others. Only the country code screen ever calls get() on it.
        this.providesTelvanexRepositoryProvider =
                DoubleCheck.provider(
                        RepositoryModule_ProvidesTelvanexRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProvider,
                                provideDiskDataStoreProvider));
        // Cached command repository over the shared API service and disk store.
        this.providesCommandRepositoryProvider =
                DoubleCheck.provider(
                        RepositoryModule_ProvidesCommandRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProvider,
                                provideDiskDataStoreProvider));
        // Cached settings repository. Every settings-related interactor created below receives
        // this same object.
        this.providesSettingsRepositoryProvider =
                DoubleCheck.provider(
                        RepositoryModule_ProvidesSettingsRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProvider,
                                provideDiskDataStoreProvider));
        // Cached contacts repository over the same two shared inputs.
        this.providesContactsRepositoryProvider =
                DoubleCheck.provider(
                        RepositoryModule_ProvidesContactsRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProvider,
                                provideDiskDataStoreProvider));
        // Cached location repository, read by the home and tracking screens.
        this.providesLocateRepositoryProvider =
                DoubleCheck.provider(
                        RepositoryModule_ProvidesLocateRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProvider,
                                provideDiskDataStoreProvider));
        // Placed before the chat repository so the provider passed at the next line is already
        // assigned.
        this.provideDatabaseProvider = DoubleCheck.provider(
                AppModule_ProvideDatabaseFactory.create(
                        builder.appModule,
                        provideApplicationContextProvider));
        // The only repository with three inputs. Its first get() creates the database along with
        // any network objects not yet built.
        this.providesChatRepositoryProvider =
                DoubleCheck.provider(
                        RepositoryModule_ProvidesChatRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProvider,
                                provideDiskDataStoreProvider,
                                provideDatabaseProvider));
    }

    /**
     * Keys each of the 36 activity classes to its builder provider. Injecting an activity whose
     * class has no entry here makes the dispatcher's inject fail.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
        // The expected size of 36 matches the number of put calls. The raw (Provider) casts are
        // needed because Java generics do not accept Provider<XSubcomponent.Builder> as
        // Provider<AndroidInjector.Factory<? extends Activity>>, even though each builder is such
        // a factory. Adding a screen means adding a field, its provider in initialize() and a put
        // here.
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(36)
                .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
                .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
                .put(RegisterActivity.class, (Provider) registerActivitySubcomponentBuilderProvider)
                .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentBuilderProvider)
                .put(PhoneNumberVerificationActivity.class, (Provider) phoneNumberVerificationActivitySubcomponentBuilderProvider)
                .put(ScanActivity.class, (Provider) scanActivitySubcomponentBuilderProvider)
                .put(CountryCodeActivity.class, (Provider) countryCodeActivitySubcomponentBuilderProvider)
                .put(ManualBindActivity.class, (Provider) manualBindActivitySubcomponentBuilderProvider)
                .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentBuilderProvider)
                .put(BindingTutorialActivity.class, (Provider) bindingTutorialActivitySubcomponentBuilderProvider)
                .put(DashboardActivity.class, (Provider) dashboardActivitySubcomponentBuilderProvider)
                .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentBuilderProvider)
                .put(EditAccountActivity.class, (Provider) editAccountActivitySubcomponentBuilderProvider)
                .put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider)
                .put(ChangePasswordActivity.class, (Provider) changePasswordActivitySubcomponentBuilderProvider)
                .put(StepCounterActivity.class, (Provider) stepCounterActivitySubcomponentBuilderProvider)
                .put(ChangeSimActivity.class, (Provider) changeSimActivitySubcomponentBuilderProvider)
                .put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentBuilderProvider)
                .put(EditDeviceActivity.class, (Provider) editDeviceActivitySubcomponentBuilderProvider)
                .put(InfoQrActivity.class, (Provider) infoQrActivitySubcomponentBuilderProvider)
                .put(TrackingActivity.class, (Provider) trackingActivitySubcomponentBuilderProvider)
                .put(EventsActivity.class, (Provider) eventsActivitySubcomponentBuilderProvider)
                .put(EventDetailActivity.class, (Provider) eventDetailActivitySubcomponentBuilderProvider)
                .put(SafetyZonesActivity.class, (Provider) safetyZonesActivitySubcomponentBuilderProvider)
                .put(SafetyZoneDetailActivity.class, (Provider) safetyZoneDetailActivitySubcomponentBuilderProvider)
                .put(WiFiActivity.class, (Provider) wiFiActivitySubcomponentBuilderProvider)
                .put(WiFiDetailActivity.class, (Provider) wiFiDetailActivitySubcomponentBuilderProvider)
                .put(SchoolModeActivity.class, (Provider) schoolModeActivitySubcomponentBuilderProvider)
                .put(SchoolModeDetailActivity.class, (Provider) schoolModeDetailActivitySubcomponentBuilderProvider)
                .put(ContactsActivity.class, (Provider) contactsActivitySubcomponentBuilderProvider)
                .put(ContactDetailActivity.class, (Provider) contactDetailActivitySubcomponentBuilderProvider)
                .put(SetGuardianActivity.class, (Provider) setGuardianActivitySubcomponentBuilderProvider)
                .put(ChatActivity.class, (Provider) chatActivitySubcomponentBuilderProvider)
                .put(FlightModeActivity.class, (Provider) flightModeActivitySubcomponentBuilderProvider)
                .put(AutoFlightModeActivity.class, (Provider) autoFlightModeActivitySubcomponentBuilderProvider)
                .put(GrantModeChangeActivity.class, (Provider) grantModeChangeActivitySubcomponentBuilderProvider)
                .build();
    }

    /**
     * Builds a new dispatcher and a new map on each call; it is called once per
     * inject(application). The second argument, an empty name-keyed map, leaves lookup to the
     * class-keyed map. Keys are exact classes, so a subclass of a listed activity finds no entry.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * The service side has one entry, MyFirebaseMessagingService. singletonMap makes a fixed map
     * holding exactly that one pair.
     */
    private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
    getMapOfClassOfAndProviderOfFactoryOf2() {
        return Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>singletonMap(
                MyFirebaseMessagingService.class, (Provider) myFirebaseMessagingServiceSubcomponentBuilderProvider);
    }

    /**
     * Same construction as the activity dispatcher, with the one-entry service map and an empty
     * name-keyed map.
     */
    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf2(),
                Collections.emptyMap());
    }

    /**
     * The component's only public injection method. It fills the application's activity and
     * service injectors, and those fields are set nowhere else in this class.
     */
    @Override
    public void inject(MyTelvanexApplication application) {
        injectMyTelvanexApplication(application);
    }

    private MyTelvanexApplication injectMyTelvanexApplication(MyTelvanexApplication instance) {
        // The two injector fields are independent, so the order of these two calls does not
        // matter.
        MyTelvanexApplication_MembersInjector.injectActivityInjector(
                instance, getDispatchingAndroidInjectorOfActivity());
        MyTelvanexApplication_MembersInjector.injectServiceInjector(
                instance, getDispatchingAndroidInjectorOfService());
        // Returns the instance it was given; no copy is made.
        return instance;
    }

    /**
     * Collects the Application and creates the modules. It is private, and it can only be obtained
     * through DaggerAppComponent.builder().
     */
    private static final class Builder implements AppComponent.Builder {
        /**
         * No setter exists for any of the three modules, so build() creates each one with its
         * no-argument constructor.
         */
        private AppModule appModule;

        private RepositoryModule repositoryModule;

        private NetworkModule networkModule;

        /**
         * The one required input. build() refuses to continue while it is null.
         */
        private Application application;

        private Builder() {
        }

        /**
         * Returns the same builder so calls can be chained. Passing null throws
         * NullPointerException here, before build() is reached.
         */
        @Override
        public DaggerAppComponent.Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // Default module creation. It happens only in build(), so every component built from
            // this builder gets modules created at build time.
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // Checked after the module defaults. Omitting application(...) throws
            // IllegalStateException with the message "android.app.Application must be set".
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            // Hands the builder to the constructor, which copies the modules and application into
            // providers inside initialize().
            return new DaggerAppComponent(this);
        }
    }

    /**
     * Seeded builder for a SplashActivity component. AndroidInjector.Builder's create(instance)
     * calls seedInstance and then build, so the dispatcher needs no other setup before injecting.
     */
    private final class SplashActivitySubcomponentBuilder
            extends ActivityModule_BindSplashActivity.SplashActivitySubcomponent.Builder {
        /**
         * Set by seedInstance and read only by the null check in build().
         */
        private SplashActivity seedInstance;

        @Override
        public ActivityModule_BindSplashActivity.SplashActivitySubcomponent build() {
            // Catches a build() on a builder that was never seeded. Calling build() on a fresh
            // builder throws IllegalStateException with the message
            // "com.telvanex.kidswatch360.presentation.splash.SplashActivity must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SplashActivity instance) {
            // A null argument throws NullPointerException here. The later check in build()
            // therefore only catches a builder that was never seeded at all.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Holds no state of its own. Every dependency comes from the enclosing component's providers,
     * read when inject runs.
     */
    private final class SplashActivitySubcomponentImpl
            implements ActivityModule_BindSplashActivity.SplashActivitySubcomponent {
        /**
         * Reached only from build(), after the seed check has passed.
         */
        private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
        }

        /**
         * A new interactor per call, wrapped around the shared account repository. The first call
         * anywhere in the app also builds the network chain behind that repository.
         */
        private GetAccountInfoInteractor getAccountInfoInteractorProvider() {
            return new GetAccountInfoInteractor(providesAccountRepositoryProvider.get());
        }

        /**
         * Presenter built from the cached disk store and a fresh account info interactor. A second
         * splash injection gets a new presenter but the same disk store.
         */
        private SplashPresenter getSplashPresenterProvider() {
            return new SplashPresenter(
                    provideDiskDataStoreProvider.get(),
                    getAccountInfoInteractorProvider());
        }

        /**
         * Delegates to the private helper that sets the fields.
         */
        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        /**
         * Sets the three members in turn: shared spinner, new Navigator, new presenter. The
         * presenter step is where any first-time network setup happens.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            // Each activity gets its own Navigator; nothing caches it.
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            SplashActivity_MembersInjector.injectPresenter(
                    instance, getSplashPresenterProvider());
            return instance;
        }
    }

    /**
     * Login counterpart of the splash builder, with the same seed check and create(instance) flow.
     */
    private final class LoginActivitySubcomponentBuilder
            extends ActivityModule_BindLoginActivity.LoginActivitySubcomponent.Builder {
        private LoginActivity seedInstance;

        @Override
        public ActivityModule_BindLoginActivity.LoginActivitySubcomponent build() {
            // Without a seed, build() throws with the message
            // "com.telvanex.kidswatch360.presentation.login.LoginActivity must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
            }
            return new LoginActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoginActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builds the login screen's presenter from the shared disk store and a new login interactor.
     */
    private final class LoginActivitySubcomponentImpl
            implements ActivityModule_BindLoginActivity.LoginActivitySubcomponent {
        private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
        }

        /**
         * The interactor takes both the disk store and the account repository. Both are cached, so
         * repeated logins reuse the same two objects.
         */
        private LoginInteractor getLoginInteractorProvider() {
            return new LoginInteractor(
                    provideDiskDataStoreProvider.get(),
                    providesAccountRepositoryProvider.get());
        }

        /**
         * Calls the disk store provider a second time. DoubleCheck returns the same object given
         * to the interactor, so presenter and interactor share one store.
         */
        private LoginPresenter getLoginPresenterProvider() {
            return new LoginPresenter(
                    provideDiskDataStoreProvider.get(),
                    getLoginInteractorProvider());
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        /**
         * Same three-step member setup as every screen with a presenter: spinner, Navigator,
         * presenter.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            LoginActivity_MembersInjector.injectPresenter(
                    instance, getLoginPresenterProvider());
            return instance;
        }
    }

    /**
     * Register screen builder, following the same seed-then-build sequence.
     */
    private final class RegisterActivitySubcomponentBuilder
            extends ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent.Builder {
        private RegisterActivity seedInstance;

        @Override
        public ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
            }
            return new RegisterActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RegisterActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builds a register presenter whose only dependency is a verification code interactor.
     */
    private final class RegisterActivitySubcomponentImpl
            implements ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent {
        private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder builder) {
        }

        /**
         * This interactor type is also built, by separate methods, for the phone verification and
         * forgot password screens. Each screen receives its own instance.
         */
        private GetVerificationCodeInteractor getVerificationCodeInteractorProvider() {
            return new GetVerificationCodeInteractor(
                    providesAccountRepositoryProvider.get());
        }

        /**
         * A new presenter per register injection, so no state carries over between two register
         * screens.
         */
        private RegisterPresenter getRegisterPresenterProvider() {
            return new RegisterPresenter(
                    getVerificationCodeInteractorProvider());
        }

        @Override
        public void inject(RegisterActivity activity) {
            injectRegisterActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the register presenter.
         */
        private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            RegisterActivity_MembersInjector.injectPresenter(
                    instance, getRegisterPresenterProvider());
            return instance;
        }
    }

    /**
     * Welcome screen builder. Build and seed rules match the other screens.
     */
    private final class WelcomeActivitySubcomponentBuilder
            extends ActivityModule_BindWelcomeActivity.WelcomeActivitySubcomponent.Builder {
        private WelcomeActivity seedInstance;

        @Override
        public ActivityModule_BindWelcomeActivity.WelcomeActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WelcomeActivity.class.getCanonicalName() + " must be set");
            }
            return new WelcomeActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WelcomeActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The simplest component that still injects a presenter. It touches no repository or disk
     * store.
     */
    private final class WelcomeActivitySubcomponentImpl
            implements ActivityModule_BindWelcomeActivity.WelcomeActivitySubcomponent {
        private WelcomeActivitySubcomponentImpl(WelcomeActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(WelcomeActivity activity) {
            injectWelcomeActivity(activity);
        }

        /**
         * Sets the shared spinner and a new Navigator.
         */
        private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            // The welcome presenter is created directly with no arguments, so injecting this
            // screen never starts the network stack.
            WelcomeActivity_MembersInjector.injectPresenter(
                    instance, new WelcomePresenter());
            return instance;
        }
    }

    /**
     * Builder for the phone verification component. Its module type name differs from the activity
     * name; the seed type is the activity.
     */
    private final class PhoneNumberVerificationActivitySubcomponentBuilder
            extends ActivityModule_BindNumberVerificationActivity.
            PhoneNumberVerificationActivitySubcomponent.Builder {
        private PhoneNumberVerificationActivity seedInstance;

        @Override
        public ActivityModule_BindNumberVerificationActivity.
                PhoneNumberVerificationActivitySubcomponent build() {
            // Missing seed throws IllegalStateException with the message
            // "com.telvanex.kidswatch360.presentation.phonenumberverify.PhoneNumberVerificationActivity
            // must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(
                        PhoneNumberVerificationActivity.class.getCanonicalName()
                                + " must be set");
            }
            return new PhoneNumberVerificationActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PhoneNumberVerificationActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Gives the verification screen register, forgot password and verification code interactors.
     * All three wrap the same cached account repository.
     */
    private final class PhoneNumberVerificationActivitySubcomponentImpl
            implements ActivityModule_BindNumberVerificationActivity.
            PhoneNumberVerificationActivitySubcomponent {
        private PhoneNumberVerificationActivitySubcomponentImpl(
                PhoneNumberVerificationActivitySubcomponentBuilder builder) {
        }

        /**
         * The only interactor in this component that also takes the disk store.
         */
        private RegisterInteractor getRegisterInteractorProvider() {
            return new RegisterInteractor(
                    provideDiskDataStoreProvider.get(),
                    providesAccountRepositoryProvider.get());
        }

        /**
         * Needs only the account repository.
         */
        private ForgotPasswordInteractor getForgotPasswordInteractorProvider() {
            return new ForgotPasswordInteractor(
                    providesAccountRepositoryProvider.get());
        }

        /**
         * A separate method from the register screen's version, producing a new instance for this
         * component.
         */
        private GetVerificationCodeInteractor getVerificationCodeInteractorProvider() {
            return new GetVerificationCodeInteractor(
                    providesAccountRepositoryProvider.get());
        }

        /**
         * The argument order must follow the presenter's constructor. Here it is register, forgot
         * password, then verification code.
         */
        private PhoneNumberVerificationPresenter
        getPhoneNumberVerificationPresenterProvider() {
            return new PhoneNumberVerificationPresenter(getRegisterInteractorProvider(),
                    getForgotPasswordInteractorProvider(),
                    getVerificationCodeInteractorProvider());
        }

        @Override
        public void inject(PhoneNumberVerificationActivity activity) {
            injectPhoneNumberVerificationActivity(activity);
        }

        /**
         * Sets the base members, then the three-interactor presenter.
         */
        private PhoneNumberVerificationActivity injectPhoneNumberVerificationActivity(
                PhoneNumberVerificationActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            PhoneNumberVerificationActivity_MembersInjector.injectPresenter(
                    instance, getPhoneNumberVerificationPresenterProvider());
            return instance;
        }
    }

    /**
     * Builder for the scan component, with the usual seed check.
     */
    private final class ScanActivitySubcomponentBuilder
            extends ActivityModule_BindScanActivity.ScanActivitySubcomponent.Builder {
        private ScanActivity seedInstance;

        @Override
        public ActivityModule_BindScanActivity.ScanActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ScanActivity.class.getCanonicalName() + " must be set");
            }
            return new ScanActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ScanActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builds the presenter that adds a device and reads device state.
     */
    private final class ScanActivitySubcomponentImpl
            implements ActivityModule_BindScanActivity.ScanActivitySubcomponent {
        private ScanActivitySubcomponentImpl(ScanActivitySubcomponentBuilder builder) {
        }

        /**
         * Takes the disk store and the devices repository. The change SIM component builds the
         * same interactor type from the same two inputs.
         */
        private AddDeviceInteractor getAddDeviceInteractorProvider() {
            return new AddDeviceInteractor(
                    provideDiskDataStoreProvider.get(),
                    providesDevicesRepositoryProvider.get());
        }

        /**
         * Reads through the same cached devices repository as the add interactor above.
         */
        private GetDeviceStateInteractor getDeviceStateInteractorProvider() {
            return new GetDeviceStateInteractor(
                    providesDevicesRepositoryProvider.get());
        }

        /**
         * Two interactors over one repository. Only the add interactor also holds the disk store.
         */
        private ScanPresenter getScanPresenterProvider() {
            return new ScanPresenter(
                    getAddDeviceInteractorProvider(),
                    getDeviceStateInteractorProvider());
        }

        @Override
        public void inject(ScanActivity activity) {
            injectScanActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the scan presenter.
         */
        private ScanActivity injectScanActivity(ScanActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            ScanActivity_MembersInjector.injectPresenter(
                    instance, getScanPresenterProvider());
            return instance;
        }
    }

    /**
     * Country code builder, with the seed rules shared by every screen builder.
     */
    private final class CountryCodeActivitySubcomponentBuilder
            extends ActivityModule_BindCountryCodeActivity.CountryCodeActivitySubcomponent.Builder {
        private CountryCodeActivity seedInstance;

        @Override
        public ActivityModule_BindCountryCodeActivity.CountryCodeActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(CountryCodeActivity.class.getCanonicalName() + " must be set");
            }
            return new CountryCodeActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CountryCodeActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The only component that requests the Telvanex repository. Opening this screen first builds
     * that repository, along with the network chain if it does not exist yet.
     */
    private final class CountryCodeActivitySubcomponentImpl
            implements ActivityModule_BindCountryCodeActivity.CountryCodeActivitySubcomponent {
        private CountryCodeActivitySubcomponentImpl(CountryCodeActivitySubcomponentBuilder builder) {
        }

        /**
         * A new interactor per injection over the shared repository.
         */
        private GetCountryCodesInteractor getCountryCodesInteractorProvider() {
            return new GetCountryCodesInteractor(
                    providesTelvanexRepositoryProvider.get());
        }

        /**
         * Presenter with a single interactor dependency.
         */
        private CountryCodePresenter getCountryCodePresenterProvider() {
            return new CountryCodePresenter(
                    getCountryCodesInteractorProvider());
        }

        @Override
        public void inject(CountryCodeActivity activity) {
            injectCountryCodeActivity(activity);
        }

        /**
         * Sets the spinner, Navigator and country code presenter.
         */
        private CountryCodeActivity injectCountryCodeActivity(CountryCodeActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            CountryCodeActivity_MembersInjector.injectPresenter(
                    instance, getCountryCodePresenterProvider());
            return instance;
        }
    }

    /**
     * Manual bind builder, still seeded and checked even though its component injects no
     * presenter.
     */
    private final class ManualBindActivitySubcomponentBuilder
            extends ActivityModule_BindManualBindActivity.ManualBindActivitySubcomponent.Builder {
        private ManualBindActivity seedInstance;

        @Override
        public ActivityModule_BindManualBindActivity.ManualBindActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ManualBindActivity.class.getCanonicalName() + " must be set");
            }
            return new ManualBindActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ManualBindActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects only what BaseActivity declares. Nothing screen-specific is provided.
     */
    private final class ManualBindActivitySubcomponentImpl
            implements ActivityModule_BindManualBindActivity.ManualBindActivitySubcomponent {
        private ManualBindActivitySubcomponentImpl(ManualBindActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(ManualBindActivity activity) {
            injectManualBindActivity(activity);
        }

        /**
         * Sets the shared spinner and a new Navigator. No repository is read, so this screen
         * creates no network objects.
         */
        private ManualBindActivity injectManualBindActivity(ManualBindActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            return instance;
        }
    }

    /**
     * Builder whose module type is named BindCustomerContactBindActivity while its seed is a
     * WebViewActivity.
     */
    private final class WebViewActivitySubcomponentBuilder
            extends ActivityModule_BindCustomerContactBindActivity.WebViewActivitySubcomponent.Builder {
        private WebViewActivity seedInstance;

        @Override
        public ActivityModule_BindCustomerContactBindActivity.WebViewActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WebViewActivity.class.getCanonicalName() + " must be set");
            }
            return new WebViewActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WebViewActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Like manual bind, this component provides only the base activity members.
     */
    private final class WebViewActivitySubcomponentImpl
            implements ActivityModule_BindCustomerContactBindActivity.WebViewActivitySubcomponent {
        private WebViewActivitySubcomponentImpl(WebViewActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(WebViewActivity activity) {
            injectWebViewActivity(activity);
        }

        /**
         * The spinner and Navigator are the only fields this screen receives here.
         */
        private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            return instance;
        }
    }

    /**
     * Tutorial builder with the standard seed requirement.
     */
    private final class BindingTutorialActivitySubcomponentBuilder
            extends ActivityModule_BindBindingTutorialActivity.BindingTutorialActivitySubcomponent.Builder {
        private BindingTutorialActivity seedInstance;

        @Override
        public ActivityModule_BindBindingTutorialActivity.BindingTutorialActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(BindingTutorialActivity.class.getCanonicalName() + " must be set");
            }
            return new BindingTutorialActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BindingTutorialActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * No presenter and no repository access. Only base members are set.
     */
    private final class BindingTutorialActivitySubcomponentImpl
            implements ActivityModule_BindBindingTutorialActivity.BindingTutorialActivitySubcomponent {
        private BindingTutorialActivitySubcomponentImpl(BindingTutorialActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(BindingTutorialActivity activity) {
            injectBindingTutorialActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then returns the same instance.
         */
        private BindingTutorialActivity injectBindingTutorialActivity(BindingTutorialActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            return instance;
        }
    }

    /**
     * Dashboard builder, seeded through create(instance) like the rest.
     */
    private final class DashboardActivitySubcomponentBuilder
            extends ActivityModule_BindDashboardActivity.DashboardActivitySubcomponent.Builder {
        private DashboardActivity seedInstance;

        @Override
        public ActivityModule_BindDashboardActivity.DashboardActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(DashboardActivity.class.getCanonicalName() + " must be set");
            }
            return new DashboardActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DashboardActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The heaviest screen component. Eleven interactors come from four repositories: three from
     * devices, four from command, three from settings and one from contacts. All four repositories
     * are cached, so a second dashboard injection builds eleven new interactors but no new
     * repositories.
     */
    private final class DashboardActivitySubcomponentImpl
            implements ActivityModule_BindDashboardActivity.DashboardActivitySubcomponent {
        private DashboardActivitySubcomponentImpl(DashboardActivitySubcomponentBuilder builder) {
        }

        /**
         * The same interactor type is also built, by separate methods, for the settings and home
         * screens. Each gets its own instance.
         */
        private GetDeviceListInteractor getDeviceListInteractorProvider() {
            return new GetDeviceListInteractor(providesDevicesRepositoryProvider.get());
        }

        /**
         * First of four command repository interactors on this screen.
         */
        private RemoteShutdownInteractor getRemoteShutdownInteractorProvider() {
            return new RemoteShutdownInteractor(providesCommandRepositoryProvider.get());
        }

        private RemoteRebootInteractor getRemoteRebootInteractorProvider() {
            return new RemoteRebootInteractor(providesCommandRepositoryProvider.get());
        }

        /**
         * Also built by the events component. The two screens do not share an instance.
         */
        private SetStateEventInteractor getSetStateEventInteractorProvider() {
            return new SetStateEventInteractor(providesSettingsRepositoryProvider.get());
        }

        private RemoveDeviceInteractor getRemoveDeviceInteractorProvider() {
            return new RemoveDeviceInteractor(providesDevicesRepositoryProvider.get());
        }

        /**
         * The dashboard's only contacts repository interactor.
         */
        private GetContactsInteractor getContactsInteractorProvider() {
            return new GetContactsInteractor(providesContactsRepositoryProvider.get());
        }

        private ResetDeviceInteractor getResetDeviceInteractorProvider() {
            return new ResetDeviceInteractor(providesDevicesRepositoryProvider.get());
        }

        /**
         * Settings repository interactor, one of three on this screen.
         */
        private SetAutoAnswerInteractor getSetAutoAnswerInteractorProvider() {
            return new SetAutoAnswerInteractor(providesSettingsRepositoryProvider.get());
        }

        /**
         * Command repository interactor, alongside the flash interactor below.
         */
        private SendBeepInteractor getSendBeepInteractorProvider() {
            return new SendBeepInteractor(providesCommandRepositoryProvider.get());
        }

        private SendFlashInteractor getSendFlashInteractorProvider() {
            return new SendFlashInteractor(providesCommandRepositoryProvider.get());
        }

        /**
         * The third settings repository interactor on this screen.
         */
        private SetTamperInteractor getSetTamperInteractorProvider() {
            return new SetTamperInteractor(providesSettingsRepositoryProvider.get());
        }

        /**
         * Each get...Provider call here creates a new interactor, so every dashboard presenter
         * gets its own eleven. The argument order must follow DashboardPresenter's constructor;
         * all eleven types differ, so a swap would fail to compile.
         */
        private DashboardPresenter getDashboardPresenterProvider() {
            return new DashboardPresenter(getDeviceListInteractorProvider(),
                    getRemoteShutdownInteractorProvider(),
                    getRemoteRebootInteractorProvider(),
                    getSetStateEventInteractorProvider(),
                    getRemoveDeviceInteractorProvider(),
                    getContactsInteractorProvider(),
                    getResetDeviceInteractorProvider(),
                    getSetAutoAnswerInteractorProvider(),
                    getSendBeepInteractorProvider(),
                    getSendFlashInteractorProvider(),
                    getSetTamperInteractorProvider());
        }

        @Override
        public void inject(DashboardActivity activity) {
            injectDashboardActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the dashboard presenter and all its interactors.
         */
        private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            DashboardActivity_MembersInjector.injectPresenter(
                    instance, getDashboardPresenterProvider());
            return instance;
        }
    }

    /**
     * Settings builder, with the standard seed check.
     */
    private final class SettingsActivitySubcomponentBuilder
            extends ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.Builder {
        private SettingsActivity seedInstance;

        @Override
        public ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SettingsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Combines device list, account info and logout interactors with the disk store.
     */
    private final class SettingsActivitySubcomponentImpl
            implements ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent {
        private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {
        }

        /**
         * Reads through the devices repository, like its dashboard and home counterparts.
         */
        private GetDeviceListInteractor getDeviceListInteractorProvider() {
            return new GetDeviceListInteractor(providesDevicesRepositoryProvider.get());
        }

        /**
         * Same construction as the splash screen's account info interactor, but a separate
         * instance.
         */
        private GetAccountInfoInteractor getAccountInfoInteractorProvider() {
            return new GetAccountInfoInteractor(providesAccountRepositoryProvider.get());
        }

        /**
         * Account repository interactor, new per settings injection.
         */
        private LogoutInteractor getLogoutInteractorProvider() {
            return new LogoutInteractor(providesAccountRepositoryProvider.get());
        }

        /**
         * The disk store is passed last, directly to the presenter, and is the same cached object
         * the repositories hold.
         */
        private SettingsPresenter getSettingsPresenterProvider() {
            return new SettingsPresenter(getDeviceListInteractorProvider(),
                    getAccountInfoInteractorProvider(),
                    getLogoutInteractorProvider(),
                    provideDiskDataStoreProvider.get());
        }

        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the settings presenter.
         */
        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            SettingsActivity_MembersInjector.injectPresenter(
                    instance, getSettingsPresenterProvider());
            return instance;
        }
    }

    /**
     * Edit account builder following the same pattern.
     */
    private final class EditAccountActivitySubcomponentBuilder
            extends ActivityModule_BindEditAccountActivity.EditAccountActivitySubcomponent.Builder {
        private EditAccountActivity seedInstance;

        @Override
        public ActivityModule_BindEditAccountActivity.EditAccountActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(EditAccountActivity.class.getCanonicalName() + " must be set");
            }
            return new EditAccountActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(EditAccountActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Two account repository interactors, one for the avatar and one for account info.
     */
    private final class EditAccountActivitySubcomponentImpl
            implements ActivityModule_BindEditAccountActivity.EditAccountActivitySubcomponent {
        private EditAccountActivitySubcomponentImpl(EditAccountActivitySubcomponentBuilder builder) {
        }

        /**
         * Shares the cached account repository with the info interactor below.
         */
        private SetAccountAvatarInteractor getSetAccountAvatarInteractorProvider() {
            return new SetAccountAvatarInteractor(providesAccountRepositoryProvider.get());
        }

        private SetAccountInfoInteractor getSetAccountInfoInteractorProvider() {
            return new SetAccountInfoInteractor(providesAccountRepositoryProvider.get());
        }

        /**
         * The constructor order is the avatar interactor first, then the info interactor.
         */
        private EditAccountPresenter getEditAccountPresenterProvider() {
            return new EditAccountPresenter(getSetAccountAvatarInteractorProvider(),
                    getSetAccountInfoInteractorProvider());
        }

        @Override
        public void inject(EditAccountActivity activity) {
            injectEditAccountActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the edit account presenter.
         */
        private EditAccountActivity injectEditAccountActivity(EditAccountActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            EditAccountActivity_MembersInjector.injectPresenter(
                    instance, getEditAccountPresenterProvider());
            return instance;
        }
    }

    /**
     * Home builder, with the standard seed check.
     */
    private final class HomeActivitySubcomponentBuilder
            extends ActivityModule_BindHomeActivity.HomeActivitySubcomponent.Builder {
        private HomeActivity seedInstance;

        @Override
        public ActivityModule_BindHomeActivity.HomeActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
            }
            return new HomeActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HomeActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * One home injection touches three repositories: devices, location and account.
     */
    private final class HomeActivitySubcomponentImpl
            implements ActivityModule_BindHomeActivity.HomeActivitySubcomponent {
        private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {
        }

        /**
         * Devices repository interactor, new for each home injection.
         */
        private GetDeviceListInteractor getDeviceListInteractorProvider() {
            return new GetDeviceListInteractor(providesDevicesRepositoryProvider.get());
        }

        /**
         * One of two location repository consumers; the tracking screen is the other.
         */
        private RefreshWatchLocationInteractor getRefreshWatchLocationInteractorProvider() {
            return new RefreshWatchLocationInteractor(providesLocateRepositoryProvider.get());
        }

        /**
         * Account repository interactor. The cached repository means it shares the API service
         * with the other two interactors.
         */
        private SetFCMTokenInteractor getSetFCMTokenInteractorProvider() {
            return new SetFCMTokenInteractor(providesAccountRepositoryProvider.get());
        }

        /**
         * The presenter's constructor order is device list, location refresh, then FCM token.
         */
        private HomePresenter getHomePresenterProvider() {
            return new HomePresenter(getDeviceListInteractorProvider(),
                    getRefreshWatchLocationInteractorProvider(),
                    getSetFCMTokenInteractorProvider());
        }

        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the home presenter.
         */
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            HomeActivity_MembersInjector.injectPresenter(
                    instance, getHomePresenterProvider());
            return instance;
        }
    }

    /**
     * Change password builder, with the usual seed rules.
     */
    private final class ChangePasswordActivitySubcomponentBuilder
            extends ActivityModule_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Builder {
        private ChangePasswordActivity seedInstance;

        @Override
        public ActivityModule_BindChangePasswordActivity.ChangePasswordActivitySubcomponent build() {
            if (seedInstance == null) {
                // Missing seed throws with the message
                // "com.telvanex.kidswatch360.presentation.settings.changepassword.ChangePasswordActivity
                // must be set".
                throw new IllegalStateException(ChangePasswordActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new ChangePasswordActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ChangePasswordActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * A single account repository interactor feeds this screen's presenter.
     */
    private final class ChangePasswordActivitySubcomponentImpl
            implements ActivityModule_BindChangePasswordActivity.ChangePasswordActivitySubcomponent {
        private ChangePasswordActivitySubcomponentImpl(ChangePasswordActivitySubcomponentBuilder builder) {
        }

        /**
         * Created fresh each time; the repository behind it is cached.
         */
        private ChangePasswordInteractor getChangePasswordInteractorProvider() {
            return new ChangePasswordInteractor(providesAccountRepositoryProvider.get());
        }

        private ChangePasswordPresenter getChangePasswordPresenterProvider() {
            return new ChangePasswordPresenter(getChangePasswordInteractorProvider());
        }

        @Override
        public void inject(ChangePasswordActivity activity) {
            injectChangePasswordActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the change password presenter.
         */
        private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            ChangePasswordActivity_MembersInjector.injectPresenter(
                    instance, getChangePasswordPresenterProvider());
            return instance;
        }
    }

    /**
     * Step counter builder with the standard seed check.
     */
    private final class StepCounterActivitySubcomponentBuilder
            extends ActivityModule_BindStepCounterActivity.StepCounterActivitySubcomponent.Builder {
        private StepCounterActivity seedInstance;

        @Override
        public ActivityModule_BindStepCounterActivity.StepCounterActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(StepCounterActivity.class.getCanonicalName() + " must be set");
            }
            return new StepCounterActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(StepCounterActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Both interactors read the same cached settings repository.
     */
    private final class StepCounterActivitySubcomponentImpl
            implements ActivityModule_BindStepCounterActivity.StepCounterActivitySubcomponent {
        private StepCounterActivitySubcomponentImpl(StepCounterActivitySubcomponentBuilder builder) {
        }

        /**
         * Settings repository interactor, new per injection.
         */
        private GetDeviceStepInfoInteractor getDeviceStepInfoInteractorProvider() {
            return new GetDeviceStepInfoInteractor(providesSettingsRepositoryProvider.get());
        }

        /**
         * The method name drops "Set", but it still builds a SetStepTargetInteractor.
         */
        private SetStepTargetInteractor getStepTargetInteractorProvider() {
            return new SetStepTargetInteractor(providesSettingsRepositoryProvider.get());
        }

        /**
         * The step info interactor is passed before the target interactor.
         */
        private StepCounterPresenter getStepCounterPresenterProvider() {
            return new StepCounterPresenter(getDeviceStepInfoInteractorProvider(),
                    getStepTargetInteractorProvider());
        }

        @Override
        public void inject(StepCounterActivity activity) {
            injectStepCounterActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the step counter presenter.
         */
        private StepCounterActivity injectStepCounterActivity(StepCounterActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            StepCounterActivity_MembersInjector.injectPresenter(
                    instance, getStepCounterPresenterProvider());
            return instance;
        }
    }

    /**
     * Change SIM builder, following the same pattern.
     */
    private final class ChangeSimActivitySubcomponentBuilder
            extends ActivityModule_BindChangeSimActivity.ChangeSimActivitySubcomponent.Builder {
        private ChangeSimActivity seedInstance;

        @Override
        public ActivityModule_BindChangeSimActivity.ChangeSimActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ChangeSimActivity.class.getCanonicalName() + " must be set");
            }
            return new ChangeSimActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ChangeSimActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Combines a settings repository interactor, a devices repository interactor and the disk
     * store.
     */
    private final class ChangeSimActivitySubcomponentImpl
            implements ActivityModule_BindChangeSimActivity.ChangeSimActivitySubcomponent {
        private ChangeSimActivitySubcomponentImpl(ChangeSimActivitySubcomponentBuilder builder) {
        }

        /**
         * Named getDeviceInfoInteractorProvider here, but it builds a SetDeviceInfoInteractor like
         * the edit device screen's.
         */
        private SetDeviceInfoInteractor getDeviceInfoInteractorProvider() {
            return new SetDeviceInfoInteractor(providesSettingsRepositoryProvider.get());
        }

        /**
         * Built from the same inputs as the scan screen's interactor.
         */
        private AddDeviceInteractor getAddDeviceInteractorProvider() {
            return new AddDeviceInteractor(provideDiskDataStoreProvider.get(),
                    providesDevicesRepositoryProvider.get());
        }

        /**
         * Reads the disk store provider twice, once for the presenter and once inside the add
         * device interactor. DoubleCheck returns one object, so both hold the same store.
         */
        private ChangeSimPresenter getChangeSimPresenterProvider() {
            return new ChangeSimPresenter(provideDiskDataStoreProvider.get(),
                    getDeviceInfoInteractorProvider(),
                    getAddDeviceInteractorProvider());
        }

        @Override
        public void inject(ChangeSimActivity activity) {
            injectChangeSimActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the change SIM presenter.
         */
        private ChangeSimActivity injectChangeSimActivity(ChangeSimActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            ChangeSimActivity_MembersInjector.injectPresenter(
                    instance, getChangeSimPresenterProvider());
            return instance;
        }
    }

    /**
     * Forgot password builder with the standard seed check.
     */
    private final class ForgotPasswordActivitySubcomponentBuilder
            extends ActivityModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder {
        private ForgotPasswordActivity seedInstance;

        @Override
        public ActivityModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ForgotPasswordActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new ForgotPasswordActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ForgotPasswordActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Pairs the disk store with a verification code interactor.
     */
    private final class ForgotPasswordActivitySubcomponentImpl
            implements ActivityModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent {
        private ForgotPasswordActivitySubcomponentImpl(ForgotPasswordActivitySubcomponentBuilder builder) {
        }

        /**
         * Its own instance, separate from the register and phone verification screens' interactors
         * of this type.
         */
        private GetVerificationCodeInteractor getVerificationCodeInteractorProvider() {
            return new GetVerificationCodeInteractor(providesAccountRepositoryProvider.get());
        }

        /**
         * The disk store comes first in this constructor, ahead of the interactor.
         */
        private ForgotPasswordPresenter getForgotPasswordPresenterProvider() {
            return new ForgotPasswordPresenter(provideDiskDataStoreProvider.get(),
                    getVerificationCodeInteractorProvider());
        }

        @Override
        public void inject(ForgotPasswordActivity activity) {
            injectForgotPasswordActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the forgot password presenter.
         */
        private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            ForgotPasswordActivity_MembersInjector.injectPresenter(
                    instance, getForgotPasswordPresenterProvider());
            return instance;
        }
    }

    /**
     * Edit device builder following the same pattern.
     */
    private final class EditDeviceActivitySubcomponentBuilder
            extends ActivityModule_BindEditDeviceActivity.EditDeviceActivitySubcomponent.Builder {
        private EditDeviceActivity seedInstance;

        @Override
        public ActivityModule_BindEditDeviceActivity.EditDeviceActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(EditDeviceActivity.class.getCanonicalName() + " must be set");
            }
            return new EditDeviceActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(EditDeviceActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Avatar and info interactors, both over the settings repository.
     */
    private final class EditDeviceActivitySubcomponentImpl
            implements ActivityModule_BindEditDeviceActivity.EditDeviceActivitySubcomponent {
        private EditDeviceActivitySubcomponentImpl(EditDeviceActivitySubcomponentBuilder builder) {
        }

        /**
         * Settings repository interactor, new per injection.
         */
        private SetDeviceAvatarInteractor getSetDeviceAvatarInteractorProvider() {
            return new SetDeviceAvatarInteractor(providesSettingsRepositoryProvider.get());
        }

        /**
         * Same type as the change SIM screen's interactor, but its own instance.
         */
        private SetDeviceInfoInteractor getSetDeviceInfoInteractorProvider() {
            return new SetDeviceInfoInteractor(providesSettingsRepositoryProvider.get());
        }

        /**
         * The avatar interactor is passed first, then the info interactor.
         */
        private EditDevicePresenter getEditDevicePresenterProvider() {
            return new EditDevicePresenter(getSetDeviceAvatarInteractorProvider(),
                    getSetDeviceInfoInteractorProvider());
        }

        @Override
        public void inject(EditDeviceActivity activity) {
            injectEditDeviceActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the edit device presenter.
         */
        private EditDeviceActivity injectEditDeviceActivity(EditDeviceActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            EditDeviceActivity_MembersInjector.injectPresenter(
                    instance, getEditDevicePresenterProvider());
            return instance;
        }
    }

    /**
     * Info QR builder with the standard seed check.
     */
    private final class InfoQrActivitySubcomponentBuilder
            extends ActivityModule_BindInfoQrActivity.InfoQrActivitySubcomponent.Builder {
        private InfoQrActivity seedInstance;

        @Override
        public ActivityModule_BindInfoQrActivity.InfoQrActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(InfoQrActivity.class.getCanonicalName() + " must be set");
            }
            return new InfoQrActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(InfoQrActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Provides only the base activity members; there is no presenter.
     */
    private final class InfoQrActivitySubcomponentImpl
            implements ActivityModule_BindInfoQrActivity.InfoQrActivitySubcomponent {
        private InfoQrActivitySubcomponentImpl(InfoQrActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(InfoQrActivity activity) {
            injectInfoQrActivity(activity);
        }

        /**
         * Sets the spinner and a new Navigator. No repository is read.
         */
        private InfoQrActivity injectInfoQrActivity(InfoQrActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            return instance;
        }
    }

    /**
     * Tracking builder following the same pattern.
     */
    private final class TrackingActivitySubcomponentBuilder
            extends ActivityModule_BindTrackingActivity.TrackingActivitySubcomponent.Builder {
        private TrackingActivity seedInstance;

        @Override
        public ActivityModule_BindTrackingActivity.TrackingActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(TrackingActivity.class.getCanonicalName() + " must be set");
            }
            return new TrackingActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(TrackingActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * A single location repository interactor drives this screen.
     */
    private final class TrackingActivitySubcomponentImpl
            implements ActivityModule_BindTrackingActivity.TrackingActivitySubcomponent {
        private TrackingActivitySubcomponentImpl(TrackingActivitySubcomponentBuilder builder) {
        }

        /**
         * Shares the location repository with the home screen's refresh interactor.
         */
        private TrackingDeviceInteractor getTrackingDeviceInteractorProvider() {
            return new TrackingDeviceInteractor(providesLocateRepositoryProvider.get());
        }

        /**
         * Presenter with one dependency.
         */
        private TrackingPresenter getTrackingPresenterProvider() {
            return new TrackingPresenter(getTrackingDeviceInteractorProvider());
        }

        @Override
        public void inject(TrackingActivity activity) {
            injectTrackingActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the tracking presenter.
         */
        private TrackingActivity injectTrackingActivity(TrackingActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            TrackingActivity_MembersInjector.injectPresenter(
                    instance, getTrackingPresenterProvider());
            return instance;
        }
    }

    /**
     * Events builder with the standard seed check.
     */
    private final class EventsActivitySubcomponentBuilder
            extends ActivityModule_BindEventsActivity.EventsActivitySubcomponent.Builder {
        private EventsActivity seedInstance;

        @Override
        public ActivityModule_BindEventsActivity.EventsActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(EventsActivity.class.getCanonicalName() + " must be set");
            }
            return new EventsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(EventsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Lists events and sets their state, both through the settings repository.
     */
    private final class EventsActivitySubcomponentImpl
            implements ActivityModule_BindEventsActivity.EventsActivitySubcomponent {
        private EventsActivitySubcomponentImpl(EventsActivitySubcomponentBuilder builder) {
        }

        /**
         * Settings repository interactor, new per injection.
         */
        private GetEventListInteractor getEventListInteractorProvider() {
            return new GetEventListInteractor(providesSettingsRepositoryProvider.get());
        }

        /**
         * The same type is also built for the dashboard; each screen gets its own instance.
         */
        private SetStateEventInteractor getSetStateEventInteractorProvider() {
            return new SetStateEventInteractor(providesSettingsRepositoryProvider.get());
        }

        /**
         * The list interactor is passed first, then the state interactor.
         */
        private EventsPresenter getEventsPresenterProvider() {
            return new EventsPresenter(getEventListInteractorProvider(),
                    getSetStateEventInteractorProvider());
        }

        @Override
        public void inject(EventsActivity activity) {
            injectEventsActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the events presenter.
         */
        private EventsActivity injectEventsActivity(EventsActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            EventsActivity_MembersInjector.injectPresenter(
                    instance, getEventsPresenterProvider());
            return instance;
        }
    }

    /**
     * Event detail builder following the same pattern.
     */
    private final class EventDetailActivitySubcomponentBuilder
            extends ActivityModule_BindEventDetailActivity.EventDetailActivitySubcomponent.Builder {
        private EventDetailActivity seedInstance;

        @Override
        public ActivityModule_BindEventDetailActivity.EventDetailActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(EventDetailActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new EventDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(EventDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Add, delete and modify interactors, all over the settings repository.
     */
    private final class EventDetailActivitySubcomponentImpl
            implements ActivityModule_BindEventDetailActivity.EventDetailActivitySubcomponent {
        private EventDetailActivitySubcomponentImpl(EventDetailActivitySubcomponentBuilder builder) {
        }

        /**
         * First of three settings repository interactors in this component.
         */
        private AddEventInteractor getAddEventInteractorProvider() {
            return new AddEventInteractor(providesSettingsRepositoryProvider.get());
        }

        private DeleteEventInteractor getDeleteEventInteractorProvider() {
            return new DeleteEventInteractor(providesSettingsRepositoryProvider.get());
        }

        private ModifyEventInteractor getModifyEventInteractorProvider() {
            return new ModifyEventInteractor(providesSettingsRepositoryProvider.get());
        }

        /**
         * Constructor order is add, delete, then modify. This differs from the school mode detail
         * screen, whose order is add, modify, delete.
         */
        private EventDetailPresenter getEventDetailPresenterProvider() {
            return new EventDetailPresenter(getAddEventInteractorProvider(),
                    getDeleteEventInteractorProvider(),
                    getModifyEventInteractorProvider());
        }

        @Override
        public void inject(EventDetailActivity activity) {
            injectEventDetailActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the event detail presenter.
         */
        private EventDetailActivity injectEventDetailActivity(EventDetailActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            EventDetailActivity_MembersInjector.injectPresenter(
                    instance, getEventDetailPresenterProvider());
            return instance;
        }
    }

    /**
     * Safety zones builder with the standard seed check.
     */
    private final class SafetyZonesActivitySubcomponentBuilder
            extends ActivityModule_BindSafetyZonesActivity.SafetyZonesActivitySubcomponent.Builder {
        private SafetyZonesActivity seedInstance;

        @Override
        public ActivityModule_BindSafetyZonesActivity.SafetyZonesActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SafetyZonesActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new SafetyZonesActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SafetyZonesActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The list screen gets only a delete interactor; adding and editing belong to the detail
     * screen.
     */
    private final class SafetyZonesActivitySubcomponentImpl
            implements ActivityModule_BindSafetyZonesActivity.SafetyZonesActivitySubcomponent {
        private SafetyZonesActivitySubcomponentImpl(SafetyZonesActivitySubcomponentBuilder builder) {
        }

        /**
         * Settings repository interactor, new per injection.
         */
        private DeleteSafetyZoneInteractor getDeleteSafetyZoneInteractorProvider() {
            return new DeleteSafetyZoneInteractor(providesSettingsRepositoryProvider.get());
        }

        private SafetyZonesPresenter getSafetyZonesPresenterProvider() {
            return new SafetyZonesPresenter(getDeleteSafetyZoneInteractorProvider());
        }

        @Override
        public void inject(SafetyZonesActivity activity) {
            injectSafetyZonesActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the safety zones presenter.
         */
        private SafetyZonesActivity injectSafetyZonesActivity(SafetyZonesActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            SafetyZonesActivity_MembersInjector.injectPresenter(
                    instance, getSafetyZonesPresenterProvider());
            return instance;
        }
    }

    /**
     * Safety zone detail builder following the same pattern.
     */
    private final class SafetyZoneDetailActivitySubcomponentBuilder
            extends ActivityModule_BindSafetyZoneDetailActivity.SafetyZoneDetailActivitySubcomponent.Builder {
        private SafetyZoneDetailActivity seedInstance;

        @Override
        public ActivityModule_BindSafetyZoneDetailActivity.SafetyZoneDetailActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SafetyZoneDetailActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new SafetyZoneDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SafetyZoneDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Add and modify interactors, both over the settings repository.
     */
    private final class SafetyZoneDetailActivitySubcomponentImpl
            implements ActivityModule_BindSafetyZoneDetailActivity.SafetyZoneDetailActivitySubcomponent {
        private SafetyZoneDetailActivitySubcomponentImpl(SafetyZoneDetailActivitySubcomponentBuilder builder) {
        }

        private AddSafetyZoneInteractor getAddSafetyZoneInteractorProvider() {
            return new AddSafetyZoneInteractor(providesSettingsRepositoryProvider.get());
        }

        private ModifySafetyZoneInteractor getModifySafetyZoneInteractorProvider() {
            return new ModifySafetyZoneInteractor(providesSettingsRepositoryProvider.get());
        }

        /**
         * The add interactor is passed first, then modify.
         */
        private SafetyZoneDetailPresenter getSafetyZoneDetailPresenterProvider() {
            return new SafetyZoneDetailPresenter(getAddSafetyZoneInteractorProvider(),
                    getModifySafetyZoneInteractorProvider());
        }

        @Override
        public void inject(SafetyZoneDetailActivity activity) {
            injectSafetyZoneDetailActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the safety zone detail presenter.
         */
        private SafetyZoneDetailActivity injectSafetyZoneDetailActivity(
                SafetyZoneDetailActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            SafetyZoneDetailActivity_MembersInjector.injectPresenter(
                    instance, getSafetyZoneDetailPresenterProvider());
            return instance;
        }
    }

    /**
     * Wi-Fi list builder with the standard seed check.
     */
    private final class WiFiActivitySubcomponentBuilder
            extends ActivityModule_BindWiFiActivity.WiFiActivitySubcomponent.Builder {
        private WiFiActivity seedInstance;

        @Override
        public ActivityModule_BindWiFiActivity.WiFiActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WiFiActivity.class.getCanonicalName() + " must be set");
            }
            return new WiFiActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WiFiActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * As with safety zones, the list screen gets only a delete interactor.
     */
    private final class WiFiActivitySubcomponentImpl
            implements ActivityModule_BindWiFiActivity.WiFiActivitySubcomponent {
        private WiFiActivitySubcomponentImpl(WiFiActivitySubcomponentBuilder builder) {
        }

        /**
         * Settings repository interactor, new per injection.
         */
        private DeleteWifiInteractor getDeleteWifiInteractorProvider() {
            return new DeleteWifiInteractor(providesSettingsRepositoryProvider.get());
        }

        private WiFiPresenter getWiFiPresenterProvider() {
            return new WiFiPresenter(getDeleteWifiInteractorProvider());
        }

        @Override
        public void inject(WiFiActivity activity) {
            injectWiFiActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the Wi-Fi presenter.
         */
        private WiFiActivity injectWiFiActivity(WiFiActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            WiFiActivity_MembersInjector.injectPresenter(
                    instance, getWiFiPresenterProvider());
            return instance;
        }
    }

    /**
     * Wi-Fi detail builder following the same pattern.
     */
    private final class WiFiDetailActivitySubcomponentBuilder
            extends ActivityModule_BindWiFiDetailActivity.WiFiDetailActivitySubcomponent.Builder {
        private WiFiDetailActivity seedInstance;

        @Override
        public ActivityModule_BindWiFiDetailActivity.WiFiDetailActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WiFiDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new WiFiDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WiFiDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Add and modify interactors over the settings repository.
     */
    private final class WiFiDetailActivitySubcomponentImpl
            implements ActivityModule_BindWiFiDetailActivity.WiFiDetailActivitySubcomponent {
        private WiFiDetailActivitySubcomponentImpl(WiFiDetailActivitySubcomponentBuilder builder) {
        }

        private AddWifiInteractor getAddWifiInteractorProvider() {
            return new AddWifiInteractor(providesSettingsRepositoryProvider.get());
        }

        private ModifyWifiInteractor getModifyWifiInteractorProvider() {
            return new ModifyWifiInteractor(providesSettingsRepositoryProvider.get());
        }

        /**
         * The add interactor is passed first, then modify.
         */
        private WiFiDetailPresenter getWiFiDetailPresenterProvider() {
            return new WiFiDetailPresenter(getAddWifiInteractorProvider(),
                    getModifyWifiInteractorProvider());
        }

        @Override
        public void inject(WiFiDetailActivity activity) {
            injectWiFiDetailActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the Wi-Fi detail presenter.
         */
        private WiFiDetailActivity injectWiFiDetailActivity(WiFiDetailActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            WiFiDetailActivity_MembersInjector.injectPresenter(
                    instance, getWiFiDetailPresenterProvider());
            return instance;
        }
    }

    /**
     * School mode builder with the standard seed check.
     */
    private final class SchoolModeActivitySubcomponentBuilder
            extends ActivityModule_BindSchoolModeActivity.SchoolModeActivitySubcomponent.Builder {
        private SchoolModeActivity seedInstance;

        @Override
        public ActivityModule_BindSchoolModeActivity.SchoolModeActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SchoolModeActivity.class.getCanonicalName() + " must be set");
            }
            return new SchoolModeActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SchoolModeActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * One settings repository interactor, for setting state.
     */
    private final class SchoolModeActivitySubcomponentImpl
            implements ActivityModule_BindSchoolModeActivity.SchoolModeActivitySubcomponent {
        private SchoolModeActivitySubcomponentImpl(SchoolModeActivitySubcomponentBuilder builder) {
        }

        /**
         * Created fresh per injection over the cached repository.
         */
        private SetStateSchoolModeInteractor getSetStateSchoolModeInteractorProvider() {
            return new SetStateSchoolModeInteractor(providesSettingsRepositoryProvider.get());
        }

        private SchoolModePresenter getSchoolModePresenterProvider() {
            return new SchoolModePresenter(getSetStateSchoolModeInteractorProvider());
        }

        @Override
        public void inject(SchoolModeActivity activity) {
            injectSchoolModeActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the school mode presenter.
         */
        private SchoolModeActivity injectSchoolModeActivity(SchoolModeActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            SchoolModeActivity_MembersInjector.injectPresenter(
                    instance, getSchoolModePresenterProvider());
            return instance;
        }
    }

    /**
     * School mode detail builder following the same pattern.
     */
    private final class SchoolModeDetailActivitySubcomponentBuilder
            extends ActivityModule_BindSchoolModeDetailActivity.SchoolModeDetailActivitySubcomponent.Builder {
        private SchoolModeDetailActivity seedInstance;

        @Override
        public ActivityModule_BindSchoolModeDetailActivity.SchoolModeDetailActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SchoolModeDetailActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new SchoolModeDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SchoolModeDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Three settings repository interactors for adding, modifying and deleting.
     */
    private final class SchoolModeDetailActivitySubcomponentImpl
            implements ActivityModule_BindSchoolModeDetailActivity.SchoolModeDetailActivitySubcomponent {
        private SchoolModeDetailActivitySubcomponentImpl(
                SchoolModeDetailActivitySubcomponentBuilder builder) {
        }

        private AddSchoolModeInteractor getAddSchoolModeInteractorProvider() {
            return new AddSchoolModeInteractor(providesSettingsRepositoryProvider.get());
        }

        private ModifySchoolModeInteractor getModifySchoolModeInteractorProvider() {
            return new ModifySchoolModeInteractor(providesSettingsRepositoryProvider.get());
        }

        /**
         * The delete interactor is built last and passed last.
         */
        private DeleteSchoolModeInteractor getDeleteSchoolModeInteractorProvider() {
            return new DeleteSchoolModeInteractor(providesSettingsRepositoryProvider.get());
        }

        /**
         * Constructor order is add, modify, then delete.
         */
        private SchoolModeDetailPresenter getSchoolModeDetailPresenterProvider() {
            return new SchoolModeDetailPresenter(getAddSchoolModeInteractorProvider(),
                    getModifySchoolModeInteractorProvider(),
                    getDeleteSchoolModeInteractorProvider());
        }

        @Override
        public void inject(SchoolModeDetailActivity activity) {
            injectSchoolModeDetailActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the school mode detail presenter.
         */
        private SchoolModeDetailActivity injectSchoolModeDetailActivity(
                SchoolModeDetailActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            SchoolModeDetailActivity_MembersInjector.injectPresenter(
                    instance, getSchoolModeDetailPresenterProvider());
            return instance;
        }
    }

    /**
     * Contacts builder with the standard seed check.
     */
    private final class ContactsActivitySubcomponentBuilder
            extends ActivityModule_BindContactsActivity.ContactsActivitySubcomponent.Builder {
        private ContactsActivity seedInstance;

        @Override
        public ActivityModule_BindContactsActivity.ContactsActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ContactsActivity.class.getCanonicalName() + " must be set");
            }
            return new ContactsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ContactsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Mixes one contacts repository interactor with two devices repository interactors.
     */
    private final class ContactsActivitySubcomponentImpl
            implements ActivityModule_BindContactsActivity.ContactsActivitySubcomponent {
        private ContactsActivitySubcomponentImpl(ContactsActivitySubcomponentBuilder builder) {
        }

        /**
         * Same type as the dashboard's and set guardian's contacts interactors; each screen gets
         * its own.
         */
        private GetContactsInteractor getContactsInteractorProvider() {
            return new GetContactsInteractor(providesContactsRepositoryProvider.get());
        }

        /**
         * Devices repository interactor, new per injection.
         */
        private ConfirmFollowRequestInteractor getConfirmFollowRequestInteractorProvider() {
            return new ConfirmFollowRequestInteractor(providesDevicesRepositoryProvider.get());
        }

        /**
         * The method name omits "Delete", but it builds a DeleteFollowRequestInteractor.
         */
        private DeleteFollowRequestInteractor getFollowRequestInteractorProvider() {
            return new DeleteFollowRequestInteractor(providesDevicesRepositoryProvider.get());
        }

        /**
         * Constructor order is contacts, confirm, then delete follow request.
         */
        private ContactsPresenter getContactsPresenterProvider() {
            return new ContactsPresenter(getContactsInteractorProvider(),
                    getConfirmFollowRequestInteractorProvider(),
                    getFollowRequestInteractorProvider());
        }

        @Override
        public void inject(ContactsActivity activity) {
            injectContactsActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the contacts presenter.
         */
        private ContactsActivity injectContactsActivity(ContactsActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            ContactsActivity_MembersInjector.injectPresenter(
                    instance, getContactsPresenterProvider());
            return instance;
        }
    }

    /**
     * Contact detail builder following the same pattern.
     */
    private final class ContactDetailActivitySubcomponentBuilder
            extends ActivityModule_BindContactDetailActivity.ContactDetailActivitySubcomponent.Builder {
        private ContactDetailActivity seedInstance;

        @Override
        public ActivityModule_BindContactDetailActivity.ContactDetailActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ContactDetailActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new ContactDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ContactDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Five contacts repository interactors plus the disk store.
     */
    private final class ContactDetailActivitySubcomponentImpl
            implements ActivityModule_BindContactDetailActivity.ContactDetailActivitySubcomponent {
        private ContactDetailActivitySubcomponentImpl(ContactDetailActivitySubcomponentBuilder builder) {
        }

        /**
         * First of five interactors sharing the cached contacts repository.
         */
        private AddContactInteractor getAddContactInteractorProvider() {
            return new AddContactInteractor(providesContactsRepositoryProvider.get());
        }

        private ModifyContactInteractor getModifyContactInteractorProvider() {
            return new ModifyContactInteractor(providesContactsRepositoryProvider.get());
        }

        private DeleteContactInteractor getDeleteContactInteractorProvider() {
            return new DeleteContactInteractor(providesContactsRepositoryProvider.get());
        }

        /**
         * Contacts repository interactor, distinct from the contact delete interactor above.
         */
        private DeleteFriendInteractor getDeleteFriendInteractorProvider() {
            return new DeleteFriendInteractor(providesContactsRepositoryProvider.get());
        }

        /**
         * The fifth contacts repository interactor in this component.
         */
        private SetContactAvatarInteractor getSetContactAvatarInteractorProvider() {
            return new SetContactAvatarInteractor(providesContactsRepositoryProvider.get());
        }

        /**
         * The disk store is passed last, after all five interactors.
         */
        private ContactDetailPresenter getContactDetailPresenterProvider() {
            return new ContactDetailPresenter(getAddContactInteractorProvider(),
                    getModifyContactInteractorProvider(),
                    getDeleteContactInteractorProvider(),
                    getDeleteFriendInteractorProvider(),
                    getSetContactAvatarInteractorProvider(),
                    provideDiskDataStoreProvider.get());
        }

        @Override
        public void inject(ContactDetailActivity activity) {
            injectContactDetailActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the contact detail presenter.
         */
        private ContactDetailActivity injectContactDetailActivity(ContactDetailActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            ContactDetailActivity_MembersInjector.injectPresenter(
                    instance, getContactDetailPresenterProvider());
            return instance;
        }
    }

    /**
     * Set guardian builder with the standard seed check.
     */
    private final class SetGuardianActivitySubcomponentBuilder
            extends ActivityModule_BindSetGuardianActivity.SetGuardianActivitySubcomponent.Builder {
        private SetGuardianActivity seedInstance;

        @Override
        public ActivityModule_BindSetGuardianActivity.SetGuardianActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SetGuardianActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new SetGuardianActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SetGuardianActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Reads and modifies contacts through the cached contacts repository.
     */
    private final class SetGuardianActivitySubcomponentImpl
            implements ActivityModule_BindSetGuardianActivity.SetGuardianActivitySubcomponent {
        private SetGuardianActivitySubcomponentImpl(SetGuardianActivitySubcomponentBuilder builder) {
        }

        /**
         * Its own instance, separate from the contacts and dashboard screens' interactors of this
         * type.
         */
        private GetContactsInteractor getContactsInteractorProvider() {
            return new GetContactsInteractor(providesContactsRepositoryProvider.get());
        }

        private ModifyContactInteractor getModifyContactInteractorProvider() {
            return new ModifyContactInteractor(providesContactsRepositoryProvider.get());
        }

        /**
         * The get interactor is passed first, then modify.
         */
        private SetGuardianPresenter getSetGuardianPresenterProvider() {
            return new SetGuardianPresenter(getContactsInteractorProvider(),
                    getModifyContactInteractorProvider());
        }

        @Override
        public void inject(SetGuardianActivity activity) {
            injectSetGuardianActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the set guardian presenter.
         */
        private SetGuardianActivity injectSetGuardianActivity(SetGuardianActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            SetGuardianActivity_MembersInjector.injectPresenter(
                    instance, getSetGuardianPresenterProvider());
            return instance;
        }
    }

    /**
     * Chat builder with the standard seed check.
     */
    private final class ChatActivitySubcomponentBuilder
            extends ActivityModule_BindChatActivity.ChatActivitySubcomponent.Builder {
        private ChatActivity seedInstance;

        @Override
        public ActivityModule_BindChatActivity.ChatActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ChatActivity.class.getCanonicalName() + " must be set");
            }
            return new ChatActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ChatActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * All eight interactors wrap the chat repository. Its first get(), here or in the messaging
     * service, also creates the database.
     */
    private final class ChatActivitySubcomponentImpl
            implements ActivityModule_BindChatActivity.ChatActivitySubcomponent {
        private ChatActivitySubcomponentImpl(ChatActivitySubcomponentBuilder builder) {
        }

        /**
         * First chat repository interactor. A chat injection triggers eight gets, but the cached
         * repository is built at most once.
         */
        private SendTextInteractor getSendTextInteractorProvider() {
            return new SendTextInteractor(providesChatRepositoryProvider.get());
        }

        /**
         * Chat repository interactor, new per injection.
         */
        private GetChatMessagesInteractor getChatMessagesInteractorProvider() {
            return new GetChatMessagesInteractor(providesChatRepositoryProvider.get());
        }

        private GetChatAudioInteractor getChatAudioInteractorProvider() {
            return new GetChatAudioInteractor(providesChatRepositoryProvider.get());
        }

        private GetChatImageInteractor getChatImageInteractorProvider() {
            return new GetChatImageInteractor(providesChatRepositoryProvider.get());
        }

        private SendImageInteractor getSendImageInteractorProvider() {
            return new SendImageInteractor(providesChatRepositoryProvider.get());
        }

        private SendAudioInteractor getSendAudioInteractorProvider() {
            return new SendAudioInteractor(providesChatRepositoryProvider.get());
        }

        private SendEmoticonInteractor getSendEmoticonInteractorProvider() {
            return new SendEmoticonInteractor(providesChatRepositoryProvider.get());
        }

        /**
         * The last of the eight chat repository interactors.
         */
        private ClearUnreadBadgeInteractor getClearUnreadBadgeInteractorProvider() {
            return new ClearUnreadBadgeInteractor(providesChatRepositoryProvider.get());
        }

        /**
         * Eight interactors in constructor order, then the disk store. The messaging service reads
         * these same two cached objects, the chat repository and the disk store.
         */
        private ChatPresenter getChatPresenterProvider() {
            return new ChatPresenter(getSendTextInteractorProvider(),
                    getChatMessagesInteractorProvider(),
                    getChatAudioInteractorProvider(),
                    getChatImageInteractorProvider(),
                    getSendImageInteractorProvider(),
                    getSendAudioInteractorProvider(),
                    getSendEmoticonInteractorProvider(),
                    getClearUnreadBadgeInteractorProvider(),
                    provideDiskDataStoreProvider.get());
        }

        @Override
        public void inject(ChatActivity activity) {
            injectChatActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the chat presenter.
         */
        private ChatActivity injectChatActivity(ChatActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            ChatActivity_MembersInjector.injectPresenter(
                    instance, getChatPresenterProvider());
            return instance;
        }
    }

    /**
     * Flight mode builder following the same pattern.
     */
    private final class FlightModeActivitySubcomponentBuilder
            extends ActivityModule_BindFlightModeActivity.FlightModeActivitySubcomponent.Builder {
        private FlightModeActivity seedInstance;

        @Override
        public ActivityModule_BindFlightModeActivity.FlightModeActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(FlightModeActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new FlightModeActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FlightModeActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * One settings repository interactor drives this screen.
     */
    private final class FlightModeActivitySubcomponentImpl
            implements ActivityModule_BindFlightModeActivity.FlightModeActivitySubcomponent {
        private FlightModeActivitySubcomponentImpl(FlightModeActivitySubcomponentBuilder builder) {
        }

        /**
         * Created fresh per injection over the cached repository.
         */
        private SetFlightModeInteractor getSetFlightModeInteractorProvider() {
            return new SetFlightModeInteractor(providesSettingsRepositoryProvider.get());
        }

        private FlightModePresenter getFlightModePresenterProvider() {
            return new FlightModePresenter(getSetFlightModeInteractorProvider());
        }

        @Override
        public void inject(FlightModeActivity activity) {
            injectFlightModeActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the flight mode presenter.
         */
        private FlightModeActivity injectFlightModeActivity(FlightModeActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            FlightModeActivity_MembersInjector.injectPresenter(
                    instance, getFlightModePresenterProvider());
            return instance;
        }
    }

    /**
     * Auto flight mode builder with the standard seed check.
     */
    private final class AutoFlightModeActivitySubcomponentBuilder
            extends ActivityModule_BindAutoFlightModeActivity.AutoFlightModeActivitySubcomponent.Builder {
        private AutoFlightModeActivity seedInstance;

        @Override
        public ActivityModule_BindAutoFlightModeActivity.AutoFlightModeActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(AutoFlightModeActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new AutoFlightModeActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AutoFlightModeActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Provides a presenter that needs no interactor or repository.
     */
    private final class AutoFlightModeActivitySubcomponentImpl
            implements ActivityModule_BindAutoFlightModeActivity.AutoFlightModeActivitySubcomponent {
        private AutoFlightModeActivitySubcomponentImpl(AutoFlightModeActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(AutoFlightModeActivity activity) {
            injectAutoFlightModeActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the presenter.
         */
        private AutoFlightModeActivity injectAutoFlightModeActivity(
                AutoFlightModeActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            // Constructed directly with no arguments, so this screen's injection reaches no
            // repository.
            AutoFlightModeActivity_MembersInjector.injectPresenter(
                    instance, new AutoFlightModePresenter());
            return instance;
        }
    }

    /**
     * Grant mode change builder following the same pattern.
     */
    private final class GrantModeChangeActivitySubcomponentBuilder
            extends ActivityModule_BindGrantModeChangeActivity.GrantModeChangeActivitySubcomponent.Builder {
        private GrantModeChangeActivity seedInstance;

        @Override
        public ActivityModule_BindGrantModeChangeActivity.GrantModeChangeActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(GrantModeChangeActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new GrantModeChangeActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(GrantModeChangeActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * One settings repository interactor drives this screen.
     */
    private final class GrantModeChangeActivitySubcomponentImpl
            implements ActivityModule_BindGrantModeChangeActivity.GrantModeChangeActivitySubcomponent {
        private GrantModeChangeActivitySubcomponentImpl(GrantModeChangeActivitySubcomponentBuilder builder) {
        }

        /**
         * Created fresh per injection over the cached repository.
         */
        private GrantModeChangeInteractor getGrantModeChangeInteractorProvider() {
            return new GrantModeChangeInteractor(providesSettingsRepositoryProvider.get());
        }

        private GrantModeChangePresenter getGrantModeChangePresenterProvider() {
            return new GrantModeChangePresenter(getGrantModeChangeInteractorProvider());
        }

        @Override
        public void inject(GrantModeChangeActivity activity) {
            injectGrantModeChangeActivity(activity);
        }

        /**
         * Sets the spinner and Navigator, then the grant mode change presenter.
         */
        private GrantModeChangeActivity injectGrantModeChangeActivity(
                GrantModeChangeActivity instance) {
            BaseActivity_MembersInjector.injectSpinnerLoading(
                    instance, provideSpinnerLoadingProvider.get());
            BaseActivity_MembersInjector.injectNavigator(
                    instance, new Navigator());
            GrantModeChangeActivity_MembersInjector.injectPresenter(
                    instance, getGrantModeChangePresenterProvider());
            return instance;
        }
    }

    /**
     * Builder for the messaging service component. The service dispatcher calls create(instance)
     * on it, just as the activity dispatcher does.
     */
    private final class MyFirebaseMessagingServiceSubcomponentBuilder
            extends ServiceModule_BindFirebaseInjector.MyFirebaseMessagingServiceSubcomponent.Builder {
        private MyFirebaseMessagingService seedInstance;

        @Override
        public ServiceModule_BindFirebaseInjector.MyFirebaseMessagingServiceSubcomponent build() {
            // Missing seed throws with the message
            // "com.telvanex.kidswatch360.data.fcm.MyFirebaseMessagingService must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(MyFirebaseMessagingService.class.getCanonicalName()
                        + " must be set");
            }
            return new MyFirebaseMessagingServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MyFirebaseMessagingService instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Gives the service the shared repository and store directly, with no presenter, spinner or
     * Navigator.
     */
    private final class MyFirebaseMessagingServiceSubcomponentImpl
            implements ServiceModule_BindFirebaseInjector.MyFirebaseMessagingServiceSubcomponent {
        private MyFirebaseMessagingServiceSubcomponentImpl(MyFirebaseMessagingServiceSubcomponentBuilder builder) {
        }

        @Override
        public void inject(MyFirebaseMessagingService service) {
            injectMyFirebaseMessagingService(service);
        }

        /**
         * Sets two fields, both from cached providers. The service therefore works on the same
         * chat repository and disk store that ChatActivity's presenter uses.
         */
        private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
            // If the chat screen has not yet been opened, this get() creates the chat repository
            // and the database.
            MyFirebaseMessagingService_MembersInjector.injectChatRepository(
                    instance, providesChatRepositoryProvider.get());
            MyFirebaseMessagingService_MembersInjector.injectDiskDataStore(
                    instance, provideDiskDataStoreProvider.get());
            return instance;
        }
    }
}
