/*
 * Callbacks LoginPresenter uses to drive the login screen.
 */
package com.telvanex.kidswatch360.presentation.login

import com.telvanex.kidswatch360.presentation.common.BaseView

interface LoginView : BaseView {

  fun loginSuccess()

  fun enableLogin()

  fun disableLogin()

  fun showPasswordError()

  fun hidePasswordError()
}
