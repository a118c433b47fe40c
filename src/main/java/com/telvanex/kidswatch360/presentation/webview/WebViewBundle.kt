/*
 * Serializable title and URL passed to WebViewActivity through an intent extra.
 */
package com.telvanex.kidswatch360.presentation.webview

import java.io.Serializable

class WebViewBundle(
    var title: String,
    var url: String,
) : Serializable
