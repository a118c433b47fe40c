/*
 * Runs the change-password screen by forwarding every edit of the three password fields, and every
 * tap on save, to the injected presenter. Text edits let the presenter enable or disable the save
 * button. A tap asks the presenter to check and submit the passwords. The presenter answers
 * through the view methods with field errors or a success dialog.
 */
package com.telvanex.kidswatch360.presentation.settings.changepassword

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import com.telvanex.kidswatch360.presentation.utils.extensions.disableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.enableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.onTextChange
import kotlinx.android.synthetic.main.activity_change_password.*
import javax.inject.Inject

class ChangePasswordActivity : BaseActivity(), ChangePasswordView {

    @Inject
    lateinit var presenter: ChangePasswordPresenter

    private var dialog: AlertDialog? = null

    override fun getActivityLayout(): Int = R.layout.activity_change_password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarNavigationButton(R.drawable.ic_back, R.color.mediumjunglegreen)
        setToolbarTitle(R.string.changePassword_title, R.color.mediumjunglegreen)

        // Attaching before initUI and setListeners means the presenter already holds this view
        // when the first text change or click calls into it.
        presenter.attachView(this)

        initUI()
        setListeners()
    }

    // 2: new passwords don't match, 3: new password is not valid
    override fun validationError(error: Int) {
        when (error) {
            2 -> {
                textInputNewPassword.error = getString(R.string.error_validation_passwordsMatch)
                textInputConfirmNewPassword.error = getString(R.string.error_validation_passwordsMatch)
            }
            // Any other code changes neither field, and this method never clears an error it set
            // earlier.
            3 -> textInputNewPassword.error =
                getString(R.string.error_validation_password)
        }
    }

    override fun changePasswordSuccess() {
        GenericDialogHelper(this).apply {
            showCountdownDialog(
                getDrawable(R.drawable.ic_popup_ok),
                getString(R.string.alert_changePassword_title),
                getString(R.string.alert_changePassword_description)
            )
            // The dialog built by the helper is kept in the field, then shown at once.
            dialog = create()
            dialog?.show()
        }
    }

    override fun disableSaveButton() {
        buttonSave.disableButton()
    }

    override fun enableSaveButton() {
        buttonSave.enableButton()
    }

    private fun initUI() {
        // All three fields rerun the same check, so the save button follows the current contents
        // of every field, not only the one just edited.
        inputCurrentPassword.onTextChange { validateForm() }
        inputNewPassword.onTextChange { validateForm() }
        inputConfirmNewPassword.onTextChange { validateForm() }
    }

    private fun setListeners() {
        buttonSave.setOnClickListener {
            // The raw text is passed without trimming, so surrounding spaces stay part of the
            // submitted passwords even though the button check ignores them.
            presenter.changePassword(
                inputCurrentPassword.text.toString(),
                inputNewPassword.text.toString(),
                inputConfirmNewPassword.text.toString()
            )
        }
    }

    private fun validateForm() {
        presenter.validateForm(
            inputCurrentPassword.text.toString(),
            inputNewPassword.text.toString(),
            inputConfirmNewPassword.text.toString()
        )
    }

    companion object {
        /**
         * The intent carries no extras, so callers need only a Context to open this screen.
         */
        fun buildIntent(context: Context) = Intent(context, ChangePasswordActivity::class.java)
    }
}
