/*
 * Handles a tap on the tracking button by showing a two-button dialog with an icon; confirming
 * opens tracking for the device at activity.snapPosition.
 */
package com.telvanex.kidswatch360.presentation.dashboard

import android.view.View
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.dashboard.editdevice.DeviceBundle
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper

internal class DashboardTrackingListener(private val activity: DashboardActivity) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    val helper = GenericDialogHelper(activity)
    helper.run {

      showTwoButtonsDialogWithIcon(
        activity.getDrawable(R.drawable.ic_popup_tracking),
        activity.getString(R.string.dashboard_button_tracking),
        activity.getString(R.string.alert_tracking_description),
        activity.getString(R.string.alert_tracking_firstAction)
      )

      rightButtonListener {
        // The device is read when the right button is pressed, not when the dialog opens, so
        // snapPosition must still be a valid index into devices at that point.
        activity.navigator.navigateToTracking(context, DeviceBundle(activity.devices[activity.snapPosition]))
      }

    }
    // The new dialog is stored on activity.dialog, replacing any reference already held there,
    // before it is shown.
    activity.dialog = helper.create()
    activity.dialog?.show()
  }
}
