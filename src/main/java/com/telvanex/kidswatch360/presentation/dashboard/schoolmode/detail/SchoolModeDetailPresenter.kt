/*
 * Drives the school-mode detail screen from a bundle that holds the existing school-mode entry and
 * a type string selecting add or modify. save sends the inputs to the add or modify interactor,
 * and deleteSchoolMode sends the entry to the delete interactor. Each of these first shows
 * loading, then sets the interactor's request params, then runs it through execute. All three
 * share one success callback, which hides loading and passes the resulting SchoolModeList and the
 * bundle type to the view. validateForm enables or disables the save button from the current
 * inputs.
 */
package com.telvanex.kidswatch360.presentation.dashboard.schoolmode.detail

import com.telvanex.kidswatch360.data.api.request.settings.schoolmode.AddSchoolModeRequest
import com.telvanex.kidswatch360.data.api.request.settings.schoolmode.DeleteSchoolModeRequest
import com.telvanex.kidswatch360.data.api.request.settings.schoolmode.ModifySchoolModeRequest
import com.telvanex.kidswatch360.domain.interactors.settings.schoolmode.AddSchoolModeInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.schoolmode.DeleteSchoolModeInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.schoolmode.ModifySchoolModeInteractor
import com.telvanex.kidswatch360.domain.model.settings.SchoolModeList
import com.telvanex.kidswatch360.presentation.common.Presenter

import javax.inject.Inject

class SchoolModeDetailPresenter @Inject constructor(
    private val addSchoolModeInteractor: AddSchoolModeInteractor,
    private val modifySchoolModeInteractor: ModifySchoolModeInteractor,
    private val deleteSchoolModeInteractor: DeleteSchoolModeInteractor
) : Presenter<SchoolModeDetailView>() {

    /* Holds Schoolmode information */
    private lateinit var schoolModeBundle: SchoolModeBundle

    fun setSchoolModeBundle(bundle: SchoolModeBundle) {
        schoolModeBundle = bundle
    }

    override fun onViewAttached() {

    }

    private fun addSchoolMode(startTime: String, endTime: String, weekday: String) {
        view.showLoading()
        // The device id is read from the bundle's entry even when adding, so a "new" bundle still
        // needs a schoolMode.
        addSchoolModeInteractor.setParams(AddSchoolModeRequest(schoolModeBundle.schoolMode.deviceId, startTime, endTime, weekday))
        execute(addSchoolModeInteractor, this::onSaveSchoolModeSuccess)
    }

    private fun onSaveSchoolModeSuccess(data: Any) {
        view.hideLoading()
        // Delete also lands here, so the view gets the bundle's add or modify type rather than a
        // delete marker, and the cast expects every routed interactor to return a SchoolModeList.
        view.saveSchoolModeSuccess(schoolModeBundle.type, data as SchoolModeList)
    }

    private fun modifySchoolMode(startTime: String, endTime: String, weekday: String) {
        view.showLoading()
        modifySchoolModeInteractor.setParams(ModifySchoolModeRequest(
            schoolModeBundle.schoolMode.deviceId,
            schoolModeBundle.schoolMode.id,
            startTime,
            endTime,
            weekday
        ))
        execute(modifySchoolModeInteractor, this::onSaveSchoolModeSuccess)
    }

    fun deleteSchoolMode() {
        view.showLoading()
        deleteSchoolModeInteractor.setParams(DeleteSchoolModeRequest(
            schoolModeBundle.schoolMode.deviceId,
            schoolModeBundle.schoolMode.id
        ))
        execute(deleteSchoolModeInteractor, this::onSaveSchoolModeSuccess)
    }

    /* Set-up the views according to intent type */
    fun setViewType() {
        // Any type other than "new" shows the modify layout.
        if (schoolModeBundle.type == "new") view.showAddView() else view.showModifyView()
    }

    /* Add/Modify School Mode duration */
    fun save(startTime: String, endTime: String, weekday: String) {
        // Only "modify" goes to modify; any other type adds. For example, type "edit" shows the
        // modify view in setViewType but adds here.
        if (schoolModeBundle.type == "modify") modifySchoolMode(startTime, endTime, weekday)
        else addSchoolMode(startTime, endTime, weekday)
    }

    /* Validates the input to check if correct vales have been set */
    fun validateForm(startTime: String, endTime: String, week: String) {
        // Blank times or a week of seven zeros disable saving.
        if (startTime.trim().isNotEmpty() && endTime.trim().isNotEmpty() && week != "0000000") {
            view.enableSaveButton()
        } else {
            // For example, startTime "08:00" with endTime "  " trims to empty and lands here.
            view.disableSaveButton()
        }
    }
}
