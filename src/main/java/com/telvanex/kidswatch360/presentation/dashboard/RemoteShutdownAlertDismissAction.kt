/*
 * Callback that dismisses the dialog held by the given BigGenericDialogHelper; when helper.dialog
 * is null, calling it does nothing.
 */
package com.telvanex.kidswatch360.presentation.dashboard

import com.telvanex.kidswatch360.presentation.utils.dialogs.BigGenericDialogHelper

internal class RemoteShutdownAlertDismissAction(private val helper: BigGenericDialogHelper) :
  () -> Unit {
  override fun invoke() {
    helper.dialog?.dismiss()
  }
}
