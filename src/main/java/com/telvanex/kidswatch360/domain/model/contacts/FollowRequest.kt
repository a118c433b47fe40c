/*
 * Holds one follow request with read-only fields as a Serializable DomainModel, so a ContactList
 * holding these can be serialized whole.
 */
package com.telvanex.kidswatch360.domain.model.contacts

import com.telvanex.kidswatch360.domain.model.DomainModel

import java.io.Serializable

data class FollowRequest(
    val id: String,
    val accountId: String,
    val countryCode: String,
    val phoneNumber: String,
    val name: String,
    val urlAvatar: String,
    val deviceId: String
) : DomainModel(), Serializable
