/*
 * Shows the password-recovery web page: it inflates the layout through view binding, and its
 * WebView loads one fixed page.
 */
package net.solnorix.kiosk.android.presentation.webview

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import net.solnorix.kiosk.databinding.ActivityRestorePasswordBinding

class RestorePasswordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRestorePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRestorePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUi()
    }

    private fun initUi() {
        // No WebView settings are changed here, so JavaScript stays off by default. The page
        // reloads on every onCreate, including after recreation.
        binding.webview.loadUrl("https://app.portal.example/forgot-password")
    }
}
