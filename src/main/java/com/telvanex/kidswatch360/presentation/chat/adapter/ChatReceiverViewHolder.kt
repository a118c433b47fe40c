/*
 * Binds an incoming chat message to a list item: the message time, an avatar loaded by Picasso
 * into ReceiverTarget, and a text bubble, a decoded Base64 image, an audio row or an emoji bubble.
 * bind chooses the branch from the message's subtype. Each branch sets the visibility of all three
 * content views itself, so a recycled item does not keep the previous layout. An audio branch
 * stores its message in audioData. The play button wired by callPlayListener reads audioData, so
 * its toggle only takes effect once an audio message has been bound.
 */
package com.telvanex.kidswatch360.presentation.chat.adapter

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.Base64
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
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.chat.ChatMessageModel
import com.telvanex.kidswatch360.presentation.chat.ChatModel
import com.telvanex.kidswatch360.presentation.chat.MessageViewModel
import com.telvanex.kidswatch360.presentation.common.Binder
import com.telvanex.kidswatch360.presentation.utils.extensions.loadReceiverPhotoWithPicasso
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible
import com.telvanex.kidswatch360.presentation.utils.extensions.millisecondsToHourAndMinutes
import com.telvanex.kidswatch360.presentation.utils.extensions.millisecondsToString
import com.telvanex.kidswatch360.presentation.utils.extensions.toBitmap

class ChatReceiverViewHolder(view : View) : RecyclerView.ViewHolder(view), Binder<ChatModel>{

    /**
     * Holds the play state chosen by the last button press and is copied into audioData.isPlaying;
     * bind reads the message's own flag instead.
     */
    var isPlaying = false
    /**
     * Assigned only by the audio branch of bind and never cleared, so it holds the last audio
     * message bound to this holder.
     */
    private lateinit var audioData : MessageViewModel.AudioMessageViewModel

    // Child views of the receiver chat item, looked up on each access
    private val View.textOwnerTimeStamp : TextView get() = findViewById(R.id.textOwnerTimeStamp)
    private val View.textReceiver : TextView get() = findViewById(R.id.textReceiver)
    private val View.imageReceiver : ImageView get() = findViewById(R.id.imageReceiver)
    private val View.viewReceiverAudio : ConstraintLayout get() = findViewById(R.id.viewReceiverAudio)
    private val View.audioProgressBar : AppCompatSeekBar get() = findViewById(R.id.audioProgressBar)
    private val View.textAudioCountdown : TextView get() = findViewById(R.id.textAudioCountdown)
    private val View.imagePlayReceiver : ImageView get() = findViewById(R.id.imagePlayReceiver)
    private val View.imagePhotoReceiver : ImageView get() = findViewById(R.id.imagePhotoReceiver)

