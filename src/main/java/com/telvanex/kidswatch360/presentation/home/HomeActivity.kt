/*
 * Shows the account's watches on a Google map above a horizontal, snapping list of device cards,
 * and keeps the map markers, the selected card and the last-known location in step. Every resume
 * with Play services present requests the map; onMapReady sets up the map and icon generator, asks
 * for location permission and then asks the presenter for the device list. The presenter answers
 * through HomeView methods: getDeviceListSuccess builds the adapter and draws markers, and
 * snapping or tapping a marker redraws them around currentSnapPosition. A refresh on a card starts
 * a 60-second timer that either a location_update broadcast or the timeout ends. The map,
 * iconFactory, linearLayoutManager and adapter are lateinit, so code that touches them must run
 * after onMapReady or getDeviceListSuccess has set them.
 */
package com.telvanex.kidswatch360.presentation.home

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.maps.android.ui.IconGenerator
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.data.api.response.home.FirebaseNotificationResponse
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.dashboard.DeviceIdBundle
import com.telvanex.kidswatch360.presentation.dashboard.editdevice.DeviceBundle
import com.telvanex.kidswatch360.presentation.home.adapter.DeviceHomeAdapter
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import com.telvanex.kidswatch360.presentation.utils.dialogs.ScrollDialogHelper
import com.telvanex.kidswatch360.presentation.utils.dividers.DividerItemDecorationFirstItem
import com.telvanex.kidswatch360.presentation.utils.extensions.attachSnapHelperWithListener
import com.telvanex.kidswatch360.presentation.utils.extensions.loadMarkerWithPicasso
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible
import com.telvanex.kidswatch360.presentation.utils.extensions.setPlaceholder
import com.telvanex.kidswatch360.presentation.utils.snaphelper.OnSnapPositionChangeListener
import com.telvanex.kidswatch360.presentation.utils.snaphelper.SnapOnScrollListener

import kotlinx.android.synthetic.main.activity_home.*

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * HomeActivity
 */
