/*
 * Shows a device's saved Wi‑Fi networks next to the networks found by a local scan, and opens a
 * detail screen to add, modify or join one. onCreate reads the WiFiListBundle from the intent,
 * attaches the presenter, starts a scan and passes the saved list to the presenter. The WiFiView
 * methods showWiFis, showAvailableWiFis, showAllWiFisEmpty and hideEstablishedWifis then redraw
 * the two lists and the empty state. Scan results reach the screen through a one-shot receiver
 * that fills a map keyed by SSID, and the map is then handed to the presenter. When the detail
 * screen returns a saved list, a success dialog is shown and the list is reloaded.
 */
package com.telvanex.kidswatch360.presentation.dashboard.wifi

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.settings.WiFi
import com.telvanex.kidswatch360.domain.model.settings.WiFiList
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.dashboard.wifi.adapters.WiFiAdapter
import com.telvanex.kidswatch360.presentation.dashboard.wifi.adapters.WiFiAvailableAdapter
import com.telvanex.kidswatch360.presentation.dashboard.wifi.detail.WiFiBundle
import com.telvanex.kidswatch360.presentation.utils.SwipeDeleteCallback
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.makeVisible

import kotlinx.android.synthetic.main.activity_wifis.*

import javax.inject.Inject

class WiFiActivity : BaseActivity(), WiFiView {

    @Inject
    lateinit var presenter: WiFiPresenter

    /**
     * Keyed by SSID, so several access points that broadcast the same SSID collapse into one
     * entry, and the last scan result read wins. The same map instance is passed to the presenter
     * both before and after the scan.
     */
    private var wiFiAvailableList: MutableMap<String, WiFi> = mutableMapOf()
    private lateinit var wiFiListBundle: WiFiListBundle
    private lateinit var wifiManager: WifiManager
    private var itemDecorationWifi: DividerItemDecoration? = null
    private var itemDecorationWifiAvailable: DividerItemDecoration? = null
    private var itemTouchHelperWifi: ItemTouchHelper? = null
    private lateinit var wiFiAvailableAdapter: WiFiAvailableAdapter<WiFi>
    private var dialog: AlertDialog? = null

    companion object {
        /**
         * The same key is used for the bundle in the launching intent and for the WiFiList in the
         * result data read by onActivityResult.
         */
        private const val KEY_WIFIS = "wiFis"

        fun buildIntent(context: Context, wiFiListBundle: WiFiListBundle) =
            Intent(context, WiFiActivity::class.java).apply {
                putExtra(KEY_WIFIS, wiFiListBundle)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.wifiList_title, R.color.mediumjunglegreen)
        setToolbarNavigationButton(R.drawable.ic_back, R.color.mediumjunglegreen)
        setToolbarActionPrimaryImage(
            R.drawable.ic_add_white, R.color.mediumjunglegreen
        )

        // Each decoration is created once and kept in a field, so the show methods can remove it
        // and add it again rather than stacking a new divider on every refresh.
        itemDecorationWifi = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecorationWifi?.setDrawable(getDrawable(R.drawable.divider_margin_white_smoke)!!)
        itemDecorationWifiAvailable =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecorationWifiAvailable?.setDrawable(getDrawable(R.drawable.divider_white_smoke)!!)

        presenter.attachView(this)
        recyclerAvailableWiFis.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // The launching intent must carry a WiFiListBundle under KEY_WIFIS, as buildIntent puts
        // it. Otherwise the cast throws.
        wiFiListBundle = intent.extras?.getSerializable(KEY_WIFIS) as WiFiListBundle

        // wiFiListBundle is set before this call because the scan receiver reads deviceId from it
        // when results arrive.
        getAvailableWiFis()
        initUI()
        setListeners()
    }