    /**
     * Throws if data is not a ChatMessageModel or its message is null; everything inside run reads
     * fields of that message.
     */
    override fun bind(data: ChatModel) {
        val model = data as ChatMessageModel
        model.message!!.run {

            itemView.textOwnerTimeStamp.text = millisecondsToHourAndMinutes(timestamp)
            itemView.textOwnerTimeStamp.makeVisible()

            // The replacement is written back to the message itself, so later binds of the same
            // message skip this step.
            if (photo.isEmpty()) photo = "1"
            // A new target on each bind; it shows the loaded avatar, or the message's placeholder
            // resource if loading fails.
            val target = ReceiverTarget(itemView,placeholder)
            photo.loadReceiverPhotoWithPicasso(target)

            when(this){
                is MessageViewModel.TextMessageViewModel ->{
                    // The emoji branch replaces this background, so the text branch must restore
                    // the bubble on every bind.
                    itemView.textReceiver.background = itemView.context.getDrawable(R.drawable.img_chat_bubble_gray)
                    itemView.textReceiver.text = this.message
                    itemView.imageReceiver.makeGone()
                    itemView.viewReceiverAudio.makeGone()
                    itemView.textReceiver.makeVisible()
                }
                is MessageViewModel.ImageMessageViewModel ->{
                    try {
                        // Flag 0 is Base64.DEFAULT. A malformed string throws, and the catch hides
                        // every content view.
                        val imageBytes = Base64.decode(this.image, 0)
                        val decodedImage = imageBytes.toBitmap()

                        itemView.imageReceiver.setImageBitmap(decodedImage)
                        itemView.textReceiver.makeGone()
                        itemView.viewReceiverAudio.makeGone()
                        itemView.imageReceiver.makeVisible()
                    }catch (e : Exception){
                        itemView.textReceiver.makeGone()
                        itemView.viewReceiverAudio.makeGone()
                        itemView.imageReceiver.makeGone()
                    }
                }
                is MessageViewModel.AudioMessageViewModel ->{

                    audioData = this
                    itemView.audioProgressBar.progressDrawable.setColorFilter(itemView.context.getColor(R.color.mediumjunglegreen),
                        PorterDuff.Mode.SRC_ATOP)
                    itemView.audioProgressBar.thumb.setColorFilter(itemView.context.getColor(R.color.mediumjunglegreen),
                        PorterDuff.Mode.SRC_ATOP)
                    // The range is the length in milliseconds converted to Int; with length 30000
                    // and progress 12000 the thumb sits at 40%.
                    itemView.audioProgressBar.max = audioLenght.toInt()
                    itemView.audioProgressBar.progress = progress.toInt()
                    // Returning true consumes every touch, so the user cannot drag the bar; only
                    // bind moves it.
                    itemView.audioProgressBar.setOnTouchListener { _, _ -> true }

                    // Shows the time left: length 30000 with progress 12000 formats 18000; at
                    // progress 0 the full length is shown.
                    if (progress == 0L){
                        itemView.textAudioCountdown.text = millisecondsToString(audioLenght)
                    }
                    else{
                        itemView.textAudioCountdown.text = millisecondsToString(audioLenght - progress)
                    }

                    // The icon follows the message's flag, not the holder's isPlaying, so a rebind
                    // shows the stored state.
                    if (this.isPlaying){
                        itemView.imagePlayReceiver.setImageResource(R.drawable.ic_pause_black)
                    }
                    else{
                        itemView.imagePlayReceiver.setImageResource(R.drawable.ic_play_black)
                    }

                    itemView.textReceiver.makeGone()
                    itemView.imageReceiver.makeGone()
                    itemView.viewReceiverAudio.makeVisible()
                }
                is MessageViewModel.EmoticonMessageViewModel ->{
                    // The emoji is drawn as the view's background and the text is cleared;
                    // setEmotion maps the name to a drawable.
                    itemView.textReceiver.setEmotion(emotion)
                    itemView.textReceiver.text = ""
                    itemView.imageReceiver.makeGone()
                    itemView.viewReceiverAudio.makeGone()
                    itemView.textReceiver.makeVisible()
                }
            }
        }
    }

    /**
     * Each call replaces the button's previous click handler; function runs only after permission
     * is granted.
     */
    fun callPlayListener(function : () -> Unit){

        itemView.imagePlayReceiver.setOnClickListener {

            // The item's context is cast to Activity, so a click throws if the view was inflated
            // with any other context.
            Dexter.withActivity(itemView.context as Activity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object: PermissionListener {

                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {

                        try {
                            // Flips the message's flag: a paused message becomes playing with a
                            // pause icon, a playing one stops with a play icon.
                            isPlaying = if(!audioData.isPlaying){
                                itemView.imagePlayReceiver.setImageResource(R.drawable.ic_pause_black)
                                true
                            }
                            else{
                                itemView.imagePlayReceiver.setImageResource(R.drawable.ic_play_black)
                                false
                            }

                            audioData.isPlaying = isPlaying
                            // The callback runs after both flags are updated, so it sees the new
                            // state; any exception here, including an unassigned audioData, is
                            // ignored.
                            function()

                        }catch (e: Exception){
                        }

                    }

                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                        // The request goes on without showing any rationale.
                        token?.continuePermissionRequest()
                    }

                    // On denial nothing changes and the callback does not run.
                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {

                    }
                }).check()
        }

    }

    inner class ReceiverTarget(private val itemView : View,private val placeholder : Int) : com.squareup.picasso.Target{

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            itemView.imagePhotoReceiver.setImageResource(placeholder)
        }

        /**
         * The current avatar stays visible while the load is in progress.
         */
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            itemView.imagePhotoReceiver.setImageBitmap(bitmap)
        }
    }
}
