/*
 * Callbacks the presenter uses to render the established list, available list, or an all-empty
 * state.
 */
package com.telvanex.kidswatch360.presentation.dashboard.wifi

import com.telvanex.kidswatch360.domain.model.settings.WiFi
import com.telvanex.kidswatch360.presentation.common.BaseView

interface WiFiView : BaseView {
    fun showWiFis(wiFis: List<WiFi>)
    fun hideEstablishedWifis()
    fun showAvailableWiFis(wiFis: List<WiFi>)
    fun showAllWiFisEmpty()
}
