/*
 * Lets the user add or edit a contact: name, country code, phone number, avatar picture, and
 * emergency and guardian flags. onCreate reads a ContactBundle from the launching intent, attaches
 * this view to the presenter, hands it the bundle and asks it for the view type; the presenter
 * then calls back into the view methods here to shape the screen for add, modify or own-guardian
 * editing. Every user edit sets changeOption and calls validateForm, which sends the current field
 * values to the presenter; the presenter answers through enableSaveButton or disableSaveButton.
 * Pictures come back through onActivityResult and go to presenter.setAvatar. refreshAvatar later
 * delivers the URL that the save button sends.
 */
package com.telvanex.kidswatch360.presentation.dashboard.contacts.detail

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log

import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.CountryCodeModel
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.settings.editaccount.optionsimage.OptionsImageDialogFragment
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import com.telvanex.kidswatch360.presentation.utils.extensions.createThumbnailFromUri
import com.telvanex.kidswatch360.presentation.utils.extensions.deletePicture
import com.telvanex.kidswatch360.presentation.utils.extensions.disableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.enableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.isFalse
import com.telvanex.kidswatch360.presentation.utils.extensions.isTrue
import com.telvanex.kidswatch360.presentation.utils.extensions.loadImageWithBorder
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible
import com.telvanex.kidswatch360.presentation.utils.extensions.onTextChange
import com.telvanex.kidswatch360.presentation.views.CustomTextView

import kotlinx.android.synthetic.main.activity_contact_detail.*

import java.io.File

import javax.inject.Inject

class ContactDetailActivity : BaseActivity(), ContactDetailView {

    @Inject
    lateinit var presenter: ContactDetailPresenter
    /**
     * Assigned in onCreate from the intent extra; every listener and view callback reads it, so
     * none may run before onCreate has set it.
     */
    lateinit var contactBundle: ContactBundle
    private var bottomSheetFragment: OptionsImageDialogFragment? = null
    var dialog: AlertDialog? = null
    /**
     * Starts as the contact's stored avatar URL and is replaced by refreshAvatar; the save button
     * sends whatever value it holds at that moment.
     */
    private var imageUrl = ""
    private var userPicture: Bitmap? = null
    private var avatarHasChanged = false
    /**
     * The emergency and admin flags are kept as "0"/"1" strings. In add mode they stay "0" until
     * toggled; showModifyView seeds them from the contact.
     */
    private var emergency = "0"
    var admin = "0"
    /**
     * Becomes true after any edit and is passed to presenter.validateForm, so the presenter can
     * tell an untouched form from an edited one.
     */
    private var changeOption = false

    companion object {
        /**
         * Request code that onActivityResult matches for picture results from the gallery or from
         * a camera thumbnail.
         */
        const val USER_PROFILE_PICTURE = 111
        private const val CAMERA_REQUEST_CODE = 101
        private const val KEY_CONTACT = "contact"

        /**
         * Puts the bundle in as a Serializable under KEY_CONTACT; onCreate reads it back with
         * getSerializable and a cast, so this extra is required.
         */
        fun buildIntent(context: Context, contactBundle: ContactBundle): Intent {
            val intent = Intent(context, ContactDetailActivity::class.java)
            intent.putExtra(KEY_CONTACT, contactBundle)
            return intent
        }
    }

    override fun getActivityLayout(): Int {
        return R.layout.activity_contact_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // The cast to a non-null ContactBundle throws if the extra is missing, so the activity
        // cannot start without it.
        contactBundle = intent.extras?.getSerializable(KEY_CONTACT) as ContactBundle
        imageUrl = contactBundle.contact.urlAvatar
        // The bundle is handed over before setViewType because the view-type callbacks read it. If
        // those callbacks fill the inputs with setText, this happens before initUI registers the
        // text watchers, so prefilled values do not mark the form as changed.
        presenter.setContactBundle(contactBundle)
        presenter.setViewType()
        initUI()
        setListeners()
    }

