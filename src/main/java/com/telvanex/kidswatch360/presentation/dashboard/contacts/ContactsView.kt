/*
 * Screen contract the contacts presenter drives: a contact list or empty state, follow requests,
 * and up to two guardian slots. refreshContactList is called after a follow request is
 * successfully confirmed or deleted.
 */
package com.telvanex.kidswatch360.presentation.dashboard.contacts

import com.telvanex.kidswatch360.domain.model.contacts.Contact
import com.telvanex.kidswatch360.domain.model.contacts.FollowRequest
import com.telvanex.kidswatch360.presentation.common.BaseView

interface ContactsView : BaseView {

    fun showContacts(contacts: List<Contact>)
    fun showContactsEmpty()

    fun showFollowRequests(followRequests: List<FollowRequest>)
    fun hideFollowRequest()
    fun refreshContactList()

    fun showFirstGuardian(firstGuardian: Contact?)
    fun showSecondGuardian(secondGuardian: Contact?)
    fun hideSecondGuardian()
}
