/*
 * Tracks the two acceptance checkboxes and lets Continue be used only when both are ticked. Both
 * flags start false. Every setter saves its own flag, then re-checks both and calls the view. For
 * example, terms true but privacy false still disables it.
 */
package com.telvanex.kidswatch360.presentation.welcome

import com.telvanex.kidswatch360.presentation.common.Presenter
import javax.inject.Inject

class WelcomePresenter @Inject constructor() : Presenter<WelcomeView>() {
    private var termsOfUse = false
    private var privacyPolicy = false

    override fun onViewAttached() {
    }

    fun setCheckBoxTermsOfUse(checked: Boolean) {
        termsOfUse = checked
        checkForm()
    }

    fun setCheckBoxPrivacyPolicy(checked: Boolean) {
        privacyPolicy = checked
        checkForm()
    }

    private fun checkForm() {
        if (termsOfUse && privacyPolicy) {
            view.enableContinueButton()
        } else {
            view.disableContinueButton()
        }
    }
}
