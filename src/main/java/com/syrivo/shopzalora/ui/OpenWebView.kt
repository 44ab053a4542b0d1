/*
 * Shows a web page in a WebView, reading the address from the "url" intent extra and using a fixed
 * default when that extra is absent. A progress dialog is shown before loading and is dismissed
 * when the chrome client reports 100 percent. The back key steps through the WebView's history
 * before it leaves the activity.
 */
package com.syrivo.shopzalora.ui

import android.app.ProgressDialog
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.syrivo.shopzalora.R

class OpenWebView : AppCompatActivity() {
    private lateinit var webview: WebView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        var url = intent.getStringExtra("url") ?: "https://zarola.com"

        val progressDialog = ProgressDialog(this)

        progressDialog.show()

        webview = findViewById(R.id.webview)


        webview.settings.javaScriptEnabled = true


        // Keep page navigation inside this WebView
        webview.webViewClient = WebViewClient()

        webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Update the progress bar with page loading progress
                setProgress(newProgress * 100)
                if (newProgress == 100) {
                    // Hide the progress dialog if the page is fully loaded
                    progressDialog.dismiss()
                }
            }
        }

         webview.settings.allowFileAccess = false



        webview.loadUrl(url)


    }

    /**
     * Back first pops the page history, and the activity finishes as usual only when no history is
     * left.
     */
    override fun onBackPressed() {
        if(webview.canGoBack())
            webview.goBack()
        else
            super.onBackPressed()
    }
}
