/*
 * Sits between the edit-account screen and two interactors, one for the name and one for the
 * avatar. Saving starts with setAccountInfo, and its success callback lets the view decide whether
 * to call setAccountAvatar next. Each request shows loading before it runs. validateForm only sets
 * the save button state and sends nothing.
 */
package com.telvanex.kidswatch360.presentation.settings.editaccount

import android.graphics.Bitmap

import com.telvanex.kidswatch360.data.api.request.account.SetAccountAvatarRequest
import com.telvanex.kidswatch360.data.api.request.account.SetAccountInfoRequest
import com.telvanex.kidswatch360.data.api.response.account.BaseAccountResponse
import com.telvanex.kidswatch360.domain.interactors.account.SetAccountAvatarInteractor
import com.telvanex.kidswatch360.domain.interactors.account.SetAccountInfoInteractor
import com.telvanex.kidswatch360.presentation.common.Presenter

import javax.inject.Inject

class EditAccountPresenter @Inject constructor(
    private val setAccountAvatarInteractor: SetAccountAvatarInteractor,
    private val setAccountInfoInteractor: SetAccountInfoInteractor
): Presenter<EditAccountView>() {

    /**
     * Wraps the bitmap in a request, hands it to the interactor and runs it;
     * onSetAccountAvatarSuccess is called when it completes.
     */
    fun setAccountAvatar(avatar: Bitmap) {
        view.showLoading()
        val request = SetAccountAvatarRequest(avatar)
        setAccountAvatarInteractor.setParams(request)
        execute(setAccountAvatarInteractor, ::onSetAccountAvatarSuccess)
    }

    /**
     * Hiding the loading comes after the view's callback, which closes the screen.
     */
    private fun onSetAccountAvatarSuccess(data: Any?) {
        (data as BaseAccountResponse)
        view.setAccountAvatarSuccess()
        view.hideLoading()
    }

    fun setAccountInfo(name: String) {
        view.showLoading()
        val request = SetAccountInfoRequest(name)
        setAccountInfoInteractor.setParams(request)
        execute(setAccountInfoInteractor, ::onSetAccountInfoSuccess)
    }

    /**
     * Loading is not hidden here, because the view either continues with the avatar upload or
     * hides it and closes.
     */
    private fun onSetAccountInfoSuccess(data: Any?) {
        view.setAccountInfoSuccess()
    }

    /**
     * Save is enabled only for a non-blank trimmed name together with a change; for example, "  "
     * with a change disables it, and "abc" with no change also disables it.
     */
    fun validateForm(name: String, changeOption: Boolean) {
        when {
            (name.trim().isNotEmpty() && changeOption) -> view.enableSaveButton()
            else -> view.disableSaveButton()
        }
    }

    override fun onViewAttached() {}
}
