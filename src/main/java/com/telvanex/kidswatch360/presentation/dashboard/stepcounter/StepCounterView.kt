/*
 * Screen contract that adds only the display of a StepInfo result to BaseView.
 */
package com.telvanex.kidswatch360.presentation.dashboard.stepcounter

import com.telvanex.kidswatch360.domain.model.home.StepInfo
import com.telvanex.kidswatch360.presentation.common.BaseView

interface StepCounterView : BaseView {
    fun showStepInfo(stepInfo: StepInfo)
}
