/*
 * Shows the bundled third-party license list in a WebView. onCreate reads a JSON asset into
 * LicenseItemDataModel objects. init then fills one HTML item template per entry and places the
 * joined items and a localized description into a page template. The page loads from a string, the
 * view is made visible once loading finishes, and link taps go to AppUtils.startApplication.
 */
package com.hp.printosmobile.presentation.modules.thirdpartylicensing

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityThirdPartyLicensingNoticeBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.utils.AppUtils
import com.hp.printosmobile.utils.FileUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.logging.HPLogger
import com.hp.printosmobilelib.ui.common.HPActivity
import java.io.IOException

class ThirdPartyLicensingNoticeActivity : BaseActivity() {
    // Placeholders replaced in the HTML asset templates
    private val DESCRIPTION = "@DESCRIPTION@"
    private val ITEMS_LIST = "@ITEMS_LIST@"
    private val NAME = "@NAME@"
    private val VERSION = "@VERSION@"
    private val TYPE = "@TYPE@"
    private val LIBRARY_URL = "@LIBRARY_URL@"
    private val LICENSE_URL = "@LICENSE_URL@"

    private lateinit var binding: ActivityThirdPartyLicensingNoticeBinding
    private lateinit var licensesList: List<LicenseItemDataModel>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding()
        setContentView(binding.root)
        // initData must run before init, because init iterates licensesList, a lateinit property
        // that throws if it is read before readJson assigns it.
        initData()
        init()
        initActionListeners()
    }

    private fun initData() {
        licensesList = readJson()
    }

    private fun readJson(): List<LicenseItemDataModel> {
        lateinit var jsonString: String
        try {
            // use closes the reader after readText, even if reading throws.
            jsonString = assets.open("third_party_licensing.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            HPLogger.d(HPActivity.TAG, "unable to open third part licensing json file ${e.message}")
        }

        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson builds LicenseItemDataModel objects rather than plain maps.
        val listType = object : TypeToken<List<LicenseItemDataModel>>() {}.type

        return Gson().fromJson(jsonString, listType)
    }

    private fun init() {
        var licensingItems = ""
        for (licensingItem in licensesList) {
            // The item template is reloaded for each entry, and replace swaps every occurrence of
            // a placeholder; two entries give two filled copies joined in JSON order.
            licensingItems += FileUtils.loadAssestFile(
                this,
                "third_party_licensing_item_template.html"
            )
                .replace(NAME, licensingItem.name)
                .replace(VERSION, licensingItem.version)
                .replace(TYPE, licensingItem.type)
                .replace(LIBRARY_URL, licensingItem.libraryUrl)
                .replace(LICENSE_URL, licensingItem.licenseUrl)
        }

        val description = getString(R.string.third_party_licensing_description)

        val licensingHtml =
            FileUtils.loadAssestFile(this, "third_party_licensing_template.html")
                .replace(DESCRIPTION, description)
                .replace(ITEMS_LIST, licensingItems)

        // A transparent background lets whatever is behind the view show through the page.
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The WebView is set visible only after the page has finished loading.
                HPUIUtils.setVisibility(true, binding.webView)
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Each link the page tries to open is passed to AppUtils.startApplication with the
                // application context, and returning true stops the WebView from loading it
                // itself.
                AppUtils.startApplication(
                    PrintOSApplication.getAppContext(),
                    Uri.parse(url)
                )
                return true
            }
        }
        // The built HTML is loaded from memory as UTF-8 text, and with a null base URL the page
        // has no origin of its own.
        binding.webView.loadDataWithBaseURL(null, licensingHtml, "text/html", "UTF-8", null)
    }

    private fun initActionListeners() {
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun getBinding() =
        ActivityThirdPartyLicensingNoticeBinding.inflate(layoutInflater)

    override fun getLayoutResource() = R.layout.activity_third_party_licensing_notice

    companion object {
        fun startActivity(context: Context) {
            // An explicit intent aimed at this activity, so callers need only a Context.
            val intent = Intent(context, ThirdPartyLicensingNoticeActivity::class.java)
            context.startActivity(intent)
        }
    }
}
