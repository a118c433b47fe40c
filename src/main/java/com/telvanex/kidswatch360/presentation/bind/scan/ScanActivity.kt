/*
 * Scans QR codes from the camera preview, sends the first decoded value to the presenter and
 * reacts to the presenter's result callbacks. onCreate attaches the presenter, then links a
 * QR-only BarcodeDetector to a CameraSource. The camera starts only after the preview surface
 * exists and camera permission is granted, and it stops when the surface is destroyed. Detections
 * arrive on the detector's thread, but the presenter call and all dialogs run on the UI thread.
 * The checkingQR flag lets only one code be checked at a time, and the device-state, connection,
 * API and generic error dialogs clear it from their right button.
 */
package com.telvanex.kidswatch360.presentation.bind.scan

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.SurfaceHolder
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.changesim.ChangeSimBundle
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import com.telvanex.kidswatch360.presentation.webview.WebViewBundle
import kotlinx.android.synthetic.main.activity_scan.*
import javax.inject.Inject

class ScanActivity : BaseActivity(), ScanView {

    @Inject
    lateinit var presenter: ScanPresenter
    /**
     * Holds the last dialog built by any show method; each new dialog replaces the reference.
     */
    private var dialog: AlertDialog? = null

    companion object {
        fun buildIntent(context: Context): Intent = Intent(context, ScanActivity::class.java)

        const val REQUEST_CAMERA_PERMISSION = 201
    }

    /**
     * Assigned in initialiseDetectorsAndSources during onCreate; onDestroy and the surface
     * callbacks assume that has already run.
     */
    lateinit var cameraSource: CameraSource
    /**
     * Volatile because the detector thread reads and sets it while the UI thread clears it from
     * dialog buttons.
     */
    @Volatile
    var checkingQR = false

    override fun getActivityLayout() = R.layout.activity_scan

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before the detector is set up, so the presenter has a view before any detection
        // can call it.
        presenter.attachView(this)

        setUpUI()
        initialiseDetectorsAndSources()
    }

    override fun onDestroy() {
        // Frees the camera before the base teardown; the activity does not use it after this
        // point.
        cameraSource.release()
        super.onDestroy()
    }

    private fun setUpUI(){

        buttonCustomerService.setOnClickListener {
            navigator.navigateToWebView(this, WebViewBundle(getString(R.string.customerService_title), "https://start.watchvendor.example"))
        }

        imageBackScan.setOnClickListener {
            finish()
        }
    }

    private fun initialiseDetectorsAndSources() {
        // Detector for QR codes only
        val barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.QR_CODE)
            .build()

        // Width and height are swapped when the preview size is requested, so a 1080x1920 portrait
        // display asks for a 1920-wide by 1080-high preview.
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        val height: Int = displaymetrics.widthPixels
        val width: Int = displaymetrics.heightPixels
        cameraSource = CameraSource.Builder(this, barcodeDetector)
            .setRequestedPreviewSize(width, height)
            .setAutoFocusEnabled(true)
            .build()

        // CameraSource.start needs a ready SurfaceHolder, so starting is deferred to
        // surfaceCreated.
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {

            @SuppressLint("MissingPermission")
            override fun surfaceCreated(holder: SurfaceHolder) {

                // Runs on every surface creation, for example when the activity returns to the
                // foreground, so a permission revoked meanwhile is caught before the camera
                // starts.
                Dexter.withActivity(this@ScanActivity).withPermission(Manifest.permission.CAMERA)
                    .withListener(object : PermissionListener {

                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            startScan()
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                            showWarning()
                        }

                        override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                            // Continues straight to the system prompt without showing any
                            // rationale.
                            token.continuePermissionRequest()
                        }
                    }).check()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) { }

            // Stops but does not release the camera, so a later surfaceCreated can start it again;
            // release happens only in onDestroy.
            override fun surfaceDestroyed(holder: SurfaceHolder) = cameraSource.stop()
        })


        barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {

            override fun release() {}

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val qrCodes = detections.detectedItems
                // A frame with no QR code gives an empty array, and frames that arrive while a
                // check is pending are ignored.
                if (qrCodes.size() != 0 && !checkingQR) {
                    // The flag is set here on the detector thread so later frames are dropped at
                    // once; the error dialogs clear it on the UI thread.
                    checkingQR = true

                    runOnUiThread() {
                        // When several codes are in one frame, only the one at index 0 is sent.
                        presenter.getDeviceState(qrCodes.valueAt(0).displayValue)
                    }
                }
            }
        })
    }

    /**
     * checkingQR is left set on success, so no more codes are sent while the app navigates away.
     */
    override fun addDeviceSuccess() {
        navigator.navigateToHomeActivity(this)
    }

    override fun setDeviceInfo(bundle: ChangeSimBundle) {
        navigator.navigateToChangeSim(this, bundle)
    }

    /**
     * errorText is a string resource id, resolved here with getString.
     */
    override fun showDeviceStateError(errorText: Int) {
        val dialogHelper = GenericDialogHelper(this)
        dialogHelper.showErrorDialog(getString(errorText), getString(R.string.common_button_ok))
        dialogHelper.rightButtonListener {
            checkingQR = false
        }
        dialog = dialogHelper.create()
        dialog?.show()
    }

    override fun connectionError() {
        val dialogHelper = GenericDialogHelper(this)
        dialogHelper.showErrorDialog(getString(R.string.alert_common_connectionError), getString(R.string.alert_registrationError_firstAction))
        dialogHelper.rightButtonListener {
            checkingQR = false
        }
        dialog = dialogHelper.create()
        dialog?.show()
    }

    override fun apiError(apiError: String) {
        val dialogHelper = GenericDialogHelper(this)
        dialogHelper.showErrorDialog(apiError, getString(R.string.alert_registrationError_firstAction))
        dialogHelper.rightButtonListener {
            checkingQR = false
        }
        dialog = dialogHelper.create()
        dialog?.show()
    }

    override fun genericError() {
        val dialogHelper = GenericDialogHelper(this)
        dialogHelper.showErrorDialog(getString(R.string.alert_common_genericError), getString(R.string.alert_registrationError_firstAction))
        dialogHelper.rightButtonListener {
            checkingQR = false
        }
        dialog = dialogHelper.create()
        dialog?.show()
    }

    /**
     * Called only from onPermissionGranted, so the camera permission is held when start runs.
     */
    @SuppressLint("MissingPermission")
    private fun startScan() {
        cameraSource.start(surfaceView.holder)
    }

    /**
     * Scanning cannot go on without the camera, so the dialog's right button closes the activity.
     */
    private fun showWarning() {
        val dialogHelper = GenericDialogHelper(this)
        dialogHelper.showPermissionDialog(getString(R.string.alert_cameraPermission_title),
            getString(R.string.alert_cameraPermission_description),
            getString(R.string.alert_skip_firstAction))
        dialogHelper.rightButtonListener {
            finish()
        }
        dialog = dialogHelper.create()
        dialog?.show()
    }

    /**
     * Unlike the other error dialogs, this one does not clear checkingQR; its button goes to the
     * home screen.
     */
    override fun showAddError() {
        val dialogHelper = GenericDialogHelper(this)
        dialogHelper.showErrorDialog(getString(R.string.alert_unknown_device), getString(R.string.alert_common_ok))
        dialogHelper.rightButtonListener { navigator.navigateToHomeActivity(this@ScanActivity) }
        dialog = dialogHelper.create()
        dialog?.show()
    }
}
