/*
 * TrackingPresenter uses this contract to hand the tracking expiry string to the screen.
 */
package com.telvanex.kidswatch360.presentation.tracking

import com.telvanex.kidswatch360.presentation.common.BaseView

interface TrackingView:BaseView {
    fun trackingDeviceSuccess(expireIn:String)
}
