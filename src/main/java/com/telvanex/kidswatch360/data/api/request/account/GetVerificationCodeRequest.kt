/*
 * Carries a phone number, its country code and a purpose string, all mutable and required.
 */
package com.telvanex.kidswatch360.data.api.request.account

data class GetVerificationCodeRequest(
    var countryCode: String,
    var phoneNumber: String,
    var purpose: String
)
