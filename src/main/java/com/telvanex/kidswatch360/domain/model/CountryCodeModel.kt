/*
 * Serializable data class pairing a country name with its code; both mutable.
 */
package com.telvanex.kidswatch360.domain.model

import java.io.Serializable

data class CountryCodeModel(
    var name: String,
    var code: String
) : Serializable {}
