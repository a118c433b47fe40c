/*
 * Reads a push-notification payload from the launching Intent and reacts to its msg_type, all
 * inside init, so constructing the object is the only call needed. Most types build a one-button
 * info dialog through GenericDialogHelper and show it on baseActivity. The "change_mode_req" type
 * opens the grant-mode-change screen through the Navigator and shows no dialog. Dialog texts come
 * from string resources, and payload fields such as device and safezone names are filled into the
 * format strings.
 */
package com.telvanex.kidswatch360.presentation.common

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.data.api.response.home.FirebaseNotificationResponse
import com.telvanex.kidswatch360.data.api.response.home.LocationApiModel
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.domain.model.home.ImportantMessage
import com.telvanex.kidswatch360.domain.model.home.StepInfo
import com.telvanex.kidswatch360.presentation.dashboard.editdevice.DeviceBundle
import com.telvanex.kidswatch360.presentation.grantmodechange.GrantModeChangeBundle
import com.telvanex.kidswatch360.presentation.navigator.Navigator
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper

/**
 * The constructor arguments are used only during init and are not kept; only the dialog reference
 * outlives construction.
 */
class HandlerNotification(
    baseActivity: BaseActivity,
    intent: Intent,
    navigator: Navigator
) {
    /**
     * Holds the dialog created by whichever branch ran; only one branch runs per instance, so at
     * most one dialog is assigned.
     */
    private var dialog: AlertDialog? = null

    init {
        // Because of the as-cast, the inner is-branch always matches once it is reached, so the
        // real dispatch happens on msg_type below.
        when (val notificationData =
            intent.getSerializableExtra("notificationData") as FirebaseNotificationResponse) {
            is FirebaseNotificationResponse -> {
                // A msg_type not listed here matches no branch, so nothing is shown or opened and
                // dialog stays null.
                when (notificationData.msg_type) {
                    "leave" -> {
                        // The helper is given the activity as its context, so the dialog appears
                        // over the current screen.
                        val notification = (baseActivity as Activity)
                        val genericDialogHelper = GenericDialogHelper(notification)
                        // Arguments fill the format in order: deviceName goes into the first
                        // placeholder and safezoneName into the second.
                        genericDialogHelper.showInfoDialog(
                            baseActivity.getString(R.string.dashboard_label_safetyZones),
                            String.format(
                                baseActivity.getString(R.string.alert_leave_description),
                                notificationData.deviceName,
                                notificationData.safezoneName
                            ),
                            baseActivity.getString(R.string.common_button_ok)
                        )
                        // The OK button closes the dialog the helper holds.
                        genericDialogHelper.rightButtonListener {
                            genericDialogHelper.dialog?.dismiss()
                        }
                        // The helper builds the dialog after its content and listener are set, and
                        // the result is kept in the field and shown.
                        dialog = genericDialogHelper.create()
                        dialog?.show()
                    }
                    "tamper" -> {
                        val notification = (baseActivity as Activity)
                        val genericDialogHelper = GenericDialogHelper(notification)
                        // This message fills only the device name into the tamper description.
                        genericDialogHelper.showInfoDialog(
                            baseActivity.getString(R.string.alert_tamper_title),
                            String.format(
                                baseActivity.getString(R.string.alert_tamper_description),
                                notificationData.deviceName
                            ),
                            baseActivity.getString(R.string.common_button_ok)
                        )
                        // No rightButtonListener is set in this branch, unlike in "leave" and
                        // "arrive".
                        dialog = genericDialogHelper.create()
                        dialog?.show()
                    }
                    "watch_bind" -> {
                        val notification = (baseActivity as Activity)
                        val genericDialogHelper = GenericDialogHelper(notification)
                        // The follow-request text is fixed, so no payload fields are read here.
                        genericDialogHelper.showInfoDialog(
                            baseActivity.getString(R.string.alert_followRequestAccepted_title),
                            baseActivity.getString(R.string.alert_followRequestAccepted_description),
                            baseActivity.getString(R.string.common_button_ok)
                        )
                        dialog = genericDialogHelper.create()
                        dialog?.show()
                    }
                    "sos" -> {
                        val notification = (baseActivity as Activity)
                        val genericDialogHelper = GenericDialogHelper(notification)
                        genericDialogHelper.showInfoDialog(
                            baseActivity.getString(R.string.alert_sos_title),
                            String.format(
                                baseActivity.getString(R.string.alert_sos_description),
                                notificationData.deviceName
                            ),
                            baseActivity.getString(R.string.common_button_ok)
                        )
                        // In this branch the OK button opens a chat with the sending device
                        // instead of only closing the dialog.
                        genericDialogHelper.rightButtonListener {
                            with(notificationData) {
                                // The chat target is identified by sender and sender_name, not by
                                // the deviceName shown in the dialog text.
                                val deviceId = sender
                                val deviceNickName = sender_name
                                // Only the id and nickname come from the payload. Every other
                                // field is an empty string, a zero, an empty list, a zeroed
                                // StepInfo, LocationApiModel or ImportantMessage, one null, or the
                                // literal "600".
                                val model = Device(
                                    deviceId,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "600",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    deviceNickName,
                                    "",
                                    mutableListOf(),
                                    mutableListOf(),
                                    StepInfo(0, 0, 0, 0), mutableListOf(), mutableListOf(),
                                    LocationApiModel(
                                        0, 0.0, 0.0, 0, "", "", "", "",
                                        "", "", 0, 0, 0, 0, 0, "", "", 0
                                    ),
                                    null,
                                    0,
                                    0,
                                    ImportantMessage(0, 0, 0)
                                )
                                // The chat screen gets the Device wrapped in a DeviceBundle.
                                navigator.navigateToChat(
                                    baseActivity,
                                    DeviceBundle(model)
                                )
                            }
                        }
                        dialog = genericDialogHelper.create()
                        dialog?.show()
                    }
                    "arrive" -> {
                        val notification = (baseActivity as Activity)
                        val genericDialogHelper = GenericDialogHelper(notification)
                        // Mirrors "leave" with the arrival description and reuses the safety-zones
                        // label as the title.
                        genericDialogHelper.showInfoDialog(
                            baseActivity.getString(R.string.dashboard_label_safetyZones),
                            String.format(
                                baseActivity.getString(R.string.alert_arrive_description),
                                notificationData.deviceName,
                                notificationData.safezoneName
                            ),
                            baseActivity.getString(R.string.common_button_ok)
                        )
                        genericDialogHelper.rightButtonListener {
                            genericDialogHelper.dialog?.dismiss()
                        }
                        dialog = genericDialogHelper.create()
                        dialog?.show()
                    }
                    "change_mode_req" -> {
                        // Navigation happens at once with no dialog, passing device_id, not
                        // sender, together with sender_name and expectMode.
                        navigator.navigateToGrantModeChange(
                            baseActivity,
                            GrantModeChangeBundle(
                                notificationData.device_id,
                                notificationData.sender_name,
                                notificationData.expectMode
                            )
                        )
                    }
                }
            }
        }
    }
}
