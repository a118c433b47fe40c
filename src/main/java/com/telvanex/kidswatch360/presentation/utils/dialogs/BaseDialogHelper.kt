/*
 * Base for dialog helpers: a subclass supplies the view and a builder, and create() builds the
 * AlertDialog from that builder, keeps it in dialog and can clear the window background.
 */
package com.telvanex.kidswatch360.presentation.utils.dialogs

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

abstract class BaseDialogHelper {
    open var isBackGroundTransparent = true
    open var dialog: AlertDialog? = null
    open var cancelable = false

    abstract val dialogView: View
    abstract val builder: AlertDialog.Builder

    open fun create(): AlertDialog {
        dialog = builder.setCancelable(cancelable).create()
        if (isBackGroundTransparent) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog!!
    }

    /**
     * This changes only the builder, so it must be called before create() to reach the built
     * dialog; the builder is returned for chaining.
     */
    open fun onCancelListener(func: () -> Unit): AlertDialog.Builder {
        return builder.setOnCancelListener { func() }
    }
}
