/*
 * Runs the registration entry screen. Field edits are pushed into RegisterPresenter, and the
 * screen reacts to its enable, disable, error and success callbacks. The country code comes back
 * from a separate selector screen through onActivityResult. When sending the code succeeds, the
 * current field values are bundled with purpose "register" and passed on to the phone-number
 * verification screen. At most one alert dialog is kept at a time, and it is dismissed on destroy.
 */
package com.telvanex.kidswatch360.presentation.register

import android.app.Activity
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

import kotlinx.android.synthetic.main.activity_register.*

import javax.inject.Inject

class RegisterActivity : BaseActivity(), RegisterView {

    @Inject
    lateinit var presenter: RegisterPresenter

    private var dialog: AlertDialog? = null

    /**
     * Set to true once a country code has been returned from the selector.
     */
    private var countryCodeHasText = false

    companion object {

        fun buildIntent(context: Context): Intent {
            return Intent(context, RegisterActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarNavigationButton(R.drawable.ic_back, R.color.white)
        // The view is attached before the listeners are installed, so the presenter already has a
        // view when the first text change reaches it.
        presenter.attachView(this)
        setUpUI()
    }

    override fun onResume() {
        super.onResume()
        // Moving focus to the root layout keeps every input field unfocused when the screen
        // resumes.
        constraintLayoutRegister.requestFocus()
    }

    override fun onDestroy() {
        // Dismissing the dialog before the activity goes away keeps its window from outliving the
        // activity.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1 is the request code of the country code selector
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 1)) {

            // The extra is checked for null first, so the cast on the next line only runs when the
            // selector actually returned a model.
            if (data?.extras?.getSerializable("countryCodeBundle") != null) {
                val result = data.extras?.getSerializable("countryCodeBundle") as CountryCodeModel
                textInputCountryRegister.text = result.code
                countryCodeHasText = true
                // The presenter gets its own copy of the code, which keeps its validation in step
                // with the label text.
                presenter.setCountryCode(result.code)
            }

        }
    }

    private fun setUpUI() {

        textInputCountryRegister.setOnClickListener {
            navigator.navigateToCountryCodeSelector(this)
        }
        buttonRegister.setOnClickListener {
            // The phone number and country label are read at click time, not taken from the
            // presenter's stored values.
            presenter.sendVerificationCode(editPhoneNumberRegister.text.toString(), textInputCountryRegister.text)
        }

        editPhoneNumberRegister.onTextChange {
            // Each change sends the whole current text, so the presenter always holds the latest
            // full value.
            presenter.setPhoneNumber(editPhoneNumberRegister.text.toString())
        }

        editPasswordRegister.onTextChange {
            presenter.setPassword(editPasswordRegister.text.toString())
        }

        editConfirmPassword.onTextChange {
            presenter.setConfirmPassword(editConfirmPassword.text.toString())
        }

    }

    override fun sendVerificationCodeSuccess(ttl: String) {
        val countryCode = textInputCountryRegister.text

        val phoneNumber = editPhoneNumberRegister.text.toString()

        val password = editPasswordRegister.text.toString()

        // This must equal the literal the verification presenter compares against. Any other value
        // makes that screen treat a registered number as success.
        val purpose = "register"
        navigator.navigateToPhoneNumberVerification(
            this,
            PhoneNumberVerificationBundle(countryCode, phoneNumber, password, ttl, purpose)
        )
    }

    override fun userAlreadyRegistered() {
        val dialogHelper = GenericDialogHelper(this)
        val okButtonText = getString(R.string.alert_common_ok)
        dialogHelper.showErrorDialog("User is already registered", okButtonText)
        // Any earlier dialog is dismissed before the reference is replaced, so repeated calls
        // never stack dialogs or lose track of one.
        dialog?.dismiss()
        dialog = dialogHelper.create()
        dialog?.show()
    }

    override fun enableNextButton() {
        buttonRegister.enableButton()
    }

    override fun disableNextButton() {
        buttonRegister.disableButton()
    }

    override fun showPhoneNumberError() {
        textInputPhoneNumberRegister.error = "Phone number is empty"
    }

    override fun hidePhoneNumberError() {
        // Setting an empty string clears the error shown under the field.
        textInputPhoneNumberRegister.error = ""
    }

    override fun showPasswordError() {
        textInputPasswordRegister.error = "Password must have at least six characters"
    }

    override fun hidePasswordError() {
        textInputPasswordRegister.error = ""
    }

    override fun showConfirmPasswordError() {
        textInputConfirmPassword.error = "Password does not match"
    }

    override fun hideConfirmPasswordError() {
        textInputConfirmPassword.error = ""
    }


    /**
     * The base activity inflates this layout, and the synthetic view references above resolve
     * against it.
     */
    override fun getActivityLayout(): Int {
        return R.layout.activity_register
    }

}
