/*
 * Checks password and phone input, and reports each EditText change as a String.
 */
package com.telvanex.kidswatch360.presentation.utils.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Length is counted after trimming, so " abc " fails.
 */
fun String.isValidPassword(): Boolean = isNotEmpty() && trim().length >= 6
fun String.isValidPhoneNumber(): Boolean = isNotEmpty()

fun EditText.onTextChange(cb: (value: String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        // This runs after every edit. A null Editable reaches cb as the text "null".
        override fun afterTextChanged(s: Editable?) = cb(s.toString())
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}
