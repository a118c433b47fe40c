/*
 * Declares the callbacks a contact detail screen implements: switching layouts, showing header
 * text, enabling or hiding the edit, delete, emergency, guardian and save controls, and reporting
 * save, delete and avatar results.
 */
package com.telvanex.kidswatch360.presentation.dashboard.contacts.detail

import com.telvanex.kidswatch360.presentation.common.BaseView

interface ContactDetailView : BaseView {

    fun showHeaderGuardianText()

    fun showHeaderEmergencyText()

    fun disableEdit()

    fun ownGuardianEdit()

    fun showAddView()

    fun showModifyView()

    fun saveContactSuccess(type: String)

    fun deleteContactSuccess()

    fun refreshAvatar(imageUrl: String)

    fun enableSaveButton()

    fun disableSaveButton()

    fun hideEmergency()

    fun hideSetGuardianOption()

    fun hideDeleteOption()
}
