/*
 * Declares contact management for a device: listing, adding, modifying and deleting contacts,
 * deleting friends, and setting a contact avatar. Every method except setContactAvatar returns a
 * ContactList, so a caller can refresh its view from the value a change returns. Each method is
 * annotated to throw Exception.
 */
package com.telvanex.kidswatch360.domain.repository

import com.telvanex.kidswatch360.data.api.request.contacts.AddContactRequest
import com.telvanex.kidswatch360.data.api.request.contacts.DeleteContactRequest
import com.telvanex.kidswatch360.data.api.request.contacts.DeleteFriendRequest
import com.telvanex.kidswatch360.data.api.request.contacts.ModifyContactRequest
import com.telvanex.kidswatch360.data.api.request.contacts.SetContactAvatarRequest
import com.telvanex.kidswatch360.data.api.request.settings.BaseDeviceIdRequest
import com.telvanex.kidswatch360.data.api.response.contacts.SetContactAvatarResponse
import com.telvanex.kidswatch360.domain.model.contacts.ContactList

interface ContactsRepository {

    @Throws(Exception::class)
    fun getContacts(baseDeviceIdRequest: BaseDeviceIdRequest): ContactList

    @Throws(Exception::class)
    fun addContact(addContactRequest: AddContactRequest): ContactList

    @Throws(Exception::class)
    fun modifyContact(modifyContactRequest: ModifyContactRequest): ContactList

    @Throws(Exception::class)
    fun deleteContact(deleteContactRequest: DeleteContactRequest): ContactList

    @Throws(Exception::class)
    fun deleteFriend(deleteFriendRequest: DeleteFriendRequest): ContactList

    /**
     * Unlike the other methods, returns its own response type instead of a ContactList.
     */
    @Throws(Exception::class)
    fun setContactAvatar(setContactAvatarRequest: SetContactAvatarRequest): SetContactAvatarResponse

}
