/*
 * Serializable holder passing phone, password, ttl in seconds and purpose to the verification
 * screen.
 */
package com.telvanex.kidswatch360.presentation.phonenumberverify

import java.io.Serializable

class PhoneNumberVerificationBundle(
    var countryCode: String,
    var phoneNumber: String,
    var password: String,
    var ttl: String,
    var purpose: String,
) : Serializable
