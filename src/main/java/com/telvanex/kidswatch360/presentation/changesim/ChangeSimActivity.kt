/*
 * Collects a new phone number typed twice, each with a country code, and hands them to the
 * presenter when the change button is pressed. Country codes come from a separate selector screen,
 * launched with request code NEW or CONFIRM; its result fills the matching field. The
 * ChangeSimBundle read in onCreate drives the whole screen. It picks the toolbar, blocks back
 * navigation during registration and goes to the presenter on submit. The presenter answers with
 * setDeviceInfoSuccess, which shows a countdown dialog and then finishes, or with
 * addDeviceSuccess, which opens home.
 */
package com.telvanex.kidswatch360.presentation.changesim

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.CountryCodeModel
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import com.telvanex.kidswatch360.presentation.views.CustomTextView
import kotlinx.android.synthetic.main.activity_change_sim.*
import javax.inject.Inject

class ChangeSimActivity : BaseActivity(), ChangeSimView {
    companion object {
        /**
         * Callers should build the intent here so the CHANGE_SIM_BUNDLE extra is present, because
         * onCreate casts it without a fallback.
         */
        fun buildIntent(context: Context, accountBundle: ChangeSimBundle) = Intent(context, ChangeSimActivity::class.java)
                .apply(
                        { putExtra(CHANGE_SIM_BUNDLE, accountBundle) }
                )

        const val CHANGE_SIM_BUNDLE = "changeSimBundle"

        // Request code for picking the country code of the new number
        const val NEW = 1

        // Request code for picking the country code of the confirmation number
        const val CONFIRM = 2
    }

    @Inject
    lateinit var presenter: ChangeSimPresenter

    /**
     * Kept so both the countdown end and onDestroy can dismiss the same dialog instance.
     */
    private var dialog: AlertDialog? = null

    private lateinit var bundle: ChangeSimBundle

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // Must be assigned before initUI, since initUI, onBackPressed and the submit click all
        // read bundle.
        bundle = intent.extras?.getSerializable(CHANGE_SIM_BUNDLE) as ChangeSimBundle
        initUI()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled selection leaves both fields as they were; for example, a result with
        // request code NEW (1) writes the chosen code into textInputCountry only.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                NEW -> data?.extras?.getSerializable("countryCodeBundle")?.let {
                    textInputCountry.text = (it as CountryCodeModel).code
                }
                CONFIRM -> data?.extras?.getSerializable("countryCodeBundle")?.let {
                    textInputConfirmCountry.text = (it as CountryCodeModel).code
                }
            }
        }
    }

    override fun getActivityLayout() : Int {
        return R.layout.activity_change_sim
    }

    override fun onBackPressed() {
        // Going back is not allowed while the SIM is configured during registration
        if(!bundle.isRegister) {
            super.onBackPressed()
        }
    }

    override fun setDeviceInfoSuccess() {
        val alertBuilder = GenericDialogHelper(this)
        alertBuilder.showCountdownDialog(this.getDrawable(R.drawable.ic_popup_ok), this.getString(R.string.alert_changeSim_title), this.getString(R.string.alert_changeSim_text))
        // When the countdown ends, the dialog is closed and the screen finishes, returning to
        // whatever launched it.
        alertBuilder.countDownEndListener{
            dialog?.dismiss()
            finish()
        }
        // The built dialog is stored so onDestroy can close it if the activity goes away before
        // the countdown ends.
        dialog = alertBuilder.create()
        dialog?.show()
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun addDeviceSuccess() {
        navigator.navigateToHomeActivity(this)
    }

    /**
     * Only code 5 is handled, and its message goes on the confirmation phone field; any other code
     * is silently ignored.
     */
    override fun validationError(error: Int) {
        when (error) {
            // Phone numbers or country codes do not match
            5 -> {
                textInputConfirmPhone.error = getString(R.string.error_validation_phonesCodesMatch)
            }
        }
    }

    private fun initUI() {
        // The registration flow gets no toolbar back button, matching onBackPressed, which also
        // refuses to go back.
        if(bundle.isRegister) {
            setToolbarTitle(R.string.simConfiguration_title, R.color.mediumjunglegreen)
        } else {
            setToolbarTitle(R.string.changeSim_title, R.color.mediumjunglegreen)
            setToolbarNavigationButton(R.drawable.ic_back, R.color.mediumjunglegreen)
        }

        textInputCountry.setColor(R.color.black, R.color.aurometalsaurus)

        // Only the first country field is prefilled, with the code the presenter last saved; the
        // confirmation field is not set here.
        textInputCountry.text = presenter.getCountryCode()

        textInputConfirmCountry.setColor(R.color.black, R.color.aurometalsaurus)

        textInputCountry.setOnClickListener {
            navigator.navigateToCountryCodeSelector(this, NEW)
        }

        textInputConfirmCountry.setOnClickListener {
            navigator.navigateToCountryCodeSelector(this, CONFIRM)
        }

        // Matching and the choice between plain update and registration happen in the presenter,
        // not here.
        buttonChangeSim.setOnClickListener {
            presenter.setDeviceInfo(textInputCountry.text, editPhoneNumber.text.toString(),
                    textInputConfirmCountry.text, editConfirmPhone.text.toString(), bundle)
        }

    }
}
