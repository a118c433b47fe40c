package com.telvanex.kidswatch360.presentation.dashboard

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Switch

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.data.api.response.home.LocationApiModel
import com.telvanex.kidswatch360.domain.model.contacts.ContactList
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.domain.model.home.Event
import com.telvanex.kidswatch360.domain.model.home.ImportantMessage
import com.telvanex.kidswatch360.domain.model.home.StepInfo
import com.telvanex.kidswatch360.domain.model.settings.SafetyZone
import com.telvanex.kidswatch360.domain.model.settings.WiFi
import com.telvanex.kidswatch360.presentation.changesim.ChangeSimBundle
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.dashboard.adapter.DeviceAdapter
import com.telvanex.kidswatch360.presentation.dashboard.adapter.EventAdapter
import com.telvanex.kidswatch360.presentation.dashboard.editdevice.DeviceBundle
import com.telvanex.kidswatch360.presentation.dashboard.flightmode.FlightModeBundle
import com.telvanex.kidswatch360.presentation.dashboard.infoqr.QrBundle
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.SafetyZoneListBundle
import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.adapter.SafetyZoneAdapter
import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.SchoolModeListBundle
import com.telvanex.kidswatch360.presentation.dashboard.wifi.WiFiListBundle
import com.telvanex.kidswatch360.presentation.dashboard.wifi.adapters.WiFiAdapter
import com.telvanex.kidswatch360.presentation.utils.dialogs.BigGenericDialogHelper
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import com.telvanex.kidswatch360.presentation.utils.dividers.DividerItemDecorationFirstItem
import com.telvanex.kidswatch360.presentation.utils.extensions.attachSnapHelperWithListener
import com.telvanex.kidswatch360.presentation.utils.extensions.isTrue
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible
import com.telvanex.kidswatch360.presentation.utils.extensions.metersToKm
import com.telvanex.kidswatch360.presentation.utils.snaphelper.OnSnapPositionChangeListener
import com.telvanex.kidswatch360.presentation.utils.snaphelper.SnapOnScrollListener

import kotlinx.android.synthetic.main.activity_dashboard.*

import java.io.Serializable

import javax.inject.Inject

/**
 * Acts as the presenter's view and as the pager's snap listener, so pager swipes and presenter
 * results both end up updating the same device-scoped state.
 */
class DashboardActivity : BaseActivity(), DashboardView, OnSnapPositionChangeListener {

    @Inject
    lateinit var presenter: DashboardPresenter

    /**
     * Holds the device requested by the caller of buildIntent; it is only used to pick the first
     * page to show.
     */
    lateinit var deviceIdBundle: DeviceIdBundle
    /**
     * Real devices plus a trailing add-device entry, set in showDeviceList; listeners index it
     * with snapPosition, so they rely on the list having been loaded.
     */
    lateinit var devices: List<Device>

    /**
     * -1 means no page chosen yet; showDeviceList then resolves it from deviceIdBundle, otherwise
     * it keeps the page the user was on across reloads.
     */
    var snapPosition = -1
    /**
     * Set by the beep or flash click listener to the switch that was tapped, so
     * startCountDownTimerSwitch can turn that same switch off later.
     */
    private lateinit var switch: Switch
    private var itemDecoration: DividerItemDecorationFirstItem? = null
    private var itemDecorationVertical: DividerItemDecoration? = null

    /**
     * Last tamper and parking states known to be applied, used by revertSwitchTamper to undo a
     * change the user made on screen.
     */
    private var oldStateTamper = false
    private var oldStateParking = false

    /**
     * Keeps the most recently created dialog from the factory reset, removal and remote shutdown
     * flows.
     */
    var dialog: AlertDialog? = null

    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The unchecked non-null cast throws if the extra is missing or of another type, so this
        // activity must be started with an intent from buildIntent.
        deviceIdBundle = intent.extras?.getSerializable(KEY_DEVICE_ID) as DeviceIdBundle
        presenter.attachView(this)

