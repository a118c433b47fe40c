/*
 * Loads the contact list for one device by passing a stored BaseDeviceIdRequest to
 * ContactsRepository.getContacts, so setParams has to be called before execution.
 */
package com.telvanex.kidswatch360.domain.interactors.contacts

import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.contacts.ContactList
import com.telvanex.kidswatch360.domain.repository.ContactsRepository
import javax.inject.Inject

class GetContactsInteractor @Inject constructor(private val repository: ContactsRepository) : Interactor() {
    /**
     * Stays uninitialized until setParams, and execution before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: BaseDeviceIdRequest

    fun setParams(request: BaseDeviceIdRequest) {
        this.request = request
    }

    /**
     * The same request is reused on each run, so a refresh needs no new setParams call.
     */
    override suspend fun execution(): ContactList {
        return repository.getContacts(request)
    }
}
