/*
 * Shows the clicks report screen: a month-by-month chart drawn inside a WebView, plus a donut
 * chart of color shares for the selected month, all fed from ClickReportViewModel LiveData.
 * onCreate first gets and loads the view model, then inflates the views, then subscribes to the
 * LiveData streams, whose observers handle loading, errors, the title, the month list and the
 * selected month. Page script in the WebView reports the chosen month through tooltipChanged,
 * which writes selectedIndex. That observer refreshes the labels and rebuilds the donut, which
 * then selects its first non-empty slice. The settings screen is opened for a result, and its
 * returned flags are handed back to the view model as the new format.
 */
package com.hp.printosmobile.presentation.modules.clicksreport

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityClicksReportBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.errorview.ErrorView
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.utils.HPDateUtils
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan
import com.hp.printosmobilelib.ui.widgets.TypefaceManager
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Locale
import kotlin.math.max

/**
 * Registers itself as the donut chart's selection listener, so slice taps arrive in
 * onValueSelected with the slice's entry.
 */
class ClicksReportActivity : BaseActivity(), OnChartValueSelectedListener {

    /**
     * Assigned in setUpUi; any code reading it before that point throws, because it is lateinit.
     */
    private lateinit var binding: ActivityClicksReportBinding
    private lateinit var viewModel: ClickReportViewModel

    override fun getLayoutResource(): Int = R.layout.activity_clicks_report

    /**
     * The order matters: observers may deliver current LiveData values as soon as they are
     * registered, so the binding must already be inflated when observeViewModel runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUpViewModel()
        setUpUi()
        observeViewModel()

        Analytics.sendEvent("clicks report screen visit")
    }

    /**
     * This runs on every onCreate, so load() is requested again whenever the activity is
     * recreated, even though the provider returns the view model kept for this activity.
     */
    private fun setUpViewModel() {
        val factory = PrintOSApplication.getViewModelFactory()
        viewModel = ViewModelProvider(this, factory).get(ClickReportViewModel::class.java)
        viewModel.load()
    }

    private fun setUpUi() {
        binding = ActivityClicksReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        binding.colorDistribution.also {
            it.legend.isEnabled = false
            it.setUsePercentValues(false)
            it.isRotationEnabled = false
            it.setDescription("")
            it.setDrawCenterText(false)
            it.isDrawHoleEnabled = true
            // The hole takes 75 percent of the radius, leaving a thin ring for the slices.
            it.holeRadius = 75f
            it.setHoleColor(Color.WHITE)
            it.setBackgroundColor(Color.WHITE)
            it.setOnChartValueSelectedListener(this)
        }

        // Page script reaches the inner interface as the object "app", for example
        // app.tooltipChanged(2) to select the third month.
        binding.webView.addJavascriptInterface(WebViewJavaScriptInterface(), "app")

        setPieChartTooltipButton()

        // Retry simply repeats the same load; the loading and error observers then update the
        // views.
        binding.errorLayout.retryButton.setOnClickListener { viewModel.load() }
    }

    private fun initToolbar() {
        setupToolbar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbarDisplayTitle.text =
            getString(R.string.clicks_report_title)
        binding.toolbarLayout.toolbarUnderline.setBackgroundColor(
            ContextCompat.getColor(this, R.color.c62)
        )
        // The click goes through HPUIUtils.debounce, keyed on the settings button itself.
        binding.toolbarLayout.settingsButton.setOnClickListener {
            HPUIUtils.debounce(binding.toolbarLayout.settingsButton) {
                onClicksReportSettingClicked()
            }
        }
    }

    /**
     * Does nothing until a ui model exists; the uiModel observer keeps this button hidden until
     * then. The LinkedHashMap keeps the impression types in list order, and a repeated name
     * overwrites the earlier display name but keeps the earlier position.
     */
    private fun onClicksReportSettingClicked() {
        val uiModel = viewModel.uiModel.value ?: return

        val map = LinkedHashMap<String, String>()
        uiModel.impressionTypes.forEach { impressionType ->
            map[impressionType.name] = impressionType.displayName
        }

        // A null isTpi counts as false.
        val isTpi = viewModel.isTpi.value == true
        val format = viewModel.format.value

        ClicksReportSettingsActivity.startClicksReportActivity(
            this,
            isTpi,
            format,
            map,
            uiModel.disclaimerText,
            SETTINGS_REQUEST_CODE
        )
    }

