/*
 * Loads a device's contacts and saves the chosen guardian through two interactors, reporting back
 * to the attached SetGuardianView. Each request shows loading first, and its success callback
 * hides it again. checkContact decides whether a tapped contact may be marked.
 */
package com.telvanex.kidswatch360.presentation.dashboard.setguardian

import com.telvanex.kidswatch360.data.api.request.contacts.ModifyContactRequest
import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.domain.interactors.contacts.GetContactsInteractor
import com.telvanex.kidswatch360.domain.interactors.contacts.ModifyContactInteractor
import com.telvanex.kidswatch360.domain.model.contacts.Contact
import com.telvanex.kidswatch360.domain.model.contacts.ContactList
import com.telvanex.kidswatch360.presentation.common.Presenter
import javax.inject.Inject

class SetGuardianPresenter @Inject constructor(
        private val getContactsInteractor: GetContactsInteractor,
        private val modifyContactInteractor: ModifyContactInteractor
) : Presenter<SetGuardianView>() {

    fun getContacts(deviceId: String) {
        view.showLoading()
        getContactsInteractor.setParams(BaseDeviceIdRequest(deviceId))
        execute(getContactsInteractor, ::onGetContactsListSuccess)
    }

    /**
     * The result comes in untyped and is cast to ContactList. For an empty list, showContacts is
     * skipped and only the loading indicator is hidden.
     */
    private fun onGetContactsListSuccess(result: Any) {
        val contactList = (result as ContactList).contacts
        if (contactList.isNotEmpty()) {
            view.showContacts(contactList)
        }
        view.hideLoading()
    }

    fun setGuardian(deviceId: String, contact: Contact) {
        view.showLoading()

        // The request carries only the device, the contact id and its admin flag; the other fields
        // are sent as empty strings.
        modifyContactInteractor.setParams(ModifyContactRequest(
                deviceId = deviceId,
                name = "",
                urlAvatar = "",
                admin = contact.admin,
                emergency = "",
                id = contact.id
        ))
        execute(modifyContactInteractor, ::onSetGuardianSuccess)
    }

    private fun onSetGuardianSuccess(response: Any) {
        view.hideLoading()
        view.setGuardianSuccess()
    }

    /**
     * A contact with a null or empty qid triggers the alert and is not marked.
     */
    fun checkContact(contact: Contact) {
        if (contact.qid.isNullOrEmpty()) {
            view.showNoAccountAlert()
        } else {
            view.markContact(contact)
        }
    }

    override fun onViewAttached() {
        // no-op
    }
}
