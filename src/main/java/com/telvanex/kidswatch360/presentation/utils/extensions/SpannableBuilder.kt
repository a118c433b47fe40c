/*
 * Holds the span object and flags that spanWith applies.
 */
package com.telvanex.kidswatch360.presentation.utils.extensions

import android.text.style.ClickableSpan

class SpannableBuilder {
    var flags = 0
    lateinit var callback: ClickableSpan
}
