/*
 * Shows one yearly trend chart as a panel: it observes a LiveData of chart data and an error flag,
 * writes the customer average into a text view and loads chart HTML from
 * ScitexYearlyTrendsChartUtils into a WebView. Script in that page calls back through a JavaScript
 * bridge when the tooltip moves, and the callback hops to the UI thread to fill the date and
 * unit-styled value views. Sharing captures the panel as a bitmap, stores it, waits for an
 * asynchronously built share body and then opens the share sheet. Every constructor sets the same
 * fields before calling init, which reads them.
 */
package com.hp.printosmobile.presentation.modules.scitexyearlytrend

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import butterknife.BindView

import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.presentation.PrintOSPanelView
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendDataModel.YearlyTrendsCharts
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils
import com.hp.printosmobile.presentation.modules.shared.Unit
import com.hp.printosmobile.utils.FileUtils
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.ShareUtils

/**
 * Every constructor needs the LiveData, chart and lifecycle arguments, so the view has none of the
 * standard View constructors and cannot be inflated from XML; this silences the lint check for
 * that.
 */
@SuppressLint("ViewConstructor")

class ScitexYearlyTrendsChartPanel : PrintOSPanelView<ScitexYearlyTrendDataModel.ChartDataModel> {
    @BindView(R.id.tv_customer_average)
    lateinit var customerAverageTextView: TextView

    @BindView(R.id.tv_value)
    lateinit var valueTextView: TextView

    @BindView(R.id.tv_date)
    lateinit var dateTextView: TextView

    @BindView(R.id.web_view)
    lateinit var webView: WebView

