/*
 * Carries qr, t, c and the registration flag between screens as a Serializable extra.
 */
package com.telvanex.kidswatch360.presentation.changesim

import java.io.Serializable

class ChangeSimBundle(
        var qr: String,
        var t: String,
        var c: String,
        var isRegister: Boolean
) : Serializable
