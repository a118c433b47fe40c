/*
 * Login screen that collects a phone number, country code and password and passes them to
 * LoginPresenter, which decides when the login button is enabled, when the password error shows
 * and when login succeeded. Text edits and the country picker result go to the presenter's
 * setters, and the presenter answers through the LoginView methods at the end of the class.
 */
package com.telvanex.kidswatch360.presentation.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.CountryCodeModel
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.utils.extensions.disableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.enableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.onTextChange
import com.telvanex.kidswatch360.presentation.welcome.WelcomeBundle
import kotlinx.android.synthetic.main.activity_login.*
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class LoginActivity : BaseActivity(), LoginView {

  @Inject
  lateinit var presenter: LoginPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Attaching first lets the setters called from the text listeners reach this view, and
    // checkPreferences must run before setUpUI reads the saved country code.
    presenter.attachView(this)
    presenter.checkPreferences()

    setUpUI()
  }

  override fun getActivityLayout(): Int = R.layout.activity_login

  override fun onResume() {
    super.onResume()
    Log.v("TAG", "onResume")
    // Moves focus to the root layout so neither input field holds it when the screen comes back.
    constraintLayoutLogin.requestFocus()
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)

    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        // Result of the country code selector
        1 -> {
          // A missing result or missing extras gives null, and the block below is then skipped.
          val countryCodeModel = data?.extras?.getSerializable("countryCodeBundle") as CountryCodeModel?

          countryCodeModel?.let {
            textInputCountry.text = it.code
            // The presenter is updated along with the label so its form check sees the new code.
            presenter.setCountryCode(it.code)
          }
        }
      }
    }
  }

  private fun setUpUI() {
    textForgotPassword.setOnClickListener { navigator.navigateToForgotPassword(this) }

    // Shows the code loaded by checkPreferences, or an empty label if none was saved.
    textInputCountry.text = presenter.getCountryCode()

    editPhoneNumber.onTextChange {
      presenter.setPhoneNumber(editPhoneNumber.text.toString())
    }

    editPassword.onTextChange {
      presenter.setPassword(editPassword.text.toString())
    }

    textInputCountry.setOnClickListener { navigator.navigateToCountryCodeSelector(this) }

    buttonLoginRegister.setOnClickListener { navigator.navigateToWelcome(this, WelcomeBundle(true)) }

    // Sends the default locale as text, such as en_US, and the device time zone id; the country
    // code is read from the label, not from the presenter.
    buttonLogin.setOnClickListener { presenter.login(editPhoneNumber.text.toString(), textInputCountry.text.toString(), Locale.getDefault().toString(), TimeZone.getDefault().id, editPassword.text.toString()) }

    buttonLogin.setOnClickListener { presenter.login(editPhoneNumber.text.toString(), textInputCountry.text.toString(), Locale.getDefault().toString(), TimeZone.getDefault().id, editPassword.text.toString()) }
  }

  companion object {
    fun buildIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
  }

  override fun loginSuccess() {
    navigator.navigateToHomeActivity(this)
  }

  override fun enableLogin() {
    buttonLogin.enableButton()
  }

  override fun disableLogin() {
    buttonLogin.disableButton()
  }

  override fun showPasswordError() {
    textInputPassword.error = getString(R.string.error_validation_password)
  }

  override fun hidePasswordError() {
    textInputPassword.error = ""
  }
}
