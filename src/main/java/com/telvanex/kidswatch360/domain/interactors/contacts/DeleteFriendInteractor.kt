/*
 * Removes a friend by passing the stored DeleteFriendRequest to ContactsRepository.deleteFriend
 * and returning the resulting ContactList, which means setParams must be called before execution.
 */
package com.telvanex.kidswatch360.domain.interactors.contacts

import com.telvanex.kidswatch360.data.api.request.contacts.DeleteFriendRequest
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.contacts.ContactList
import com.telvanex.kidswatch360.domain.repository.ContactsRepository
import javax.inject.Inject

class DeleteFriendInteractor @Inject constructor(private val repository: ContactsRepository) : Interactor() {
    /**
     * This is a lateinit field, so execution before setParams throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: DeleteFriendRequest

    fun setParams(request: DeleteFriendRequest) {
        this.request = request
    }

    /**
     * Repeated runs reuse the last request unless setParams supplies a new one.
     */
    override suspend fun execution(): ContactList {
        return repository.deleteFriend(request)
    }
}
