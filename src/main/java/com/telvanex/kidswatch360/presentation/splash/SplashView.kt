/*
 * Navigation callbacks that the splash presenter calls on its screen.
 */
package com.telvanex.kidswatch360.presentation.splash

import com.telvanex.kidswatch360.presentation.common.BaseView

interface SplashView : BaseView {
    fun continueToHome()
    fun continueToLogin()
}