    /**
     * Latest model delivered by the LiveData. It stays null until the first emission, and
     * isValidViewModel reads it.
     */
    private var viewModel: ScitexYearlyTrendDataModel.ChartDataModel? = null
    private val scitexYearlyTrendViewModel: MutableLiveData<ScitexYearlyTrendDataModel.ChartDataModel>
    /**
     * Name under which the bridge object is exposed to script in the loaded page.
     */
    private val WEB_VIEW_INTERFACE_NAME = "app"
    private val lifecycle: LifecycleOwner
    private val chart: YearlyTrendsCharts
    private val isError: MutableLiveData<Boolean>
    private val tabKpi: String
    /**
     * Nullable; only the second element of its current value is read, for the share title.
     */
    private val selectedTab: MutableLiveData<Pair<String, String>>?

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        scitexYearlyTrendViewModel: MutableLiveData<ScitexYearlyTrendDataModel.ChartDataModel>,
        chart: YearlyTrendsCharts,
        lifecycle: LifecycleOwner,
        isError: MutableLiveData<Boolean>,
        tabKpi: String,
        selectedTab: MutableLiveData<Pair<String, String>>?
    ) : super(context, attrs, defStyleAttr) {
        this.scitexYearlyTrendViewModel = scitexYearlyTrendViewModel
        this.lifecycle = lifecycle
        this.chart = chart
        this.isError = isError
        this.tabKpi = tabKpi
        this.selectedTab = selectedTab
        // init must stay last, because it reads chart, lifecycle and both LiveData fields.
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        scitexYearlyTrendViewModel: MutableLiveData<ScitexYearlyTrendDataModel.ChartDataModel>,
        chart: YearlyTrendsCharts,
        lifecycle: LifecycleOwner,
        isError: MutableLiveData<Boolean>,
        tabKpi: String,
        selectedTab: MutableLiveData<Pair<String, String>>?
    ) : super(context, attrs) {
        this.scitexYearlyTrendViewModel = scitexYearlyTrendViewModel
        this.lifecycle = lifecycle
        this.chart = chart
        this.isError = isError
        this.tabKpi = tabKpi
        this.selectedTab = selectedTab
        init()
    }

    constructor(
        context: Context?,
        scitexYearlyTrendViewModel: MutableLiveData<ScitexYearlyTrendDataModel.ChartDataModel>,
        chart: YearlyTrendsCharts,
        lifecycle: LifecycleOwner,
        isError: MutableLiveData<Boolean>,
        tabKpi: String,
        selectedTab: MutableLiveData<Pair<String, String>>?
    ) : super(context) {
        this.scitexYearlyTrendViewModel = scitexYearlyTrendViewModel
        this.chart = chart
        this.lifecycle = lifecycle
        this.isError = isError
        this.tabKpi = tabKpi
        this.selectedTab = selectedTab
        init()
    }

    /**
     * The WebView is configured before the observers attach, since LiveData may hand a stored
     * value to a new observer as soon as the owner is active, and loading HTML then needs the
     * bridge and client in place.
     */
    private fun init() {
        showLoading()
        setTittle()
        initWebView()

        scitexYearlyTrendViewModel.observe(lifecycle, {
            updateViewModel(it)
        })

        isError.observe(lifecycle, {
            if (it) {
                // An error replaces the content with the empty-card text rather than a separate
                // error string.
                showErrorMessage(emptyCardText, false)
            }
        })
    }

    override fun updateViewModel(dataModel: ScitexYearlyTrendDataModel.ChartDataModel?) {
        // Stored even when null, so isValidViewModel reflects the latest emission.
        viewModel = dataModel

        dataModel?.let { model ->
            if (!showEmptyCard(false)) {
                showContentLayout()

                customerAverageTextView.text = context.getString(
                    R.string.scitex_yearly_trend_customer_average,
                    HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(model.customerAverage, true)
                )
                val details = ScitexYearlyTrendsChartUtils.getDetails(
                    context, model.values, chart.type.typeText, model.customerAverage
                )
                // HTML is loaded as inline data with empty base and history URLs. Its script then
                // reaches the bridge registered in initWebView.
                webView.loadDataWithBaseURL("", details, "text/html", "utf-8", "")
            }
        }
    }

    private fun setTittle() {
        setShareButtonVisibility(true)
        // chart.tittle is a string resource id, resolved here and again in the share title.
        setTitle(SpannableStringBuilder(context.getString(chart.tittle)))
    }

    private fun initWebView() {
        // Registered before any page loads, so the page's script can find the object.
        webView.addJavascriptInterface(
            WebViewJavaScriptInterface(), WEB_VIEW_INTERFACE_NAME
        )

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // The view becomes visible only after a page finishes, and an HTTP error hides it
                // again.
                webView.visibility = View.VISIBLE
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                super.onReceivedHttpError(view, request, errorResponse)

                webView.visibility = View.INVISIBLE
            }
        }

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Remote debugging of page content is turned on only when the app is built debuggable. The
        // setting is static and applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    /**
     * JavascriptInterface that listens to the events of the graph
     */
    private inner class WebViewJavaScriptInterface {
        @JavascriptInterface
        fun tooltipChanged(tooltipDate: String?, value: String?) {
            if (tooltipDate != null && value != null) {
                post { updateTooltipText(tooltipDate, value) }
            }
        }
    }

    private fun updateTooltipText(tooltipDate: CharSequence, value: String) {
        dateTextView.text = tooltipDate.toString()

        // The spans below assume unitValue begins with value. For value "42" and unitValue "42 m",
        // characters 2 to 4 (the unit part) get the colour and half size.
        val unitValue = chart.unit.getUnitTextWithValue(
            context,
            PrintOSPreferences.getInstance().unitSystem,
            Unit.UnitStyle.VALUE,
            value
        )
        val spannableString = SpannableString(unitValue)

        val color =
            context.getColor(R.color.c224op)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            value.length,
            unitValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            RelativeSizeSpan(0.5f),
            value.length,
            unitValue.length, 0
        )

        valueTextView.text = spannableString
    }

    override fun showPanelHeader(): Boolean {
        return true
    }

    override fun getContentView(): Int {
        return R.layout.scitex_yearly_trends_panel
    }

    override fun getPanelTag(): String {
        // Also passed to getShareBody as panelTag.
        return "Scitex Yearly Trend"
    }

    override fun getEmptyCardText(): String {
        val emptyCardString = context.getString(R.string.no_information_to_display)
        return emptyCardString
    }

    /**
     * Null here because setTittle sets the title directly.
     */
    override fun getTitleSpannable(): Spannable? {
        return null
    }

    override fun hasSharingButton(): Boolean {
        return true
    }

    override fun onShareClicked() {
        super.onShareClicked()
        performSharing()
    }

    private fun performSharing() {
        // The button stays locked until the share body callback has opened the share sheet, or
        // until the capture fails, so repeated taps cannot start a second share.
        lockShareButton(true)
        // When no bitmap is captured, the else branch unlocks the button at once.
        getShareableBitmap()?.let { bitmap ->
            val bitmapUri = FileUtils.store(context, bitmap, "PrintOS")
            // The trailing lambda gets the share body as it, and only it unlocks the button on
            // this path.
            DeepLinkUtils.getShareBody(
                context, 30,
                panelTag, false, tabKpi, false
            ) {
                // The title combines the chart's title string with the second element of the
                // selected tab pair.
                onScreenshotCreated(bitmapUri, context.getString(R.string.share_yearly_trends_panel, context.getString(chart.tittle), selectedTab?.value?.second), it)
                lockShareButton(false)
            }
        } ?: lockShareButton(false)
    }

    /**
     * The opaque background and hidden share button last only for the capture. Both are restored
     * before returning, so the screenshot has a solid background without the button while the live
     * panel looks unchanged.
     */
    override fun getShareableBitmap(): Bitmap? {
        panelContentLayout.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.panel_view_bg_color,
                null
            )
        )
        shareButton.visibility = GONE
        val shareBitmap = FileUtils.getScreenShot(this@ScitexYearlyTrendsChartPanel)
        shareButton.visibility = VISIBLE
        panelContentLayout.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                android.R.color.transparent,
                null
            )
        )
        return shareBitmap
    }

    fun onScreenshotCreated(screenshotUri: Uri, title: String, body: String) {
        // context must be an Activity; any other Context makes this cast throw.
        ShareUtils.onScreenshotCreated(context as Activity, screenshotUri, title, body, null)
    }

    override fun isValidViewModel(): Boolean {
        // Valid only when a model is present and its isEmpty is not true.
        return viewModel != null && viewModel?.isEmpty() != true
    }

    override fun bindViews() {}
}
