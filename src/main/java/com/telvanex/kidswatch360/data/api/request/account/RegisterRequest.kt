/*
 * Bundles registration fields as mutable strings with no defaults.
 */
package com.telvanex.kidswatch360.data.api.request.account

import java.io.Serializable

/**
 * Implements java.io.Serializable, so instances can be written to Java object streams.
 */
data class RegisterRequest(
    var countryCode: String,
    var phoneNumber: String,
    var verifyCode: String,
    var password: String,
    var passwordConfirm: String,
    var language: String,
    var timeZone: String,
    var ttl: String
) : Serializable