    private fun getAvailableWiFis() {
        if (!wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = true
        }
        // Clearing the map and passing it right away gives the presenter an empty available list
        // until a scan broadcast fills it.
        wiFiAvailableList.clear()
        presenter.setWiFisAvailable(wiFiAvailableList)
        // The receiver is registered before startScan so that the results broadcast cannot arrive
        // before anything is listening.
        registerReceiver(broadCastReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        wifiManager.startScan()
    }

    private val broadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val results: List<ScanResult> = wifiManager.scanResults
            // The receiver unregisters itself on its first broadcast, so only one scan's results
            // are taken in. onDestroy tolerates the receiver being already unregistered.
            unregisterReceiver(this)
            for (scanResult in results) {
                // Results with an empty SSID are skipped.
                if (scanResult.SSID.isNotEmpty()) {
                    // Each entry carries the device id from the bundle, the SSID, a secured flag
                    // and a signal level bucketed into 0 to 4 by calculateSignalLevel with 5
                    // levels. Both string fields are left empty.
                    wiFiAvailableList[scanResult.SSID] = WiFi(
                        "",
                        wiFiListBundle.deviceId,
                        scanResult.SSID,
                        "",
                        // Networks advertising WPA or WEP are treated as secured
                        scanResult.capabilities.contains("WPA") || scanResult.capabilities.contains("WEP"),
                        WifiManager.calculateSignalLevel(
                            scanResult.level,
                            5
                        )
                    )
                }
            }
            presenter.setWiFisAvailable(wiFiAvailableList)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with request code 1 is handled, and only if its extras hold a value
        // under KEY_WIFIS. Any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            data?.extras?.getSerializable(KEY_WIFIS)?.let { wiFiListSaved ->
                wiFiListSaved as WiFiList
                showAlertSuccess()
                // The saved list returned by the detail screen replaces the one first read from
                // the launching bundle.
                presenter.getWiFis(wiFiListSaved.wiFis)
            }
        }
    }

    override fun showWiFis(wiFis: List<WiFi>) {
        recyclerWiFis.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // A fresh adapter is built on every call, so each call replaces the previous rows
        // completely.
        recyclerWiFis.adapter = createWiFiAdapter(wiFis)

        // Removing the decoration before adding it keeps exactly one divider decoration on the
        // list, however often showWiFis runs.
        itemDecorationWifi?.also {
            recyclerWiFis.removeItemDecoration(it)
            recyclerWiFis.addItemDecoration(it)
        }

        groupEmptyList.makeGone()
        textTitleWifiList.makeVisible()
        recyclerWiFis.makeVisible()

        val swipeDeleteCallback: SwipeDeleteCallback = object : SwipeDeleteCallback(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The swiped row's adapter position is passed to the presenter, which decides what
                // to delete.
                presenter.deleteWiFi(viewHolder.adapterPosition)
            }
        }
        // The previous helper is detached before a new one is attached, so the list never has two
        // swipe handlers firing for one swipe.
        itemTouchHelperWifi?.attachToRecyclerView(null)
        itemTouchHelperWifi = ItemTouchHelper(swipeDeleteCallback)
        itemTouchHelperWifi?.attachToRecyclerView(recyclerWiFis)
    }

    override fun showAvailableWiFis(wiFis: List<WiFi>) {
        wiFiAvailableAdapter = createWiFiAvailableAdapter(wiFis)
        recyclerAvailableWiFis.adapter = wiFiAvailableAdapter

        itemDecorationWifiAvailable?.also {
            recyclerAvailableWiFis.removeItemDecoration(it)
            recyclerAvailableWiFis.addItemDecoration(it)
        }

        // The rows come from the activity's own scan map, not from the wiFis argument used to
        // build the adapter.
        wiFiAvailableAdapter.changeList(wiFiAvailableList.values.toList())

        groupEmptyList.makeGone()
        textTitleAvailableWifi.makeVisible()
        recyclerAvailableWiFis.makeVisible()
    }

    /**
     * Hides both sections and their titles and shows only the empty-state group.
     */
    override fun showAllWiFisEmpty() {
        groupEmptyList.makeVisible()
        textTitleWifiList.makeGone()
        recyclerWiFis.makeGone()
        textTitleAvailableWifi.makeGone()
        recyclerAvailableWiFis.makeGone()
    }

    override fun hideEstablishedWifis() {
        textTitleWifiList.makeGone()
        recyclerWiFis.makeGone()
    }

    private fun initUI() {
        presenter.getWiFis(wiFiListBundle.wiFis)
    }

    private fun setListeners() {
        // The toolbar action and the empty-state button both open the detail screen in "new" mode
        // with a blank WiFi for this device, marked secured, with level 0.
        imagePrimaryAction.setOnClickListener {
            navigator.navigateToWiFiDetail(
                this,
                WiFiBundle(
                    "new",
                    wiFiListBundle.deviceId,
                    WiFi("", wiFiListBundle.deviceId, "", "", true, 0)
                )
            )
        }
        buttonAddWiFi.setOnClickListener {
            navigator.navigateToWiFiDetail(
                this,
                WiFiBundle(
                    "new",
                    wiFiListBundle.deviceId,
                    WiFi("", wiFiListBundle.deviceId, "", "", true, 0)
                )
            )
        }
    }

    private fun createWiFiAdapter(wiFiList: List<WiFi>): WiFiAdapter<WiFi> {
        // Tapping a saved network opens the detail screen in "modify" mode with that WiFi.
        return object : WiFiAdapter<WiFi>(wiFiList, {
            navigator.navigateToWiFiDetail(
                this@WiFiActivity, WiFiBundle(
                    "modify",
                    wiFiListBundle.deviceId, it
                )
            )
        }) {

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return HolderFactory.create(view)
            }

            override fun getLayoutId(position: Int, obj: WiFi): Int {
                return R.layout.item_wifi
            }

        }
    }

    private fun createWiFiAvailableAdapter(wiFiAvailableList: List<WiFi>): WiFiAvailableAdapter<WiFi> {
        // Tapping a scanned network opens the detail screen in "join" mode with the entry built by
        // the scan receiver.
        return object :
            WiFiAvailableAdapter<WiFi>(wiFiAvailableList, { wiFi ->
                navigator.navigateToWiFiDetail(
                    this@WiFiActivity,
                    WiFiBundle(
                        "join",
                        wiFiListBundle.deviceId,
                        wiFi
                    )
                )
            }) {

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return HolderFactory.create(view)
            }

            override fun getLayoutId(position: Int, obj: WiFi): Int {
                return R.layout.item_wifi_available
            }

        }
    }

    override fun getActivityLayout(): Int {
        return R.layout.activity_wifis
    }

    override fun onDestroy() {
        // The receiver is still registered if no scan broadcast arrived before the activity was
        // destroyed. The catch covers the case where it already unregistered itself.
        try {
            unregisterReceiver(broadCastReceiver)
        } catch (e: IllegalArgumentException) {
            // Already removed after its first broadcast.
        }
        super.onDestroy()
    }

    private fun showAlertSuccess() {
        val dialogHelper = GenericDialogHelper(this)
        dialogHelper.showCountdownDialog(
            getDrawable(R.drawable.ic_popup_ok),
            getString(R.string.alert_common_saved),
            getString(R.string.alert_wifiSaved_title)
        )
        // The created dialog is kept in a field after it is shown.
        dialog = dialogHelper.create()
        dialog?.show()
    }
}
