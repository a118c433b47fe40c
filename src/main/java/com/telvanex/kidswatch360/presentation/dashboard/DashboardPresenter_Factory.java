/*
 * Builds DashboardPresenter objects, which take eleven interactors covering device listing and
 * removal, reset, remote shutdown and reboot, beep and flash commands, contacts, auto-answer,
 * tamper and state-event settings. The factory stores one provider per constructor argument. get
 * hands them all to provideInstance, which resolves each provider once and passes the results in
 * constructor order. newDashboardPresenter does the same with ready interactors, and create is a
 * static alias for the constructor.
 */
package com.telvanex.kidswatch360.presentation.dashboard;

import com.telvanex.kidswatch360.domain.interactors.command.RemoteRebootInteractor;
import com.telvanex.kidswatch360.domain.interactors.command.RemoteShutdownInteractor;
import com.telvanex.kidswatch360.domain.interactors.command.SendBeepInteractor;
import com.telvanex.kidswatch360.domain.interactors.command.SendFlashInteractor;
import com.telvanex.kidswatch360.domain.interactors.contacts.GetContactsInteractor;
import com.telvanex.kidswatch360.domain.interactors.device.GetDeviceListInteractor;
import com.telvanex.kidswatch360.domain.interactors.device.RemoveDeviceInteractor;
import com.telvanex.kidswatch360.domain.interactors.device.ResetDeviceInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.SetAutoAnswerInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.SetTamperInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.events.SetStateEventInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
  /**
   * The eleven provider fields below appear in the same order as the DashboardPresenter
   * constructor parameters. They are set once in the constructor and only read after that.
   */
  private final Provider<GetDeviceListInteractor> getDeviceListInteractorProvider;

  private final Provider<RemoteShutdownInteractor> remoteShutdownInteractorProvider;

  private final Provider<RemoteRebootInteractor> remoteRebootInteractorProvider;

  /**
   * Holds the SetStateEventInteractor provider under the shorter name eventInteractor, which is
   * the name used in every parameter list here.
   */
  private final Provider<SetStateEventInteractor> eventInteractorProvider;

  private final Provider<RemoveDeviceInteractor> removeDeviceInteractorProvider;

  private final Provider<GetContactsInteractor> getContactsInteractorProvider;

  private final Provider<ResetDeviceInteractor> resetDeviceInteractorProvider;

  private final Provider<SetAutoAnswerInteractor> setAutoAnswerInteractorProvider;

  private final Provider<SendBeepInteractor> sendBeepInteractorProvider;

  private final Provider<SendFlashInteractor> sendFlashInteractorProvider;

  private final Provider<SetTamperInteractor> setTamperInteractorProvider;

  /**
   * Each of the eleven parameter types is distinct, so swapping two arguments here or at any call
   * site fails to compile instead of wiring the wrong interactor.
   */
  public DashboardPresenter_Factory(
      Provider<GetDeviceListInteractor> getDeviceListInteractorProvider,
      Provider<RemoteShutdownInteractor> remoteShutdownInteractorProvider,
      Provider<RemoteRebootInteractor> remoteRebootInteractorProvider,
      Provider<SetStateEventInteractor> eventInteractorProvider,
      Provider<RemoveDeviceInteractor> removeDeviceInteractorProvider,
      Provider<GetContactsInteractor> getContactsInteractorProvider,
      Provider<ResetDeviceInteractor> resetDeviceInteractorProvider,
      Provider<SetAutoAnswerInteractor> setAutoAnswerInteractorProvider,
      Provider<SendBeepInteractor> sendBeepInteractorProvider,
      Provider<SendFlashInteractor> sendFlashInteractorProvider,
      Provider<SetTamperInteractor> setTamperInteractorProvider) {
    this.getDeviceListInteractorProvider = getDeviceListInteractorProvider;
    this.remoteShutdownInteractorProvider = remoteShutdownInteractorProvider;
    this.remoteRebootInteractorProvider = remoteRebootInteractorProvider;
    this.eventInteractorProvider = eventInteractorProvider;
    this.removeDeviceInteractorProvider = removeDeviceInteractorProvider;
    this.getContactsInteractorProvider = getContactsInteractorProvider;
    this.resetDeviceInteractorProvider = resetDeviceInteractorProvider;
    this.setAutoAnswerInteractorProvider = setAutoAnswerInteractorProvider;
    this.sendBeepInteractorProvider = sendBeepInteractorProvider;
    this.sendFlashInteractorProvider = sendFlashInteractorProvider;
    this.setTamperInteractorProvider = setTamperInteractorProvider;
  }

  /**
   * No caching. Every call resolves all eleven providers and builds a new presenter, so the
   * presenter is only reused if the caller keeps it.
   */
  @Override
  public DashboardPresenter get() {
    return provideInstance(getDeviceListInteractorProvider, remoteShutdownInteractorProvider, remoteRebootInteractorProvider, eventInteractorProvider, removeDeviceInteractorProvider, getContactsInteractorProvider, resetDeviceInteractorProvider, setAutoAnswerInteractorProvider, sendBeepInteractorProvider, sendFlashInteractorProvider, setTamperInteractorProvider);
  }

  /**
   * Arguments are evaluated left to right in Java. The device-list provider is therefore resolved
   * first and the tamper provider last. If one get() throws, the providers before it have already
   * been resolved and no presenter is built.
   */
  public static DashboardPresenter provideInstance(
      Provider<GetDeviceListInteractor> getDeviceListInteractorProvider,
      Provider<RemoteShutdownInteractor> remoteShutdownInteractorProvider,
      Provider<RemoteRebootInteractor> remoteRebootInteractorProvider,
      Provider<SetStateEventInteractor> eventInteractorProvider,
      Provider<RemoveDeviceInteractor> removeDeviceInteractorProvider,
      Provider<GetContactsInteractor> getContactsInteractorProvider,
      Provider<ResetDeviceInteractor> resetDeviceInteractorProvider,
      Provider<SetAutoAnswerInteractor> setAutoAnswerInteractorProvider,
      Provider<SendBeepInteractor> sendBeepInteractorProvider,
      Provider<SendFlashInteractor> sendFlashInteractorProvider,
      Provider<SetTamperInteractor> setTamperInteractorProvider) {
    return new DashboardPresenter(getDeviceListInteractorProvider.get(), remoteShutdownInteractorProvider.get(), remoteRebootInteractorProvider.get(), eventInteractorProvider.get(), removeDeviceInteractorProvider.get(), getContactsInteractorProvider.get(), resetDeviceInteractorProvider.get(), setAutoAnswerInteractorProvider.get(), sendBeepInteractorProvider.get(), sendFlashInteractorProvider.get(), setTamperInteractorProvider.get());
  }

  /**
   * Equivalent to the public constructor. Callers can pass the eleven providers without naming the
   * factory's constructor.
   */
  public static DashboardPresenter_Factory create(
      Provider<GetDeviceListInteractor> getDeviceListInteractorProvider,
      Provider<RemoteShutdownInteractor> remoteShutdownInteractorProvider,
      Provider<RemoteRebootInteractor> remoteRebootInteractorProvider,
      Provider<SetStateEventInteractor> eventInteractorProvider,
      Provider<RemoveDeviceInteractor> removeDeviceInteractorProvider,
      Provider<GetContactsInteractor> getContactsInteractorProvider,
      Provider<ResetDeviceInteractor> resetDeviceInteractorProvider,
      Provider<SetAutoAnswerInteractor> setAutoAnswerInteractorProvider,
      Provider<SendBeepInteractor> sendBeepInteractorProvider,
      Provider<SendFlashInteractor> sendFlashInteractorProvider,
      Provider<SetTamperInteractor> setTamperInteractorProvider) {
    return new DashboardPresenter_Factory(getDeviceListInteractorProvider, remoteShutdownInteractorProvider, remoteRebootInteractorProvider, eventInteractorProvider, removeDeviceInteractorProvider, getContactsInteractorProvider, resetDeviceInteractorProvider, setAutoAnswerInteractorProvider, sendBeepInteractorProvider, sendFlashInteractorProvider, setTamperInteractorProvider);
  }

  /**
   * Bypasses providers completely, so whoever calls it decides whether the interactors are shared
   * or new. The argument order matches provideInstance.
   */
  public static DashboardPresenter newDashboardPresenter(
      GetDeviceListInteractor getDeviceListInteractor,
      RemoteShutdownInteractor remoteShutdownInteractor,
      RemoteRebootInteractor remoteRebootInteractor,
      SetStateEventInteractor eventInteractor,
      RemoveDeviceInteractor removeDeviceInteractor,
      GetContactsInteractor getContactsInteractor,
      ResetDeviceInteractor resetDeviceInteractor,
      SetAutoAnswerInteractor setAutoAnswerInteractor,
      SendBeepInteractor sendBeepInteractor,
      SendFlashInteractor sendFlashInteractor,
      SetTamperInteractor setTamperInteractor) {
    return new DashboardPresenter(getDeviceListInteractor, remoteShutdownInteractor, remoteRebootInteractor, eventInteractor, removeDeviceInteractor, getContactsInteractor, resetDeviceInteractor, setAutoAnswerInteractor, sendBeepInteractor, sendFlashInteractor, setTamperInteractor);
  }
}
