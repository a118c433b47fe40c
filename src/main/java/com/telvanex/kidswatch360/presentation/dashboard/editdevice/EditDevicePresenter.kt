/*
 * Drives the edit-device screen. It turns the save button on or off from form input, and it sends
 * avatar and info changes for a device through two injected interactors. Each send first shows
 * loading on the view. It then stores a request on the interactor with setParams and passes that
 * interactor and a success callback to the base Presenter's execute. The callback reports back to
 * the EditDeviceView.
 */
package com.telvanex.kidswatch360.presentation.dashboard.editdevice

import android.graphics.Bitmap

import com.telvanex.kidswatch360.data.api.request.settings.SetDeviceAvatarRequest
import com.telvanex.kidswatch360.data.api.request.settings.SetDeviceInfoRequest
import com.telvanex.kidswatch360.data.api.response.settings.SetDeviceAvatarResponse
import com.telvanex.kidswatch360.domain.interactors.settings.SetDeviceAvatarInteractor
import com.telvanex.kidswatch360.domain.interactors.settings.SetDeviceInfoInteractor
import com.telvanex.kidswatch360.presentation.common.Presenter

import javax.inject.Inject

class EditDevicePresenter @Inject constructor(private val setDeviceAvatarInteractor: SetDeviceAvatarInteractor,
                                              private val setDeviceInfoInteractor: SetDeviceInfoInteractor
) : Presenter<EditDeviceView>() {

    fun validateForm(name:String, changeOption:Boolean){

        // A name made only of spaces trims to "" and disables the button. For example, "Watch"
        // with changeOption false also disables it.
        if(!name.trim().equals("") && changeOption)
            view.enableSaveButton()
        else{
            view.disableSaveButton()
        }

    }


    fun setAccountAvatar(deviceId:String, avatar: Bitmap) {
        view.showLoading()

        setDeviceAvatarInteractor.setParams(SetDeviceAvatarRequest(deviceId, avatar))
        execute(setDeviceAvatarInteractor, this::onsetDeviceAvatarSuccess)
    }

    private fun onsetDeviceAvatarSuccess(data: Any) {
        data as SetDeviceAvatarResponse
        view.deviceAvatarSuccess()

        view.hideLoading()
    }

    fun setDeviceInfo(deviceId: String, name:String,qr:String){
        view.showLoading()

        // The request's last two fields are sent as empty strings.
        setDeviceInfoInteractor.setParams(SetDeviceInfoRequest(deviceId, name, qr,"",""))
        execute(setDeviceInfoInteractor,this::onSetDeviceInfoSuccess)
    }
    private fun onSetDeviceInfoSuccess(data: Any){
        view.setDeviceInfoSuccess()
    }


    override fun onViewAttached() {

    }

}
