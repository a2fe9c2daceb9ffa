/*
 * Shows the app's third-party license notice in a WebView. On creation, the license list is parsed
 * from a bundled JSON asset. Each entry is then merged into an HTML item template, and the joined
 * items plus a localized description go into a page template. The WebView renders that page and
 * sends every link to AppUtils.startApplication. The listener setup lets the back button leave the
 * screen.
 */
package com.hp.printosmobile.presentation.modules.about.thirdpartylicensing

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
import com.hp.printosmobile.Analytics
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
import java.io.InputStream

class ThirdPartyLicensingNoticeActivity : BaseActivity() {

    /**
     * Inflated in getBinding; onCreate must assign it before init or initActionListeners touch any
     * view.
     */
    private lateinit var binding: ActivityThirdPartyLicensingNoticeBinding
    /**
     * Set once by initData and read by init, so initData has to run first in onCreate.
     */
    private lateinit var licensesList: List<LicenseItemDataModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = getBinding()
        setContentView(binding.root)

        initData()
        init()
        initActionListeners()
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_third_party_licensing_notice
    }

    private fun initData() {
        licensesList = readJson()
    }

    /**
     * Reads the whole asset as text and lets Gson turn its top-level array into license models.
     */
    private fun readJson(): List<LicenseItemDataModel> {
        lateinit var jsonString: String

        try {
            // The stream is read inside use, which closes it even when reading fails.
            val inputStream: InputStream = assets.open("third_party_licensing.json")
            jsonString = inputStream.bufferedReader().use { it.readText() }
        } catch (exception: IOException) {
            // An open or read failure is only logged here.
            HPLogger.d(HPActivity.TAG, "unable to open third part licensing json file ${exception.message}")
        }

        // The anonymous TypeToken subclass keeps the generic List<LicenseItemDataModel> type,
        // which a plain class literal would erase.
        val licenseListType = object : TypeToken<List<LicenseItemDataModel>>() {}.type
        return Gson().fromJson(jsonString, licenseListType)
    }

    private fun init() {
        val items: MutableList<String> = mutableListOf()
        var stringItemList = ""

        // For each license, the item template is loaded again and all its placeholders are swapped
        // for that license's fields. String.replace changes every occurrence, so a template
        // containing "@NAME@ (@VERSION@)" with name "Gson" and version "2.8" yields "Gson (2.8)".
        licensesList.forEach {
            items.add(
                    FileUtils.loadAssetFile(this, "third_party_licensing_item_template.html")!!
                            .replace(NAME, it.name)
                            .replace(VERSION, it.version)
                            .replace(TYPE, it.type)
                            .replace(LIBRARY_URL, it.libraryUrl)
                            .replace(LICENSE_URL, it.licenseUrl)
            )
        }

        // Items are joined in list order with no separator, so the page shows licenses in JSON
        // order.
        items.forEach { stringItemList += it }
        val strDescription = getString(R.string.third_party_licensing_description)
        val html = FileUtils.loadAssetFile(this, "third_party_licensing_template.html")!!
                .replace(DESCRIPTION, strDescription)
                .replace(ITEMS_LIST, stringItemList)

        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        // One client both intercepts navigation and controls when the view becomes visible.
        binding.webView.webViewClient = object : WebViewClient() {
            // Links are opened outside of the web view
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                AppUtils.startApplication(PrintOSApplication.getAppContext(), Uri.parse(url))
                // Returning true stops the WebView from loading the URL itself.
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The view is made visible only after the generated page has finished rendering.
                HPUIUtils.setVisibility(true, binding.webView)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }
        // With a null base URL, relative links in the templates resolve against about:blank rather
        // than the asset folder.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    private fun initActionListeners() {
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun getBinding(): ActivityThirdPartyLicensingNoticeBinding {
        return ActivityThirdPartyLicensingNoticeBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * Placeholder tokens that must match the text in the two HTML asset templates exactly, or
         * the replacement does nothing.
         */
        private const val DESCRIPTION = "@DESCRIPTION@"
        private const val ITEMS_LIST = "@ITEMS_LIST@"
        private const val NAME = "@NAME@"
        private const val VERSION = "@VERSION@"
        private const val TYPE = "@TYPE@"
        private const val LIBRARY_URL = "@LIBRARY_URL@"
        private const val LICENSE_URL = "@LICENSE_URL@"

        /**
         * Entry point for other screens; the analytics event is sent right after the launch
         * request.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ThirdPartyLicensingNoticeActivity::class.java))
            Analytics.sendEvent("view screen", "third party licensing")
        }
    }
}