    /**
     * contentLayout visibility is written here, in setError and in setData, so the last of these
     * to run decides whether it shows.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(this) { isLoading ->
            HPUIUtils.setVisibility(isLoading == true, binding.loadingIndicator)
            HPUIUtils.setVisibility(isLoading != true, binding.contentLayout)
        }
        viewModel.error.observe(this) { e -> setError(e) }
        // The title depends on two LiveData values, so each observer rebuilds it with the other's
        // current value.
        viewModel.formatDisplayText.observe(this) { format ->
            setGraphTitle(viewModel.isTpi.value, format)
        }
        viewModel.isTpi.observe(this) { isTpi -> setGraphTitle(isTpi, viewModel.formatDisplayText.value) }
        viewModel.monthDataList.observe(this) { monthDataList -> setData(monthDataList) }
        viewModel.selectedIndex.observe(this) { index -> onColumnSelected(index) }
        viewModel.uiModel.observe(this) { uIModel ->
            HPUIUtils.setVisibility(uIModel != null, binding.toolbarLayout.settingsButton)
        }
    }

    /**
     * With an error, the content is made INVISIBLE, so it keeps its space, and the no-data text is
     * hidden. With null, only the error layout is hidden; the content visibility is left to the
     * other observers.
     */
    private fun setError(apiException: APIException?) {
        if (apiException != null) {
            binding.contentLayout.visibility = View.INVISIBLE
            binding.noDataToDisplay.visibility = View.GONE
            ErrorView().displayErrorView(
                binding.errorLayout.errorLayout,
                HPLocaleUtils.getSimpleErrorMsg(this, apiException),
                apiException.kind,
                false,
                true,
                true,
                null
            )
        }
        HPUIUtils.setVisibility(apiException != null, binding.errorLayout.errorLayout)
    }

