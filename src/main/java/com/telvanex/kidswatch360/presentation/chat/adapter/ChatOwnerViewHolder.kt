/*
 * Renders a message sent by the owner. It always shows the timestamp and exactly one of three
 * views (the text bubble, the image or the audio panel), chosen by the message subtype. For audio
 * it keeps the bound message and its playing flag, so the play button can swap the pause and play
 * icons and write the new state back into that message. Play taps first go through a runtime
 * storage-permission check, and only a granted check flips the state and runs the adapter's
 * callback. A granted tap needs bind to have run with an audio message first so that audioData is
 * set.
 */
package com.telvanex.kidswatch360.presentation.chat.adapter

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.chat.ChatMessageModel
import com.telvanex.kidswatch360.presentation.chat.ChatModel
import com.telvanex.kidswatch360.presentation.chat.MessageViewModel
import com.telvanex.kidswatch360.presentation.common.Binder
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible
import com.telvanex.kidswatch360.presentation.utils.extensions.millisecondsToHourAndMinutes
import com.telvanex.kidswatch360.presentation.utils.extensions.millisecondsToString
import com.telvanex.kidswatch360.presentation.utils.extensions.toBitmap

/**
 *
 * A view holder class to handle all owner information on chat
 */
class ChatOwnerViewHolder(view: View) : RecyclerView.ViewHolder(view), Binder<ChatModel> {

    /**
     * Set only in the audio branch of bind; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var audioData: MessageViewModel.AudioMessageViewModel
    /**
     * Seeded from the message on each audio bind and flipped by each granted play tap.
     */
    var isPlaying = false

    override fun bind(data: ChatModel) {
        val message = (data as ChatMessageModel).message
        val timeStamp = itemView.findViewById<TextView>(R.id.textOwnerTimeStamp)
        // The message and its timestamp must be non-null, otherwise the !! throws a
        // NullPointerException.
        timeStamp.text = millisecondsToHourAndMinutes(message?.timestamp!!)
        timeStamp.makeVisible()
        when (message) {
            is MessageViewModel.TextMessageViewModel -> {
                val ownerText = itemView.findViewById<TextView>(R.id.textOwner)
                // The background is set on every bind because recycled holders may have shown
                // another message type in this view.
                ownerText.background = itemView.context.getDrawable(
                    R.drawable.img_chat_bubble_gradient
                )
                ownerText.text = message.message
                val ownerImage = itemView.findViewById<ImageView>(R.id.imageOwner)
                ownerImage.makeGone()
                val ownerAudio = itemView.findViewById<ConstraintLayout>(R.id.viewOwnerAudio)
                ownerAudio.makeGone()
                ownerText.makeVisible()
            }
            is MessageViewModel.ImageMessageViewModel -> {
                val ownerImage = itemView.findViewById<ImageView>(R.id.imageOwner)
                // The image string is decoded as Base64 with DEFAULT flags into bytes, then turned
                // into a bitmap; malformed Base64 makes decode throw IllegalArgumentException.
                ownerImage.setImageBitmap(
                    android.util.Base64.decode(
                        message.image,
                        android.util.Base64.DEFAULT
                    ).toBitmap()
                )
                val ownerText = itemView.findViewById<TextView>(R.id.textOwner)
                ownerText.makeGone()
                val ownerAudio = itemView.findViewById<ConstraintLayout>(R.id.viewOwnerAudio)
                ownerAudio.makeGone()
                ownerImage.makeVisible()
            }
            is MessageViewModel.AudioMessageViewModel -> {
                audioData = message
                isPlaying = message.isPlaying
                val audioProgressBar = itemView.findViewById<AppCompatSeekBar>(R.id.audioProgressBar)
                // The length and progress are Longs narrowed to Int for the bar, e.g. length 12000
                // and progress 3000 give max 12000 and progress 3000.
                audioProgressBar.max = (message.audioLenght).toInt()
                audioProgressBar.progress = (message.progress).toInt()
                itemView.findViewById<AppCompatSeekBar>(R.id.audioProgressBar)
                    .setOnTouchListener { _, _ -> true }
                val audioCountdown = itemView.findViewById<TextView>(R.id.textAudioCountdown)
                // At zero progress the full length is shown; otherwise the remaining time is
                // shown, e.g. 12000 minus 3000 gives 9000 milliseconds.
                if (message.progress == 0L)
                    audioCountdown.text = millisecondsToString((message.audioLenght))
                else
                    audioCountdown.text = millisecondsToString((message.audioLenght - message.progress))
                val playImage = itemView.findViewById<ImageView>(R.id.imagePlayOwner)
                // The icon follows the stored flag, so a rebound or recycled row shows the right
                // play or pause state.
                if (message.isPlaying)
                    playImage.setImageResource(R.drawable.ic_pause)
                else
                    playImage.setImageResource(R.drawable.ic_play)
                val ownerText = itemView.findViewById<TextView>(R.id.textOwner)
                ownerText.makeGone()
                val ownerImage = itemView.findViewById<ImageView>(R.id.imageOwner)
                ownerImage.makeGone()
                val ownerAudio = itemView.findViewById<ConstraintLayout>(R.id.viewOwnerAudio)
                ownerAudio.makeVisible()
            }
            is MessageViewModel.EmoticonMessageViewModel -> {
                val ownerText = itemView.findViewById<TextView>(R.id.textOwner)
                // The text is cleared after setEmotion, so only the emotion is shown.
                ownerText.setEmotion(message.emotion)
                ownerText.text = ""
                val ownerImage = itemView.findViewById<ImageView>(R.id.imageOwner)
                ownerImage.makeGone()
                val ownerAudio = itemView.findViewById<ConstraintLayout>(R.id.viewOwnerAudio)
                ownerAudio.makeGone()
                ownerText.makeVisible()
            }
        }
    }

    /**
     * Replaces any earlier click listener on the play icon. Each tap asks Dexter for
     * WRITE_EXTERNAL_STORAGE, which needs itemView.context to be an Activity for the cast to
     * succeed.
     */
    fun callPlayListener(function: () -> Unit) {
        val playImage = itemView.findViewById<ImageView>(R.id.imagePlayOwner)
        playImage.setOnClickListener {
            Dexter.withActivity(itemView.context as Activity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        try {
                            // Toggle example: if isPlaying is false, the icon becomes pause and
                            // isPlaying becomes true; a second granted tap turns it back to play
                            // and false.
                            isPlaying = if (!isPlaying) {
                                itemView.findViewById<ImageView>(R.id.imagePlayOwner)
                                    .setImageResource(R.drawable.ic_pause)
                                true
                            } else {
                                itemView.findViewById<ImageView>(R.id.imagePlayOwner)
                                    .setImageResource(R.drawable.ic_play)
                                false
                            }
                            // The message is updated before the callback runs, so any code reached
                            // through the callback already sees the new isPlaying, and a rebind
                            // keeps it.
                            audioData.isPlaying = isPlaying
                            function()
                        } catch (e: Exception) {
                        }
                    }

                    // On denial neither the icon, the flag nor the callback changes.
                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest?,
                        token: PermissionToken?
                    ) {
                        // Continuing the request lets the system permission dialog appear without
                        // showing a rationale first.
                        token?.continuePermissionRequest()
                    }
                }).check()
        }
    }
}
