/*
 * Updates a contact by passing the stored ModifyContactRequest to ContactsRepository.modifyContact
 * and returning the updated ContactList, which requires setParams before execution.
 */
package com.telvanex.kidswatch360.domain.interactors.contacts

import com.telvanex.kidswatch360.data.api.request.contacts.ModifyContactRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.contacts.ContactList
import com.telvanex.kidswatch360.domain.repository.ContactsRepository
import javax.inject.Inject

class ModifyContactInteractor @Inject constructor(private val repository: ContactsRepository) : Interactor() {
    /**
     * Holds the request from setParams; if execution reads it before it is set, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: ModifyContactRequest

    fun setParams(request: ModifyContactRequest) {
        this.request = request
    }

    /**
     * Each run sends the last request that was set, and setParams overwrites it.
     */
    override suspend fun execution(): ContactList {
        return repository.modifyContact(request)
    }
}