    /**
     * Drawing waits for the WebView's next global layout pass. The listener removes itself, so it
     * runs once for each call. A null list hides the content without showing the no-data text. A
     * total of zero, for example months with 0 and 0 impressions, hides the content, shows no-data
     * and skips drawing.
     */
    private fun setData(monthDataList: List<ClicksReportUiModel.MonthData>?) {
        binding.webView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.webView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (monthDataList == null) {
                    binding.contentLayout.visibility = View.GONE
                    return
                }
                var totalImpressions = 0.0
                for (monthData in monthDataList) {
                    totalImpressions += monthData.impressions
                }

                HPUIUtils.setVisibility(totalImpressions > 0, binding.contentLayout)
                HPUIUtils.setVisibility(totalImpressions <= 0, binding.noDataToDisplay)
                if (totalImpressions > 0) {
                    ClicksReportGraphUtils.displayGraph(this@ClicksReportActivity, binding.webView, monthDataList)
                }
            }
        })
    }

    /**
     * For example, isTpi true and a format of "X" give the TPI display string, then ", X".
     */
    private fun setGraphTitle(isTpi: Boolean?, formatDisplayName: String?) {
        val aggTpi = if (isTpi == true) ClicksReportUiModel.tpiDisplayString else ClicksReportUiModel.aggDisplayString
        val graphTitle = String.format("%s, %s", aggTpi, formatDisplayName)
        binding.graphTitle.text = graphTitle
    }

    /**
     * A null index, or one past the end of the current month list, leaves every label and the
     * donut unchanged.
     */
    private fun onColumnSelected(index: Int?) {
        if (index != null) {
            val monthData = viewModel.monthDataList.value?.getOrNull(index)
            if (monthData != null) {
                updateTooltipDateLabel(monthData)
                updateImpressionsLabel(monthData)
                updateExpectedLabel(monthData)
                updatePieChart(monthData)
            }
        }
    }

    /**
     * The forecast message wins over the not-final one. Whichever message applies is set in bold
     * after "Month yyyy - ", and a final month without a forecast shows only its name.
     */
    private fun updateTooltipDateLabel(monthData: ClicksReportUiModel.MonthData) {
        val monthName = HPDateUtils.formatDate(monthData.monthYear, "MMMM yyyy")
        val message = when {
            monthData.showForecast -> getString(R.string.clicks_report_month_projection)
            !monthData.isFinal -> getString(R.string.clicks_report_not_final)
            else -> ""
        }
        binding.dateLabelTextView.text = if (message.isNotEmpty()) {
            val text = java.lang.String.format("%s - %s", monthName, message)
            HPUIUtils.getSpannable(
                text,
                message,
                CustomTypefaceSpan(
                    "",
                    TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_BOLD)
                )
            )
        } else {
            monthName
        }
    }

    /**
     * The current month uses its own string. In both cases, the formatted amount inside the
     * sentence gets color c62 and 2.5 times the text size.
     */
    private fun updateImpressionsLabel(monthData: ClicksReportUiModel.MonthData) {
        val impText = HPLocaleUtils.getDecimalString(monthData.impressions, true, 2)
        val impressions = getString(
            if (HPDateUtils.isThisMonth(monthData.monthYear)) {
                R.string.clicks_report_imp_this_month
            } else {
                R.string.clicks_report_imp
            }, impText
        )
        binding.impressionsLabelTextView.text = HPUIUtils.spanSubstring(
            impressions,
            impText,
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.c62)),
            RelativeSizeSpan(2.5f)
        )
    }

    /**
     * INVISIBLE, not GONE, keeps the label's space, so the views below do not move as months
     * switch between having a forecast and not.
     */
    private fun updateExpectedLabel(monthData: ClicksReportUiModel.MonthData) {
        if (monthData.showForecast) {
            val impText = HPLocaleUtils.getDecimalString(monthData.forecastImpressions, true, 2)
            val formatString = getString(R.string.clicks_report_imp, impText)
            val expectedFormatString = getString(R.string.clicks_report_expected_total, formatString)

            binding.expectedTextView.text = HPUIUtils.getSpannable(
                expectedFormatString,
                formatString,
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.hp_black))
            )
            binding.expectedTextView.visibility = View.VISIBLE
        } else {
            binding.expectedTextView.visibility = View.INVISIBLE
        }
    }

    /**
     * Small shares are raised to one hundredth of the largest share so they stay visible. If the
     * largest is 60, a 0.2 slice is drawn as 0.6. Because the maximum starts at 1, that floor is
     * never below 0.01. A month whose shares add up to zero hides the chart instead.
     */
    private fun updatePieChart(monthData: ClicksReportUiModel.MonthData?) {
        val colorDataList = monthData?.colorDataList
        if (colorDataList == null) {
            displayColorDistributionChart(false)
            return
        }

        var totalPercentage = 0f
        var maxNonZeroPercentage = 1f
        for (colorData in colorDataList) {
            totalPercentage += colorData.percentage.toFloat()
            maxNonZeroPercentage = max(maxNonZeroPercentage, colorData.percentage.toFloat())
        }
        if (totalPercentage > 0) {
            val entries: MutableList<Entry> = LinkedList()
            val xValues: MutableList<String> = LinkedList()
            val colors: MutableList<Int> = LinkedList()
            val minPercentage = maxNonZeroPercentage / 100f
            var firstValueIndex = -1
            for (index in colorDataList.indices) {
                val colorData = colorDataList[index]
                val colorKey: String = colorData.key.lowercase(Locale.getDefault())
                // An unknown key gets a random color that is stored in the shared colorMap, so the
                // same key keeps that color in later months and in the name label.
                val color = ClickReportViewModel.colorMap[colorKey] ?: HPUIUtils.getRandomColor().apply { ClickReportViewModel.colorMap[colorKey] = this }
                var percentage = colorData.percentage.toFloat()
                if (percentage > 0 && percentage < minPercentage) {
                    percentage = minPercentage
                }

                // Remember the first non-empty slice so it can be highlighted
                if (percentage > 0 && firstValueIndex < 0) {
                    firstValueIndex = index
                }

                // Zero slices are still added, so each entry's x index stays equal to its position
                // in colorDataList, which onValueSelected relies on.
                entries.add(Entry(percentage, index))
                // Slices carry no labels; details appear in the text views instead.
                xValues.add("")
                colors.add(color)
            }
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 1f
            dataSet.colors = colors

            binding.colorDistribution.also {
                it.data = PieData(xValues, dataSet).apply {
                    setDrawValues(false)
                }
                // The old highlight is cleared before redrawing. The first non-empty slice is then
                // highlighted, and its details are filled in by calling
                // onColorDistributionValueSelected directly.
                it.highlightValues(null)
                it.setHoleColor(Color.WHITE)
                it.setBackgroundColor(Color.WHITE)
                it.invalidate()

                if (firstValueIndex >= 0) {
                    it.highlightValue(firstValueIndex, 0)
                    onColorDistributionValueSelected(firstValueIndex)
                }
            }

            displayColorDistributionChart(true)
        } else {
            displayColorDistributionChart(false)
        }
    }

    /**
     * A single flag shows or hides the chart, its tooltip button and the three slice labels
     * together.
     */
    private fun displayColorDistributionChart(display: Boolean) {
        HPUIUtils.setVisibility(
            display,
            binding.colorDistribution,
            binding.tooltipButton,
            binding.colorName,
            binding.colorPer,
            binding.colorImp
        )
    }

    /**
     * Builds one line per color as "name - percentage - impressions", joined by newlines. The date
     * and title are copied from the text views, so they match the last month shown by
     * onColumnSelected. The dialog gets -1 as the forecast when the month has no forecast.
     */
    private fun setPieChartTooltipButton() {
        binding.tooltipButton.setOnClickListener {
            HPUIUtils.debounce(binding.tooltipButton) {
                val monthIndex = viewModel.selectedIndex.value ?: return@debounce
                val uiModel = viewModel.monthDataList.value?.getOrNull(monthIndex) ?: return@debounce

                val builder = StringBuilder()
                for (i in 0 until uiModel.colorDataList.size) {
                    val colorData = uiModel.colorDataList[i]
                    if (i != 0) {
                        builder.append("\n")
                    }
                    builder.append(
                        String.format(
                            "%s - %s - %s",
                            colorData.name,
                            ClicksReportUtils.getPercentageDisplayString(colorData.percentage),
                            getString(
                                R.string.clicks_report_imp,
                                HPLocaleUtils.getDecimalString(colorData.impressions, true, 2)
                            )
                        )
                    )
                }

                // The dialog is told whether the month is the current one, as a separate flag.
                val isThisMonth = HPDateUtils.isThisMonth(uiModel.monthYear)
                val dateString = binding.dateLabelTextView.text.toString()
                val impressionsString = binding.graphTitle.text.toString()
                val breakdownString = builder.toString()
                ClicksReportBreakdownDialog.getInstance(
                    isThisMonth,
                    dateString,
                    impressionsString,
                    uiModel.impressions.toFloat(),
                    breakdownString,
                    if (uiModel.showForecast) uiModel.forecastImpressions.toFloat() else -1f
                ).show(supportFragmentManager)

                Analytics.sendEvent("clicks info button clicked")
            }
        }
    }

    /**
     * The entry's x index is the slice's position in colorDataList, because updatePieChart builds
     * its entries that way.
     */
    override fun onValueSelected(e: Entry?, dataSetIndex: Int, h: Highlight?) {
        Analytics.sendEvent("clicks donut chart tooltip touched")

        if (e != null) {
            onColorDistributionValueSelected(e.xIndex)
        }
    }

    /**
     * Deselecting leaves the last slice's labels in place.
     */
    override fun onNothingSelected() {
        // NOP
    }

    /**
     * Returns quietly if the month or the color is missing at the given index. The name takes the
     * color stored for its key, or black if none is stored.
     */
    private fun onColorDistributionValueSelected(colorIndex: Int) {
        val monthIndex = viewModel.selectedIndex.value ?: return
        val monthData = viewModel.monthDataList.value?.getOrNull(monthIndex) ?: return
        val colorData = monthData.colorDataList?.getOrNull(colorIndex) ?: return

        binding.colorName.also {
            it.text = colorData.name
            it.setTextColor(
                ClickReportViewModel.colorMap.getOrDefault(
                    colorData.key.lowercase(Locale.getDefault()),
                    ContextCompat.getColor(this, R.color.hp_black)
                )
            )
        }
        binding.colorPer.text = ClicksReportUtils.getPercentageDisplayString(colorData.percentage)
        binding.colorImp.text = getString(
            R.string.clicks_report_imp,
            HPLocaleUtils.getDecimalString(colorData.impressions, true, 2)
        )
    }

    /**
     * Only a RESULT_OK reply to the settings request is used. Missing extras fall back to false
     * and an empty format.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The analytics event is sent even when the result carries no extras.
        if (requestCode == SETTINGS_REQUEST_CODE && resultCode == RESULT_OK) {
            data?.extras?.let { extras ->
                viewModel.setFormat(extras.getBoolean("arg_is_tpi", false), extras.getString("arg_format", ""))
            }

            Analytics.sendEvent("clicks settings changed")
        }
    }

    private inner class WebViewJavaScriptInterface {
        @JavascriptInterface
        fun tooltipChanged(index: Int) {
            runOnUiThread {
                viewModel.selectedIndex.value = index
            }

            Analytics.sendEvent("clicks chart tooltip touched")
        }
    }

    companion object {
        /**
         * Must match the check in onActivityResult, or settings results are ignored.
         */
        private const val SETTINGS_REQUEST_CODE = 1

        /**
         * Starts the screen with no extras; all of its data comes from the view model.
         */
        fun startClicksReportActivity(context: Context) {
            context.startActivity(Intent(context, ClicksReportActivity::class.java))
        }
    }
}
