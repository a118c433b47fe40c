package com.telvanex.kidswatch360.presentation.dashboard

import android.view.View
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper

internal class DashboardRemoveWatchListener(private val activity: DashboardActivity) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    val helper = GenericDialogHelper(activity)
    helper.apply {
      showTwoButtonsDialog(
        activity.getDrawable(R.drawable.ic_popup_watch),
        activity.getString(R.string.alert_removeWatch_title),
        String.format(
          activity.getString(R.string.alert_removeWatch_description),
          activity.devices[activity.snapPosition].name
        ),
        activity.getString(R.string.alert_common_remove)
      )

      rightButtonListener {
        // The device is looked up again at confirm time, so snapPosition must still index devices.
        // Non-admin devices are removed directly. Admin "1" fetches the device's contacts first.
        if (activity.devices[activity.snapPosition].admin!="1")
            activity.presenter.removeDevice(activity.devices[activity.snapPosition].deviceId)
        else
            activity.presenter.getContactsList(activity.devices[activity.snapPosition].deviceId)
      }
    }
    // The dialog is kept on the activity, so the activity can reach it after this method returns.
    activity.dialog = helper.create()

    activity.dialog?.show()
  }

}
