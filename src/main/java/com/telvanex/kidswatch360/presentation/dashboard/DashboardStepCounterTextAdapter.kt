package com.telvanex.kidswatch360.presentation.dashboard

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator

/**
 * Add "%" sign to the end of the percentage value, capped at 100
 */
internal object DashboardStepCounterTextAdapter : CircularProgressIndicator.ProgressTextAdapter {
  override fun formatText(progress: Double): String {
    // toInt truncates toward zero, so 99.9 shows "99%" and 150.0 shows "100%".
    val valueInt = progress.toInt()
    return if (valueInt < 100) "$valueInt%" else "100%"
  }
}
