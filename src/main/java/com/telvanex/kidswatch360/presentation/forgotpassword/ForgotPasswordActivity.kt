/*
 * Drives a password-reset screen where the user enters a country code, a phone number, a new
 * password and its confirmation. Every text change, and every country picked in the selector,
 * sends all four values to the presenter, which enables or disables the next button. Pressing next
 * asks the presenter for a verification code with purpose "reset". The presenter answers through
 * the view methods here: it shows or clears field errors, opens an account-missing dialog, or
 * navigates to phone verification with the entered values and the returned ttl. The presenter is
 * attached and its stored country code loaded before the UI reads that code.
 */
package com.telvanex.kidswatch360.presentation.forgotpassword

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.CountryCodeModel
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.phonenumberverify.PhoneNumberVerificationBundle
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import com.telvanex.kidswatch360.presentation.utils.extensions.disableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.enableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.onTextChange
import kotlinx.android.synthetic.main.activity_forgot_password.*
import javax.inject.Inject

class ForgotPasswordActivity : BaseActivity(), ForgotPasswordView {

    @Inject
    lateinit var presenter: ForgotPasswordPresenter

    /**
     * Holds the most recently created error dialog; each failed lookup replaces it with a new one.
     */
    private var dialog: AlertDialog? = null

    override fun getActivityLayout(): Int {
        return R.layout.activity_forgot_password
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        setToolbarNavigationButton(R.drawable.ic_close, R.color.white)
        // Must run before initUI, which copies presenter.countryCode into the country field;
        // without it the field starts empty.
        presenter.checkPreferences()
        initUI()
        setListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the country code selector
        if (resultCode == RESULT_OK && requestCode == 1) {
            val bundle = data?.extras
            // A missing extras bundle or missing countryCodeBundle entry leaves the current
            // country code untouched.
            if (bundle?.getSerializable("countryCodeBundle") != null) {
                val countryCodeModel =
                    data.extras?.getSerializable("countryCodeBundle") as CountryCodeModel
                textCountry.text = countryCodeModel.code
                // Re-validates because the country code is one of the four required fields for
                // enabling next.
                validateForm()
            }
        }
    }

    /**
     * The ttl from the presenter's response is passed along with the current field values and the
     * purpose "reset".
     */
    override fun navigateToVerify(ttl: String) {
        navigator.navigateToPhoneNumberVerification(this, PhoneNumberVerificationBundle(
            textCountry.text,
            inputPhoneNumber.text.toString(),
            inputNewPassword.text.toString(),
            ttl, "reset"))
    }

    override fun enableNextButton() {
        buttonNext.enableButton()
    }

    override fun disableNextButton() {
        buttonNext.disableButton()
    }

    override fun showPasswordError() {
        textInputNewPassword.error = getString(R.string.error_validation_password)
    }

    override fun hidePasswordError() {
        // An empty string clears the error text under the field.
        textInputNewPassword.error = ""
    }

    override fun showSamePasswordError() {
        textInputConfirmPassword.error = getString(R.string.error_validation_passwordsMatch)
    }

    override fun hideSamePasswordError() {
        textInputConfirmPassword.error = ""
    }

    /**
     * Called when the response reports the number as not registered; shows a dialog with a single
     * OK button.
     */
    override fun getVerificationCodeError() {
        val dialogHelper = GenericDialogHelper(this)
        dialogHelper.showErrorDialog(getString(R.string.forgotPassword_label_accountNotExist),
                getString(R.string.common_button_ok))
        this.dialog = dialogHelper.create()
        this.dialog?.show()
    }

    /**
     * Each of the three text fields triggers a full-form validation, so the next button tracks
     * whether all four values are non-blank.
     */
    private fun initUI() {
        textCountry.text = presenter.countryCode
        inputPhoneNumber.onTextChange {
            validateForm()
        }
        inputNewPassword.onTextChange {
            validateForm()
        }
        inputConfirmPassword.onTextChange {
            validateForm()
        }
    }

    private fun setListeners() {
        textCountry.setOnClickListener {
            navigator.navigateToCountryCodeSelector(this)
        }
        // Only the country code and phone number are sent; the passwords reach the presenter
        // through earlier validateForm calls.
        buttonNext.setOnClickListener {
            presenter.getVerificationCode(textCountry.text, inputPhoneNumber.text.toString(),
                "reset")
        }
    }

    /**
     * The presenter caches the two passwords from this call and checks them later when next is
     * pressed.
     */
    private fun validateForm() {
        presenter.validateForm(textCountry.text, inputPhoneNumber.text.toString(),
            inputNewPassword.text.toString(), inputConfirmPassword.text.toString())
    }

    companion object {

        fun buildIntent(context: Context): Intent {
            return Intent(context, ForgotPasswordActivity::class.java)
        }
    }
}
