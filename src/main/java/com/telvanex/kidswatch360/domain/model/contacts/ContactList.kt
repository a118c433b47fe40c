/*
 * Bundles a contact list, its follow requests and an Int limit into one Serializable DomainModel.
 */
package com.telvanex.kidswatch360.domain.model.contacts

import com.telvanex.kidswatch360.domain.model.DomainModel

import java.io.Serializable

data class ContactList(
    val contacts: List<Contact>,
    val limit: Int,
    val followRequests: List<FollowRequest>
) : DomainModel(), Serializable
