/*
 * Drives the step counter screen. Each public call shows loading, sets its request on the
 * interactor and runs it through the base execute. Both success paths hand the result to the view
 * as StepInfo and then hide loading.
 */
package com.telvanex.kidswatch360.presentation.dashboard.stepcounter

import com.telvanex.kidswatch360.data.api.request.settings.stepcounter.GetDeviceStepInfoRequest
import com.telvanex.kidswatch360.data.api.request.settings.stepcounter.SetStepTargetRequest
import com.telvanex.kidswatch360.domain.interactors.settings.stepcounter.GetDeviceStepInfoInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.stepcounter.SetStepTargetInteractor
import com.telvanex.kidswatch360.domain.model.home.StepInfo
import com.telvanex.kidswatch360.presentation.common.Presenter
import javax.inject.Inject

class StepCounterPresenter @Inject constructor(
    private val getDeviceStepInfoInteractor: GetDeviceStepInfoInteractor,
    private val setStepTargetInteractor: SetStepTargetInteractor
) : Presenter<StepCounterView>() {
    override fun onViewAttached() {}

    fun getStepInfo(deviceId: String, date: String) {
        view.showLoading()
        // setParams comes before execute so that the run uses this device and date.
        getDeviceStepInfoInteractor.setParams(GetDeviceStepInfoRequest(deviceId, date))
        execute(getDeviceStepInfoInteractor, this::onGetStepInfoSuccess)
    }

    private fun onGetStepInfoSuccess(data: Any) {
        view.showStepInfo(data as StepInfo)
        view.hideLoading()
    }

    /**
     * The target is passed on as the String received. The response is shown as StepInfo, so the
     * screen refreshes with the new target.
     */
    fun setStepTarget(deviceId: String, target: String) {
        view.showLoading()
        setStepTargetInteractor.setParams(SetStepTargetRequest(deviceId, target))
        execute(setStepTargetInteractor, this::onSetStepTargetSuccess)
    }

    private fun onSetStepTargetSuccess(data: Any) {
        view.showStepInfo(data as StepInfo)
        view.hideLoading()
    }
}
