/*
 * onCreate reads the Device, attaches the presenter, requests the map asynchronously, registers a
 * local receiver for the TRACKING action and asks the presenter to start tracking. Once the map is
 * ready it shows the stored location. Each broadcast for the same device_id then replaces the
 * single marker and recenters the camera. The map and marker fields are the shared state,
 * positions arriving before the map is ready are dropped, and the receiver is removed in
 * onDestroy.
 */
package com.telvanex.kidswatch360.presentation.tracking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.data.api.response.home.FirebaseNotificationResponse
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.dashboard.editdevice.DeviceBundle
import com.telvanex.kidswatch360.presentation.home.HomeActivity.Companion.NOTIFICATION_DATA
import kotlinx.android.synthetic.main.activity_tracking.*
import javax.inject.Inject

/**
 * Live tracking: asks the watch to track, then moves its marker with each "tracking" position.
 */
class TrackingActivity : BaseActivity(), TrackingView, OnMapReadyCallback {

    @Inject
    lateinit var presenter: TrackingPresenter

    private lateinit var device: Device
    private var map: GoogleMap? = null
    /**
     * At most one marker exists, because showPosition removes the old one before adding the next.
     */
    private var marker: Marker? = null

    companion object {
        const val KEY_DEVICE = "device"
        const val TRACKING = "tracking"

        fun buildIntent(context: Context, bundle: DeviceBundle): Intent =
            Intent(context, TrackingActivity::class.java).putExtra(KEY_DEVICE, bundle)
    }

    private val trackingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The safe cast ignores intents without a FirebaseNotificationResponse under
            // NOTIFICATION_DATA.
            val data = intent?.getSerializableExtra(NOTIFICATION_DATA) as? FirebaseNotificationResponse ?: return
            // device is set before the receiver is registered, so it is initialized here, and
            // positions from other watches are skipped.
            if (data.device_id == device.deviceId) showPosition(LatLng(data.lat, data.lng))
        }
    }

    override fun getActivityLayout() = R.layout.activity_tracking

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarNavigationButton(R.drawable.ic_back, R.color.mediumjunglegreen)
        setToolbarTitle(R.string.dashboard_button_tracking, R.color.mediumjunglegreen)
        device = (intent.getSerializableExtra(KEY_DEVICE) as DeviceBundle).device
        presenter.attachView(this)
        (supportFragmentManager.findFragmentById(R.id.mapTracking) as SupportMapFragment).getMapAsync(this)
        // Only local broadcasts with the TRACKING action reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(trackingReceiver, IntentFilter(TRACKING))
        presenter.trackingDevice(device.deviceId)
    }

    override fun onDestroy() {
        // Unregistering stops broadcasts from reaching a destroyed screen and releases the
        // receiver's hold on it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(trackingReceiver)
        super.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Starts from the stored location until a live position arrives.
        showPosition(LatLng(device.location.lat, device.location.lng))
    }

    override fun trackingDeviceSuccess(expireIn: String) {
        textExpireIn.text = expireIn
    }

    private fun showPosition(position: LatLng) {
        // Before onMapReady, map is null and the position is lost, not queued.
        val map = map ?: return
        marker?.remove()
        marker = map.addMarker(MarkerOptions().position(position).snippet(device.name))
        // Zoom 17.5 is applied on every update.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 17.5f))
    }
}
