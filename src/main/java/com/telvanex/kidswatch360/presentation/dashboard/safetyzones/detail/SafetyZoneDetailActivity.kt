/*
 * Lets the user place or edit a circular safety zone on a Google map around a device, with a name
 * and a radius picked from a fixed list, and passes the values to a presenter to save. onCreate
 * reads the zone bundle from the intent, hands it to the presenter and wires the form and spinner.
 * The map loads asynchronously, and onMapReady then asks the presenter for the view type, draws
 * the circle, reverse-geocodes the address and adds the device marker. Latitude, longitude and
 * meters are shared state changed by map taps, marker taps and spinner picks, and each change
 * redraws the circle. A successful save returns the result type and zone list to the caller with
 * RESULT_OK.
 */
package com.telvanex.kidswatch360.presentation.dashboard.safetyzones.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.domain.model.settings.SafetyZoneList
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.common.model.ItemListViewModel
import com.telvanex.kidswatch360.presentation.utils.TelvanexSpinnerAdapter
import com.telvanex.kidswatch360.presentation.utils.extensions.disableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.enableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.loadSafetyZoneMarkerWithPicasso
import com.telvanex.kidswatch360.presentation.utils.extensions.onTextChange
import com.telvanex.kidswatch360.presentation.utils.extensions.setPlaceholder
import kotlinx.android.synthetic.main.activity_safety_zone_detail.*
import kotlinx.android.synthetic.main.marker_unselected.view.*
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

class SafetyZoneDetailActivity : BaseActivity(), OnMapReadyCallback, SafetyZoneDetailView {

    private lateinit var map: GoogleMap
    private lateinit var geocoder: Geocoder
    /**
     * The one circle on the map, kept so updateArea can remove it before drawing its replacement.
     */
    private var circle :Circle? = null
    private lateinit var listAreaRadius: List<ItemListViewModel>
    
    /**
     * Latitude and longitude stay at 0.0 until showAddView, showModifyView or a tap sets them.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Radius in meters; 300 matches the first spinner entry. It is sent to the presenter truncated
     * to an integer.
     */
    private var meters = 300.0
    private lateinit var iconFactory: IconGenerator
    /**
     * Holds each Picasso target while its image loads, since Picasso keeps only a weak reference
     * to a Target; entries are removed on success or failure.
     */
    private lateinit var markersList : MutableSet<MarkerTarget>
    /**
     * Stroke pattern for the circle outline: 16 px dash, then 16 px gap.
     */
    private val dashItems = listOf(Dash(16f), Gap(16f))

    private lateinit var safetyZoneBundle: SafetyZoneBundle

    /*Dependencies*/

    @Inject
    lateinit var presenter: SafetyZoneDetailPresenter


