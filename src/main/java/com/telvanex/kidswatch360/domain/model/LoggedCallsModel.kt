/*
 * Open, non-data class of three mutable strings that default to empty.
 */
package com.telvanex.kidswatch360.domain.model

open class LoggedCallsModel(
    var token: String = "",
    var secret: String = "",
    var qid: String = ""
) {
}
