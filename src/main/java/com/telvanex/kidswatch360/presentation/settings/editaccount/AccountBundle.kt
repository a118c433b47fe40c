/*
 * Carries the current avatar image URL and account name into the edit-account screen as a
 * Serializable intent extra.
 */
package com.telvanex.kidswatch360.presentation.settings.editaccount

import java.io.Serializable

class AccountBundle(
    var urlImage: String,
    var name: String
): Serializable {}
