/*
 * Shows a non-cancelable dialog with a transparent background, built from a loading layout, and
 * keeps at most one such dialog at a time. A listener passed to show is stored, attached as the
 * show callback of the next dialog built, then cleared. A listener passed to dismiss becomes the
 * dismiss callback of the current dialog, so if no dialog exists it is never called.
 */
package com.telvanex.kidswatch360.presentation.common.spinner

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.telvanex.kidswatch360.R

class SpinnerLoadingImpl: SpinnerLoading {

    var dialog: AlertDialog? = null

    private var showListener: SpinnerLoadingListener? = null

    override fun show(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(R.layout.layout_loading_dialog)
        // Dismisses any earlier dialog so only the new one stays on screen.
        dialog?.dismiss()
            dialog = builder.create().apply {
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            showListener?.let { l -> setOnShowListener { l.onFinishAction() } }
            // Clearing it stops the listener from firing for later dialogs.
            showListener = null
        }
        if (!dialog!!.isShowing) {
            dialog?.show()
        }
    }

    override fun show(context: Context, listener: SpinnerLoadingListener) {
        showListener = listener
        show(context)
    }

    override fun dismiss() {
        dialog?.let {
            if (it.isShowing)
                dialog?.dismiss()
        }
    }

    override fun dismiss(listener: SpinnerLoadingListener) {
        dialog?.setOnDismissListener {
            listener.onFinishAction()
        }
        dismiss()
    }

    override fun isLoading(): Boolean {
        dialog?.let {
            if (it.isShowing) {
                return true
            }
        }
        return false
    }
}
