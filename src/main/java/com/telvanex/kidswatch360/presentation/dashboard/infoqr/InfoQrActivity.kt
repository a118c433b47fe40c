/*
 * Shows a device QR image. The caller packs a QrBundle with buildIntent, onCreate reads it back
 * from the intent extras, and initUI adds its qr text to the end of a fixed URL prefix and shows
 * the generated bitmap in the image view.
 */
package com.telvanex.kidswatch360.presentation.dashboard.infoqr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.utils.extensions.generateQR

class InfoQrActivity : BaseActivity(){

    private lateinit var qrBundle: QrBundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.deviceQr_label_title, R.color.mediumjunglegreen)
        setToolbarNavigationButton(R.drawable.ic_back, R.color.mediumjunglegreen)

        // Precondition: the activity must be started with the intent from buildIntent, because a
        // missing extra gives null and the cast to non-null QrBundle then throws.
        qrBundle = intent.extras?.getSerializable(KEY_QR) as QrBundle

        initUI()
    }

    private fun initUI() {
        findViewById<ImageView>(R.id.imageQR).setImageBitmap(generateQR("$URL_TELVANEX_QR${qrBundle.qr}"))
    }

    override fun getActivityLayout(): Int {
        return R.layout.activity_info_qr
    }

    companion object {
        private const val KEY_QR = "qr"
        private const val URL_TELVANEX_QR = "http://start.qrcode.example?qr="

        fun buildIntent(context: Context, qrBundle: QrBundle) = Intent(context, InfoQrActivity::class.java).apply {
            putExtra(KEY_QR, qrBundle)
        }
    }
}
