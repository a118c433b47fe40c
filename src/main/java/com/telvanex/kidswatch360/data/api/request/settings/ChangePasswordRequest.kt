/*
 * Holds the old and new passwords, both mutable after construction.
 */
package com.telvanex.kidswatch360.data.api.request.settings

data class ChangePasswordRequest(var oldPassword: String, var newPassword: String)
