/*
 * Sets a contact's avatar by passing a stored SetContactAvatarRequest to
 * ContactsRepository.setContactAvatar, and it returns that call's SetContactAvatarResponse rather
 * than a ContactList.
 */
package com.telvanex.kidswatch360.domain.interactors.contacts

import com.telvanex.kidswatch360.data.api.request.contacts.SetContactAvatarRequest
import com.telvanex.kidswatch360.data.api.response.contacts.SetContactAvatarResponse
import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.repository.ContactsRepository
import javax.inject.Inject

class SetContactAvatarInteractor @Inject constructor(private val repository: ContactsRepository) :
    Interactor() {
    /**
     * Must be set through setParams before execution, because otherwise the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: SetContactAvatarRequest

    fun setParams(request: SetContactAvatarRequest) {
        this.request = request
    }

    /**
     * The response type differs from the other contact interactors, so callers get no refreshed
     * contact list here.
     */
    override suspend fun execution(): SetContactAvatarResponse {
        return repository.setContactAvatar(request)
    }
}
