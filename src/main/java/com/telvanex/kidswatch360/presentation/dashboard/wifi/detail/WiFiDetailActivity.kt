/*
 * Shows a screen for adding, editing or joining a device's Wi-Fi network, using a WiFiBundle from
 * the launching intent. The activity hands the bundle to the injected presenter, which picks one
 * of three layouts and calls back through WiFiDetailView. Each edit of the name field revalidates
 * the form, and the save button passes name and password to the presenter. On success the activity
 * returns the updated WiFiList to its caller and closes.
 */
package com.telvanex.kidswatch360.presentation.dashboard.wifi.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.domain.model.settings.WiFiList
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.utils.extensions.disableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.enableButton
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import com.telvanex.kidswatch360.presentation.utils.extensions.onTextChange
import kotlinx.android.synthetic.main.activity_wifi_detail.*

import javax.inject.Inject

class WiFiDetailActivity : BaseActivity(), WiFiDetailView {

    @Inject
    lateinit var presenter: WiFiDetailPresenter

    private lateinit var wiFiBundle: WiFiBundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarNavigationButton(R.drawable.ic_close, R.color.mediumjunglegreen)

        presenter.attachView(this)
        // Reads the same "wifi" key that buildIntent writes; if the extra is missing, casting null
        // to the non-null WiFiBundle type throws.
        wiFiBundle = intent.extras?.getSerializable("wifi") as WiFiBundle
        presenter.setWiFiBundle(wiFiBundle)
        // Must come after attachView and setWiFiBundle, because the presenter reads both; in
        // modify and join modes it also fills inputName before the next line validates it.
        presenter.setViewType()
        // Sets the starting button state: an empty name in add mode disables save, while a
        // prefilled SSID such as "Home" enables it.
        presenter.validateForm(inputName.text.toString())
        initUI()
        setListeners()
    }

    override fun showAddView() {
        setToolbarTitle(R.string.addEditWifi_title_add, R.color.mediumjunglegreen)
        buttonSave.text = getString(R.string.common_button_save)
    }

    override fun showModifyView() {
        setToolbarTitle(R.string.addEditWifi_title_edit, R.color.mediumjunglegreen)
        inputName.apply {
            // Unclickable and unfocusable, so the shown SSID stays the one from the bundle.
            isClickable = false
            isFocusable = false
            setText(wiFiBundle.wiFi.ssid)
        }
        buttonSave.text = getString(R.string.common_button_save)
    }

    override fun showJoinView() {
        setToolbarTitle(R.string.addEditWifi_title_join, R.color.mediumjunglegreen)
        inputName.apply {
            isClickable = false
            isFocusable = false
            setText(wiFiBundle.wiFi.ssid)
        }
        buttonSave.text = getString(R.string.common_button_join)
    }

    override fun enableSaveButton() {
        buttonSave.enableButton()
    }

    override fun disableSaveButton() {
        buttonSave.disableButton()
    }

    override fun saveWiFiSuccess(wiFis: WiFiList) {
        val intent = Intent().apply {
            putExtra("wiFis", wiFis)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun hidePassword() {
        textInputPassword.makeGone()
    }

    private fun initUI() {
        inputName.onTextChange {
            presenter.validateForm(inputName.text.toString())
        }
    }

    private fun setListeners() {
        buttonSave.setOnClickListener {
            // In modify mode the presenter ignores the name passed here, and the password text is
            // read even when the field has been hidden.
            presenter.save(inputName.text.toString(), inputPassword.text.toString())
        }
    }

    override fun getActivityLayout(): Int {
        return R.layout.activity_wifi_detail
    }

    companion object {
        private const val KEY_WIFI = "wifi"

        fun buildIntent(context: Context, wiFiBundle: WiFiBundle): Intent {
            return Intent(context, WiFiDetailActivity::class.java).apply {
                putExtra(KEY_WIFI, wiFiBundle)
            }
        }
    }
}
