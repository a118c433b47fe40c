/*
 * Lets the user change the account name and avatar picture. The screen is filled from the
 * AccountBundle extra that buildIntent attaches. Every name edit or newly picked picture goes to
 * the presenter's validateForm, which turns the save button on or off. Pictures come back in
 * onActivityResult from one of three sources: a gallery URI, a camera thumbnail in the extras, or
 * a photo file when no data is returned. Each source is stored as a temporary file and shown in
 * the avatar. Saving sends the name first, and setAccountInfoSuccess then uploads the avatar only
 * if it changed.
 */
package com.telvanex.kidswatch360.presentation.settings.editaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Bundle
import android.os.Environment
import android.util.Log

import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.settings.editaccount.optionsimage.OptionsImageDialogFragment
import com.telvanex.kidswatch360.presentation.utils.extensions.createThumbnailFromUri
import com.telvanex.kidswatch360.presentation.utils.extensions.deletePicture
import com.telvanex.kidswatch360.presentation.utils.extensions.disableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.enableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.loadFromSaveFile
import com.telvanex.kidswatch360.presentation.utils.extensions.loadImageWithPicasso
import com.telvanex.kidswatch360.presentation.utils.extensions.onTextChange
import com.telvanex.kidswatch360.presentation.utils.extensions.saveImage

import kotlinx.android.synthetic.main.activity_edit_account.*

import java.io.File

import javax.inject.Inject

class EditAccountActivity: BaseActivity(), EditAccountView {
    override fun getActivityLayout()  = R.layout.activity_edit_account

    @Inject
    lateinit var presenter: EditAccountPresenter

    /**
     * Created on the first avatar tap and reused for later taps.
     */
    private var bottomSheetFragment: OptionsImageDialogFragment? = null
    /**
     * Set only after a new picture is stored; setAccountInfoSuccess reads it to decide whether an
     * avatar upload follows the name update.
     */
    private var avatarHasChanged: Boolean = false
    /**
     * Read by setAccountInfoSuccess only when avatarHasChanged is true, and that flag is always
     * set right after this is assigned.
     */
    private lateinit var userPicture: Bitmap
    /**
     * Becomes true once the name is edited or a picture is picked, so the save button stays
     * disabled until something changes.
     */
    private var changeOption = false
    private lateinit var accountBundle: AccountBundle

