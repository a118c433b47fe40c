/*
 * Runs the step where the user types a received code to finish registering or to reset a password,
 * driven by a PhoneNumberVerificationBundle read from the launching intent. Each edit of the code
 * field goes to the presenter, which answers through enableVerifyButton or disableVerifyButton.
 * The verify button calls the presenter's register or forgotPassword, chosen by the bundle's
 * purpose, and the success callbacks navigate onward. A countdown built from the bundle's ttl
 * hides the resend option until it runs out, and a successful resend restarts it with the new ttl.
 * The one dialog field and the one timer field are replaced on each use and released in onDestroy.
 */
package com.telvanex.kidswatch360.presentation.phonenumberverify

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import com.telvanex.kidswatch360.presentation.utils.extensions.enableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.disableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.hideKeyboard
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible
import com.telvanex.kidswatch360.presentation.utils.extensions.millisecondsToString
import com.telvanex.kidswatch360.presentation.utils.extensions.onTextChange
import com.telvanex.kidswatch360.presentation.webview.WebViewBundle
import kotlinx.android.synthetic.main.activity_phone_number_verification.*
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class PhoneNumberVerificationActivity : BaseActivity(), PhoneNumberVerificationView {

    companion object {

        const val KEY_VERIFICATION = "verification"

        /**
         * Stores the bundle as a Serializable extra under KEY_VERIFICATION, the key onCreate reads
         * it back from.
         */
        fun buildIntent(
            context: Context,
            phoneNumberVerificationBundle: PhoneNumberVerificationBundle
        ): Intent {
            return Intent(context, PhoneNumberVerificationActivity::class.java).apply {
                putExtra(KEY_VERIFICATION, phoneNumberVerificationBundle)
            }
        }
    }

    @Inject
    lateinit var presenter: PhoneNumberVerificationPresenter

    private lateinit var phoneNumberVerificationBundle: PhoneNumberVerificationBundle

    private var dialog: AlertDialog? = null

    private var countDownTimer: CountDownTimer? = null

    override fun getActivityLayout(): Int = R.layout.activity_phone_number_verification

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarNavigationButton(R.drawable.ic_back, R.color.white)

        // The cast is to a non-null type, so a missing or wrongly typed extra throws here.
        phoneNumberVerificationBundle = intent.extras?.getSerializable(KEY_VERIFICATION)
                as PhoneNumberVerificationBundle

        // Attached before initUI and setListeners, so presenter callbacks set off by those
        // listeners have a view.
        presenter.attachView(this)

        initUI()
        setListeners()
    }

    override fun onResume() {
        super.onResume()

        // Gives focus to the root layout on each resume instead of to the code field.
        constraintLayoutPhoneNumberVerification.requestFocus()
    }

    override fun onDestroy() {
        // Dismisses the dialog and stops the timer so that no tick, finish or dialog touches this
        // activity after it is destroyed.
        dialog?.dismiss()
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun registerSuccess() {
        inputVerificationCode.hideKeyboard()

        val data = Bundle().apply {
            putBoolean("fromRegister", true)
        }

        navigator.navigateToBindingTutorialActivity(this, data)
    }

    override fun forgotPasswordSuccess() {
        GenericDialogHelper(this).apply {
            showCountdownDialog(
                getDrawable(R.drawable.ic_popup_ok),
                getString(R.string.alert_resetPassword_title),
                getString(R.string.alert_resetPassword_description)
            )

            // Login opens only when the countdown dialog reports that it has ended, not right
            // after the reset succeeds.
            countDownEndListener {
                navigator.navigateToLogin(this@PhoneNumberVerificationActivity)
            }
        }.also {
            // Any earlier dialog is dismissed before the field is replaced, so the field tracks
            // only one dialog at a time.
            dialog?.dismiss()
            dialog = it.create()
            dialog?.show()
        }
    }

    override fun getVerificationCodeSuccess(ttl: String) {
        // Undoes what the timer's onFinish showed before the countdown starts again with the new
        // ttl.
        layoutResendCode.makeGone()
        textTtl.makeVisible()

        startCountDownTimer(ttl)
    }

    override fun enableVerifyButton() {
        buttonVerify.enableButton()
    }

    override fun disableVerifyButton() {
        buttonVerify.disableButton()
    }

    override fun showError(error: Int) {
        GenericDialogHelper(this).apply {
            showErrorDialog(
                getString(error),
                getString(R.string.alert_registrationError_firstAction)
            )
        }.also {
            dialog?.dismiss()
            dialog = it.create()
            dialog?.show()
        }
    }

    //
    // PRIVATE
    //

    private fun initUI() {
        startCountDownTimer(phoneNumberVerificationBundle.ttl)

        inputVerificationCode.onTextChange {
            // Every edit triggers validation, and the presenter enables or disables the verify
            // button.
            presenter.validateCode(inputVerificationCode.text.toString())
        }
    }

    private fun setListeners() {
        buttonVerify.setOnClickListener {
            // Any purpose other than exactly "register" takes the forgot-password path.
            if (phoneNumberVerificationBundle.purpose == "register") {
                // The ttl sent is always the one from the bundle, since a ttl from a later resend
                // only restarts the timer.
                presenter.register(
                    phoneNumberVerificationBundle.countryCode,
                    phoneNumberVerificationBundle.phoneNumber,
                    inputVerificationCode.text.toString(),
                    phoneNumberVerificationBundle.password,
                    phoneNumberVerificationBundle.password,
                    Locale.getDefault().toString(),
                    TimeZone.getDefault().id,
                    phoneNumberVerificationBundle.ttl
                )
            } else {
                presenter.forgotPassword(
                    phoneNumberVerificationBundle.countryCode,
                    phoneNumberVerificationBundle.phoneNumber,
                    inputVerificationCode.text.toString(),
                    phoneNumberVerificationBundle.password
                )
            }
        }

        buttonResendCode.setOnClickListener {
            // The resend request uses the same purpose, and its success arrives in
            // getVerificationCodeSuccess.
            presenter.getVerificationCode(
                phoneNumberVerificationBundle.countryCode,
                phoneNumberVerificationBundle.phoneNumber,
                phoneNumberVerificationBundle.purpose
            )
        }

        buttonContactCustomer.setOnClickListener {
            navigator.navigateToWebView(
                this, WebViewBundle(
                    getString(R.string.customerService_title),
                    "https://start.vendor.example"
                )
            )
        }
    }

    // ttl is given in seconds
    private fun startCountDownTimer(ttl: String) {
        // Cancelling first stops two timers from both writing textTtl after a resend.
        countDownTimer?.cancel()
        // The ttl in seconds becomes milliseconds with a tick about every second, so "60" gives
        // 60000 ms. A non-numeric ttl throws NumberFormatException.
        countDownTimer = object : CountDownTimer(ttl.toLong() * 1000, 1000) {
            override fun onFinish() {
                textTtl.makeGone()
                layoutResendCode.makeVisible()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Shows the resend label followed by the remaining time as formatted by
                // millisecondsToString.
                textTtl.text =
                    "${getString(R.string.phoneVerification_label_resend)} ${
                        millisecondsToString(millisUntilFinished)
                    }"
            }
        }.start()
    }

}
