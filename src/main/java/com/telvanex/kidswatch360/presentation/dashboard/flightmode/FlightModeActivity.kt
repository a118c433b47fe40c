/*
 * Shows a device's flight mode switch and hour setting, and sends each switch change through the
 * presenter. A caller builds the launch Intent with buildIntent. onCreate attaches the presenter,
 * reads the bundle and only then fills the views and wires listeners, because initUI depends on
 * the bundle. A result with request code 1 that carries an hour string replaces the stored hours,
 * which are used the next time the switch is turned on. When a request fails, the presenter calls
 * revertSwitch to undo the toggle.
 */
package com.telvanex.kidswatch360.presentation.dashboard.flightmode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import kotlinx.android.synthetic.main.activity_flight_mode.*

import javax.inject.Inject

class FlightModeActivity : BaseActivity(), FlightModeView {

    companion object {


        private const val FLIGHT_MODE_BUNDLE = "flightMode"
        /**
         * Stores the bundle as a Serializable extra under a private key, which onCreate reads
         * back.
         */
        fun buildIntent(context: Context, bundle: FlightModeBundle): Intent {
            return Intent(context, FlightModeActivity::class.java).apply {
                putExtra(FLIGHT_MODE_BUNDLE, bundle)
            }
        }

        /**
         * Key under which a result Intent must return the chosen hour count as a String.
         */
        const val FLIGHT_MODE_HOURS= "flightModeHOurs"
    }

    @Inject
    lateinit var presenter: FlightModePresenter

    private lateinit var flightModeBundle: FlightModeBundle
    /**
     * Hour count kept as a decimal string. It starts from the bundle, is replaced by returned
     * results and is read when the switch is turned on.
     */
    private var flightModeHours: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.safetyZoneList_title, R.color.mediumjunglegreen)
        setToolbarNavigationButton(R.drawable.ic_back, R.color.mediumjunglegreen)

        presenter.attachView(this)

      // Casts without a null check, so the activity must be started with the extra that
      // buildIntent sets.
      flightModeBundle= intent.extras?.getSerializable(FLIGHT_MODE_BUNDLE) as FlightModeBundle
          initUI()
        setListeners()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // Only a result carrying the hours extra updates the stored value and the
                    // label; any other result leaves both unchanged.
                    if (data?.extras?.getString(FLIGHT_MODE_HOURS) != null) {
                        flightModeHours=data?.extras?.getString(FLIGHT_MODE_HOURS) as String

                        textHours.text = "${data?.extras?.getString(FLIGHT_MODE_HOURS)} ${getString(R.string.common_hours)}"

                    }
                }

            }
        }
    }

    private fun initUI() {

        flightModeHours =flightModeBundle.hour
        switchFlightMode.isChecked=flightModeBundle.state
        textHours.text="${flightModeHours} ${getString(R.string.common_hours)}"

    }
    private fun setListeners() {
        switchFlightMode.setOnClickListener {
            if (switchFlightMode.isChecked) {
                // Hours are sent as seconds, for example "2" becomes "7200". By the time the click
                // listener runs the switch has already flipped, so isChecked is the new state.
                presenter.setFlightMode(flightModeBundle.deviceId, (flightModeHours.toInt()*3600).toString())
            } else {
                // Unchecking sends an expiry of "0".
                presenter.setFlightMode(flightModeBundle.deviceId, "0")
            }
        }

        viewHours.setOnClickListener {
            navigator.navigateToAutoFlightMode(this)
        }

    }




    override fun revertSwitch() {
        // Flips the switch back to its state before the click, so it no longer shows a value the
        // request failed to apply.
        switchFlightMode.isChecked=! switchFlightMode.isChecked
    }

    override fun getActivityLayout(): Int {
        return R.layout.activity_flight_mode
    }
}
