/*
 * Helpers for "1"/"0" flag strings, http-to-https rewriting, and spanning a substring.
 */
package com.telvanex.kidswatch360.presentation.utils.extensions

import android.text.SpannableString

fun String.isTrue() = this == "1"
fun String.isFalse() = this == "0"
fun String.replaceHttp() = takeIf { it.startsWith("http:") }?.replaceFirst("http", "https") ?: this

fun SpannableString.spanWith(target: String, apply: SpannableBuilder.() -> Unit) {
    val builder = SpannableBuilder().apply(apply)
    val start = indexOf(target)
    val end = start + target.length
    setSpan(builder.callback, start, end, builder.flags)
}
