/*
 * Fills one inflated alert layout (icon, title, text, two buttons) for several kinds of dialog.
 * Each show method sets texts and, where needed, hides buttons or re-anchors the remaining button.
 * Click handlers run the caller's callback and then dismiss the base class's dialog if it is
 * present. All show methods write to the same view objects, so settings from an earlier call, such
 * as a hidden button or moved constraints, stay in place on this instance.
 */
package com.telvanex.kidswatch360.presentation.utils.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.utils.extensions.px
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone

class GenericDialogHelper(val context: Context) : BaseDialogHelper() {

    /**
     * Read only when the countdown timer finishes, so it can be set after showCountdownDialog is
     * called, as long as that happens before the five seconds end.
     */
    var countDownEnd: (() -> Unit)? = null

    /**
     * The view is inflated with no parent, and the builder below attaches it.
     */
    override val dialogView: View by lazy {
        LayoutInflater.from(context).run { inflate(R.layout.generic_dialog, null) }
    }
    
    /**
     * The builder is created during construction and reads dialogView at that point. It must stay
     * declared after dialogView, because its lazy delegate has to exist before it is accessed.
     */
    override val builder =
        AlertDialog.Builder(context, R.style.GenericDialogTheme).setView(dialogView)

    /**
     * Each view lookup runs on first access, which comes after dialogView has been inflated.
     */
    val parentConstraint: ConstraintLayout by lazy {
        dialogView.findViewById(R.id.parentConstraint)
    }

    val icon: AppCompatImageView by lazy {
        dialogView.findViewById(R.id.dialogImageView)
    }

    val title: AppCompatTextView by lazy {
        dialogView.findViewById(R.id.dialogTitle)
    }

    val text: AppCompatTextView by lazy {
        dialogView.findViewById(R.id.dialogText)
    }

    private val leftButton: AppCompatButton by lazy {
        dialogView.findViewById(R.id.dialogLeftButton)
    }

    private val rightButton: AppCompatButton by lazy {
        dialogView.findViewById(R.id.dialogRightButton)
    }

    /**
     * A null func still sets a listener, so the click just dismisses.
     */
    fun rightButtonListener(func: (() -> Unit)? = null) {
        setClickListenerRightButton(rightButton, func)
    }

    fun leftButtonClickListener(func: (() -> Unit)? = null) {
        setClickListenerLeftButton(leftButton, func)
    }

    /**
     * Stores the callback and does not start anything.
     */
    fun countDownEndListener(func: (() -> Unit)? = null) {
        countDownEnd = func
    }

    /**
     * The callback runs before dismissal, so it still sees the dialog as open.
     */
    private fun setClickListenerRightButton(
        view: View,
        func: (() -> Unit)? = null
    ) {
        view.setOnClickListener {
            func?.invoke()
            dialog?.dismiss()
        }
    }

    private fun setClickListenerLeftButton(
        view: View,
        func: (() -> Unit)? = null
    ) {
        view.setOnClickListener {
            func?.invoke()
            dialog?.dismiss()
        }
    }

    /**
     * Layout changes made here stay on this instance: the left button remains gone and the right
     * button remains re-anchored.
     */
    fun showErrorDialog(text: String, buttonText: String) {
        this.text.text = text
        leftButton.makeGone()
        rightButton.text = buttonText

        // Copies the current constraints and then ties the right button to both parent edges with
        // a 21.px margin and to 24.px below the text. This lets the single button fill the width
        // left by the hidden left button.
        val set = ConstraintSet()
        set.clone(parentConstraint)
        set.connect(rightButton.id, ConstraintSet.START, parentConstraint.id, ConstraintSet.START, 21.px)
        set.connect(rightButton.id, ConstraintSet.END, parentConstraint.id, ConstraintSet.END, 21.px)
        set.connect(rightButton.id, ConstraintSet.TOP, this.text.id, ConstraintSet.BOTTOM, 24.px)
        set.applyTo(parentConstraint)

        // The empty callback means a click only dismisses the dialog.
        rightButtonListener { }
    }

