/*
 * Shows the settings screen: account header, associated devices, app version and links to other
 * screens. onCreate sets up the toolbar and divider, attaches the presenter, then wires the click
 * listeners. onResume asks the presenter for account info on every return to the foreground. The
 * presenter answers through the SettingsView callbacks showAccountInfo, showDeviceList and
 * logoutSuccess, which fill the views or navigate.
 */
package com.telvanex.kidswatch360.presentation.settings

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.data.api.response.account.UserInfoApiModel
import com.telvanex.kidswatch360.domain.model.home.Device
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.dashboard.DeviceIdBundle
import com.telvanex.kidswatch360.presentation.settings.adapter.AssociatedDeviceAdapter
import com.telvanex.kidswatch360.presentation.settings.editaccount.AccountBundle
import com.telvanex.kidswatch360.presentation.utils.dialogs.GenericDialogHelper
import com.telvanex.kidswatch360.presentation.utils.extensions.loadImageWithPicasso
import com.telvanex.kidswatch360.presentation.webview.WebViewBundle
import com.telvanex.kidswatch360.presentation.welcome.WelcomeBundle

import kotlinx.android.synthetic.main.activity_settings.*

import javax.inject.Inject

class SettingsActivity : BaseActivity(), SettingsView {

    override fun getActivityLayout(): Int = R.layout.activity_settings

    @Inject
    lateinit var presenter: SettingsPresenter

    /**
     * Set only in showAccountInfo. The edit listener checks isInitialized before reading it.
     */
    private lateinit var urlImage: String
    private lateinit var name: String
    private var itemDecoration: DividerItemDecoration? = null
    private var dialog: AlertDialog? = null

    companion object {
        fun buildIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarBackground(R.drawable.bg_header_gradient)
        setToolbarNavigationButton(R.drawable.ic_close, R.color.white)
        // The divider is built and added once here, not in showDeviceList, so repeated list
        // refreshes do not stack extra dividers.
        itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecoration?.setDrawable(
            getDrawable(R.drawable.divider_white_smoke)!!
        )
        itemDecoration?.let{
            this.recyclerAssociatedDevices.addItemDecoration (it)
        }

        // onResume always follows onCreate, so the presenter is attached before initUI calls
        // getAccountInfo.
        presenter.attachView(this)
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // Running this in onResume refetches account info on each return, so the screen reflects
        // edits made elsewhere.
        initUI()
    }

    private fun initUI() {
        presenter.getAccountInfo()
        // This builds "v " plus the package's versionName, for example "v 2.3.1".
        textVersion.text = "v ${packageManager.getPackageInfo(packageName, 0).versionName}"
    }

    private fun setListeners() {
        textEdit.setOnClickListener {
            // urlImage and name are lateinit and set only in showAccountInfo. A tap before account
            // info arrives is ignored.
            if (::urlImage.isInitialized && ::name.isInitialized)
                navigator.navigateToEditAccount(this, AccountBundle(urlImage, name))
        }

        textAddDevice.setOnClickListener {
            navigator.navigateToBindingTutorialActivity(
                this, Bundle().apply {
                    putBoolean("fromRegister", false)
                })
        }

        textCustomerService.setOnClickListener {
            navigator
                .navigateToWebView(this, WebViewBundle(getString(R.string.customerService_title),
                "https://start.example"))
        }

        textTerms.setOnClickListener {
            navigator.navigateToWelcome(this, WelcomeBundle(false))
        }

        textLogout.setOnClickListener {
            showLogoutAlert()
        }
    }

    override fun showAccountInfo(userInfo: UserInfoApiModel) {
        // These are cached here so the edit screen can be opened with the current image URL and
        // nickname.
        urlImage = userInfo.iconUrl
        name = userInfo.nickName
        userInfo.iconUrl.loadImageWithPicasso(
            R.drawable.img_ph_user, imageAccount
        )
        textName.text = userInfo.nickName
        // The country code and number are joined with a space, for example "44" and "7700900123"
        // give "44 7700900123".
        textPhoneNumber.text = "${userInfo.countryCode} ${userInfo.phoneNumber}"
    }

    override fun showDeviceList(devices: List<Device>) {
        // Each call sets a new layout manager and a new adapter, so the whole list is rebuilt on
        // every update.
        recyclerAssociatedDevices.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val listAdmins: MutableList<Device> = mutableListOf()
        devices.forEach {
            // admin is compared as a String, and only "-1" is dropped. Devices with admin "1",
            // "-1" and "0" leave two rows.
            if (it.admin != "-1")
                listAdmins.add(it)
        }
        recyclerAssociatedDevices.adapter = createAssociatedDevicesAdapter(listAdmins)
        // The list becomes visible even when no devices passed the filter.
        recyclerAssociatedDevices.visibility = View.VISIBLE
    }

    override fun logoutSuccess() {
        navigator
            .navigateToLogin(this)
    }

    /**
     * This anonymous adapter subclass supplies the holder and a single row layout for every
     * position. this@SettingsActivity is needed because a plain this inside the object refers to
     * the adapter.
     */
    private fun createAssociatedDevicesAdapter(dataSource: List<Device>) = object :
        AssociatedDeviceAdapter<Device>(
            dataSource,
            { device ->
                navigator.navigateToDashboard(this@SettingsActivity, DeviceIdBundle(device.deviceId))
            }) {
        override fun getViewHolder(view: View, viewType: Int) = HolderFactory.create(view)

        override fun getLayoutId(position: Int, obj: Device) = R.layout.item_associated_device
    }

    private fun showLogoutAlert() {
        // Each logout tap builds a new helper and dialog and overwrites the dialog field.
        // presenter.logout runs only from the right button, and navigation to login waits for
        // logoutSuccess.
        val alertHelper = GenericDialogHelper(this)
        alertHelper.showLogoutDialog()
        alertHelper.rightButtonListener{
            presenter.logout()
        }
        dialog = alertHelper.create()
        dialog?.show()
    }

}
