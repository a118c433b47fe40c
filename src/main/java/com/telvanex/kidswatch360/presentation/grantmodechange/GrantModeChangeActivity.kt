/*
 * Asks the user, after a one-second pause, to approve a mode change for the device in a
 * GrantModeChangeBundle, and sends the answer through GrantModeChangePresenter. onCreate attaches
 * the presenter before it reads the bundle and starts the timer, so the presenter is ready before
 * any button can be tapped. The presenter reports back through the GrantModeChangeView methods,
 * which close the screen or show an error dialog that closes it.
 */
package com.telvanex.kidswatch360.presentation.grantmodechange

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.errors.ApiError
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import javax.inject.Inject

class GrantModeChangeActivity : BaseActivity(), GrantModeChangeView {

    companion object {

        fun buildIntent(context: Context, bundle: GrantModeChangeBundle): Intent {
            return Intent(context, GrantModeChangeActivity::class.java).apply {
                putExtra(DEVICE_ID, bundle)
            }
        }

        /**
         * Extra key that carries the whole GrantModeChangeBundle, not only the device id.
         */
        const val DEVICE_ID = "deviceId"
    }

    @Inject
    lateinit var presenter: GrantModeChangePresenter
    private lateinit var bundle: GrantModeChangeBundle
    private var dialog: AlertDialog? = null
    private var timer: CountDownTimer? = null

    override fun getActivityLayout() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // The extra must be present and of this type, or the cast throws, so the activity has to
        // be started through buildIntent.
        bundle = intent.extras?.getSerializable(DEVICE_ID) as (GrantModeChangeBundle)
        initUI()
    }

    // Shows the mode change prompt after a one-second delay
    private fun initUI() {
        // Duration and tick interval are both 1000 ms, so onTick has nothing to do and onFinish
        // fires once after one second.
        timer = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // "1" gives the cycle label, "2" asset and "3" child; any other value gives the
                // pet label.
                var type = when (bundle.type) {
                    "1" -> getString(R.string.common_label_cycle)
                    "2" -> getString(R.string.common_label_asset)
                    "3" -> getString(R.string.common_label_child)
                    else -> getString(R.string.common_label_pet)
                }

                val helper = GenericDialogHelper(this@GrantModeChangeActivity)
                var drawable = getDrawable(R.drawable.ic_popup_watch)

                helper.showTwoButtonsDialog(
                    drawable,
                    getString(R.string.alert_changeMode_title),
                    String.format(getString(R.string.alert_changeMode_description), bundle.name, type),
                    getString(R.string.common_button_ok)
                )
                // Both buttons send a state for the same device, "1" or "2", and the presenter
                // passes it on unchanged in its request.
                helper.rightButtonListener { presenter.grantModeChange(bundle.deviceId, "1") }
                helper.leftButtonClickListener { presenter.grantModeChange(bundle.deviceId, "2") }
                dialog = helper.create()
                dialog?.show()
            }

        }.start()
    }


    override fun onDestroy() {
        // Cancelling keeps onFinish from building the prompt after the activity is destroyed if
        // the screen closes within the first second.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun finishActivity() {
        finish()
    }

    /**
     * In each of the three error handlers, the right button of the error dialog finishes the
     * activity, so any failure ends the screen once it is acknowledged.
     */
    override fun connectionError() {
        val helper = GenericDialogHelper(this)
        helper.showErrorDialog(
            getString(R.string.alert_common_connectionError),
            getString(R.string.alert_registrationError_firstAction)
        )
        helper.rightButtonListener { this@GrantModeChangeActivity.finish() }
        dialog = helper.create()
        dialog?.show()
    }

    override fun apiError(e: ApiError) {
        val helper = GenericDialogHelper(this)
        // The API error's message is the dialog text; a null message becomes "null" through
        // toString().
        helper.showErrorDialog(e.message.toString(), getString(R.string.alert_registrationError_firstAction))
        helper.rightButtonListener { this@GrantModeChangeActivity.finish() }
        dialog = helper.create()
        dialog?.show()
    }

    override fun genericError() {
        val helper = GenericDialogHelper(this)
        helper.showErrorDialog(
            getString(R.string.alert_common_genericError),
            getString(R.string.alert_registrationError_firstAction)
        )
        helper.rightButtonListener { this@GrantModeChangeActivity.finish() }
        dialog = helper.create()
        dialog?.show()
    }
}
