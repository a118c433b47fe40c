/*
 * Builds SchoolModeDetailPresenter objects for Dagger from three interactors that add, modify and
 * delete school-mode entries. create stores three providers in a factory, and get hands them to
 * provideInstance. provideInstance reads each provider once and passes the values to the presenter
 * constructor in add, modify, delete order. newSchoolModeDetailPresenter takes the three
 * interactors directly, for callers that already hold them.
 */
package com.telvanex.kidswatch360.presentation.dashboard.schoolmode.detail;

import com.telvanex.kidswatch360.domain.interactors.settings.schoolmode.AddSchoolModeInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.schoolmode.DeleteSchoolModeInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.schoolmode.ModifySchoolModeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolModeDetailPresenter_Factory
    implements Factory<SchoolModeDetailPresenter> {
  /**
   * Providers are kept rather than values, so no interactor is obtained until get runs.
   */
  private final Provider<AddSchoolModeInteractor> addSchoolModeInteractorProvider;

  private final Provider<ModifySchoolModeInteractor> modifySchoolModeInteractorProvider;

  private final Provider<DeleteSchoolModeInteractor> deleteSchoolModeInteractorProvider;

  public SchoolModeDetailPresenter_Factory(
      Provider<AddSchoolModeInteractor> addSchoolModeInteractorProvider,
      Provider<ModifySchoolModeInteractor> modifySchoolModeInteractorProvider,
      Provider<DeleteSchoolModeInteractor> deleteSchoolModeInteractorProvider) {
    this.addSchoolModeInteractorProvider = addSchoolModeInteractorProvider;
    this.modifySchoolModeInteractorProvider = modifySchoolModeInteractorProvider;
    this.deleteSchoolModeInteractorProvider = deleteSchoolModeInteractorProvider;
  }

  /**
   * Each call builds a fresh presenter; the factory holds no presenter between calls.
   */
  @Override
  public SchoolModeDetailPresenter get() {
    return provideInstance(
        addSchoolModeInteractorProvider,
        modifySchoolModeInteractorProvider,
        deleteSchoolModeInteractorProvider);
  }

  /**
   * Arguments are evaluated left to right, so the add provider is read first and the delete
   * provider last. If any get throws, the providers before it have already been read and no
   * presenter is returned.
   */
  public static SchoolModeDetailPresenter provideInstance(
      Provider<AddSchoolModeInteractor> addSchoolModeInteractorProvider,
      Provider<ModifySchoolModeInteractor> modifySchoolModeInteractorProvider,
      Provider<DeleteSchoolModeInteractor> deleteSchoolModeInteractorProvider) {
    return new SchoolModeDetailPresenter(
        addSchoolModeInteractorProvider.get(),
        modifySchoolModeInteractorProvider.get(),
        deleteSchoolModeInteractorProvider.get());
  }

  public static SchoolModeDetailPresenter_Factory create(
      Provider<AddSchoolModeInteractor> addSchoolModeInteractorProvider,
      Provider<ModifySchoolModeInteractor> modifySchoolModeInteractorProvider,
      Provider<DeleteSchoolModeInteractor> deleteSchoolModeInteractorProvider) {
    return new SchoolModeDetailPresenter_Factory(
        addSchoolModeInteractorProvider,
        modifySchoolModeInteractorProvider,
        deleteSchoolModeInteractorProvider);
  }

  /**
   * The interactors go to the constructor in the same add, modify, delete order that
   * provideInstance uses.
   */
  public static SchoolModeDetailPresenter newSchoolModeDetailPresenter(
      AddSchoolModeInteractor addSchoolModeInteractor,
      ModifySchoolModeInteractor modifySchoolModeInteractor,
      DeleteSchoolModeInteractor deleteSchoolModeInteractor) {
    return new SchoolModeDetailPresenter(
        addSchoolModeInteractor, modifySchoolModeInteractor, deleteSchoolModeInteractor);
  }
}