    companion object {
        const val CAMERA_REQUEST_CODE = 101
        /**
         * The only request code that onActivityResult checks for picture results.
         */
        const val USER_PROFILE_PICTURE = 111

        const val KEY_ACCOUNT = "account"
        fun buildIntent(context: Context, accountBundle: AccountBundle): Intent {
            val intent = Intent(context, EditAccountActivity::class.java)
            intent.putExtra(KEY_ACCOUNT, accountBundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarNavigationButton(R.drawable.ic_back, R.color.mediumjunglegreen)
        setToolbarTitle(R.string.editAccount_title, R.color.mediumjunglegreen)
        // Requires an intent built by buildIntent, because casting a missing extra throws here.
        accountBundle = intent.extras?.getSerializable(KEY_ACCOUNT) as AccountBundle
        // The view is attached before initUI and the listeners, since validateForm calls back into
        // the view.
        presenter.attachView(this)
        initUI()
        // Listeners are added after initUI, so filling in the stored name does not count as a
        // change.
        setListeners()
    }

    override fun onStop() {
        super.onStop()
        // Removes the temporary copy of a newly picked picture when the screen stops; deletePicture
        // ignores a missing one.
        deletePicture("userProfilePicture_temp.jpg", this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.v("TAG", "EditAccount:onActivityResult= extras= ${data?.extras}, data =${data?.extras?.get("data")}" )
        if((data != null)){
            Log.v("TAG", "EditAccount:null" )
            // Gallery case: there is no "data" bitmap in the extras, so the picture is read from
            // the content URI and shrunk with a size argument of 200.
            if((requestCode == USER_PROFILE_PICTURE) && ((data.extras==null) || data.extras?.get("data") == null )){
                Log.v("TAG", "EditAccount:USER_PROFILE_PICTURE" )
                data.data?.let {
                    userPicture = createThumbnailFromUri(it, contentResolver, 200)
                    // The earlier temporary copy is removed so the new picture can be saved under
                    // the same name.
                    if(File("userProfilePicture_temp.jpg").exists())
                    {
                        deletePicture("userProfilePicture_temp.jpg", this)
                    }
                    val imagePath = saveImage(userPicture, "userProfilePicture_temp.jpg", this)
                    imageProfile.loadFromSaveFile("file:///${imagePath}", R.drawable.background_circular_red)
                    avatarHasChanged = true
                    changeOption = true
                    validateForm()
                }
            }else if(requestCode == USER_PROFILE_PICTURE && data != null && data.extras != null){
                Log.v("TAG", "EditAccount:extras" )
                userPicture = data.extras!!.get("data") as Bitmap
                if(File("userProfilePicture_temp.jpg").exists())
                {
                    deletePicture("userProfilePicture_temp.jpg", this)
                }
                val imagePath = saveImage(userPicture, "userProfilePicture_temp.jpg", this)
                imageProfile.loadFromSaveFile("file:///${imagePath}", R.drawable.background_circular_red)
                avatarHasChanged = true
                changeOption = true
                validateForm()
            }
        }
        else {
            Log.v("onActivityResult", "else case")
            // A cancelled capture leaves the avatar and the form state untouched.
            if(resultCode != Activity.RESULT_CANCELED) {
                Log.v("onActivityResult", "else case")
                // Camera result: the photo was written to the app's external pictures directory
                userPicture = try {
                    getBitmap( "${getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path}/photo.jpg")
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If decoding fails, the method returns before avatarHasChanged is set, so the
                    // old avatar is kept.
                    return
                }
                if ((File("userProfilePicture_temp.jpg").exists())) {
                    deletePicture("userProfilePicture_temp.jpg", this)
                }
                val imagePath = saveImage(userPicture, "userProfilePicture_temp.jpg", this)
                imageProfile.loadFromSaveFile("file:///${imagePath}", R.drawable.background_circular_red)
                avatarHasChanged = true
                changeOption = true
                validateForm()
            }
        }
    }

    /**
     * Turns an EXIF orientation into clockwise degrees; ROTATE_90 gives 90, and normal, mirrored
     * or unknown values give 0.
     */
    fun exifOrientationToDegrees(exifOrientation: Int): Int {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> { 90 }
            ExifInterface.ORIENTATION_ROTATE_180 -> { 180 }
            ExifInterface.ORIENTATION_ROTATE_270 -> { 270 }
            else -> { 0 }
        }
    }

    // Loads the image, rotates it upright by its EXIF orientation and scales it down to a tenth
    fun getBitmap(imagePath:String):Bitmap{
        var ei:ExifInterface?=null
        // If the EXIF data cannot be read, the error is logged and the orientation falls back to
        // ORIENTATION_NORMAL, meaning no rotation.
        try{
            ei = ExifInterface(imagePath)
        }catch(e:Exception){
            e.printStackTrace()
        }
        val orientation: Int = ei?.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL) ?: ExifInterface.ORIENTATION_NORMAL
        var rotate = exifOrientationToDegrees(orientation)
        var bitmap= BitmapFactory.decodeFile(imagePath)
        val matrix:Matrix= Matrix()
        matrix.postRotate(rotate.toFloat())
        // Rotation through the matrix swaps width and height for 90 or 270 degrees; for example, a
        // 4000x3000 photo tagged ROTATE_90 becomes 3000x4000.
        bitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.width,bitmap.height,matrix,true)
        // Each side is cut to a tenth and truncated, so 3000x4000 becomes 300x400.
        val resized = Bitmap.createScaledBitmap(bitmap,(bitmap.width*0.1).toInt(),(bitmap.height*0.1).toInt(),true)
        return resized
    }


    override fun enableSaveButton() {
        buttonSaveChanges.enableButton()
    }

    override fun disableSaveButton() {
        buttonSaveChanges.disableButton()
    }

    /**
     * The presenter calls this after the name update succeeds; when the avatar changed, the
     * loading indicator stays up through the upload.
     */
    override fun setAccountInfoSuccess() {
        if (avatarHasChanged)
            presenter.setAccountAvatar(userPicture)
        else {
            hideLoading()
            finish()
        }
    }

    /**
     * The presenter hides loading right after this call.
     */
    override fun setAccountAvatarSuccess() {
        finish()
    }

    private fun initUI() {
        setImageAvatar(accountBundle.urlImage)
        editDeviceName.setText(accountBundle.name)
    }

    private fun setListeners() {
        imageProfile.setOnClickListener { showCustomIntentChooser() }
        // Every edit marks the form as changed and revalidates it, even when the text goes back to
        // the original name.
        editDeviceName.onTextChange{
            changeOption = true
            validateForm()
        }
        textChangePassword.setOnClickListener { navigator.navigateToChangePassword(this) }
        // Only the name is sent here; the avatar upload is chained from setAccountInfoSuccess.
        buttonSaveChanges.setOnClickListener { presenter.setAccountInfo(editDeviceName.text.toString()) }
    }

    private fun validateForm() {
        presenter.validateForm(editDeviceName.text.toString(), changeOption)
    }

    private fun showCustomIntentChooser() {
        if (bottomSheetFragment == null)
            bottomSheetFragment = OptionsImageDialogFragment()
        bottomSheetFragment?.let { it.show(supportFragmentManager, it.tag) }
    }

    private fun setImageAvatar(urlImage:String) {
        // The circular placeholder is shown until the remote image loads.
        urlImage.loadImageWithPicasso(R.drawable.background_circular_red, imageProfile)
    }
}
