/*
 * Shows the welcome screen in one of two modes chosen by the WelcomeBundle read from the launching
 * intent. In register mode, two checkboxes report their state to WelcomePresenter, which calls
 * back enableContinueButton or disableContinueButton. Continue then opens registration and closes
 * this screen. In the other mode, only the two capitalised policy links are set up. Every link
 * opens the matching label and URL in the in-app web view through the navigator. The presenter is
 * attached in onCreate before the listeners that call it are set.
 */
package com.telvanex.kidswatch360.presentation.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible
import com.telvanex.kidswatch360.presentation.utils.extensions.spanWith
import com.telvanex.kidswatch360.presentation.webview.WebViewBundle
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_welcome.*

class WelcomeActivity : BaseActivity(), WelcomeView {
    companion object {
        const val WELCOME_BUNDLE = "welcomeBundle"

        /**
         * Use this to start the screen: onCreate reads the bundle back from the extra keyed by
         * WELCOME_BUNDLE.
         */
        fun buildIntent(context: Context, bundle: WelcomeBundle): Intent {
            val intent = Intent(context, WelcomeActivity::class.java)
            intent.putExtra(WELCOME_BUNDLE, bundle)
            return intent
        }
    }

    @Inject lateinit var presenter: WelcomePresenter
    private lateinit var bundle: WelcomeBundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarNavigationButton(R.drawable.ic_close, R.color.white)
        presenter.attachView(this)
        // Requires the extra that buildIntent puts in; the cast has no fallback when it is
        // missing.
        bundle = this.intent.extras?.getSerializable(WELCOME_BUNDLE) as WelcomeBundle
        setUpUI()
    }

    override fun getActivityLayout(): Int {
        return R.layout.activity_welcome
    }

    override fun enableContinueButton() {
        buttonContinue.isEnabled = true
    }

    override fun disableContinueButton() {
        buttonContinue.isEnabled = false
    }

    private fun setUpUI() {
        // Only register mode wires Continue, adds the checkboxes and uses the longer button texts
        // that contain the link words.
        if (bundle.isRegister) {
            buttonContinue.setOnClickListener { goToRegister() }

            val terms = SpannableString(resources.getString(R.string.terms_button_terms))
            // The link resource names the part of the text that spanWith makes clickable.
            terms.spanWith(getString(R.string.terms_link_terms)) {
                callback = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        navigator.navigateToWebView(
                            this@WelcomeActivity,
                            WebViewBundle(getString(R.string.common_label_serviceTerm), getString(R.string.common_url_serviceTerm))
                        )
                    }
                }
                // With exclusive-exclusive, text typed at either edge of the span does not extend
                // the link.
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            textTermsOfUse.text = terms
            // Without LinkMovementMethod the TextView never sends taps to the ClickableSpan.
            textTermsOfUse.movementMethod = LinkMovementMethod.getInstance()

            val privacy = SpannableString(resources.getString(R.string.terms_button_privacy))
            privacy.spanWith(getString(R.string.terms_link_privacy)) {
                callback = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        navigator.navigateToWebView(
                            this@WelcomeActivity,
                            WebViewBundle(getString(R.string.common_label_privacyPolicy), getString(R.string.common_url_privacyPolicy))
                        )
                    }
                }
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            textPrivacyPolicy.text = privacy
            textPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

            // Each checkbox sends only its own flag; the presenter combines both before changing
            // the button.
            checkBoxTermsOfUse.setOnCheckedChangeListener { _, isChecked -> presenter.setCheckBoxTermsOfUse(isChecked) }
            checkBoxPrivacyPolicy.setOnCheckedChangeListener { _, isChecked -> presenter.setCheckBoxPrivacyPolicy(isChecked) }

            buttonContinue.makeVisible()
            checkBoxTermsOfUse.makeVisible()
            checkBoxPrivacyPolicy.makeVisible()
        } else {
            // Here the whole visible text is the link word, capitalised, so spanWith gets that
            // same capitalised string as its target.
            val terms = SpannableString(getString(R.string.terms_link_terms).capitalize())
            terms.spanWith(getString(R.string.terms_link_terms).capitalize()) {
                callback = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        navigator.navigateToWebView(
                            this@WelcomeActivity,
                            WebViewBundle(getString(R.string.common_label_serviceTerm), getString(R.string.common_url_serviceTerm))
                        )
                    }
                }
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            textTermsOfUse.text = terms
            textTermsOfUse.movementMethod = LinkMovementMethod.getInstance()

            val privacy = SpannableString(getString(R.string.terms_link_privacy).capitalize())
            privacy.spanWith(getString(R.string.terms_link_privacy).capitalize()) {
                callback = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        navigator.navigateToWebView(
                            this@WelcomeActivity,
                            WebViewBundle(getString(R.string.common_label_privacyPolicy), getString(R.string.common_url_privacyPolicy))
                        )
                    }
                }
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            textPrivacyPolicy.text = privacy
            textPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun goToRegister() {
        navigator.navigateToRegister(this)
        // Finishing means Back from registration does not come back to this screen.
        finish()
    }
}
