/*
 * Receives Firebase Cloud Messaging pushes, reads the JSON under the "content" data key, and
 * routes each message by its msg_type. Chat messages are saved through ChatRepository, then either
 * broadcast inside the app or shown as a notification, depending on a flag in DiskDataStore. Alert
 * types go to sendGenericBroadcast, which either posts a notification or broadcasts, based on
 * MyTelvanexApplication.wasInBackground. Location updates become local broadcasts picked by a
 * reason code. The shared title and text fields must be set before buildNotification runs, because
 * it reads them rather than its own parameters.
 */
package com.telvanex.kidswatch360.data.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.telvanex.kidswatch360.MyTelvanexApplication
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.data.api.response.chat.MessageResponse
import com.telvanex.kidswatch360.data.api.response.home.FirebaseNotificationResponse
import com.telvanex.kidswatch360.data.api.response.home.LocationApiModel
import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.data.extensions.toDomain
import com.telvanex.kidswatch360.domain.model.chat.Message
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.domain.model.home.ImportantMessage
import com.telvanex.kidswatch360.domain.model.home.StepInfo
import com.telvanex.kidswatch360.domain.repository.ChatRepository
import com.telvanex.kidswatch360.presentation.chat.ChatActivity
import com.telvanex.kidswatch360.presentation.dashboard.editdevice.DeviceBundle
import com.telvanex.kidswatch360.presentation.home.HomeActivity

import dagger.android.AndroidInjection

import java.math.BigInteger

