/*
 * Lets the presenter undo the flight mode switch after a failed request.
 */
package com.telvanex.kidswatch360.presentation.dashboard.flightmode

import com.telvanex.kidswatch360.presentation.common.BaseView

interface FlightModeView : BaseView {


    fun revertSwitch()

}
