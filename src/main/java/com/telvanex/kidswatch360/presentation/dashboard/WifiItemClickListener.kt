/*
 * Singleton (WiFi) -> Unit callback whose invoke returns without using the wifi.
 */
package com.telvanex.kidswatch360.presentation.dashboard

import com.telvanex.kidswatch360.domain.model.settings.WiFi

internal object WifiItemClickListener : (WiFi) -> Unit {
  override fun invoke(wifi: WiFi) {
  }
}
