/*
 * Full-screen page viewer. Callers build the launch intent with buildIntent, which stores a
 * WebViewBundle under KEY_WEB_VIEW, and onCreate reads it back to set the toolbar title and load
 * the URL. A loading indicator is shown before loading starts. The WebViewClient hides it either
 * when a page finishes at full progress or on any resource error, and an error also hides the web
 * view. The settings enable JavaScript but turn off file and content access.
 */
package com.telvanex.kidswatch360.presentation.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.telvanex.kidswatch360.R
import com.telvanex.kidswatch360.presentation.common.BaseActivity
import com.telvanex.kidswatch360.presentation.utils.extensions.makeGone
import kotlinx.android.synthetic.main.activity_webview.*

class WebViewActivity : BaseActivity() {

    private lateinit var webViewBundle: WebViewBundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must carry a WebViewBundle under KEY_WEB_VIEW, as buildIntent provides.
        webViewBundle = intent.extras?.getSerializable(KEY_WEB_VIEW) as WebViewBundle

        setToolbarNavigationButton(R.drawable.ic_close, R.color.white)
        setToolbarTitle(webViewBundle.title, R.color.white)
        showLoading()
        setupWebView()
    }

    private fun setupWebView() {
        webView.webViewClient = WebViewClient()
        setWebViewSettings()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Hides the loader only once the web view reports 100 percent progress.
                if (webView.progress == 100) {
                    hideLoading()
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                hideLoading()
                // Any failed resource, not only the main page, hides the whole web view.
                webView.makeGone()
            }
        }
        webView.loadUrl(webViewBundle.url)
    }

    private fun setWebViewSettings() {
        webView.settings.run {
            javaScriptEnabled = true
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = false
        }
    }

    override fun getActivityLayout() = R.layout.activity_webview

    companion object {
        const val KEY_WEB_VIEW = "webView"
        fun buildIntent(context: Context, webViewBundle: WebViewBundle): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(KEY_WEB_VIEW, webViewBundle)

            return intent
        }
    }
}
