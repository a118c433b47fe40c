/*
 * Presenter for the auto flight-mode screen; its onViewAttached hook does nothing.
 */
package com.telvanex.kidswatch360.presentation.dashboard.flightmode.auto

import com.telvanex.kidswatch360.presentation.common.Presenter
import javax.inject.Inject

class AutoFlightModePresenter @Inject constructor() : Presenter<AutoFlightModeView>() {
    override fun onViewAttached() {

    }
}
