/*
 * Contract for the auto flight-mode screen, adding nothing beyond BaseView.
 */
package com.telvanex.kidswatch360.presentation.dashboard.flightmode.auto

import com.telvanex.kidswatch360.presentation.common.BaseView

interface AutoFlightModeView: BaseView {
}