class HomeActivity : BaseActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
    OnSnapPositionChangeListener, HomeView {

    companion object {

        /**
         * Request code kept alongside the extra key; the permission prompt in onMapReady goes
         * through Dexter and does not use it.
         */
        const val REQUEST_FINE_LOCATION_PERMISSION = 202
        /**
         * Intent extra key for a serialized FirebaseNotificationResponse, read both from the
         * launch intent and from local broadcasts.
         */
        const val NOTIFICATION_DATA = "notificationData"

        /**
         * Plain explicit intent with no extras, so an activity started this way skips the
         * notification branch in onCreate.
         */
        fun buildIntent(context: Context): Intent {
            return Intent(context, HomeActivity::class.java)
        }
    }

    /**
     * Injected before onCreate's body runs, since onCreate attaches the view to it right away.
     */
    @Inject
    lateinit var presenter: HomePresenter
    lateinit var adapter: DeviceHomeAdapter<Device>
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var map: GoogleMap
    lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var iconFactory: IconGenerator
    /**
     * Never assigned here, so the remove-and-add block in getDeviceListSuccess runs only if
     * something else sets it.
     */
    private var itemDecoration: DividerItemDecorationFirstItem? = null
    /**
     * Adapter index of the card the user is on; it picks the selected marker, the card whose
     * tracking button is animated and the item that updateRefreshItem redraws.
     */
    private var currentSnapPosition: Int = 0
    /**
     * Filled only by startCurrentLocation's one-shot query; it stays null when permission is
     * denied or no fix exists.
     */
    private var lastLocation: Location? = null
    /**
     * Holds only the most recent dialog; showRetryError checks it so that retry dialogs do not
     * pile up.
     */
    private var dialog: AlertDialog? = null
    /**
     * Keeps strong references to pending Picasso targets, since Picasso holds a Target only
     * weakly; each target removes itself once its image loads or fails.
     */
    private lateinit var markersList: MutableSet<MarkerTarget>
    private var circle: Circle? = null
    /**
     * Every circle that setRadiusMarker adds is kept here and the list is never cleared, so it
     * keeps growing while map.clear() takes the circles off the map.
     */
    private val list = mutableListOf<Circle>()
    /**
     * At most one timer is live, because the refresh lambda cancels the old one before starting a
     * new one.
     */
    var refreshCountDown: CountDownTimer? = null

    /**
     * Broadcast
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        // Reached only for local broadcasts whose action is "location_update" while the activity
        // is started; the branch is chosen by the payload's msg_type, not by the action.
        override fun onReceive(context: Context?, intent: Intent?) {
            val msgType: String =
                (intent?.getSerializableExtra(NOTIFICATION_DATA) as FirebaseNotificationResponse).msg_type
            when (msgType) {
                "location_update" -> {
                    val data: FirebaseNotificationResponse =
                        intent?.extras?.getSerializable(NOTIFICATION_DATA) as FirebaseNotificationResponse
                    // The presenter applies the new location to the device at the snapped index;
                    // ending the animation also cancels the 60-second timeout, so no refresh error
                    // appears.
                    presenter.updateCurrentDeviceLocation(currentSnapPosition, data)
                    stopRefreshAnimation()
                }
                else -> {
                    // Any other message type goes to the shared notification handling used for
                    // launch intents.
                    intent?.let { receiveNotification(it) }
                }
            }
        }
    }

    override fun getActivityLayout(): Int = R.layout.activity_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached before anything else so that later presenter calls, including the
        // launch-notification path, have a view to answer.
        presenter.attachView(this)

        this.run {
            // A notification tap that starts this activity carries its payload here; it is handled
            // once, before listeners and Firebase setup.
            if (intent.hasExtra(NOTIFICATION_DATA)) {
                this.receiveNotification(intent)
            }
        }

        setListeners()
        // Runs on every create: it makes sure the channel exists, subscribes to the topic and
        // sends a fresh FCM token to the presenter.
        configureFirebaseNotifications()
    }

    override fun onResume() {
        super.onResume()
        // Check if Google Play Services is available
        val googleApi = GoogleApiAvailability.getInstance()
        // 9000 below is only the request code for the Play services resolution dialog.
        val result = googleApi.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS) {
            if (googleApi.isUserResolvableError(result)) {
                googleApi.getErrorDialog(this, result, 9000).show()
            } else {
                showDefaultError()
            }
        } else {
            // Runs on every resume, so each return to the screen requests the map again and,
            // through onMapReady, reloads the device list.
            initGoogleMap()
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onStop, so location updates are handled only while the activity is visible.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadCastReceiver, IntentFilter("location_update"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
        // A pending refresh timeout is dropped when the screen stops, so it cannot show the error
        // later; the card animation is left as it is.
        refreshCountDown?.cancel()
    }

    /**
     * setListeners
     */
    private fun setListeners() {

        imageSettingsHome.setOnClickListener {
            navigator.navigateToSettings(this@HomeActivity)
        }

        imageSatelliteMap.setOnClickListener {
            // Toggles between just the normal and satellite types; it needs map to have been set
            // by onMapReady.
            if (map.mapType == GoogleMap.MAP_TYPE_NORMAL) {
                map.mapType = GoogleMap.MAP_TYPE_SATELLITE
            } else {
                map.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
        }

        imageCenterMap.setOnClickListener {
            // Centers on the user's own position from startCurrentLocation, not on any watch.
            if (lastLocation != null) {
                animateMapCamera(
                    LatLng(
                        lastLocation!!.latitude,
                        lastLocation!!.longitude
                    )
                )
            } else {
                Toast.makeText(this, "No location found", Toast.LENGTH_SHORT).show()
            }
        }

        buttonAddDevice.setOnClickListener {
            val bundle = Bundle().apply {
                // Tells the binding tutorial that it was opened from home and not from
                // registration.
                putBoolean("fromRegister", false)
            }
            navigator.navigateToBindingTutorialActivity(this@HomeActivity, bundle)
        }

        buttonRefreshError.setOnClickListener {
            // Re-runs the refresh of the snapped card by clicking that card's tracking button,
            // which needs the card to be laid out at currentSnapPosition.
            val holder = linearLayoutManager.findViewByPosition(currentSnapPosition) as ConstraintLayout
            val refreshIcon =
                holder.getViewById(com.telvanex.xplorago.R.id.imageTrackingHome) as FloatingActionButton
            refreshIcon.performClick()
        }
    }

    /**
     * createHomeDeviceAdapter()
     *
     * @param devicesList List of Devices
     */
    private fun createHomeDeviceAdapter(devicesList: List<Device>): DeviceHomeAdapter<Device> {

        // The four lambdas are, in order, the call, chat, dashboard and location-refresh actions
        // that DeviceHomeAdapter receives for a card.
        return object : DeviceHomeAdapter<Device>(
            devicesList,
            { device ->
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:+" + device.countryCode + device.phoneNumber)
                )
                /**
                 * Only opens the dialer; with countryCode "44" and phoneNumber "123" the URI is
                 * "tel:+44123".
                 */
                startActivity(intent)
            },
            { device ->
                navigator.navigateToChat(
                    this@HomeActivity,
                    DeviceBundle(device)
                )
            },
            { device ->
                navigator.navigateToDashboard(
                    this@HomeActivity,
                    DeviceIdBundle(device.deviceId)
                )
            },
            { device ->

                findViewById<FloatingActionButton>(R.id.imageTrackingHome).animate()
                // Asks the presenter for a fresh watch position; the answer is expected as a
                // location_update broadcast.
                presenter.refreshWatchLocation(device.deviceId)

                // Restarts the timeout so that repeated taps give one 60-second window measured
                // from the latest tap.
                refreshCountDown?.cancel()
                refreshCountDown = object : CountDownTimer(60000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        // After 60 s with no update, the pending refresh is cancelled in the
                        // presenter and an error banner is shown, whose retry button taps the
                        // refresh again.
                        presenter.cancelRefreshWatch()
                        stopRefreshAnimation()
                        showRefreshError()
                    }
                }

                refreshCountDown?.start()
            }
        ) {
            override fun getLayoutId(position: Int, obj: Device): Int =
                R.layout.item_home_card_device

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                // Every card uses the single item_home_card_device layout, and HolderFactory
                // builds its holder.
                return HolderFactory.create(view)
            }
        }
    }

    /**
     * stopRefreshAnimation
     */
    override fun stopRefreshAnimation() {

        // Looks up the snapped card's view through the layout manager, so it needs
        // getDeviceListSuccess to have run and that card to be on screen.
        val holder = linearLayoutManager.findViewByPosition(currentSnapPosition) as ConstraintLayout
        val refreshIcon =
            holder.getViewById(com.telvanex.xplorago.R.id.imageTrackingHome) as FloatingActionButton

        refreshIcon.clearAnimation()
        // Cancelling here lets the broadcast path stop the timeout as well as the animation.
        refreshCountDown?.cancel()
    }

    /**
     * updateRefreshItem
     */
    override fun updateRefreshItem() = adapter.notifyItemChanged(currentSnapPosition)

    /**
     * showRetryError
     */
    override fun showRetryError(errorType: String) {
        // Ignores further errors while a dialog is already up, so repeated failures do not stack
        // dialogs.
        if (dialog?.isShowing == true) return

        // The two branches differ only in their message text; both retry the same way.
        if (errorType == "connectionError") {
            dialog = GenericDialogHelper(this).run {
                showErrorDialog(
                    getString(R.string.alert_common_connectionError),
                    getString(R.string.home_button_tryRefreshAgain)
                )
                rightButtonListener {
                    // A retry reloads the device list and requests the FCM token again, because
                    // either may have failed for the same connection reason.
                    presenter.callGetDeviceList()
                    getFirebaseInstance()
                }
                return@run create()
            }
            dialog?.show()
        } else {
            dialog = GenericDialogHelper(this).run {
                showErrorDialog(
                    getString(R.string.alert_common_genericError),
                    getString(R.string.home_button_tryRefreshAgain)
                )
                rightButtonListener {
                    presenter.callGetDeviceList()
                    getFirebaseInstance()
                }
                return@run create()
            }
            dialog?.show()
        }
    }

    /**
     * getDeviceListSuccess
     */
    override fun getDeviceListSuccess(devicesList: List<Device>) {
        // Each successful load builds a new layout manager and adapter, so the adapter always
        // reflects the latest list.
        if (devicesList.isNotEmpty()) {

            linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            recyclerDevicesHome.layoutManager = linearLayoutManager
            adapter = createHomeDeviceAdapter(devicesList)
            recyclerDevicesHome.adapter = adapter

            // Removing before adding stops the same decoration from being applied twice when the
            // list is reloaded.
            itemDecoration?.let {
                recyclerDevicesHome.removeItemDecoration(it)
                recyclerDevicesHome.addItemDecoration(it)
            }

            // Paging by snap and the snap-change callback exist only with two or more devices;
            // with one device, onSnapPositionChange is never called.
            if (devicesList.size > 1) {
                val snapHelper = PagerSnapHelper()
                with(recyclerDevicesHome) {
                    //DO NOT REMOVE THE FOLLOWING TWO LINES!!!
                    this.onFlingListener = null
                    this.attachSnapHelperWithListener(
                        snapHelper,
                        SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                        this@HomeActivity
                    )
                }
            }
            // Marks the device at the kept index as selected; the scroll below restores that card
            // because a new adapter starts at position 0.
            setMarkersBackground(currentSnapPosition, devicesList)
            if (currentSnapPosition != 0) recyclerDevicesHome.scrollToPosition(
                currentSnapPosition
            )
            viewAddDevice.makeGone()
            recyclerDevicesHome.makeVisible()
        } else {
            // With no devices, every marker and circle is removed and the camera falls back to the
            // user's own location or the fixed default view.
            map.clear()
            deviceNoLocationZoom()
            recyclerDevicesHome.makeGone()
            viewAddDevice.makeVisible()
        }
    }

    /**
     * showImportantMessageDialog
     */
    override fun showImportantMessageDialog(devicesList: List<Device>) {
        // Replaces whatever dialog the field held; the OK button dismisses the dialog through the
        // field.
        dialog = ScrollDialogHelper(this).run {
            this.showImportantMessagesDialog(
                devicesList,
                getString(R.string.alert_alert_title),
                getString(R.string.alert_alert_description),
                getString(R.string.alert_common_ok)
            )
            buttonListener {
                dialog?.dismiss()
            }
            return@run create()
        }
        dialog?.show()
    }

    /**
     * showRefreshError
     */
    override fun showRefreshError() = viewRefreshError.makeVisible()

    /**
     * hideRefreshError
     */
    override fun hideRefreshError() = viewRefreshError.makeGone()

    /**
     * setMarkersBackground
     *
     * @param pos Int position
     * @param watchList List of Devices
     */
    private fun setMarkersBackground(pos: Int, watchList: List<Device>) {

        // Clearing the map removes every marker and circle, so each call redraws all devices from
        // scratch around the selected index pos.
        map.clear()
        markersList = mutableSetOf()

        for (i in watchList.indices) {
            // Only devices whose admin is "1" get a marker and radius circle; any other device is
            // drawn nothing, and if it is the selected one the camera moves to the user's
            // location.
            if (watchList[i].admin == "1") {
                if (i == pos) {
                    //SELECTED MARKER
                    val selectedMarkerView =
                        (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                            R.layout.marker_selected,
                            null
                        )

                    selectedMarkerView.findViewById<TextView>(R.id.textMarkerName).text = watchList[i].name
                    selectedMarkerView.findViewById<TextView>(R.id.textMarkerConnection).text =
                        setLastConnectionText(Date().time - watchList[i].location.time)
                    val batteryTxt = selectedMarkerView.findViewById<TextView>(R.id.textMarkerBattery)

                    val batteryLevel: Int = watchList[i].location.battery

                    // The battery icon has three bands: 0–33 gives empty, 34–66 gives half and
                    // above 66 gives filled, e.g. 50 shows " · 50%" with the half icon.
                    when {
                        batteryLevel <= 33 -> {
                            batteryTxt.text = " \u00B7 ${batteryLevel}%"
                            batteryTxt.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_battery_empty,
                                0
                            )
                        }
                        batteryLevel <= 66 -> {
                            batteryTxt.text = " \u00B7 ${batteryLevel}%"
                            batteryTxt.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_battery_half,
                                0
                            )
                        }
                        else -> {
                            batteryTxt.text = " \u00B7 ${batteryLevel}%"
                            batteryTxt.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_battery_filled,
                                0
                            )
                        }
                    }

                    // iconFactory is shared by all markers, so its content view is swapped in
                    // before each makeIcon call.
                    iconFactory.setBackground(null)
                    iconFactory.setContentView(selectedMarkerView)
                    // The scarlet color marks the selected device's accuracy circle and makes
                    // setRadiusMarker append it to the end of list.
                    setRadiusMarker(
                        watchList[i].location.lat,
                        watchList[i].location.lng,
                        watchList[i].location.rad,
                        getColor(R.color.opacity20_scarlet)
                    )

                    val position =
                        LatLng(watchList[i].location.lat, watchList[i].location.lng)
                    val options: MarkerOptions =
                        MarkerOptions().position(position).snippet(i.toString())

                    val marker =
                        map.addMarker(options.icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon())))

                    // Only the selected device moves the camera, at street-level zoom.
                    animateMapCamera(position)
                    marker.tag = "marker$i"
                    // The highest z-index keeps the selected marker drawn above overlapping
                    // markers.
                    marker.zIndex = Float.MAX_VALUE
                    val target = MarkerTarget(marker, selectedMarkerView, watchList[i])
                    markersList.add(target)
                    // The first icon has no photo; the target later redraws it with the loaded
                    // image or a placeholder.
                    watchList[i].loadMarkerWithPicasso(target)
                } else {
                    //NORMAL MARKER
                    val markerView =
                        (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                            R.layout.marker_unselected,
                            null
                        )
                    iconFactory.setBackground(null)
                    iconFactory.setContentView(markerView)

                    // Circles for unselected devices are inserted at the head of list, keeping the
                    // selected one last.
                    setRadiusMarker(
                        watchList[i].location.lat, watchList[i].location.lng,
                        watchList[i].location.rad, getColor(R.color.opacity20_mediumjunglegreen)
                    )

                    val options: MarkerOptions = MarkerOptions()
                        .position(LatLng(watchList[i].location.lat, watchList[i].location.lng))
                        .snippet(i.toString())

                    val marker =
                        map.addMarker(options.icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon())))

                    // The non-null tag is what lets MarkerTarget update this marker's icon once
                    // the image arrives.
                    marker.tag = "marker$i"

                    val target = MarkerTarget(marker, markerView, watchList[i])
                    markersList.add(target)
                    watchList[i].loadMarkerWithPicasso(target)
                }
            } else {
                //NO LOCATION MARKER
                if (i == pos) {
                    deviceNoLocationZoom()
                }
            }
        }
        // Leaves circle pointing at the last entry of list, which the next setRadiusMarker call
        // removes from the map.
        list.forEach { it ->
            circle = it
        }
    }

    /**
     * Prefers the user's own last location at street zoom; with none known it shows a fixed point
     * at the wide zoom level 3.
     */
    private fun deviceNoLocationZoom() {
        lastLocation?.let { location ->
            animateMapCamera(LatLng(location.latitude, location.longitude))
        } ?: run {
            val latLng = LatLng(48.543415, 17.371770)
            map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    3.0f
                )
            )
        }
    }

    /**
     * setLastConnectionText
     *
     * @param diff Long number
     */
    private fun setLastConnectionText(diff: Long): String {

        // Hours and minutes are remainders, so 90 minutes (5,400,000 ms) gives days 0, hours 1,
        // minutes 30.
        val days = TimeUnit.MILLISECONDS.toDays(diff).toInt()
        val hours = (TimeUnit.MILLISECONDS.toHours(diff) % 24).toInt()
        val minutes = (TimeUnit.MILLISECONDS.toMinutes(diff) % 60).toInt()
        var connection: String

        // Branches are tried from largest unit down: 25 h gives the one-day text, 3 h the hours
        // text and 60 min exactly the one-hour text.
        when {
            days > 1 -> {
                connection =
                    String.format(
                        getString(R.string.common_time_days),
                        days
                    )
            }
            days == 1 -> {
                connection =
                    String.format(getString(R.string.common_time_day), days)
            }
            hours > 1 -> {
                connection =
                    String.format(getString(R.string.common_time_hours), hours)
            }
            hours == 1 && minutes == 0 -> {
                connection =
                    String.format(getString(R.string.common_time_hour), hours)
            }
            // Between 61 and 119 minutes only the minute part is passed, e.g. 30 for 90 minutes;
            // the hour is assumed to be in the string resource.
            hours == 1 -> {
                connection =
                    String.format(getString(R.string.common_time_hoursAndMins), minutes)
            }
            minutes > 1 -> {
                connection =
                    String.format(getString(R.string.common_time_mins), minutes)
            }
            minutes == 1 -> {
                connection =
                    String.format(getString(R.string.common_time_min), minutes)
            }
            else -> {
                // Under one minute, and also for a zero or negative age when the fix time is ahead
                // of the clock, the text is the "now" string.
                connection = getString(R.string.common_now)
            }
        }

        return connection
    }

    /**
     * onSnapPositionChange (OnSnapPositionChangeListener)
     *
     * @param position Int
     */
    override fun onSnapPositionChange(position: Int) {

        // Saved before redrawing, because the refresh, update and error paths all read the snapped
        // index.
        currentSnapPosition = position
        // Redraws from the presenter's own copy of the device list, which is expected to match the
        // adapter's order.
        setMarkersBackground(position, presenter.devicesList)
        viewRefreshError.makeGone()
    }

    /** GOOGLE MAPS **************************************************************************/

    private fun initGoogleMap() {
        val mapFragment: SupportMapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady is called back with the map; the location client is created here so
        // startCurrentLocation can use it once permission is granted.
        mapFragment.getMapAsync(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * onMapReady (OnMapReadyCallback)
     *
     * @param googleMap GoogleMap object
     */
    override fun onMapReady(googleMap: GoogleMap) {

        map = googleMap
        // The built-in my-location, toolbar and compass controls are turned off; the layout
        // supplies its own center and map-type buttons.
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isCompassEnabled = false

        // Created here, before the device list is requested, because setMarkersBackground and
        // MarkerTarget both need it.
        iconFactory = IconGenerator(this)

        map.setOnMarkerClickListener(this)

        Dexter.withActivity(this)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    startCurrentLocation()
                }

                // A denial or a pending rationale is ignored, so lastLocation stays null and the
                // camera uses the fallback view.
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {}

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                }

            }).check()
        // Requested only after the map and icon generator exist, so the presenter's answer can
        // draw markers straight away.
        presenter.callGetDeviceList()
    }

    /**
     * onMarkerClick (GoogleMap.OnMarkerClickListener)
     *
     * @param marker GoogleMap markers
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        // The snippet holds the device index, so tapping a marker scrolls its card into view, and
        // the snap listener then reselects it when more than one device is shown.
        recyclerDevicesHome.smoothScrollToPosition(marker!!.snippet.toInt())
        // Returning false keeps the map's default marker-click behavior of centering on the marker
        // and opening its info window.
        return false
    }

    /**
     * startCurrentLocation
     */
    fun startCurrentLocation() {
        // Either fine or coarse permission is enough to enable the my-location layer and query the
        // last fix.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            map.isMyLocationEnabled = true
            // One-shot read of the cached fix, with no ongoing updates; a null result keeps any
            // earlier lastLocation.
            fusedLocationClient.lastLocation
                .addOnSuccessListener(this) { location: Location? ->
                    if (location != null) {
                        lastLocation = location
                    }
                }
        }
    }

    /**
     * animateMapCamera
     * @param latLng LatLng object
     */
    private fun animateMapCamera(latLng: LatLng) {
        // Zoom 17.5 is the street-level view used for watches and the user's own location.
        map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                17.5f
            )
        )
    }

    /** MARKERS ******************************************************************************/

    inner class MarkerTarget(
        private val marker: Marker,
        private val markerView: View,
        private val device: Device
    ) : Target {

        /**
         * Puts the photo into the marker's layout and re-renders the marker icon from it.
         */
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            val imageMarker = markerView.findViewById<ImageView>(R.id.imageMarker)
            imageMarker.setImageBitmap(bitmap)
            // The view was already handed to IconGenerator once, and a view with a parent cannot
            // be added again, so it is detached first.
            if (markerView.parent != null) (markerView.parent as ViewGroup).removeView(markerView)
            iconFactory.setContentView(markerView)

            // Only markers tagged by setMarkersBackground get their icon replaced.
            if (marker.tag != null) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
            }
            // Dropping the strong reference lets the target be collected now that Picasso is done
            // with it.
            markersList.remove(this)
        }

        override fun onBitmapFailed(exception: Exception?, errorDrawable: Drawable?) {
            val imageMarker = markerView.findViewById<ImageView>(R.id.imageMarker)
            // A failed load uses the device's own placeholder image, so the marker still gets a
            // finished icon.
            imageMarker.setImageResource(device.setPlaceholder())
            if (markerView.parent != null) (markerView.parent as ViewGroup).removeView(markerView)
            iconFactory.setContentView(markerView)

            if (marker.tag != null) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
            }
            markersList.remove(this)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }

    /** NOTIFICATIONS ************************************************************************/

    /**
     * configureFirebaseNotifications
     */
    private fun configureFirebaseNotifications() {

        // Android Oreo notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.default_notification_channel_name)
            val notificationManager = getSystemService(NotificationManager::class.java)
            // On Android O and later, notifications need a channel; creating one whose ID already
            // exists only refreshes its settings, so repeating this on each create is harmless.
            notificationManager?.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }

        // Subscribe to generic topic
        FirebaseMessaging.getInstance().subscribeToTopic("telvanex")
            .addOnCompleteListener { task ->

                var msg = getString(R.string.msg_subscribe_failed)
                // The result is only logged; a failed subscription is not retried here.
                if (task.isSuccessful) msg = "suscrito"

                Log.d("Firebase notifications", msg)
            }

        getFirebaseInstance()
    }

    /**
     * getFirebaseInstance
     */
    private fun getFirebaseInstance() {
        // The completed task supplies the FCM registration token, which the presenter receives
        // through setFCMToken.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(
                        "Firebase notifications", "getInstanceId failed",
                        task.exception
                    )
                    // A failed token request is logged and skipped, so the presenter keeps
                    // whatever token it had.
                    return@OnCompleteListener
                }
                val token = task.result?.token!!
                presenter.setFCMToken(token)
                Log.d("Firebase notifications", "Firebase notifications token received")
            })
    }

    /**
     * setRadiusMarker
     */
    private fun setRadiusMarker(lat: Double, lng: Double, radius: Int, color: Int) {
        // Removes the circle chosen at the end of the previous setMarkersBackground pass before
        // another one is added.
        circle?.remove()
        // The color decides the position in list: circles in other colors go to the head and the
        // scarlet selected circle goes to the end.
        if (color != getColor(R.color.opacity20_scarlet)) {
            list.add(
                0,
                map.addCircle(
                    CircleOptions()
                        .center(LatLng(lat, lng))
                        .radius(radius.toDouble())
                        .strokeColor(getColor(R.color.transparent))
                        .fillColor(color)
                )
            )
        } else {
            list.add(
                map.addCircle(
                    CircleOptions()
                        .center(LatLng(lat, lng))
                        .radius(radius.toDouble())
                        .strokeColor(getColor(R.color.transparent))
                        .fillColor(color)
                )
            )
        }
    }
}
