/*
 * Sends the user's mode change answer through GrantModeChangeInteractor and turns the outcome into
 * view calls.
 */
package com.telvanex.kidswatch360.presentation.grantmodechange

import com.telvanex.kidswatch360.data.api.request.settings.GrantModeChangeRequest
import com.telvanex.kidswatch360.data.api.response.BaseSuccessResponse
import com.telvanex.kidswatch360.domain.interactors.settings.GrantModeChangeInteractor
import com.telvanex.kidswatch360.domain.model.errors.ApiError
import com.telvanex.kidswatch360.presentation.common.Presenter
import com.telvanex.kidswatch360.presentation.utils.extensions.isTrue
import javax.inject.Inject

class GrantModeChangePresenter @Inject constructor(
    private val grantModeChangeInteractor: GrantModeChangeInteractor
) : Presenter<GrantModeChangeView>() {

    override fun onViewAttached() {
    }

    fun grantModeChange(deviceId: String, state: String) {
        // Loading is shown first; setParams must run before execute, because the interactor runs
        // with the request set last.
        view.showLoading()

        grantModeChangeInteractor.setParams(GrantModeChangeRequest(deviceId, state))
        execute(grantModeChangeInteractor, ::onGrantModeChangeSuccess)
    }

    private fun onGrantModeChangeSuccess(data: Any?) {
        // The cast expects the interactor to deliver a BaseSuccessResponse; any other type throws
        // here.
        val response = data as BaseSuccessResponse

        // The screen closes only when isTrue() holds for the success flag; otherwise the default
        // error is shown and the prompt stays.
        if (response.success.isTrue())
            view.finishActivity()
        else
            view.showDefaultError()

        // Loading is hidden on both branches, after the view has been given the result.
        view.hideLoading()
    }

    /**
     * All three error hooks hide loading before they pass the error to the view, whose dialogs
     * then finish the activity.
     */
    override fun connectionError() {
        view.hideLoading()
        view.connectionError()
    }

    override fun genericError() {
        view.hideLoading()
        view.genericError()
    }

    override fun onApiError(apiError: ApiError) {
        view.hideLoading()
        view.apiError(apiError)
    }
}