    companion object {
        private const val KEY_SAFETY_ZONE = "safetyZone"

        fun buildIntent(context: Context, safetyZoneBundle: SafetyZoneBundle): Intent {
            return Intent(context, SafetyZoneDetailActivity::class.java).apply {
                putExtra(KEY_SAFETY_ZONE, safetyZoneBundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarNavigationButton(R.drawable.ic_close, R.color.mediumjunglegreen)
        presenter.attachView(this)
        // Must run before configSpinnerArea and showModifyView, which both read listAreaRadius.
        setListRadius()
        // A missing extra makes this cast throw, so callers should build the intent with
        // buildIntent.
        safetyZoneBundle = intent.extras?.getSerializable(KEY_SAFETY_ZONE) as SafetyZoneBundle
        geocoder  = Geocoder(this, Locale.getDefault())
        presenter.setSafetyZoneBundle(safetyZoneBundle)
        initUI()
        setListeners()
        initGoogleMap()
        configSpinnerArea()
    }

    override fun getActivityLayout(): Int = R.layout.activity_safety_zone_detail

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isCompassEnabled = false
        // A tap moves the zone center to the tapped point, then redraws the circle and the
        // address.
        map.setOnMapClickListener {
            this.latitude = it.latitude
            this.longitude = it.longitude
            updateArea()
            updateAddress()
        }
        // The device marker is the only marker, so tapping it puts the center back on the device;
        // returning true consumes the event and skips the default marker behavior.
        map.setOnMarkerClickListener {
            this.latitude = safetyZoneBundle.device.location.lat
            this.longitude = safetyZoneBundle.device.location.lng
            updateArea()
            updateAddress()
            true
        }
        iconFactory = IconGenerator(this)
        // Runs before updateArea and updateAddress so those draw from the coordinates set by
        // showAddView or showModifyView.
        presenter.setViewType()
        updateArea()
        updateAddress()
        setMarkersBackground(safetyZoneBundle.device)
    }

    override fun showAddView() {
        latitude = safetyZoneBundle.device.location.lat
        longitude = safetyZoneBundle.device.location.lng
        textTitleForm.text = getString(R.string.safetyZoneList_label_newSafetyZone)
        // Selects the 300 m entry; the spinner listener then sets meters and redraws.
        spinnerArea.setSelection(0, true)
        buttonSave.text = getString(R.string.common_button_save)
    }

    override fun showModifyView() {
        latitude = safetyZoneBundle.safetyZone.latitude.toDouble()
        longitude = safetyZoneBundle.safetyZone.longitude.toDouble()
        textTitleForm.text = getString(R.string.safetyZoneList_label_editSafetyZone)
        inputName.setText(safetyZoneBundle.safetyZone.name)
        // Matches on the string value, e.g. a stored radius of "500" gives index 2.
        val area = listAreaRadius.indexOfFirst { it.value == safetyZoneBundle.safetyZone.radius }
        spinnerArea.setSelection(area, true)
        buttonSave.text = getString(R.string.common_button_saveChanges)
    }

    override fun enableSaveButton() {
        buttonSave.enableButton()
    }

    override fun disableSaveButton() {
        buttonSave.disableButton()
    }

    /**
     * The caller reads the extras "type" and "safetyZones" from the returned intent.
     */
    override fun saveSafetyZoneSuccess(type: String, safetyZones: SafetyZoneList) {
        val intent = Intent().apply {
            putExtra("type", type)
            putExtra("safetyZones", safetyZones)
        }
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    private fun initGoogleMap() {
        // The layout must hold a SupportMapFragment with this id, or the cast throws.
        val mapSafetyZone = supportFragmentManager.findFragmentById(R.id.mapSafetyZone) as SupportMapFragment
        mapSafetyZone.getMapAsync (this)
    }

    private fun animateMapCamera(latLng: LatLng) {
        // Centers on the point at zoom level 16.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    private fun setListeners() {
        buttonSave.setOnClickListener {
            // Coordinates go out as Double.toString text; meters 300.0 becomes "300". The address
            // is whatever the geocoder last wrote to textAddress.
            presenter.save(latitude.toString(), longitude.toString(), meters.toInt().toString(),
                    inputName.text.toString(), textAddress.text.toString())
        }
    }

    private fun setMarkersBackground(device: Device) {
        // Created here, so MarkerTarget callbacks can only start after this point.
        markersList = mutableSetOf()
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val markerView = inflater.inflate(R.layout.marker_unselected, null)
        // No background, so the icon shows only the inflated marker view.
        iconFactory.setBackground(null)
        iconFactory.setContentView(markerView)
        // The marker sits on the device, while the camera goes to the current zone center, which
        // in modify mode can be elsewhere.
        val markerOptions = MarkerOptions().position(LatLng(safetyZoneBundle.device.location.lat,
                safetyZoneBundle.device.location.lng)).icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
        val marker = map.addMarker(markerOptions)
        animateMapCamera(LatLng(latitude, longitude))
        val targetLoadDeviceMarker = MarkerTarget(marker, markerView, device)
        markersList.add(targetLoadDeviceMarker)

        // Shows the placeholder from the device first, then hands the loaded image to the target.
        device.iconUrl.loadSafetyZoneMarkerWithPicasso(safetyZoneBundle.device.setPlaceholder(), targetLoadDeviceMarker)
    }


    private fun initUI() {
        inputName.onTextChange{
            presenter.validateForm(inputName.text.toString())
        }
    }


    /**
     * Redraws the marker icon with the loaded bitmap, or with the device placeholder on failure,
     * then drops itself from markersList. It is an inner class so it can share the activity's
     * iconFactory.
     */
    inner class MarkerTarget(private val marker: Marker,
                             private val markerView: View,
                             private val device: Device): Target {

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            markerView.imageMarker.setImageResource(device.setPlaceholder())
            // The content view is set again so makeIcon renders the updated image.
            iconFactory.setContentView(markerView)
            this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
            markersList.remove(this)
        }

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom? ) {
            markerView.imageMarker.setImageBitmap(bitmap)
            iconFactory.setContentView(markerView)
            this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
            markersList.remove(this)
        }
    }


    private fun configSpinnerArea() {
        spinnerArea.adapter = TelvanexSpinnerAdapter(this, R.layout.item_spinner, listAreaRadius)
        spinnerArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>,  selectedItemView: View?, position: Int, id: Long) {
                // Keeps a single selected item. E.g. with 300 selected, picking 500 clears 300,
                // marks 500 and sets meters to 500.0. Picking the already-selected item clears it
                // and then toggles it back to true.
                val previousSelected = listAreaRadius.find { it.selected }
                previousSelected?.selected = false
                listAreaRadius[position].selected = !listAreaRadius[position].selected
                meters = listAreaRadius[position].value.toDouble()
                updateArea()
            }
            override fun onNothingSelected(parentView: AdapterView<*>) {  }
        }

    }

    private fun updateArea() {
        // The spinner can fire before the map is ready; the call then does nothing, and onMapReady
        // draws the circle later.
        if (!::map.isInitialized) return
        // Removing the old circle keeps only one on the map.
        circle?.remove()
        circle = map.addCircle(CircleOptions().center(LatLng(latitude,longitude))
                .radius(meters).strokeColor(getColor(R.color.scarlet))
                .strokePattern(dashItems)
                .fillColor(getColor(R.color.opacity20_scarlet)))
    }

    private fun updateAddress(){
        // Reverse Geocoding
        val fromLocation = try {
            // Asks for one result. An IOException leaves the shown address unchanged.
            geocoder.getFromLocation(latitude, longitude, 1 )
        } catch (e: IOException) {
            return
        }
        // An empty result also leaves the previous address in place.
        if(fromLocation.isNotEmpty()) {
            val address = fromLocation[0]
            // Joins the non-empty parts with ", ", e.g. thoroughfare "Main St", feature "12" and
            // locality "Springfield" give "Main St, 12, Springfield, " before the country is
            // added.
            var addressText = ""
            if(address.thoroughfare?.isNotEmpty() == true)
                addressText = address.thoroughfare+", "
            if(address.featureName?.isNotEmpty() == true)
                addressText += address.featureName +", "
            if(address.locality?.isNotEmpty() == true)
                addressText += address.locality +", "
            if(address.subAdminArea?.isNotEmpty() == true)
                addressText += address.subAdminArea +", "
            if(address.countryName != null) {
                if(address.countryName.isNotEmpty())
                    addressText += address.countryName
                else{
                    // With an empty country name, the trailing ", " left by the last part is
                    // removed.
                    addressText = addressText.removeSuffix(", ")
                }
            }
            textAddress.text = addressText
        }
    }

    private fun setListRadius(){
        this.listAreaRadius = listOf(
                ItemListViewModel("300", false),
                ItemListViewModel("400", false),
                ItemListViewModel("500", false),
                ItemListViewModel("600", false),
                ItemListViewModel("700", false),
                ItemListViewModel("800", false),
                ItemListViewModel("900", false),
                ItemListViewModel("1000", false)
        )

    }


}
