/*
 * Holds the login form's country code, phone number and password, enabling the login button only
 * when all three are non-blank and running the login interactor once the country code and password
 * pass validation. A successful login stores the country code and phone number, and
 * checkPreferences restores the country code on the next visit.
 */
package com.telvanex.kidswatch360.presentation.login

import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.domain.interactors.account.LoginInteractor
import com.telvanex.kidswatch360.domain.model.LoginModel
import com.telvanex.kidswatch360.presentation.common.Presenter
import com.telvanex.kidswatch360.presentation.utils.extensions.isValidPassword
import javax.inject.Inject

class LoginPresenter @Inject constructor(private val preferences: DiskDataStore,
                                         private val loginInteractor: LoginInteractor
) : Presenter<LoginView>() {

  private var countryCode: String = ""
  private var phoneNumber: String = ""
  private var password: String = ""

  override fun onViewAttached() {}

  /**
   * Only a non-empty saved value replaces the field, so without one the code stays empty.
   */
  fun checkPreferences() {
    if (preferences.getString("preferenceCountryCode").isNotEmpty())
      countryCode = preferences.getString("preferenceCountryCode")
  }

  fun getCountryCode(): String = countryCode

  fun login(phone_number: String,
            country_code: String,
            user_lang: String,
            time_zone: String,
            password: String) {

    // Both checks run before the && so the password error is shown or hidden even when the country
    // code is blank; they read the fields set by the setters, while the request is built from the
    // arguments.
    val validCountryCode = validateCountryCode()
    val validPass = validatePassword()

    if (validPass && validCountryCode) {
      view.showLoading()
      loginInteractor.setParams(LoginModel(phone_number, country_code, user_lang, time_zone, password))
      execute(loginInteractor, ::onLoginSuccess)
    }
  }

  private fun onLoginSuccess(data: Any) {
    // These values come from the fields, not from the login arguments.
    preferences.putString("preferenceCountryCode", getCountryCode())
    preferences.putString("preferencePhone", this.phoneNumber)
    view.hideLoading()
    view.loginSuccess()
  }

  fun setPhoneNumber(text: String) {
    this.phoneNumber = text
    validateForm()
  }

  fun setPassword(text: String) {
    this.password = text
    validateForm()
  }

  fun setCountryCode(text: String) {
    this.countryCode = text
    validateForm()
  }

  private fun validateCountryCode(): Boolean {
    return countryCode.trim().isNotEmpty()
  }

  private fun validatePassword(): Boolean {
    val validPassword = password.isValidPassword()

    if (!validPassword)
      view.showPasswordError()
    else
      view.hidePasswordError()

    return validPassword
  }

  /**
   * Blank means empty after trim, so a password of three spaces keeps the button disabled.
   */
  private fun validateForm() {
    if (countryCode.trim().isNotEmpty()
        && phoneNumber.trim().isNotEmpty()
        && password.trim().isNotEmpty()
    ) {
      view.enableLogin()
    } else {
      view.disableLogin()
    }
  }
}
