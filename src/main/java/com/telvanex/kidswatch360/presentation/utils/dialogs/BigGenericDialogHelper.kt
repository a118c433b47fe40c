/*
 * Fills the generic_big_dialog layout with an icon, title, text and three buttons for specific
 * prompts. Reading dialogView inflates the layout once, and the builder does this while the object
 * is constructed, so every lazy view lookup searches that same tree. The show methods only fill
 * the views and attach listeners; none of them calls create() or shows the dialog. Each button
 * click runs its callback and then dismisses whatever dialog create() stored.
 */
package com.telvanex.kidswatch360.presentation.utils.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvanex.kidswatch360.R

class BigGenericDialogHelper(
    val context: Context
) : BaseDialogHelper() {

    override val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.generic_big_dialog, null)
    }

    /**
     * Setting up this property reads dialogView, so the layout is inflated during construction.
     * dialogView must stay declared above it, because its lazy delegate is not yet set up when an
     * earlier property initialiser runs.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(
        context,
        R.style.GenericDialogTheme
    )
        .setView(dialogView)

    val parentConstraint by lazy {
        dialogView.findViewById<ConstraintLayout>(R.id.parentConstraint)
    }

    val icon by lazy {
        dialogView.findViewById<AppCompatImageView>(R.id.dialogImageView)
    }

    val title by lazy {
        dialogView.findViewById<AppCompatTextView>(R.id.dialogTitle)
    }

    val text by lazy {
        dialogView.findViewById<AppCompatTextView>(R.id.dialogText)
    }

    /**
     * The buttons are private, so callers reach them only through the listener methods below.
     */
    private val firstButton by lazy {
        dialogView.findViewById<AppCompatButton>(R.id.buttonDialogFirst)
    }

    private val secondButton by lazy {
        dialogView.findViewById<AppCompatButton>(R.id.buttonDialogSecond)
    }

    private val thirdButton by lazy {
        dialogView.findViewById<AppCompatButton>(R.id.buttonDialogThird)
    }

    fun firstButtonListener(func: (() -> Unit)? = null) {
        setClickListenerFirstButton(firstButton, func)
    }

    fun secondButtonClickListener(func: (() -> Unit)? = null) {
        setClickListenerSecondButton(secondButton, func)
    }

    fun thirdButtonClickListener(func: (() -> Unit)? = null) {
        setClickListenerThirdButton(thirdButton, func)
    }

    private fun setClickListenerFirstButton(button: View, func: (() -> Unit)?) {
        button.setOnClickListener {
            // The callback runs before dismissal. Until create() has run, dialog is null, so a
            // click then only runs the callback.
            func?.invoke()
            dialog?.dismiss()
        }
    }

    private fun setClickListenerSecondButton(button: View, func: (() -> Unit)?) {
        button.setOnClickListener {
            func?.invoke()
            dialog?.dismiss()
        }
    }

    private fun setClickListenerThirdButton(button: View, func: (() -> Unit)?) {
        button.setOnClickListener {
            func?.invoke()
            dialog?.dismiss()
        }
    }

    fun showRemoteShutdownDialog() {
        icon.setImageDrawable(context.getDrawable(R.drawable.ic_popup_tracking_1))
        title.text = context.getString(R.string.alert_remoteShutdown_title)
        text.text = context.getString(R.string.alert_remoteShutdown_description)
        firstButton.text = context.getString(R.string.alert_remoteShutdown_firstAction)
        secondButton.text = context.getString(R.string.alert_remoteShutdown_secondAction)
        thirdButton.text = context.getString(R.string.alert_common_cancel)

        // Empty lambdas still attach listeners, so each button simply dismisses the dialog.
        firstButtonListener {}
        secondButtonClickListener {}
        thirdButtonClickListener {}
    }

    fun showNewContactDialog() {
        icon.setImageDrawable(context.getDrawable(R.drawable.ic_popup_add))
        title.text = context.getString(R.string.newContact_title)
        text.text = context.getString(R.string.alert_newContact_description)
        firstButton.text = context.getString(R.string.alert_newContact_firstAction)
        // Here the second and third buttons both show the common cancel text, and both only
        // dismiss.
        secondButton.text = context.getString(R.string.alert_common_cancel)
        thirdButton.text = context.getString(R.string.alert_common_cancel)

        firstButtonListener {}
        secondButtonClickListener {}
        thirdButtonClickListener {}
    }

}
