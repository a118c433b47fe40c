/*
 * Carries an API failure as a mutable list of integer codes and an optional message.
 */
package com.telvanex.kidswatch360.domain.model.errors

class ApiError(
    var code: List<Int>,
    var message: String = ""
)