    /**
     * Handles three kinds of result: a country code (request code 1), a picture with returned data
     * (a gallery URI or a camera thumbnail), and a result with no data that was not cancelled,
     * where the photo is read from a file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.v("TAG", "ContactDetail:onActivityResult= extras= ${data?.extras}, data =${data?.extras?.get("data")}")

        // The selected CountryCodeModel arrives under "countryCodeBundle"; its code fills the
        // country field, and the form is then revalidated.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            val countryCodeSelected = data?.extras?.getSerializable("countryCodeBundle") as CountryCodeModel?
            countryCodeSelected?.let {
                textCountryCode.setText(it.code)
                validateForm()
            }
        }

        when {
            // A country-code result also reaches this branch, but with request code 1 neither
            // inner condition matches, so nothing further happens for it.
            data != null -> {
                Log.v("TAG", "ContactDetail:null")
                //EN CAS DE ESTAR EN LA GALERIA, EN CASO DE QUE SE ELIJA LA IMAGEN FUNCIONE
                if ((requestCode == USER_PROFILE_PICTURE) && ((data.extras == null) || (data.extras?.get("data") == null))) {
                    Log.v("TAG", "ContactDetail:USER_PROFILE_PICTURE")
                    val selectedImgUri: Uri? = data.data
                    // GESTION DE IMAGENES GRANDES
                    selectedImgUri?.let { uri ->
                        userPicture = createThumbnailFromUri(uri, contentResolver, 200)
                        // Any leftover temp picture is deleted before the new avatar goes to the
                        // presenter; the same steps repeat in every picture branch.
                        val existSaveImage = File("userProfilePicture_temp.jpg").exists()
                        if (existSaveImage)
                            deletePicture("userProfilePicture_temp.jpg", this)
                        // After the presenter has the avatar, the form is marked changed and
                        // revalidated so the save button can react.
                        presenter.setAvatar(userPicture!!)
                        avatarHasChanged = true
                        changeOption = true
                        validateForm()
                    }
                    //EN CASO DE TOMAR LA FOTO CON LA CAMARA, EN CASO DE CANCELAR NO FALLE
                } else if ((requestCode == USER_PROFILE_PICTURE) && (data.extras != null)) {
                    Log.v("TAG", "ContactDetail:extras")
                    // A camera thumbnail comes back as a Bitmap under "data"; a value of any other
                    // type there would throw ClassCastException.
                    userPicture = data.extras?.get("data") as Bitmap
                    val existSaveImage = File("userProfilePicture_temp.jpg").exists()
                    if (existSaveImage)
                        deletePicture("userProfilePicture_temp.jpg", this)
                    presenter.setAvatar(userPicture!!)
                    avatarHasChanged = true
                    changeOption = true
                    validateForm()
                }
            }
            else -> {
                Log.v("onActivityResult", "else case")
                // With no returned data, the full-size photo is expected at photo.jpg inside the
                // app's external pictures directory.
                if (resultCode != Activity.RESULT_CANCELED) {
                    Log.v("onActivityResult", "else case")
                    val path = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    // Any exception from getBitmap yields null, and the elvis return then leaves
                    // the current avatar untouched.
                    userPicture = try {
                        getBitmap(path?.path + "/" + "photo.jpg")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } ?: return
                    val existSaveImage = File("userProfilePicture_temp.jpg").exists()
                    if (existSaveImage)
                        deletePicture("userProfilePicture_temp.jpg", this)
                    presenter.setAvatar(userPicture!!)
                    avatarHasChanged = true
                    changeOption = true
                    validateForm()
                }
            }
        }
    }


    /**
     * Maps an EXIF orientation constant to clockwise degrees: ROTATE_90 gives 90, ROTATE_180 gives
     * 180, ROTATE_270 gives 270. Normal, flipped, transposed and unknown values all give 0.
     * getBitmap repeats the same mapping inline.
     */
    fun exifOrientationToDegrees(exifOrientation: Int): Int {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                90
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                180
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                270
            }
            else -> {
                0
            }
        }
    }


    /**
     * Decodes the image file, rotates it upright according to its EXIF orientation, then scales it
     * to a tenth of its size. For example, a 4000x3000 photo tagged ROTATE_90 becomes 3000x4000
     * after rotation and 300x400 after scaling.
     */
    fun getBitmap(imagePath: String): Bitmap {
        // Read the EXIF orientation of the file
        val exif = try {
            ExifInterface(imagePath)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val orientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            ?: ExifInterface.ORIENTATION_NORMAL
        var rotationAngle = 0
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotationAngle = 90
            }
            ExifInterface.ORIENTATION_ROTATE_180 ->{
                rotationAngle= 180
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotationAngle = 270
            }
        }

        // If the file can't be decoded, the width access below throws; onActivityResult catches
        // that and returns.
        var bitmap1 = BitmapFactory.decodeFile(imagePath)
        val matrix = Matrix()
        matrix.postRotate(rotationAngle.toFloat())
        bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.width, bitmap1.height, matrix, true)
        // toInt truncates, so a side shorter than 10 pixels scales to 0, and createScaledBitmap
        // then throws; that is also caught by the caller.
        val width = (bitmap1.width * 0.1).toInt()
        val height = (bitmap1.height * 0.1).toInt()
        bitmap1 = Bitmap.createScaledBitmap(bitmap1, width, height, true)
        return bitmap1
    }

    /**
     * In add mode the guardian and delete groups are hidden, and the emergency label reflects the
     * initial "0" value.
     */
    override fun showAddView() {
        setToolbarTitle(R.string.newContact_title, R.color.mediumjunglegreen)
        imageContact.setBackgroundResource(R.drawable.bg_circle_grey)
        setToolbarNavigationButton(R.drawable.ic_close, R.color.mediumjunglegreen)
        changeStateViewEmergency(emergency)
        groupSetGuardian.makeGone()
        groupDelete.makeGone()
        buttonSave.text = getString(R.string.common_button_save)
    }

    override fun hideEmergency() {
        groupSetEmergency.makeGone()
    }

    /**
     * The emergency and admin fields are copied from the stored contact so that later toggles flip
     * the saved state, not the default "0".
     */
    override fun showModifyView() {
        setToolbarBackground(R.drawable.bg_header_gradient)
        setToolbarNavigationButton(R.drawable.ic_close, R.color.white)
        viewHeader.setBackgroundResource(R.drawable.bg_header_gradient)
        presenter.setInfoText()
        emergency = contactBundle.contact.emergency
        admin = contactBundle.contact.admin
        changeStateViewEmergency(emergency)
        changeStateViewAdmin(admin)
        contactBundle.contact.urlAvatar.loadImageWithBorder(R.drawable.img_ph_user, imageContact)
        inputName.setText(contactBundle.contact.name)
        textCountryCode.setText(contactBundle.contact.countryCode)
        inputPhoneNumber.setText(contactBundle.contact.phoneNumber)
        groupInfoNewContact.makeGone()
        buttonSave.text = getString(R.string.common_button_saveChanges)
    }

    /**
     * Touch listeners that return true consume every event, so the country code and phone number
     * can't be edited. All flag and delete options are hidden as well.
     */
    override fun ownGuardianEdit() {
        textCountryCode.setOnTouchListener { _, _ -> true }
        textCountryCode.isClickable = false
        textCountryCode.isFocusable = false
        inputPhoneNumber.isClickable = false
        inputPhoneNumber.isFocusable = false
        inputPhoneNumber.setOnTouchListener { _, _ -> true }
        groupSetEmergency.makeGone()
        groupSetGuardian.makeGone()
        groupDelete.makeGone()
        groupInfoNewContact.makeGone()
    }

    override fun enableSaveButton() {
        buttonSave.enableButton()
    }

    override fun disableSaveButton() {
        buttonSave.disableButton()
    }

    /**
     * The new URL is stored for the next save. Setting changeOption lets a changed avatar alone
     * count as an edit.
     */
    override fun refreshAvatar(imageUrl: String) {
        this.imageUrl = imageUrl
        changeOption = true
        validateForm()
        imageUrl.loadImageWithBorder(R.drawable.img_ph_user, imageContact)
    }

    override fun showHeaderGuardianText() {
        textInfoContact.text = getString(R.string.editContact_label_guardian)
        textInfoContact.makeVisible()
    }

    override fun showHeaderEmergencyText() {
        textInfoContact.text = getString(R.string.editContact_label_sos)
        textInfoContact.makeVisible()
    }

    override fun hideSetGuardianOption() {
        groupSetGuardian.makeGone()
    }

    override fun hideDeleteOption() {
        groupDelete.makeGone()
    }

    /**
     * Only click handling is turned off, for the avatar and the name field.
     */
    override fun disableEdit() {
        imageContact.isClickable = false
        inputName.isClickable = false
    }

    /**
     * A "new" save shows the countdown dialog, which finishes the activity when it ends; any other
     * type finishes immediately.
     */
    override fun saveContactSuccess(type: String) {
        if (type == "new")
            showSaveSuccessContactDialog()
        else
            finish()
    }

    override fun deleteContactSuccess() {
        finish()
    }

    /**
     * Each change to the name or phone text marks the form changed and asks the presenter to
     * revalidate.
     */
    private fun initUI() {
        textCountryCode.setColor(R.color.black, R.color.aurometalsaurus)
        inputName.onTextChange {
            changeOption = true
            validateForm()
        }
        inputPhoneNumber.onTextChange {
            changeOption = true
            validateForm()
        }
    }

    private fun setListeners() {
        imageContact.setOnClickListener {
            showCustomIntentChooser()
        }

        // Only new contacts can open the country selector. For every other type the phone input
        // consumes touches, so the number is fixed.
        when (contactBundle.type) {
            "new" -> textCountryCode.setOnClickListener {
                navigator.navigateToCountryCodeSelector(this)
            }
            else -> inputPhoneNumber.setOnTouchListener { _, _ -> true }
        }

        // Contacts without a qid get an error dialog. Turning emergency on is refused once
        // emergencyCount is 5 or more; for example, with a count of 5 a contact at "0" is blocked,
        // while one at "1" can still be switched off.
        textSetEmergency.setOnClickListener {
            if (contactBundle.contact.qid.isEmpty()) {
                val dialogHelper = GenericDialogHelper(this)
                dialogHelper.showErrorDialog(
                    text = getString(R.string.contacts_newGuardian_noaccount),
                    buttonText = getString(R.string.alert_common_ok)
                )
                dialog = dialogHelper.create()
                dialog?.show()

            } else if (contactBundle.emergencyCount >= 5 && !contactBundle.contact.emergency.isTrue()) {
                val dialogHelper = GenericDialogHelper(this)
                dialogHelper.showInfoDialog(
                    title = getString(R.string.alert_emergencyContact_title),
                    text = getString(R.string.alert_emergencyContact_description),
                    buttonText = getString(R.string.common_button_ok)
                )

                dialog = dialogHelper.create()
                dialog?.show()
            } else {
                changeStateValueEmergency(emergency)
                validateForm()
            }
        }
        // Without a qid an error is shown. The count checks use exactly 2: at 2 a non-admin is
        // refused, and at 2 an admin must confirm removal. Any other count toggles directly.
        textSetGuardian.setOnClickListener {
            if (contactBundle.contact.qid.isEmpty()) {
                val dialogHelper = GenericDialogHelper(this)
                dialogHelper.showErrorDialog(
                    text = getString(R.string.contacts_newGuardian_noaccount),
                    buttonText = getString(R.string.alert_common_ok)
                )
                dialog = dialogHelper.create()
                dialog?.show()
            } else if (contactBundle.adminsCount == 2 && contactBundle.contact.admin.isFalse()) {
                val dialogHelper = GenericDialogHelper(this)
                dialogHelper.showInfoDialog(
                    title = getString(R.string.alert_alreadyGuardian_title),
                    text = getString(R.string.alert_alreadyGuardian_description),
                    buttonText = getString(R.string.common_button_ok)
                )
                dialog = dialogHelper.create()
                dialog?.show()
            } else if (contactBundle.adminsCount == 2 && contactBundle.contact.admin.isTrue()) {
                val dialogHelper = GenericDialogHelper(this)
                dialogHelper.showTwoButtonsDialog(
                    image = getDrawable(R.drawable.ic_popup_remove),
                    title = getString(R.string.alert_removeGuardian_title),
                    text = getString(R.string.alert_removeGuardian_description),
                    rightButtonText = getString(R.string.alert_common_remove)
                )
                // The admin flag only flips when the user confirms with the right button;
                // dismissing the dialog leaves it unchanged.
                dialogHelper.rightButtonListener {
                    changeStateValueAdmin(admin)
                    validateForm()
                }
                dialog = dialogHelper.create()
                dialog?.show()
            } else {
                changeStateValueAdmin(admin)
                validateForm()
            }

        }
        textDelete.setOnClickListener {
            showDeleteContactDialog()
        }

        // A single leading zero is stripped before saving, so "0612345678" is sent as "612345678"
        // and "00612" as "0612".
        buttonSave.setOnClickListener {
            var rawPhoneNumber = inputPhoneNumber.text.toString()
            if (rawPhoneNumber.startsWith("0")) {
                rawPhoneNumber = rawPhoneNumber.substring(1)
            }
            presenter.save(
                name = inputName.text.toString(),
                countryCode = textCountryCode.getText(),
                phoneNumber = rawPhoneNumber,
                emergency = emergency,
                admin = admin,
                urlAvatar = imageUrl
            )
        }
    }

    /**
     * Flips according to the argument rather than the field. Callers pass the field, so each call
     * toggles: a true value becomes "0" and anything else becomes "1". The view is then redrawn
     * from the new field value.
     */
    private fun changeStateValueEmergency(emergency: String) {
        changeOption = true
        if (emergency.isTrue()) {
            this.emergency = "0"
        } else {
            this.emergency = "1"
        }
        changeStateViewEmergency(this.emergency)

    }

    /**
     * When emergency is set, the label offers to switch it off; otherwise it offers to switch it
     * on.
     */
    private fun changeStateViewEmergency(emergency: String) {
        if (emergency.isTrue()) {
            textSetEmergency.text = getString(R.string.newContact_label_emergencyContactOff)
        } else
            textSetEmergency.text = getString(R.string.newContact_label_emergencyContact)
    }

    /**
     * Same toggle rule as the emergency flag, applied to admin; it also marks the form changed.
     */
    fun changeStateValueAdmin(admin: String) {
        changeOption = true
        if (admin.isTrue()) {
            this.admin = "0"
        } else {
            this.admin = "1"
        }
        changeStateViewAdmin(this.admin)
    }

    /**
     * The icon and text describe the action a tap will take: the "off" icon and label while the
     * contact is a guardian.
     */
    private fun changeStateViewAdmin(admin: String) {
        if (admin.isTrue()) {
            textSetGuardian.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(R.drawable.ic_guardian_off),
                null,
                null,
                null
            )
            textSetGuardian.text = getString(R.string.newContact_label_guardianOff)
        } else {
            textSetGuardian.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(R.drawable.ic_guardian_on),
                null,
                null,
                null
            )
            textSetGuardian.text = getString(R.string.newContact_label_guardian)
        }
    }

    /**
     * A single fragment instance is reused, and the isAdded check keeps repeated taps from showing
     * it a second time while it is already on screen.
     */
    private fun showCustomIntentChooser() {
        if (bottomSheetFragment == null) {
            bottomSheetFragment = OptionsImageDialogFragment()
        }
        bottomSheetFragment?.apply {
            if (!isAdded) show(supportFragmentManager, tag)
        }

    }

    /**
     * Sends the raw phone text to the presenter; unlike the save button, it does not strip a
     * leading zero first.
     */
    fun validateForm() {
        val inputPhoneNumber = inputPhoneNumber.text.toString()
        val textCountryCode = textCountryCode.getText()
        val inputName = inputName.text.toString()
        presenter.validateForm(
            name = inputName,
            countryCode = textCountryCode,
            phoneNumber = inputPhoneNumber,
            changeOption = changeOption
        )
    }

    /**
     * The countdown's end listener finishes the activity, and the dialog is stored in the dialog
     * field.
     */
    private fun showSaveSuccessContactDialog() {
        val dialogHelper = GenericDialogHelper(this)
        dialogHelper.showCountdownDialog(
            image = getDrawable(R.drawable.ic_popup_ok),
            title = getString(R.string.alert_common_saved),
            text = getString(R.string.alert_contactSaved_description)
        )

        dialogHelper.countDownEndListener {
            finish()
        }
        dialog = dialogHelper.create()
        dialog?.show()
    }

    /**
     * Deletion only starts after the right-button confirmation. The presenter then reports back
     * through deleteContactSuccess, which finishes the activity.
     */
    private fun showDeleteContactDialog() {
        val dialogHelper = GenericDialogHelper(this)
        dialogHelper.showTwoButtonsDialogWithIcon(
            image = getDrawable(R.drawable.ic_popup_delete),
            title = getString(R.string.alert_deleteContact_title),
            text = getString(R.string.alert_deleteContact_description),
            rightButtonText = getString(R.string.alert_common_delete)
        )

        dialogHelper.rightButtonListener {
            presenter.deleteContact()
        }
        dialog = dialogHelper.create()
        dialog?.show()
    }
}
