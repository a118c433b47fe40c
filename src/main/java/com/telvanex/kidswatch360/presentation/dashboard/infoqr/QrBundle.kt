/*
 * Serializable wrapper that carries the qr text as an intent extra.
 */
package com.telvanex.kidswatch360.presentation.dashboard.infoqr

import java.io.Serializable

class QrBundle(
    var qr: String
): Serializable
