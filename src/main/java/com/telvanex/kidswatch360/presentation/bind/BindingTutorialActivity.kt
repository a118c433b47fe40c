/*
 * Shows the binding tutorial screen inflated from activity_binding_tutorial, with a white ic_back
 * navigation button and a white skip action in the toolbar. Tapping the action text goes to the
 * home screen and the scan button opens QR scanning, both through the shared navigator. When the
 * launching intent carries FROM_REGISTER set true, a countdown dialog from GenericDialogHelper
 * appears as the screen is created. Callers build the intent with buildIntent, passing a Bundle
 * that holds FROM_REGISTER.
 */
package com.telvanex.kidswatch360.presentation.bind

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper

class BindingTutorialActivity : BaseActivity() {

    /**
     * Set only when initUI builds the countdown dialog; otherwise it stays null.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarNavigationButton(R.drawable.ic_back, R.color.white)
        setToolbarActionText(R.string.setUpDevice_button_skip, R.color.white)
        initUI()
        setListeners()
    }

    private fun initUI() {
        // Missing extras or a missing FROM_REGISTER key read as false, so
        // the dialog is only shown when the caller sets it true.
        (intent?.extras?.getBoolean(FROM_REGISTER) ?: false).let { fromRegister ->
            if (!fromRegister) return@let
            // apply calls showCountdownDialog on the helper, then create() returns the AlertDialog
            // kept in dialog.
            dialog = GenericDialogHelper(this).apply {
                showCountdownDialog(
                    getDrawable(R.drawable.ic_popup_completed),
                    getString(R.string.alert_completed_title),
                    getString(R.string.alert_confirmed_description)
                )
            }.create()
            dialog?.show()
        }
    }

    private fun setListeners() {
        findViewById<TextView>(R.id.textAction).setOnClickListener {
            navigator.navigateToHomeActivity(this)
        }
        findViewById<MaterialButton>(R.id.buttonScanCode).setOnClickListener {
            navigator.navigateToScanQRActivity(this)
        }
    }

    override fun getActivityLayout(): Int = R.layout.activity_binding_tutorial

    companion object {

        /**
         * Read by initUI as a Boolean: a params Bundle holding fromRegister = true makes the
         * countdown dialog appear.
         */
        const val FROM_REGISTER = "fromRegister"

        /**
         * With null params the intent carries no extras, and initUI then reads FROM_REGISTER as false.
         */
        fun buildIntent(context: Context, params: Bundle? = null): Intent {
            return Intent(context, BindingTutorialActivity::class.java).apply {
                // Only the caller's bundle is copied in, so the intent has no extras besides those
                // in params.
                if (params != null)
                    putExtras(params)
            }
        }

    }

}