    fun showInfoDialog(title: String, text: String, buttonText: String) {
        this.title.text = title
        this.text.text = text
        leftButton.makeGone()
        rightButton.text = buttonText

        val set = ConstraintSet()
        set.clone(parentConstraint)
        set.connect(rightButton.id, ConstraintSet.START, parentConstraint.id, ConstraintSet.START, 21.px)
        set.connect(rightButton.id, ConstraintSet.END, parentConstraint.id, ConstraintSet.END, 21.px)
        set.connect(rightButton.id, ConstraintSet.TOP, this.text.id, ConstraintSet.BOTTOM, 24.px)
        set.applyTo(parentConstraint)

        rightButtonListener { }
    }

    /**
     * This sets only the cancel action. The right button's action must be attached separately
     * through rightButtonListener.
     */
    fun showPermissionDialog(title: String, text: String, rightButtonText: String) {
        this.title.text = title
        this.text.text = text
        rightButton.text = rightButtonText
        leftButton.text = context.getString(R.string.alert_common_cancel)
        leftButtonClickListener { }
    }

    fun showContactDialog(title: String, text: String) {
        this.title.text = title
        this.text.text = text
        rightButton.text = context.getString(R.string.alert_numberError_firstAction)
        leftButton.text = context.getString(R.string.alert_common_cancel)
        leftButtonClickListener { }
    }

    /**
     * The icon is set in this method but not in the permission or contact variants, so those keep
     * whatever icon the view already has.
     */
    fun showExitDialog() {
        icon.setImageDrawable(context.getDrawable(R.drawable.ic_popup_logout))
        title.text = context.getString(R.string.dialog_exit_title)
        text.text = context.getString(R.string.dialog_exit_text)
        rightButton.text = context.getString(R.string.dialog_exit_button)
        leftButton.text = context.getString(R.string.alert_common_cancel)
        leftButtonClickListener { }
    }

    /**
     * Uses the same icon as showExitDialog. The logout title string is also used as the button
     * label.
     */
    fun showLogoutDialog() {
        icon.setImageDrawable(context.getDrawable(R.drawable.ic_popup_logout))
        title.text = context.getString(R.string.alert_logout_title)
        text.text = context.getString(R.string.alert_logout_description)
        rightButton.text = context.getString(R.string.alert_logout_title)
        leftButton.text = context.getString(R.string.alert_common_cancel)
        leftButtonClickListener { }
    }

    /**
     * A null image is passed straight to setImageDrawable.
     */
    fun showTwoButtonsDialog(image: Drawable?, title: String, text: String, rightButtonText: String) {
        icon.setImageDrawable(image)
        this.title.text = title
        this.text.text = text
        rightButton.text = rightButtonText
        leftButton.text = context.getString(R.string.alert_common_cancel)
        leftButtonClickListener { }
    }

    /**
     * Both buttons are hidden, so the dialog closes only through the timer, or through whatever
     * dismissal the dialog itself allows.
     */
    fun showCountdownDialog(image: Drawable?, title: String, text: String) {
        icon.setImageDrawable(image)
        this.title.text = title
        this.text.text = text
        leftButton.makeGone()
        rightButton.makeGone()

        // Dismisses the dialog by itself after five seconds, then notifies countDownEnd
        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            // Dismissal happens first, so countDownEnd runs after the dialog has closed.
            override fun onFinish() {
                dialog?.dismiss()
                countDownEnd?.invoke()
            }
        }.start()
    }

    /**
     * Does the same steps as showTwoButtonsDialog.
     */
    fun showTwoButtonsDialogWithIcon(
        image: Drawable?,
        title: String,
        text: String,
        rightButtonText: String
    ) {
        icon.setImageDrawable(image)
        this.title.text = title
        this.text.text = text
        rightButton.text = rightButtonText
        leftButton.text = context.getString(R.string.alert_common_cancel)
        leftButtonClickListener { }
    }
}
