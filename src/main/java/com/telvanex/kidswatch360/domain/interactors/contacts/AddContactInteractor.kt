/*
 * Adds a contact by passing a stored AddContactRequest to ContactsRepository.addContact and
 * returning the resulting ContactList, so setParams has to run before execution.
 */
package com.telvanex.kidswatch360.domain.interactors.contacts

import com.telvanex.kidswatch360.data.api.request.contacts.AddContactRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.contacts.ContactList
import com.telvanex.kidswatch360.domain.repository.ContactsRepository
import javax.inject.Inject

class AddContactInteractor @Inject constructor(private val repository: ContactsRepository) : Interactor() {
    /**
     * Stays unset until setParams is called, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: AddContactRequest

    fun setParams(request: AddContactRequest) {
        this.request = request
    }

    /**
     * Uses whichever request was set last, so calling again without setParams repeats the same
     * add.
     */
    override suspend fun execution(): ContactList {
        return repository.addContact(request)
    }
}
