/*
 * Callbacks the presenter uses to fill the guardian list, confirm the save, warn about contacts
 * without an account and mark the chosen one.
 */
package com.telvanex.kidswatch360.presentation.dashboard.setguardian

import com.telvanex.kidswatch360.domain.model.contacts.Contact
import com.telvanex.kidswatch360.presentation.common.BaseView

interface SetGuardianView : BaseView {
    fun showContacts(contacts: List<Contact>)
    fun setGuardianSuccess()
    fun showNoAccountAlert()
    fun markContact(contact: Contact)
}
