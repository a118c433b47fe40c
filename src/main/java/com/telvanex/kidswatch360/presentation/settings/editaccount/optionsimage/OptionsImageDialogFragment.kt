/*
 * Bottom sheet that offers two ways to supply an avatar picture: a camera capture or a gallery
 * pick. A tap on either option first asks for a runtime permission through Dexter. The camera path
 * asks for camera and then storage write, and the gallery path asks for storage read. Only a grant
 * moves on to launching the matching system intent. Both intents are started from the hosting
 * activity with request code 111, so the result reaches that activity rather than this fragment,
 * and the sheet then dismisses itself.
 */
package com.telvanex.kidswatch360.presentation.settings.editaccount.optionsimage

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import java.io.File
import java.io.IOException

class OptionsImageDialogFragment : BottomSheetDialogFragment() {

    val TAG: String = "OptionsImageDialog"

    /**
     * Holds the permission warning dialog built by showWarning and is replaced each time a new
     * warning is shown.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_options_photo, container, false)

    /**
     * initUI needs the inflated view, which exists by now because onCreateView has already
     * returned it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUI()
    }


    fun initCamera(){
        // The sheet is dismissed once the storage permission answer arrives, so the activity is
        // still attached when the capture intent starts.
        dispatchTakePictureIntent()
    }

    // The capture intent is only launched once storage write permission is granted
    private fun dispatchTakePictureIntent() {
        Dexter.withActivity(activity)
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                // The sheet dismisses whether or not startCamera throws, so a failed launch leaves
                // only a log line behind.
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    try {
                        startCamera()
                    } catch (ex: Exception) {
                        Log.e(TAG, ex.toString())
                        ex.stackTrace
                    }
                    dismiss()
                }
                // Any denial of the write permission, permanent or not, just closes the sheet with
                // no warning, unlike the camera and gallery checks.
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    dismiss()
                }
                // Skips a custom rationale and lets the system prompt appear again.
                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Both branches pass request code 111, the same code the gallery pick uses, so the activity
     * cannot tell the two sources apart by that code alone.
     */
    fun startCamera(){
        Log.v(TAG, "startCamera")
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Below API 30 only start the camera when an activity can handle the intent
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            activity?.packageManager?.also {
                // If no app resolves the capture intent, nothing starts, and the caller still
                // dismisses the sheet.
                takePictureIntent.resolveActivity(it)?.also {
                        activity?.startActivityForResult(takePictureIntent, 111)
                }
            }
        } else{
            // From API 30 on, the intent is sent without resolving it first.
            activity?.startActivityForResult(takePictureIntent, 111)
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        Log.v(TAG, "createImageFile")

        return  File((activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path ?: null) + "/photo.jpg")
    }



    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun initGallery() {
        val pickPhoto = Intent(Intent.ACTION_PICK)
        pickPhoto.type = "image/*"
        val mimetypes = arrayOf("image/jpeg", "image/png")
        pickPhoto.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        // The sheet dismisses right away without waiting for the picked image, which goes to the
        // activity's result handler.
        activity!!.startActivityForResult(pickPhoto, 111)
        dismiss()
    }


    /**
     * The view!! calls hold because this runs only from onActivityCreated, after the view was
     * inflated.
     */
    private fun initUI(){
        view!!.findViewById<TextView>(R.id.textCamera).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                checkCameraPermission()
            }
        })
        view!!.findViewById<TextView>(R.id.textGallery).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?){
                checkReadExternalStoragePermission()
            }
        })
    }


    /**
     * This is the first step of the camera path: a grant leads to initCamera, which still has to
     * obtain storage write permission before capture starts.
     */
    private fun checkCameraPermission(){
        Log.v(TAG, "checkCameraPermission")
        Dexter.withActivity(activity)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener{
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    Log.v(TAG, "onPermissionGranted")
                    initCamera()
                }
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    Log.v(TAG, "onPermissionDenied")
                    // check for permanent denial of permission
                    if (response!!.isPermanentlyDenied) {
                        showWarning(R.string.alert_cameraPermission_title, R.string.alert_cameraPermission_descriptionAvatar)
                    }
                }
                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                    Log.v(TAG, "onPermissionRationaleShouldBeShown")
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun checkReadExternalStoragePermission(){
        Dexter.withActivity(activity)
            .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    initGallery()
                }
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    // The rule is the same as in the camera check: only a permanent denial shows a
                    // warning, here with the storage texts.
                    if (response!!.isPermanentlyDenied) {
                        showWarning(R.string.alert_externalStoragePermission_title, R.string.alert_externalStoragePermission_descriptionAvatar)
                    }
                }
                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Both arguments are string resource ids resolved with getString, and context!! requires the
     * fragment to still be attached.
     */
    private fun showWarning(warningTitle: Int, warningText: Int){
        val dialogHelper = GenericDialogHelper(context!!)
        dialogHelper
            .showPermissionDialog(getString(warningTitle), getString(warningText), getString(R.string.alert_skip_firstAction))
        // The right button closes the whole bottom sheet, not only the dialog.
        dialogHelper.rightButtonListener { dismiss() }

        dialog = dialogHelper.create()
        dialog?.show()
    }
}
