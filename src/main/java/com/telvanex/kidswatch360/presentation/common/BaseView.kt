/*
 * Screen actions for loading, errors and login; BaseActivity implements each.
 */
package com.telvanex.kidswatch360.presentation.common

interface BaseView {
    fun showLoading()

    fun hideLoading()

    fun showConnectionError()

    fun showDefaultError()

    fun goToLogin()

    fun showError(errorDescription: String)
}
