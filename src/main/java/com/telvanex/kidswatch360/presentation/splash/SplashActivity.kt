/*
 * Entry screen that lets the presenter choose between home and login, and then finishes itself
 * either way so the splash does not stay on the back stack.
 */
package com.telvanex.kidswatch360.presentation.splash

import android.os.Bundle
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import javax.inject.Inject

class SplashActivity : BaseActivity(), SplashView {

    @Inject
    lateinit var presenter: SplashPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        presenter.getAccountInfo()
    }

    override fun continueToHome() {
        navigator.navigateToHomeActivity(this)
        finish()
    }

    override fun continueToLogin() {
        navigator.navigateToLogin(this)
        finish()
    }

    override fun getActivityLayout() = R.layout.activity_splash
}
