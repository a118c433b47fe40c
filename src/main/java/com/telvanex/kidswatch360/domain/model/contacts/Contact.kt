/*
 * Holds one contact as a Serializable DomainModel.
 */
package com.telvanex.kidswatch360.domain.model.contacts

import com.telvanex.kidswatch360.domain.model.DomainModel

import java.io.Serializable

/**
 * admin is the only mutable field; every other value, including memberGroup, is fixed at
 * construction.
 */
data class Contact(
    val id: String,
    val qid: String,
    val countryCode: String,
    val phoneNumber: String,
    val name: String,
    var admin: String,
    val urlAvatar: String,
    val emergency: String,
    val memberGroup: Int
) : DomainModel(), Serializable
