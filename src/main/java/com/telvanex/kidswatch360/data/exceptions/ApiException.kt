/*
 * Exception that carries a list of integer codes along with its message.
 */
package com.telvanex.kidswatch360.data.exceptions

class ApiException(
    var codeList: List<Int>,
    message: String,
) : Exception(message)
