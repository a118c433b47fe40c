/*
 * Shows the chat with one device and lets the user send it text, emoticons, photos and short voice
 * clips, passing each action to the injected ChatPresenter. The presenter answers through the
 * ChatView methods: showMessages replaces the whole adapter, addMessage appends one message and
 * emptyMessages shows the empty view. Voice clips are recorded with MediaRecorder into one fixed
 * AMR file, and a CountDownTimer stops them at 15 seconds. Received audio arrives as Base64, is
 * written to a second fixed file and played with ExoPlayer, while a separate timer moves the
 * progress shown in the list. Only one clip is active at a time, held in currentAudio and
 * currentAudioPosition and cleared by resetAudio.
 */
package com.telvanex.kidswatch360.presentation.chat

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.chat.MessageViewModel.AudioMessageViewModel
import com.telvanex.kidswatch360.presentation.chat.adapter.ChatAdapter
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.dashboard.editdevice.DeviceBundle
import com.telvanex.kidswatch360.presentation.settings.editaccount.optionsimage.OptionsImageDialogFragment
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import com.telvanex.kidswatch360.presentation.utils.extensions.createThumbnailFromUri
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible
import com.telvanex.kidswatch360.presentation.utils.extensions.onTextChange
import com.telvanex.kidswatch360.presentation.utils.extensions.reduceSize

import java.io.File

import javax.inject.Inject

import kotlin.math.ceil

import kotlinx.android.synthetic.main.activity_chat.*

class ChatActivity : BaseActivity(), ChatView {
    // onCreate uses this right after super.onCreate; reading the lateinit property before
    // injection throws.
    @Inject //Presenter
            lateinit var presenter: ChatPresenter

