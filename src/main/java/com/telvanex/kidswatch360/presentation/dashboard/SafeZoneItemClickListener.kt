/*
 * Singleton (SafetyZone) -> Unit callback; invoke ignores the zone it is given and has no effect.
 */
package com.telvanex.kidswatch360.presentation.dashboard

import com.telvanex.kidswatch360.domain.model.settings.SafetyZone

internal object SafeZoneItemClickListener : (SafetyZone) -> Unit {
  override fun invoke(event: SafetyZone) {
  }
}
