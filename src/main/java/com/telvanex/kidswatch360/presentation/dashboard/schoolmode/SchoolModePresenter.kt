/*
 * Shows either the school mode list or the empty state on the attached view. It sends on/off
 * changes through SetStateSchoolModeInteractor and redraws from the list in the reply. It also
 * picks which success alert the view shows after the detail screen returns.
 */
package com.telvanex.kidswatch360.presentation.dashboard.schoolmode

import com.telvanex.kidswatch360.data.api.request.settings.schoolmode.SetStateSchoolModeRequest
import com.telvanex.kidswatch360.domain.interactors.settings.schoolmode.SetStateSchoolModeInteractor
import com.telvanex.kidswatch360.domain.model.settings.SchoolMode
import com.telvanex.kidswatch360.domain.model.settings.SchoolModeList
import com.telvanex.kidswatch360.presentation.common.Presenter
import javax.inject.Inject

class SchoolModePresenter @Inject constructor(
    private val setStateSchoolModeInteractor: SetStateSchoolModeInteractor
    ) : Presenter<SchoolModeView>() {

    fun getSchoolModes(schoolModes: List<SchoolMode>) {
        // An empty list shows the empty state; with no view attached, neither call is made.
        if (schoolModes.isNotEmpty()) {
            view?.showSchoolModes(schoolModes)
        } else {
            view?.showSchoolModesEmpty()

        }
    }

    fun setState(deviceId: String, id: String, state: String) {
        // Loading is shown before the request and hidden in onSetStateSuccess.
        view?.showLoading()
        val request = SetStateSchoolModeRequest(deviceId, id, state)
        // Params are set before execute so that this run sends this request.
        setStateSchoolModeInteractor.setParams(request)
        execute(setStateSchoolModeInteractor, ::onSetStateSuccess)
    }

    /**
     * The shown list is redrawn from the reply, so the next toggle reads the new state.
     */
    private fun onSetStateSuccess(response: Any) {
        view?.hideLoading()
        getSchoolModes((response as SchoolModeList).schoolModes)
    }

    fun showAlertSuccess(type: String) {
        // Any type other than "new", including "modify", shows the modify alert.
        if(type == "new")
            view?.showNewSchoolModeAlertSuccess()
        else
            view?.showModifySchoolModeAlertSuccess()
    }

    /**
     * Nothing is loaded on attach; the activity passes the first list itself.
     */
    override fun onViewAttached() {}

}
