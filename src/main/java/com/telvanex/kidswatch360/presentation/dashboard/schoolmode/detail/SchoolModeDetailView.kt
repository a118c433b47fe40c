/*
 * Callbacks the detail presenter drives: showing the add or modify layout, toggling the save
 * button, and receiving the refreshed SchoolModeList after add, modify or delete.
 */
package com.telvanex.kidswatch360.presentation.dashboard.schoolmode.detail

import com.telvanex.kidswatch360.domain.model.settings.SchoolModeList
import com.telvanex.kidswatch360.presentation.common.BaseView

interface SchoolModeDetailView : BaseView {

    fun saveSchoolModeSuccess(type: String, schoolModes: SchoolModeList)

    fun showModifyView()

    fun showAddView()

    fun disableSaveButton()

    fun enableSaveButton()
}
