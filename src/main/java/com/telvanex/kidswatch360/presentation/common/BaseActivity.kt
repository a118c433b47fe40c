/*
 * Base screen that marks its window secure, injects its dependencies, applies an optional slide
 * animation passed in the launching intent and inflates the subclass layout in onCreate. While
 * started, it listens on LocalBroadcastManager for six notification actions and hands each
 * received intent to HandlerNotification with the injected navigator. It implements BaseView with
 * the injected spinner and dialogs built by GenericDialogHelper; the latest dialog is kept in one
 * field. Toolbar helpers fill views by fixed ids, so they need a layout that contains them.
 */
package com.telvanex.kidswatch360.presentation.common

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading
import com.telvanex.kidswatch360.presentation.navigator.Navigator
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import com.telvanex.kidswatch360.presentation.utils.transitions.ActivityTransition
import dagger.android.AndroidInjection
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), BaseView {
    companion object {
        const val KEY_TRANSITION = "key_transition"
    }

    @Inject
    lateinit var spinnerLoading: SpinnerLoading
    @Inject
    lateinit var navigator: Navigator

    private var activityTransition: ActivityTransition? = null
    private var dialog: AlertDialog? = null

    /**
     * AndroidInjection.inject runs before super.onCreate, as Dagger's Android support expects, so
     * the lateinit fields are set before any subclass code reads them. The transition is read and
     * its enter animation applied before the content view is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE makes the window content secure, so it is kept out of screenshots and
        // non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        AndroidInjection.inject(this)
        setUpTransitionFromBundle()
        initializeEnterTransition()

        super.onCreate(savedInstanceState)
        setLayout()
    }

    /**
     * Returning 0 skips setContentView in setLayout, leaving the subclass to set its content
     * itself.
     */
    protected abstract fun getActivityLayout(): Int

    override fun onPause() {
        super.onPause()
        // Runs on every pause, not only on finish, so the end animation pair is also requested
        // when another activity comes in front.
        initializeExitTransition()
    }

    /**
     * Registration here and removal in onStop keep the pair balanced, so notifications reach only
     * an activity that is currently started.
     */
    override fun onStart() {
        super.onStart()
        // Only these six action strings match; any other local broadcast never reaches this
        // receiver.
        val filter = IntentFilter().apply {
            addAction("watch_bind")
            addAction("leave")
            addAction("arrive")
            addAction("change_mode_req")
            addAction("tamper")
            addAction("sos")
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceiver, filter)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
    }

    protected fun setLayout() {
        if (getActivityLayout() != 0) {
            setContentView(getActivityLayout())
        }
    }

    /**
     * When the extra is missing, or reading or casting it throws, activityTransition stays null
     * and both initialize functions do nothing.
     */
    private fun setUpTransitionFromBundle() {
        try {
            val result = intent
            if (result != null && intent.hasExtra(KEY_TRANSITION)) {
                activityTransition =
                    intent?.extras?.getSerializable(KEY_TRANSITION) as ActivityTransition
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Nothing is shown for an activity that is finishing, and the isLoading check keeps repeated
     * calls from showing a second spinner.
     */
    override fun showLoading() {
        if (!isFinishing) {
            if (!spinnerLoading.isLoading()) {
                spinnerLoading.show(this)
            }
        }
    }

    /**
     * Dismisses without checking isLoading, so extra calls go straight to the spinner.
     */
    override fun hideLoading() {
        spinnerLoading.dismiss()
    }

    /**
     * The three error methods differ only in the message; all use the same action label, and each
     * new dialog replaces the reference in the dialog field.
     */
    override fun showConnectionError() {
        GenericDialogHelper(this).apply {
            showErrorDialog(
                getString(R.string.alert_common_connectionError),
                getString(R.string.alert_registrationError_firstAction)
            )
        }.also {
            dialog = it.create()
            dialog?.show()
        }
    }

    override fun showDefaultError() {
        GenericDialogHelper(this).apply {
            showErrorDialog(
                getString(R.string.alert_common_genericError),
                getString(R.string.alert_registrationError_firstAction)
            )
        }.also {
            dialog = it.create()
            dialog?.show()
        }
    }

    override fun showError(errorDescription: String) {
        GenericDialogHelper(this).apply {
            showErrorDialog(
                errorDescription,
                getString(R.string.alert_registrationError_firstAction)
            )
        }.also {
            dialog = it.create()
            dialog?.show()
        }
    }

    override fun goToLogin() {
        navigator.navigateToLogin(this)
    }

    /**
     * Not part of BaseView; it uses an info dialog with a title and an OK button instead of the
     * error layout.
     */
    fun showInfo(titleText: String, infoDescription: String) {
        GenericDialogHelper(this).apply {
            showInfoDialog(
                titleText,
                infoDescription,
                getString(R.string.alert_common_ok)
            )
        }.also {
            dialog = it.create()
            dialog?.show()
        }
    }

    /**
     * Both arguments are animation resource ids; in overridePendingTransition, 0 means no
     * animation for that side.
     */
    protected fun setAnimationTransition(enter: Int, exit: Int) {
        overridePendingTransition(enter, exit)
    }

    protected fun initializeEnterTransition() {
        activityTransition?.also {
            setAnimationTransition(it.initEnter, it.initExit)
        }
    }

    protected fun initializeExitTransition() {
        activityTransition?.also {
            setAnimationTransition(it.endEnter, it.endExit)
        }
    }

    /**
     * Precondition for every toolbar helper: the current layout must contain the view id it looks
     * up. The navigation button always finishes this activity.
     */
    protected fun setToolbarNavigationButton(@DrawableRes icon: Int, @ColorRes colorid: Int) {
        findViewById<ImageView>(R.id.imageNavigation).setImageResource(icon)
        findViewById<ImageView>(R.id.imageNavigation).setColorFilter(ContextCompat.getColor(this, colorid))
        findViewById<ImageView>(R.id.imageNavigation).setOnClickListener {
            finish()
        }
    }

    /**
     * Overload taking a string resource; the one below takes literal text. Both make the title
     * visible first.
     */
    protected fun setToolbarTitle(@StringRes text: Int, @ColorRes colorid: Int) {
        findViewById<TextView>(R.id.textTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.textTitle).text = getString(text)
        findViewById<TextView>(R.id.textTitle).setTextColor(ContextCompat.getColor(this, colorid))
    }

    protected fun setToolbarTitle(text: String, @ColorRes colorid: Int) {
        findViewById<TextView>(R.id.textTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.textTitle).text = text
        findViewById<TextView>(R.id.textTitle).setTextColor(ContextCompat.getColor(this, colorid))
    }

    /**
     * Sets only visibility, text and color; any click handling is left to the subclass.
     */
    protected fun setToolbarActionText(@StringRes text: Int, @ColorRes colorid: Int) {
        findViewById<TextView>(R.id.textAction).visibility = View.VISIBLE
        findViewById<TextView>(R.id.textAction).text = getString(text)
        findViewById<TextView>(R.id.textAction).setTextColor(ContextCompat.getColor(this, colorid))
    }

    protected fun setToolbarActionPrimaryImage(@DrawableRes icon: Int, @ColorRes colorid: Int) {
        findViewById<ImageView>(R.id.imagePrimaryAction).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imagePrimaryAction).setImageResource(icon)
        findViewById<ImageView>(R.id.imagePrimaryAction).setColorFilter(ContextCompat.getColor(this, colorid))
    }

    protected fun setToolbarActionSecondaryImage(@DrawableRes icon: Int, @ColorRes colorid: Int) {
        findViewById<ImageView>(R.id.imageSecondaryAction).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imageSecondaryAction).setImageResource(icon)
        findViewById<ImageView>(R.id.imageSecondaryAction).setColorFilter(ContextCompat.getColor(this, colorid))
    }

    /**
     * drawable is a resource id applied to the toolbar ConstraintLayout.
     */
    protected fun setToolbarBackground(drawable: Int) {
        findViewById<ConstraintLayout>(R.id.toolbar).setBackgroundResource(drawable)
    }

    /**
     * A null intent is ignored; any non-null one is passed on unchanged.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
            intent?.apply {
                receiveNotification(intent)
            }
        }
    }

    protected fun receiveNotification(intent: Intent) {
        // The handler is built with this activity, the received intent and the injected navigator.
        HandlerNotification(this, intent, navigator)
    }

    /**
     * When this is the task's last activity, back opens an exit dialog, and only its right button
     * runs the normal back handling that closes it. Otherwise back works as usual.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            GenericDialogHelper(this).apply {
                showExitDialog()
                rightButtonListener { super.onBackPressed() }
            }.also {
                dialog = it.create()
                dialog?.show()
            }
        } else {
            super.onBackPressed()
        }
    }
}
