/*
 * Lets the presenter switch the welcome screen's Continue button on or off.
 */
package com.telvanex.kidswatch360.presentation.welcome

import com.telvanex.kidswatch360.presentation.common.BaseView

interface WelcomeView : BaseView {
    fun enableContinueButton()
    fun disableContinueButton()
}