import javax.inject.Inject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Filled by AndroidInjection in onCreate, so it is ready before onMessageReceived touches it.
     */
    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var diskDataStore: DiskDataStore

    /**
     * These msg_type strings also serve as the Intent actions of local broadcasts, so receivers
     * must register with the same values.
     */
    companion object {
        private const val TAG = "MyFirebaseMsgService"

        const val SOS = "sos"
        const val CHAT = "chat"
        const val TRACKING = "tracking"
        const val REFRESH_LOCATION = "location_update"
        const val SAFETY_ZONE_ARRIVE = "arrive"
        const val TAMPER = "tamper"
        const val LOW_POWER = "low_power"
        const val WATCH_BIND = "watch_bind"
        const val SAFETY_ZONE_LEAVE = "leave"
        const val GRANT_MODE_CHANGE = "change_mode_req"
    }

    /**
     * Service-level state written by sendChatNotification and sendGenericNotification and read by
     * buildNotification as the notification's title and content text.
     */
    private var title = ""
    private var text = ""

    override fun onCreate() {
        super.onCreate()
        // Injection runs right after super.onCreate so that chatRepository and diskDataStore are
        // set before any message arrives.
        AndroidInjection.inject(this)
    }
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // A push without a "content" key is ignored entirely. The same JSON is parsed a first time
        // only for msg_type, then parsed again in each branch into the type that branch needs.
        remoteMessage.data?.get("content")?.let {
            val notificationType: FirebaseNotificationType = Gson().fromJson(remoteMessage.data["content"] as String, FirebaseNotificationType::class.java)
            when (notificationType.msg_type) {
                GRANT_MODE_CHANGE, SAFETY_ZONE_ARRIVE, SAFETY_ZONE_LEAVE, TAMPER, LOW_POWER, WATCH_BIND
                -> sendGenericBroadcast(notificationType.msg_type, remoteMessage.data["content"]!!)

                in listOf("chat_text", "chat_image", "chat_voice", "chat_emoticon")
                -> {
                    val message = Gson().fromJson(remoteMessage.data["content"] as String, MessageResponse::class.java)
                    // The message is saved before any broadcast or notification, so it is stored
                    // whichever way it is then shown.
                    chatRepository.saveMessages(listOf(message).toDomain() as List<Message>)
                    // When "isChatActive" is true, the open chat screen gets the message by
                    // broadcast and no notification is posted.
                    if (diskDataStore.getBoolean("isChatActive")) {
                        sendChatBroadcast(message)
                    } else {
                        sendChatNotification(message)
                    }
                }

                SOS -> {
                    val message = Gson().fromJson(remoteMessage.data["content"] as String, FirebaseNotificationResponse::class.java)
                    // The stored copy is retyped as "chat_text" so it is saved as a chat text
                    // message. The broadcast below still sends the raw JSON under the "sos"
                    // action.
                    message.apply { msg_type = "chat_text" }
                    chatRepository.saveMessages(listOf(message).toDomain() as List<Message>)
                    sendGenericBroadcast(notificationType.msg_type, remoteMessage.data["content"]!!)
                }

                // Only REFRESH_LOCATION pushes reach this branch. Tracking broadcasts come from
                // the same payload when its reason is 11.
                REFRESH_LOCATION -> {
                    Log.d(TAG, "Message data payload: " + remoteMessage.data)
                    sendLocationBroadcast(remoteMessage.data["content"]!!)
                }

                else -> println("Do nothing")
            }
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String?) {
        // No-op: the token is not sent anywhere.
    }

    private fun sendChatNotification(message: MessageResponse) {
        val intent = Intent(this, ChatActivity::class.java)
        // ChatActivity receives a DeviceBundle whose Device carries only the sender id and sender
        // name from the message, with fixed empty and zero values in every other argument.
        intent.putExtra("device", DeviceBundle(Device(message.sender, "", "", "", "", "600", "", "", "", "",
                "", "", message.senderName, "", mutableListOf(), mutableListOf(),
                StepInfo(0, 0, 0, 0), mutableListOf(), mutableListOf(),
                LocationApiModel(0L, 0.0, 0.0, 0, "", "", "", "", "", "", 0, 0, 0, 0, 0, "", "", 0), null, 0, 1,
                ImportantMessage(0, 0, 0))))

        title = getString(R.string.notification_title_chat)
        text = message.senderName
        // msgId is passed so that "system" senders still get a usable notification id.
        buildNotification(intent, getString(R.string.notification_title_chat), text, message.msgType,
                message.sender, message.msgId)
    }

    private fun sendGenericNotification(message: FirebaseNotificationResponse) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("notificationData", message)
        // A msg_type with no branch here leaves title and text as set by the previous
        // notification.
        when (message.msg_type) {
            SAFETY_ZONE_ARRIVE -> {
                title = getString(R.string.notification_title_safetyzone)
                text = message.sender_name
            }
            TAMPER -> {
                title = getString(R.string.notification_title_tamper)
                text = message.sender_name
            }
            LOW_POWER -> {
                title = getString(R.string.notification_title_lowbattery)
                text = message.sender_name
            }
            WATCH_BIND -> {
                title = getString(R.string.notification_title_watchbind)
                text = message.sender_name
            }
            SOS -> {
                title = getString(R.string.notification_title_sos)
                text = message.sender_name
            }
            SAFETY_ZONE_LEAVE -> {
                title = getString(R.string.notification_title_safetyzone)
                text = message.sender_name
            }
            GRANT_MODE_CHANGE -> {
                title = getString(R.string.notification_title_changemode)
                text = message.sender_name
            }
        }

        buildNotification(intent, title, text, message.msg_type, message.sender, message.msg_id.toLong())
    }

    /**
     * The reason code picks the broadcast action: 11 sends TRACKING, 1 sends REFRESH_LOCATION, and
     * any other value sends nothing.
     */
    private fun sendLocationBroadcast(messageBody: String) {
        val location = Gson().fromJson(messageBody, FirebaseNotificationResponse::class.java)
        var intentBT: Intent? = null
        when (location.reason) {
            11 -> {
                intentBT = Intent(TRACKING)
            }
            1 -> {
                intentBT = Intent(REFRESH_LOCATION)
            }
        }
        if (intentBT != null) {
            // LocalBroadcastManager delivers only to receivers registered inside this app's
            // process.
            val bManager = LocalBroadcastManager.getInstance(baseContext)
            intentBT.putExtra("notificationData", location)
            bManager.sendBroadcast(intentBT)
        }
    }

    private fun sendGenericBroadcast(type: String, messageBody: String) {
        val intentBT = Intent(type)
        val bManager = LocalBroadcastManager.getInstance(baseContext)
        intentBT.putExtra("notificationData", Gson().fromJson(messageBody, FirebaseNotificationResponse::class.java))
        // When wasInBackground is false, a system notification is posted and the broadcast built
        // above is not sent. Otherwise only the broadcast is sent.
        if (!MyTelvanexApplication.wasInBackground) {
            sendGenericNotification(Gson().fromJson(messageBody, FirebaseNotificationResponse::class.java) as FirebaseNotificationResponse)
        } else {
            bManager.sendBroadcast(intentBT)
        }
    }

    private fun sendChatBroadcast(message: MessageResponse) {
        val intentBT = Intent(CHAT)
        val bManager = LocalBroadcastManager.getInstance(baseContext)
        // Receivers read the message under the CHAT key, not "notificationData" as the other
        // broadcasts use.
        intentBT.putExtra(CHAT, message)
        bManager.sendBroadcast(intentBT)
    }

    private fun buildNotification(intent: Intent, title: String, text: String, type: String, sender: String, msgId: Long) {
        // FLAG_ACTIVITY_CLEAR_TOP closes activities stacked above the target when it is already in
        // the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The notification's id is its request code, so each notification keeps its own
        // PendingIntent. FLAG_ONE_SHOT lets each PendingIntent fire only once.
        val id = setIdNotificationByTypeAndSender(type, sender, msgId)
        val pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification_status)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setContentTitle(this.title)
                .setContentText(this.text)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's visible name is the message type. Every type still shares the single
            // channel id from resources.
            val channel = NotificationChannel(channelId, type,
                    NotificationManager.IMPORTANCE_DEFAULT)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }

        // notify with an id already showing replaces that notification. So a newer push with the
        // same type and sender, for example another chat from sender "ffff", replaces the earlier
        // one.
        notificationManager.notify(id, notificationBuilder.build())
    }

    /**
     * The sender string is read as hexadecimal and reduced modulo a per-type divisor. For example,
     * sender "ffff" with "chat_text" gives 65535 % 12345 = 3810. For "system" with msgId 255 and
     * LOW_POWER, toHexString gives "ff", which is 255, and 255 % 89789 = 255.
     */
    private fun setIdNotificationByTypeAndSender(type: String, senderNotification: String, msgId: Long): Int {
        val senderNotificationAux = when (senderNotification) {
            "system" -> Integer.toHexString(msgId.toInt())
            else -> senderNotification
        }

        // BigInteger throws NumberFormatException when the string is not valid hex, and toLong
        // keeps only the low 64 bits of larger values.
        val longId = BigInteger(senderNotificationAux, 16).toLong()

        // Divisor per notification type; unknown types use 1.
        val idNotification = when (type) {
            SAFETY_ZONE_ARRIVE -> 45678
            "chat_image", "chat_voice", "chat_emoticon", "chat_text" -> 12345
            TAMPER -> 67890
            LOW_POWER -> 89789
            WATCH_BIND -> 23456
            SAFETY_ZONE_LEAVE -> 34567
            GRANT_MODE_CHANGE -> 56789
            else -> 1
        }
        // With divisor 1, for unknown types, every id is 0. For a non-negative longId the result
        // lies between 0 and the divisor minus 1.
        return (longId % idNotification).toInt()
    }
}
