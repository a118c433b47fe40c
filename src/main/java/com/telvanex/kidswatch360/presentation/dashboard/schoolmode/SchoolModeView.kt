/*
 * Callbacks SchoolModePresenter uses to show the school mode list, its empty state, and the saved
 * or edited alerts.
 */
package com.telvanex.kidswatch360.presentation.dashboard.schoolmode

import com.telvanex.kidswatch360.domain.model.settings.SchoolMode
import com.telvanex.kidswatch360.presentation.common.BaseView

interface SchoolModeView: BaseView {

        fun showSchoolModes(schoolModes: List<SchoolMode>)
        fun showSchoolModesEmpty()
        fun showNewSchoolModeAlertSuccess()
        fun showModifySchoolModeAlertSuccess()

}
