/*
 * The screen reads its Device from the intent, attaches the presenter and fills the name field and
 * image. Save stays disabled until the presenter's validateForm answers through enableSaveButton
 * or disableSaveButton. A picture picked through OptionsImageDialogFragment comes back via
 * onActivityResult into avatar. Save sends the name to setDeviceInfo, and its success callback
 * uploads avatar when one is set, closing the screen once deviceAvatarSuccess arrives.
 */
package com.telvanex.kidswatch360.presentation.dashboard.editdevice

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.settings.editaccount.optionsimage.OptionsImageDialogFragment
import com.telvanex.kidswatch360.presentation.utils.extensions.createThumbnailFromUri
import com.telvanex.kidswatch360.presentation.utils.extensions.disableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.enableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.loadImageWithPicasso
import com.telvanex.kidswatch360.presentation.utils.extensions.onTextChange
import com.telvanex.kidswatch360.presentation.utils.extensions.setPlaceholder
import kotlinx.android.synthetic.main.activity_edit_device.*
import javax.inject.Inject

/**
 * Edits the watch's name and picture: the name is saved first, then the picture if one was chosen.
 */
class EditDeviceActivity : BaseActivity(), EditDeviceView {

    @Inject
    lateinit var presenter: EditDevicePresenter

    private lateinit var device: Device
    /**
     * Stays null until a picture comes back, and setDeviceInfoSuccess uses it to decide whether a
     * second upload runs.
     */
    private var avatar: Bitmap? = null

    companion object {
        const val KEY_DEVICE = "device"
        // OptionsImageDialogFragment starts the camera and the gallery with this request code.
        const val PICTURE_REQUEST_CODE = 111

        /**
         * onCreate casts the extra under KEY_DEVICE to DeviceBundle, so starting this screen
         * without that extra throws.
         */
        fun buildIntent(context: Context, bundle: DeviceBundle): Intent =
            Intent(context, EditDeviceActivity::class.java).putExtra(KEY_DEVICE, bundle)
    }

    override fun getActivityLayout() = R.layout.activity_edit_device

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarNavigationButton(R.drawable.ic_back, R.color.mediumjunglegreen)
        setToolbarTitle(R.string.dashboard_label_deviceName, R.color.mediumjunglegreen)
        device = (intent.getSerializableExtra(KEY_DEVICE) as DeviceBundle).device
        presenter.attachView(this)

        editDeviceName.setText(device.name)
        device.iconUrl.loadImageWithPicasso(device.setPlaceholder(), imageDevice)
        // Save starts off, and only a validateForm result can turn it on.
        buttonSave.disableButton()

        editDeviceName.onTextChange { presenter.validateForm(it, true) }
        imageDevice.setOnClickListener { OptionsImageDialogFragment().let { it.show(supportFragmentManager, it.tag) } }
        // Sends the field's current text, and qr is passed on unchanged from the device.
        buttonSave.setOnClickListener { presenter.setDeviceInfo(device.deviceId, editDeviceName.text.toString(), device.qr) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picture request with returned data goes on, and other request codes are
        // ignored.
        if (requestCode != PICTURE_REQUEST_CODE || data == null) return
        // The camera hands back a thumbnail, the gallery a picture's uri.
        avatar = data.extras?.get("data") as? Bitmap ?: data.data?.let { createThumbnailFromUri(it, contentResolver, 200) }
        // When neither source gives a bitmap, avatar has just been set to null, so an earlier
        // choice is dropped and nothing else changes.
        avatar?.let {
            imageDevice.setImageBitmap(it)
            // Revalidates so that a new picture alone can enable Save with the name as it stands.
            presenter.validateForm(editDeviceName.text.toString(), true)
        }
    }

    override fun enableSaveButton() {
        buttonSave.enableButton()
    }

    override fun disableSaveButton() {
        buttonSave.disableButton()
    }

    override fun setDeviceInfoSuccess() {
        // With a picture, hideLoading is not called here and the screen closes in
        // deviceAvatarSuccess after the upload. Without one, it hides loading and closes at once.
        avatar?.let { presenter.setAccountAvatar(device.deviceId, it) } ?: run {
            hideLoading()
            finish()
        }
    }

    override fun deviceAvatarSuccess() {
        finish()
    }
}
