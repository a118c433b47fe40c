/*
 * Singleton (Event) -> Unit callback whose invoke returns without using the event.
 */
package com.telvanex.kidswatch360.presentation.dashboard

import com.telvanex.kidswatch360.domain.model.home.Event

internal object EventItemClickListener : (Event) -> Unit {
  override fun invoke(event: Event) {
  }
}