        setToolbarTitle(R.string.dashboard_label_deviceName, R.color.white)
        // The title starts fully transparent and is faded in by the scroll listener set up in
        // initUI.
        textTitle.alpha = 0f
        setToolbarNavigationButton(R.drawable.ic_back, R.color.white)
        setToolbarBackground(R.drawable.bg_header_gradient)

        setToolbarActionPrimaryImage(R.drawable.ic_edit, R.color.white)
        setToolbarActionSecondaryImage(R.drawable.ic_qr, R.color.white)

        initUI()
        setListeners()
    }

    private fun initUI() {
        recyclerDevices.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        itemDecoration?.let {
            recyclerDevices.addItemDecoration(it)
        }

        // The events list gets a full-width divider; the variable is then reused for a second,
        // margin divider shared by the safety zone and WiFi lists.
        itemDecorationVertical = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(getDrawable(R.drawable.divider_white_smoke))
        }
        itemDecorationVertical?.let { recyclerEvents.addItemDecoration(it) }

        itemDecorationVertical = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(getDrawable(R.drawable.divider_margin_white_smoke))
        }
        itemDecorationVertical?.let { recyclerSafetyZones.addItemDecoration(it) }

        itemDecorationVertical?.let { recyclerWifi.addItemDecoration(it) }

        // Fades the toolbar title in while the header scrolls away
        scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY <= viewBackground.height) {
                // The alpha goes from 0 to 1 as the header scrolls out. For example, a 300 px
                // header scrolled 150 px gives 0.5. Past the header height the alpha is 1.
                textTitle.alpha = scrollY / viewBackground.height.toFloat()
            } else {
                textTitle.alpha = 1f
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume so changes made in screens opened from here show
        // up; snapPosition survives, so the same page stays selected.
        presenter.getDeviceList()
    }

    override fun onDestroy() {
        // Cancelled before the activity goes away so a pending onFinish does not touch a switch of
        // a destroyed screen.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    // Devices
    override fun showDeviceList(devicesList: List<Device>) {
        // An empty list closes the dashboard; the filter below runs only afterwards, so if it
        // removes every device the pager holds just the add-device entry.
        if (devicesList.isNotEmpty()) {
            // Devices whose admin field is "-1" are left out of the pager.
            devices = devicesList.filter { device -> device.admin != "-1" }.toMutableList()
            // Last page of the pager is the "add device" entry
            (devices as MutableList).add(
                Device(
                    "addDevice", "", "", "",
                    "", "", "",
                    "", "", "", "", "", "",
                    "", mutableListOf(), mutableListOf(), StepInfo(0, 0, 0, 0),
                    mutableListOf(), mutableListOf(),
                    LocationApiModel(0, 0.0, 0.0, 0, "", "", "", "", "", "", 0, 0, 0, 0, 0, "", "", 0),
                    null, 0, 0, ImportantMessage(0, 0, 0)
                )
            )

            // The chat and dial callbacks built into this adapter read devices and snapPosition
            // when clicked, not when created.
            recyclerDevices.adapter = createDashboardDeviceAdapter(devices)

            // Snapping and the page indicator are only set up when there is at least one real
            // device besides the add-device entry.
            if (devices.size > 1) {
                val snap = PagerSnapHelper()
                // The fling listener is cleared first because a SnapHelper refuses to attach to a
                // RecyclerView that already has one, and this method runs again on every reload.
                recyclerDevices.onFlingListener = null
                recyclerDevices.attachSnapHelperWithListener(
                    snap,
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                    this
                )

                indicatorDashboard.attachToRecyclerView(recyclerDevices, snap)
            }

            // For example, with devices [A, B, add] and a requested id of B, snapPosition becomes
            // 1; an id not in the list falls back to page 0.
            if (snapPosition == -1) {
                val index = devices.indexOfFirst { device ->
                    device.deviceId == deviceIdBundle.deviceId
                }
                snapPosition = if (index != -1) {
                    devices.indexOfFirst { device ->
                        device.deviceId == deviceIdBundle.deviceId
                    }
                } else {
                    0
                }
            }

            recyclerDevices.scrollToPosition(snapPosition)

            // Called directly because scrollToPosition does not report a snap, so the device info
            // would otherwise not load for the initial page.
            onSnapPositionChange(snapPosition)

        } else {
            finish()
        }
    }

    override fun setNameDeviceToolbar(name: String) {
        textTitle.text = name
    }

    private fun createDashboardDeviceAdapter(list: List<Device>): DeviceAdapter<Device> {
        return DashboardDeviceAdapter(
            this,
            list,
            { device ->
                val openPhoneDial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+${device.countryCode}${device.phoneNumber}"))
                startActivity(openPhoneDial)
            },
            {
                // Opens chat for the page currently snapped, not for the item passed to the
                // callback.
                navigator.navigateToChat(this, DeviceBundle(devices[snapPosition]))
            }
        )
    }

    /**
     * Each set*Dashboard method shows or hides a fixed set of sections; any view it does not name
     * keeps its earlier visibility, and list containers such as viewCalendar, viewSafetyZones and
     * viewWifi are shown by their show* methods.
     */
    override fun setKidDashboard() {
        makeVisible(textSchoolMode)
        makeVisible(viewActions)
        makeVisible(textSafetyZones)
        makeVisible(textCalendar)
        makeVisible(textStepCounter)
        makeVisible(viewStepCounter)
        makeVisibleCommonOptions()
        makeGone(textSendBeep)
        makeGone(viewSendBeep)
        makeGone(textSendFlash)
        makeGone(viewSendFlash)
        makeGone(textTamper)
        makeGone(viewTamper)
    }

    override fun setPetDashboard() {
        makeGone(textSchoolMode)
        makeGone(textCalendar)
        makeGone(viewCalendar)
        makeVisible(viewActions)
        makeVisible(textSafetyZones)
        makeVisible(textStepCounter)
        makeVisible(viewStepCounter)
        makeVisibleCommonOptions()
        makeVisible(textSendBeep)
        makeVisible(viewSendBeep)
        makeVisible(textSendFlash)
        makeVisible(viewSendFlash)
        makeGone(textTamper)
        makeGone(viewTamper)
    }

    override fun setAssetDashboard() {
        makeGone(textSchoolMode)
        makeGone(textCalendar)
        makeGone(viewCalendar)
        makeVisible(textStepCounter)
        makeVisible(viewStepCounter)
        makeVisible(viewActions)
        makeVisible(textSafetyZones)
        makeVisibleCommonOptions()
        makeVisible(textSendBeep)
        makeVisible(viewSendBeep)
        makeVisible(textSendFlash)
        makeVisible(viewSendFlash)
        makeVisible(textTamper)
        makeVisible(viewTamper)
    }

    override fun setCycleDashboard() {
        makeGone(textSchoolMode)
        makeGone(textCalendar)
        makeGone(viewCalendar)
        makeGone(textStepCounter)
        makeGone(viewStepCounter)
        makeVisible(viewActions)
        makeVisible(textSafetyZones)
        makeVisibleCommonOptions()
        makeVisible(textSendBeep)
        makeVisible(viewSendBeep)
        makeVisible(textSendFlash)
        makeVisible(viewSendFlash)
        makeVisible(textTamper)
        makeVisible(viewTamper)
    }

    /**
     * Hides every action section and the edit and QR icons, leaving only views not named here such
     * as the contacts entry.
     */
    override fun setContactDashboard() {
        makeGone(viewActions)
        makeGone(textSchoolMode)
        makeGone(textSafetyZones)
        makeGone(viewSafetyZones)
        makeGone(textCalendar)
        makeGone(viewCalendar)
        makeGone(textStepCounter)
        makeGone(viewStepCounter)
        makeGone(textSendBeep)
        makeGone(viewSendBeep)
        makeGone(textSendFlash)
        makeGone(viewSendFlash)
        makeGone(textTamper)
        makeGone(viewTamper)
        makeGone(textWifi)
        makeGone(viewWifi)
        makeGone(textChangeSim)
        makeGone(textRemoteShutdown)
        makeGone(textFlightMode)
        makeGone(imagePrimaryAction)
        makeGone(imageSecondaryAction)
        makeGone(textContactsRequests)
    }

    /**
     * Same sections as the kid dashboard except that the WiFi entry is hidden again after
     * makeVisibleCommonOptions shows it.
     */
    override fun setX4Dashboard() {
        makeVisible(textSchoolMode)
        makeVisible(viewActions)
        makeVisible(textSafetyZones)
        makeVisible(textCalendar)
        makeVisible(textStepCounter)
        makeVisible(viewStepCounter)
        makeVisibleCommonOptions()
        makeGone(textWifi)
        makeGone(textSendBeep)
        makeGone(viewSendBeep)
        makeGone(textSendFlash)
        makeGone(viewSendFlash)
        makeGone(textTamper)
        makeGone(viewTamper)
    }

    /**
     * Entries shared by the kid, pet, asset, cycle and X4 dashboards.
     */
    private fun makeVisibleCommonOptions() {
        makeVisible(textWifi)
        makeVisible(textChangeSim)
        makeVisible(textRemoteShutdown)
        makeVisible(textFlightMode)
    }

    // Safety Zones
    override fun showSafetyZoneList(safetyZones: List<SafetyZone>) {
        // A new layout manager and adapter are set on each call, replacing whatever the previous
        // device showed.
        recyclerSafetyZones.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerSafetyZones.adapter = createSafeZonesAdapter(safetyZones)
        makeVisible(viewSafetyZones)
    }

    override fun hideSafetyZoneList() {
        makeGone(viewSafetyZones)
    }

    // Events
    override fun showEventList(events: List<Event>) {
        recyclerEvents.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerEvents.adapter = createEventsAdapter(events)
        makeVisible(viewCalendar)
    }

    // Steps
    override fun showStepCounterInfo(stepInfo: StepInfo) {
        // Progress is a percentage of the daily target, so the maximum is 100.
        viewCircleSteps.setMaxProgress(100.0)

        // A zero target would make the division below fail, so it shows no progress instead.
        if (stepInfo.targetStep == 0) {
            viewCircleSteps.setCurrentProgress(0.0)
        } else {
            // Integer division runs before the conversion, e.g. 2500 steps of a 10000 target gives
            // 2500 * 100 / 10000 = 25.0, and 999 steps of 10000 gives 9.0, not 9.99.
            viewCircleSteps.setCurrentProgress((stepInfo.stepCount * 100 / stepInfo.targetStep).toDouble())
        }

        viewCircleSteps.setProgressTextAdapter(DashboardStepCounterTextAdapter)

        textTotalSteps.text = stepInfo.stepCount.toString()
        textDistance.text = getString(R.string.stepCounter_label_distance, metersToKm(stepInfo.distance))
        textDailySteps.text = getString(R.string.stepCounter_label_steps, stepInfo.targetStep.toString())
        textBurned.text = getString(R.string.stepCounter_label_calories, stepInfo.calories.toString())
    }

    // WiFis
    override fun showWiFiList(wiFis: List<WiFi>) {
        recyclerWifi.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerWifi.adapter = createWifisAdapter(wiFis)

        makeVisible(viewWifi)
    }

    override fun hideWiFiList() {
        makeGone(viewWifi)
    }

    // Contacts
    override fun setFollowRequestBadget(numberRequests: Int) {
        // Shows the pending request count as a badge on the contacts entry.
        textContactsRequests.text = numberRequests.toString()
        makeVisible(textContactsRequests)
    }

    override fun hideFollowRequestBadget() {
        makeGone(textContactsRequests)
    }

    /**
     * Decides how to remove the current device from its contact list. With a single contact it
     * offers a factory reset instead. Otherwise it counts contacts whose admin is "1": more than
     * one removes the device directly, while one or none first sends the user to pick a guardian,
     * whose RESULT_OK in onActivityResult then triggers the removal.
     */
    override fun getContactsListSuccess(contactList: ContactList) {
        if (contactList.contacts.size == 1) {
            val dialogHelper = GenericDialogHelper(this)
            dialogHelper.showTwoButtonsDialog(
                getDrawable(R.drawable.ic_popup_watch),
                getString(R.string.alert_factoryReset_title),
                getString(R.string.alert_factoryReset_description),
                getString(R.string.common_button_reset)
            )
            dialogHelper.rightButtonListener {
                // Uses snapPosition at the time the reset button is tapped.
                presenter.resetFactoryDevice(devices[snapPosition].deviceId)
            }
            dialog = dialogHelper.create()
            dialog?.show()
        } else {
            val guardiansCount = contactList.contacts.filter { contact ->
                contact.admin == "1"
            }.size

            if (guardiansCount > 1) {
                presenter.removeDevice(devices[snapPosition].deviceId)
            } else {
                navigator.navigateToSetGuardian(this, DeviceIdBundle(devices[snapPosition].deviceId))
            }
        }
    }

    // Snap
    override fun onSnapPositionChange(position: Int) {
        snapPosition = position

        // The last index is the add-device entry, e.g. with 3 real devices the size is 4 and
        // position 3 shows the add-device view without asking the presenter for anything.
        if (snapPosition != devices.size - 1) {
            presenter.getDeviceInfo(devices[snapPosition])
            hideAddDevice()
        } else {
            showAddDevice()
        }
    }

    private fun showAddDevice() {
        makeGone(viewDeviceInfo)
        makeGone(imagePrimaryAction)
        makeGone(imageSecondaryAction)
        makeVisible(viewAddDevice)
    }

    private fun hideAddDevice() {
        // Edit and QR actions are offered only when isTrue holds for the device's admin field.
        if (devices[snapPosition].admin.isTrue()) {
            makeVisible(imagePrimaryAction)
            makeVisible(imageSecondaryAction)
        } else {
            makeGone(imagePrimaryAction)
            makeGone(imageSecondaryAction)
        }
        makeGone(viewAddDevice)
        makeVisible(viewDeviceInfo)
    }

    override fun setAutoAnswerSwitch(isChecked: Boolean) {
        switchAutoAnswer.isChecked = isChecked
    }

    override fun reverseAutoAnswerSwitch() {
        // A Switch has already toggled itself when its click listener runs, so flipping it again
        // undoes the user's tap.
        switchAutoAnswer.isChecked = !switchAutoAnswer.isChecked
    }

    override fun revertSwitchBeep(state: Boolean) {
        switchSendBeep.isChecked = state
    }

    override fun revertSwitchFlash(state: Boolean) {
        switchSendFlash.isChecked = state
    }

    /**
     * Restarting cancels any earlier timer, so only the last beep or flash request is tracked.
     * After 60 seconds the switch last stored in switch is turned off; if neither the beep nor the
     * flash switch was tapped before, switch is still uninitialised and reading it throws.
     */
    override fun startCountDownTimerSwitch() {
        countDownTimer?.cancel()
        countDownTimer = object: CountDownTimer(60000, 1000) {
            // Only the end of the countdown matters, so ticks are ignored.
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                switch.isChecked = false
            }
        }.start()
    }

    // Tamper settings
    override fun setTamperSwitch(state: String) {
        // "0" turns both off, "1" leaves only parking on and "2" turns both on; any other value
        // leaves the switches and the saved states unchanged.
        when (state) {
            "0" -> setTamper(false, false)
            "1" -> setTamper(false, true)
            "2" -> setTamper(true, true)
        }
    }

    override fun revertSwitchTamper() {
        switchTamper.isChecked = oldStateTamper
        switchParking.isChecked = oldStateParking
    }

    /**
     * Saves the applied state as the rollback point before showing it.
     */
    private fun setTamper(stateTamper: Boolean, stateParking: Boolean) {

        oldStateTamper = stateTamper
        oldStateParking = stateParking

        switchTamper.isChecked = stateTamper
        switchParking.isChecked = stateParking
    }

    override fun onRemoveDeviceSuccess() {
        val deviceRemovedDialogHelper = GenericDialogHelper(this)
        deviceRemovedDialogHelper.showCountdownDialog(
            getDrawable(R.drawable.ic_popup_ok),
            getString(R.string.alert_watchRemoved_title),
            getString(R.string.alert_watchRemoved_description)
        )
        deviceRemovedDialogHelper.countDownEndListener {
            // Steps back one page so the pager lands next to the removed device; from page 0 this
            // gives -1, which makes showDeviceList look up the requested device id again.
            snapPosition -= 1
            presenter.getDeviceList()
        }
        dialog = deviceRemovedDialogHelper.create()
        dialog?.show()
    }

    override fun onSetTamperSuccess() {
        // The switches now show the applied state, so they become the new rollback point.
        oldStateTamper = switchTamper.isChecked
        oldStateParking = switchParking.isChecked
    }

    // Listeners
    private fun setListeners() {
        // Each listener reads devices[snapPosition] on click, so it targets the page visible at
        // that moment.
        textCalendar.setOnClickListener {
            navigator.navigateToEvents(this, DeviceIdBundle(devices[snapPosition].deviceId))
        }
        imagePrimaryAction.setOnClickListener {
            navigator.navigateToEditDevice(this, DeviceBundle(devices[snapPosition]))
        }

        imageSecondaryAction.setOnClickListener {
            navigator.navigateToInfoQr(this, QrBundle(devices[snapPosition].qr))
        }

        viewContacts.setOnClickListener {
            navigator.navigateToContacts(this, DeviceBundle(devices[snapPosition]))
        }

        textSchoolMode.setOnClickListener {
            navigator.navigateToSchoolMode(
                this,
                SchoolModeListBundle(
                    devices[snapPosition].deviceId,
                    devices[snapPosition].schoolModeList
                )
            )
        }

        textSafetyZones.setOnClickListener {
            navigator.navigateToSafetyZones(
                this,
                SafetyZoneListBundle(
                    devices[snapPosition],
                    devices[snapPosition].safetyZones
                )
            )
        }

        textStepCounter.setOnClickListener {
            navigator.navigateToStepCounter(
                this,
                DeviceIdBundle(devices[snapPosition].deviceId)
            )
        }

        switchSendBeep.setOnClickListener {
            // Remembers this switch for the 60 second countdown started by
            // startCountDownTimerSwitch.
            switch = findViewById(R.id.switchSendBeep)
            presenter.sendBeep(
                devices[snapPosition].deviceId,
                switchSendBeep.isChecked
            )
        }

        switchSendFlash.setOnClickListener {
            switch = findViewById(R.id.switchSendFlash)
            presenter.sendFlash(
                devices[snapPosition].deviceId,
                switchSendFlash.isChecked
            )
        }

        switchAutoAnswer.setOnClickListener {
            // The switch state is sent as "1" for on and "0" for off.
            presenter.setAutoAnswer(devices[snapPosition].deviceId, if (switchAutoAnswer.isChecked) "1" else "0")
        }

        switchTamper.setOnClickListener {
            // Turning tamper on also turns parking on, so tamper on with parking off is never
            // sent; e.g. tapping tamper on from (off, off) sends (true, true).
            if (switchTamper.isChecked) {
                switchParking.isChecked = true
            }
            presenter.setTamper(
                devices[snapPosition].deviceId,
                switchTamper.isChecked,
                switchParking.isChecked
            )
        }

        switchParking.setOnClickListener {
            // Tapping parking while tamper is on turns tamper off, e.g. from (on, on) a tap sends
            // (false, false), and from (on, off) it sends (false, true).
            if (switchTamper.isChecked) {
                switchTamper.isChecked = false
            }
            presenter.setTamper(
                devices[snapPosition].deviceId,
                switchTamper.isChecked,
                switchParking.isChecked
            )
        }

        textWifi.setOnClickListener {
            navigator.navigateToWiFi(
                this,
                WiFiListBundle(
                    devices[snapPosition].deviceId, devices[snapPosition].wiFis
                )
            )
        }

        textChangeSim.setOnClickListener {
            val changeSimBundle = ChangeSimBundle(
                devices[snapPosition].qr,
                "",
                "",
                false
            )
            navigator.navigateToChangeSim(this, changeSimBundle)
        }

        textRemoteShutdown.setOnClickListener {
            showRemoteShutdownAlert()
        }

        textFlightMode.setOnClickListener {
            navigator.navigateToFlightMode(this, FlightModeBundle(devices[snapPosition].deviceId, false, "1"))
        }

        textRemoveWatch.setOnClickListener(
            DashboardRemoveWatchListener(this)
        )

        textTracking.setOnClickListener(
            DashboardTrackingListener(this)
        )

        // Opens the binding tutorial with fromRegister set to false.
        buttonAddDevice.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("fromRegister", false)
            navigator.navigateToBindingTutorialActivity(this, bundle)
        }
    }

    // Adapters
    private fun createSafeZonesAdapter(list: List<SafetyZone>): SafetyZoneAdapter<SafetyZone> {
        return DashboardSafeZonesAdapter(
            list,
            SafeZoneItemClickListener
        )
    }

    private fun createEventsAdapter(list: List<Event>): EventAdapter<Event> {
        return DashboardEventsAdapter(
            this,
            list,
            { event ->
                if (event.switch == "1") {
                    presenter.setEventState(devices[snapPosition].deviceId, event.id, "0")
                } else {
                    presenter.setEventState(devices[snapPosition].deviceId, event.id, "1")
                }
            },
            EventItemClickListener
        )
    }

    private fun createWifisAdapter(list: List<WiFi>): WiFiAdapter<WiFi> {
        return DashboardWifisAdapter(
            list,
            WifiItemClickListener
        )
    }

    /**
     * The dialog offers shutdown, reboot and dismiss; the first two act on the device snapped when
     * the button is tapped.
     */
    private fun showRemoteShutdownAlert() {
        val dialogHelper = BigGenericDialogHelper(this)
        dialogHelper.showRemoteShutdownDialog()
        dialogHelper.firstButtonListener {
            presenter.remoteShutdown(devices[snapPosition].deviceId)
        }
        dialogHelper.secondButtonClickListener {
            presenter.remoteReboot(devices[snapPosition].deviceId)
        }
        dialogHelper.thirdButtonClickListener(
            RemoteShutdownAlertDismissAction(dialogHelper)
        )

        dialog = dialogHelper.create()
        dialog?.show()
    }

    override fun getActivityLayout(): Int {
        return R.layout.activity_dashboard
    }

    /**
     * Any child activity returning RESULT_OK, whatever its requestCode, removes the current
     * device.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            presenter.removeDevice(devices[snapPosition].deviceId)
        }
    }

    companion object {
        /**
         * Extra key shared by buildIntent and onCreate.
         */
        const val KEY_DEVICE_ID = "deviceId"

        fun buildIntent(context: Context, deviceIdBundle: DeviceIdBundle): Intent {
            val intent = Intent(context, DashboardActivity::class.java)
            // The cast selects putExtra's Serializable overload, which onCreate reads back with
            // getSerializable.
            intent.putExtra(KEY_DEVICE_ID, deviceIdBundle as Serializable)

            return intent
        }
    }
}
