/*
 * Carries a single account name, defaulting to empty when omitted.
 */
package com.telvanex.kidswatch360.data.api.request.account

data class SetAccountInfoRequest(
    val name: String = ""
)