    // Set in onCreate from the intent extra; the broadcast receiver and every click handler read
    // it, so none of them may run before onCreate.
    private lateinit var deviceBundle: DeviceBundle
    val TAG = "ChatActivity"
    // recordAudio builds a fresh recorder for each recording and releases the previous one;
    // onDestroy checks isInitialized because the user may never have recorded.
    private lateinit var audioRecorder: MediaRecorder
    private lateinit var audioRecordingCountDown: CountDownTimer
    // Stays null until the first clip plays; it is a separate timer from the recording countdown.
    private var audioPlayingCountDown: CountDownTimer? = null
    private var bottomSheetFragment: OptionsImageDialogFragment? = null
    // The clip that is playing or paused, or null when none is; currentAudioPosition is its
    // adapter row, used to refresh that row when a different clip starts.
    private var currentAudio: AudioMessageViewModel? = null
    private var currentAudioPosition: Int = 0
    private var adapter: ChatAdapter<ChatModel>? = null
    private var dialog: AlertDialog? = null
    // Milliseconds recorded, grown by 100 on each recording tick and sent as whole seconds rounded
    // up, e.g. 4300 gives ceil(4.3) = 5.
    private var recordingLenght: Long = 0L
    // The same meter feeds both the track selector and the data source factory.
    private val localDefaultBandwidthMeter = DefaultBandwidthMeter()
    private val localDefaultTrackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory(localDefaultBandwidthMeter))
    private val extractorsFactory = DefaultExtractorsFactory()
    // Lazy, but onDestroy calls resetAudio and release, so the player is created by then at the
    // latest.
    private val mediaPlayer: SimpleExoPlayer by lazy {
        ExoPlayerFactory.newSimpleInstance( this@ChatActivity, localDefaultTrackSelector)
    }

    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(this,
                Util.getUserAgent(this, resources.getString(R.string.app_name)),
                localDefaultBandwidthMeter)
    }

    // Both paths are set in onCreate under the app's external music directory; their names are
    // fixed, so each recording overwrites the last and each played clip overwrites tempAudio.amr.
    private var outputFile: String = ""
    private var audioPlayingPath: String = ""
    // True while the recorder runs, so imageAudioSend stops it; false after stopping, so the same
    // button sends. hideAudioRecording sets it back to true.
    private var isRecording: Boolean = true

    companion object {
        const val KEY_DEVICE = "device"
        const val USER_SHARE_PICTURE = 101
        /**
         * 15000 ms is both the recording countdown and the seek bar maximum.
         */
        const val MAX_AUDIO_RECORDING = 15000L

        /**
         * The bundle travels as a Serializable extra and onCreate reads it back with
         * getSerializable under the same key.
         */
        fun buildIntent(context: Context, deviceBundle: DeviceBundle): Intent {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(KEY_DEVICE, deviceBundle)
            return intent
        }
    }

    // Registered only between onStart and onStop; a "chat" action makes the presenter reload every
    // message for this device.
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
            when (intent?.action) {
                "chat" -> presenter.getChats(deviceBundle.device.deviceId)
            }
        }
    }

    override fun setNameTitle(name: String) {
        setToolbarTitle(text = name, colorid = R.color.mediumjunglegreen)
        setToolbarNavigationButton(icon = R.drawable.ic_back, colorid = R.color.mediumjunglegreen)

    }

    override fun getActivityLayout(): Int = R.layout.activity_chat

    // attachView runs before setDevice and getChats so the presenter can call back into this view
    // when results arrive.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // The cast throws if the intent carries no KEY_DEVICE extra.
        deviceBundle = intent.extras?.getSerializable(KEY_DEVICE) as DeviceBundle
        presenter.setDevice(deviceBundle.device)
        presenter.setChatActive(true)

        recyclerChat.layoutManager = LinearLayoutManager(this)
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        with(decoration) {
            getDrawable(R.drawable.chat_divider)?.let {
                setDrawable(it)
            }
        }
        recyclerChat.addItemDecoration(decoration)
        setNameTitle(deviceBundle.device.name)
        presenter.getChats(deviceBundle.device.deviceId)
        outputFile = "${getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath}/recording.amr"
        audioPlayingPath = "${getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath}/tempAudio.amr"

        // With empty text the mic and emoji buttons show; with any text only send shows.
        inputChat.onTextChange {
            if (it.isNotEmpty()) {
                imageSend.visibility = View.VISIBLE
                imageMic.visibility = View.GONE
                imageEmoji.visibility = View.GONE
            } else {
                imageSend.visibility = View.GONE
                imageMic.visibility = View.VISIBLE
                imageEmoji.visibility = View.VISIBLE
            }
        }

        // Clearing the field fires onTextChange with empty text, which brings the mic and emoji
        // buttons back.
        imageSend.setOnClickListener {
            presenter.sendText(inputChat.text.toString(), deviceBundle.device.deviceId)
            inputChat.setText("")
        }

        imagePhoto.setOnClickListener {
            showCustomIntentChooser()
        }

        imageMic.setOnClickListener {
            checkPermissionsAndSendVoice()
        }

        imageEmoji.setOnClickListener {
            if (viewEmotionsLayout.visibility == View.VISIBLE) {
                viewEmotionsLayout.makeGone()
                imageEmoji.setImageDrawable(getDrawable(R.drawable.ic_emoji_off))
            } else {
                viewEmotionsLayout.makeVisible()
                imageEmoji.setImageDrawable(getDrawable(R.drawable.ic_emoji_on))
            }
        }

        // Two-step button: the first press stops the recorder and its timer and turns the icon
        // into send; the next press sends the file with its length rounded up to seconds.
        imageAudioSend.setOnClickListener {
            if (isRecording) {
                isRecording = false
                imageAudioSend.setImageResource(R.drawable.ic_send_color)
                audioRecorder.stop()
                audioRecorder.reset()
                audioRecordingCountDown.cancel()
            } else {
                presenter.sendAudio(File(outputFile), deviceBundle.device.deviceId, ceil(recordingLenght / 1000.0).toInt())
                recordingLenght = 0L
            }
        }

        // Discards the clip, stopping the recorder first if it still runs; the file stays on disk
        // until the next recording overwrites it.
        imageAudioRemove.setOnClickListener {
            if (isRecording) {
                audioRecorder.stop()
                audioRecorder.reset()
                audioRecordingCountDown.cancel()
            }
            hideAudioRecording()
            recordingLenght = 0L
        }

        imageNavigation.setOnClickListener {
            onBackPressed()
        }
        initViewPager()


    }

    // setChatActive mirrors the receiver registration, true from onStart and false from onStop.
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadCastReceiver, IntentFilter("chat"))
        presenter.setChatActive(true)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
        presenter.setChatActive(false)
    }

    // Cancels the playing timer, clears the current clip, then releases the player; the recording
    // timer and recorder are lateinit, so they are checked before use.
    override fun onDestroy() {
        super.onDestroy()
        audioPlayingCountDown?.cancel()
        resetAudio()
        mediaPlayer.release()
        if (::audioRecordingCountDown.isInitialized) audioRecordingCountDown.cancel()
        if (::audioRecorder.isInitialized) audioRecorder.release()
        hideLoading()
    }

    // Request code 111 brings an image in one of two shapes: a Bitmap in the "data" extra or a Uri
    // in data.data. Either is shrunk by reduceSize for the device before sending; any exception
    // shows the default error and sends nothing.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 111 && data != null) {
            try {
                if (data.hasExtra("data")) {
                    val bitmap: Bitmap = data.extras?.get("data") as Bitmap
                    val bitmapImage: Bitmap = reduceSize(bitmap, deviceBundle.device)
                    presenter.sendImage(bitmapImage, deviceBundle.device.deviceId)

                } else {
                    val selectedImage: Uri? = data.data
                    if (selectedImage != null) {
                        // Thumbnail rotated according to the EXIF orientation of the picked image
                        val bitmap: Bitmap? = createThumbnailFromUri(selectedImage, contentResolver, 200)?.let {
                            getPathFromURI(selectedImage, it)
                        }

                        if (bitmap != null) {
                            val bitmapImage: Bitmap? = reduceSize(bitmap, deviceBundle.device)
                            if (bitmapImage != null) {
                                presenter.sendImage(bitmapImage, deviceBundle.device.deviceId)
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                showDefaultError()
            }
        }
    }

    // When this screen is the only activity in its task, back opens the home screen instead of
    // leaving the app.
    override fun onBackPressed() {
        if (isTaskRoot) {
            navigator.navigateToHomeActivity(this)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun emptyMessages() {
        viewEmpty.visibility = View.VISIBLE
        recyclerChat.visibility = View.GONE
    }

    // A new adapter is built on every call, so the old adapter's selection is dropped; the loading
    // view is hidden only while the activity still lives.
    override fun showMessages(list : List<ChatModel>) {
        adapter = createAdapter(list)
        recyclerChat.adapter = adapter
        recyclerChat.smoothScrollToPosition(list.size)
        viewEmpty.makeGone()
        recyclerChat.makeVisible()
        if (!isDestroyed) {
        hideLoading() }
    }

    // The decoded bytes go to tempAudio.amr, which ExoPlayer opens through a file Uri; resumeAudio
    // then starts playback at currentAudio.progress. A failure shows the error and clears the
    // clip.
    override fun playAudio(byteArray: ByteArray) {
        try {
            val tempAudioFile = File(audioPlayingPath)
            tempAudioFile.writeBytes(byteArray)

            val audioSource = ExtractorMediaSource.Factory(dataSourceFactory)
                .setExtractorsFactory(extractorsFactory).createMediaSource(Uri.fromFile(tempAudioFile))
            mediaPlayer.prepare(audioSource)
            resumeAudio()
        } catch (e: Exception) {
            showDefaultError()
            resetAudio()
        }
    }

    fun resumeAudio() {
        // Playback has its own timer, apart from the recording one. It runs for the time left in
        // the clip, e.g. audioLenght 6000 and progress 2500 gives 3500 ms. currentAudio must be
        // set before this runs.
        audioPlayingCountDown = object : CountDownTimer(currentAudio?.audioLenght!! - currentAudio?.progress!!, 100) {
            override fun onFinish() {
                resetAudio()
            }

            // Progress grows by 100 ms per tick from this timer, not from the player's position,
            // and the selected row is redrawn each time.
            override fun onTick(millisUntilFinished: Long) {
                currentAudio?.progress = currentAudio?.progress!! + 100
                adapter?.notifyItemChanged(adapter?.selectedPosition!!)
            }
        }
        // Seeking to the stored progress lets a paused clip continue where it stopped; a new clip
        // starts at 0.
        mediaPlayer.seekTo(currentAudio?.progress!!)
        mediaPlayer.playWhenReady = true
        audioPlayingCountDown?.start()

    }

    // Progress is kept so resumeAudio can continue later; cancelling the timer freezes it.
    fun pauseAudio() {
        mediaPlayer.playWhenReady = false
        audioPlayingCountDown?.cancel()
        currentAudio?.isPlaying = false
        adapter?.notifyItemChanged(adapter?.selectedPosition!!)

    }

    // Puts the clip back to not playing at 0, deletes the temp file and stops the player with
    // reset; afterwards currentAudio is null until another clip is chosen.
    private fun resetAudio() {
        currentAudio?.isPlaying = false
        currentAudio?.progress = 0
        adapter?.notifyItemChanged(adapter?.selectedPosition!!)
        val tempAudioFile = File(audioPlayingPath)
        tempAudioFile.delete()
        mediaPlayer.stop(true)
        currentAudio = null
    }


    // The first message when there is no adapter yet builds one from a one-item list; later
    // messages are appended and the list scrolls to the last index, e.g. 7 items scroll to 6.
    override fun addMessage(toViewModel: MessageViewModel) {
        if (adapter == null) {

            val messages = mutableListOf<ChatModel>(ChatMessageModel(toViewModel))

            adapter = createAdapter(messages)
            recyclerChat.adapter = adapter
            recyclerChat.smoothScrollToPosition(messages.size)
            viewEmpty.makeGone()
            recyclerChat.makeVisible()
        } else {
            adapter?.addMessage(ChatMessageModel(toViewModel))
            recyclerChat.smoothScrollToPosition((adapter?.itemCount!! - 1))
        }
    }

    // Restores the recording controls to their start state so the next recording begins with the
    // stop icon and an empty bar.
    override fun hideAudioRecording() {
        viewAudioLayout.makeGone()
        isRecording = true
        seekBarPlayer.progress = 0
        imageAudioSend.setImageResource(R.drawable.ic_pause_recording)
    }

    private fun sendEmoticon(emoticon: String) {
        presenter.sendEmoticon(emoticon, deviceBundle.device.deviceId)
    }

    // Asks for RECORD_AUDIO through Dexter; when granted, recording starts at once, otherwise an
    // info dialog is shown and kept in dialog.
    private fun checkPermissionsAndSendVoice() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.RECORD_AUDIO)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(response: MultiplePermissionsReport?) {
                        if (response?.areAllPermissionsGranted()!!) {
                            recordAudio()
                        } else {
                            val genericDialogHelper = GenericDialogHelper(this@ChatActivity)
                            genericDialogHelper.showInfoDialog(
                                title = getString(R.string.alert_multiplePermissions_title),
                                text = getString(R.string.alert_multiplePermissions_description),
                                buttonText = getString(R.string.common_button_ok))
                            dialog = genericDialogHelper.create()
                            dialog?.show()
                        }
                    }

                    // The request goes on without any extra explanation to the user.
                    override fun onPermissionRationaleShouldBeShown(permission: MutableList<PermissionRequest>, token: PermissionToken?) {
                        token?.continuePermissionRequest()
                    }

                }).check()
    }

    // Any earlier recorder is released before a new one is made. MediaRecorder needs the format
    // set before the encoder and prepare before start, so the order of these calls matters. The
    // clip is mono AMR-NB at 8000 Hz and 5150 bit/s.
    private fun recordAudio() {
        viewAudioLayout.makeVisible()
        // The bar runs in ms up to the recording limit.
        seekBarPlayer.max = MAX_AUDIO_RECORDING.toInt()
        if (::audioRecorder.isInitialized) audioRecorder.release()
        audioRecorder = MediaRecorder()
        with(audioRecorder) {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            setOutputFile(outputFile)
            setAudioChannels(1)
            setAudioEncodingBitRate(5150)
            setAudioSamplingRate(8000)
            prepare()
            start()
        }
        // Ticks every 100 ms, moving the bar and the recorded length; on finish the bar is forced
        // to the limit, the recorder stopped and the clip sent automatically with the length
        // counted so far.
        audioRecordingCountDown = object : CountDownTimer(MAX_AUDIO_RECORDING, 100) {
            override fun onFinish() {
                seekBarPlayer.progress = MAX_AUDIO_RECORDING.toInt()
                audioRecorder.stop()
                audioRecorder.reset()
                presenter.sendAudio(File(outputFile), deviceBundle.device.deviceId, ceil(recordingLenght / 1000.0).toInt())
                recordingLenght = 0L
            }

            override fun onTick(millisUntilFinished: Long) {
                recordingLenght += 100
                seekBarPlayer.progress = seekBarPlayer.progress + 100
            }
        }.start()
    }


    //Chat actions
    private fun createAdapter(messages: List<ChatModel>): ChatAdapter<ChatModel> {

        // The callback receives audio messages only, as the cast requires, and reads
        // message.isPlaying as the wanted state. Playing with progress 0 means a new clip: any
        // current clip is stopped and its old row refreshed first, then the Base64 audio is
        // decoded and played. Playing with progress above 0 resumes; not playing pauses.
        return object : ChatAdapter<ChatModel>(messages,
                { message: MessageViewModel ->
                    message as AudioMessageViewModel
                    if (message.isPlaying) {
                        if (message.progress == 0L) {
                            if (currentAudio != null) {
                                audioPlayingCountDown?.cancel()
                                currentAudio?.isPlaying = false
                                currentAudio?.progress = 0L
                                adapter?.notifyItemChanged(currentAudioPosition)
                                val tmpAudioFile = File(audioPlayingPath)
                                tmpAudioFile.delete()
                                mediaPlayer.stop(true)
                                currentAudio = null

                            }
                            currentAudio = message
                            currentAudioPosition = adapter?.selectedPosition!!
                            val bytesArray: ByteArray = Base64.decode(message.audio, Base64.NO_WRAP)
                            playAudio(bytesArray)
                        } else {
                            resumeAudio()
                        }
                    } else {
                        pauseAudio()
                    }
                }) {
            // A message owned by this device's id uses the receiver layout, any other message the
            // owner layout; models that are not messages use the date layout.
            override fun getLayoutId(position: Int, obj: ChatModel): Int =
                    when (obj) {
                        is ChatMessageModel -> {
                            if (obj.message?.owner == deviceBundle.device.deviceId) {
                                R.layout.item_chat_receiver
                            } else {
                                R.layout.item_chat_owner
                            }
                        }

                        else -> R.layout.item_chat_date
                    }


            // View holders come from HolderFactory by the layout id returned above as viewType.
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = HolderFactory.create(view, viewType)
        }

    }

    // Three pages of eight emoticon codes; a tap passes the code string unchanged to sendEmoticon,
    // and the indicator follows the pager.
    private fun initViewPager() {

        val list = listOf<EmoticonViewPagerViewModel>(EmoticonViewPagerViewModel(firstEmotions()), EmoticonViewPagerViewModel(secondEmotions()), EmoticonViewPagerViewModel(thirdEmotions()))

        viewPagerEmoticons.adapter =

            EmoticonViewPager(list) { emoticonCode: String ->
                sendEmoticon(emoticonCode)
            }
        indicatorChat.setViewPager(viewPagerEmoticons)
    }

    private fun firstEmotions(): List<String> {
        return listOf("1001",
                "1002",
                "1003",
                "1004",
                "1005",
                "1006",
                "1007",
                "1008")
    }

    private fun secondEmotions(): List<String> {
        return listOf("1009",
                "1010",
                "1011",
                "1012",
                "1013",
                "1014",
                "1015",
                "1016")
    }

    private fun thirdEmotions(): List<String> {
        return listOf("1017",
                "1018",
                "1019",
                "1020",
                "1021",
                "1022",
                "1023",
                "1024")
    }


    // One bottom sheet is created on the first tap and reused after that.
    private fun showCustomIntentChooser() {
        if (bottomSheetFragment == null) {
            bottomSheetFragment = OptionsImageDialogFragment()
        }
        bottomSheetFragment?.show(supportFragmentManager, bottomSheetFragment?.tag)

    }

    // Returns targetImg rotated by the picked file's EXIF orientation. The file path comes from
    // the DATA column of a MediaStore query; a missing column or row makes getString throw.
    fun getPathFromURI(contentUri: Uri?, targetImg: Bitmap): Bitmap {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor = managedQuery(contentUri, proj, null, null, null)
        val column_index: Int = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        val file = File(cursor.getString(column_index))

        var ei: ExifInterface? = null
        try {
            ei = ExifInterface(file.path)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If the ExifInterface could not be made, ei is still null and this throws. The caller in
        // onActivityResult catches it, sends nothing and shows the default error.
        val rotation: Int = exifOrientationToDegrees(ei!!.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL))

        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        return Bitmap.createBitmap(targetImg, 0, 0, targetImg.width, targetImg.height, matrix, true)
    }

    // Decodes the full image at imagePath and rotates it by its EXIF orientation, e.g.
    // ORIENTATION_ROTATE_90 gives a 90-degree turn.
    fun getBitmap(imagePath: String): Bitmap {
        var ei: ExifInterface? = null
        try {
            ei = ExifInterface(imagePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val rotation: Int = exifOrientationToDegrees(ei!!.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL))
        val bitmap: Bitmap = BitmapFactory.decodeFile(imagePath)
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    // Only the three plain rotation values map to degrees; normal, flipped and unknown
    // orientations all give 0.
    fun exifOrientationToDegrees(exifOrientation: Int): Int =
            when (exifOrientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }

}
