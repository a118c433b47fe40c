/*
 * Deletes a contact by passing the stored DeleteContactRequest to ContactsRepository.deleteContact
 * and returning the ContactList it yields, which requires setParams before execution.
 */
package com.telvanex.kidswatch360.domain.interactors.contacts

import com.telvanex.kidswatch360.data.api.request.contacts.DeleteContactRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.contacts.ContactList
import com.telvanex.kidswatch360.domain.repository.ContactsRepository
import javax.inject.Inject

class DeleteContactInteractor @Inject constructor(private val repository: ContactsRepository) : Interactor() {
    /**
     * If setParams was never called, reading this lateinit field in execution throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: DeleteContactRequest

    fun setParams(request: DeleteContactRequest) {
        this.request = request
    }

    /**
     * The request persists between runs; a new setParams call replaces it for the next execution.
     */
    override suspend fun execution(): ContactList {
        return repository.deleteContact(request)
    }
}
