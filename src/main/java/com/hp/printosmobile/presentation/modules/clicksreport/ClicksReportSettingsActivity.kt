/*
 * Lets the user choose between aggregated and TPI impressions and pick a normalization format,
 * then returns both choices to the calling activity as a result. The companion launcher packs the
 * options into intent extras. onCreate reads the starting mode and format, and setUpUi binds the
 * views. Each selector opens an HPFloater whose callback updates the field and the label and sets
 * selectionChanged. Apply writes ARG_FORMAT and ARG_IS_TPI into a RESULT_OK intent and finishes.
 * Mode labels come from the shared mutable ClicksReportUiModel companion strings.
 */
package com.hp.printosmobile.presentation.modules.clicksreport

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem

import androidx.core.content.ContextCompat

import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityClicksReportSettingsBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater

import java.util.HashMap

class ClicksReportSettingsActivity : BaseActivity() {

    private lateinit var binding: ActivityClicksReportSettingsBinding

    /**
     * Maps format key to display name; the `as?` cast gives null when the extra is missing or not
     * a HashMap.
     */
    private val formatMap: HashMap<String, String>? by lazy {
        intent.extras?.getSerializable(ARG_FORMAT_LIST) as? HashMap<String, String>
    }

    private val disclaimer: String? by lazy {
        // Falls back to the empty string only when the key is absent; a null stored under the key
        // stays null.
        intent.extras?.getString(ARG_DISCLAIMER, "")
    }

    private var isTpi = false
    private var format = ""
    /**
     * Set by either selector callback, even when the same option is picked again; only
     * onBackPressed reads it.
     */
    private var selectionChanged = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read eagerly rather than lazily because these two fields are overwritten by later
        // selections and returned on apply.
        isTpi = intent.extras?.getBoolean(ARG_IS_TPI, false) ?: false
        format = intent.extras?.getString(ARG_FORMAT, "") ?: ""
        setUpUi()
        Analytics.sendEvent("clicks settings screen visit")
    }

    override fun getLayoutResource() = R.layout.activity_clicks_report_settings

    private fun setUpUi() {
        binding = ActivityClicksReportSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        // Routing the starting values through the setters makes the labels show the initial state.
        setImpressionsBy(isTpi)
        setFormat(format)
        binding.disclaimerText.text = disclaimer
        setImpressionsBySelector()
        setNormalizeBySelector()
        binding.applyButton.setOnClickListener {
            HPUIUtils.debounce(binding.applyButton) {
                onApplyClicked()
            }
        }
    }

    private fun initToolbar() {
        setupToolbar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbarDisplayTitle.text =
            getString(R.string.clicks_report_setting_title)
        binding.toolbarLayout.toolbarUnderline.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.c62
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button shows the did-not-change toast whether or not selectionChanged is
            // set, then defers to the superclass.
            android.R.id.home -> {
                HPUIUtils.displayToast(
                    this,
                    Gravity.BOTTOM,
                    getString(R.string.clicks_report_setting_did_not_change)
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }


    private fun setImpressionsBySelector() {
        binding.impressionsBy.setOnClickListener {
            // Each entry is value, label and two colour resources; the current choice gets the
            // pair reversed, e.g. with isTpi false the aggregate entry is (w_color, hp_blue) and
            // TPI is (hp_blue, w_color).
            val items: List<HPFloater.Entry<Boolean>> = listOf(
                HPFloater.Entry(
                    false, ClicksReportUiModel.aggDisplayString,
                    if (isTpi) R.color.hp_blue else R.color.w_color,
                    if (isTpi) R.color.w_color else R.color.hp_blue
                ),
                HPFloater.Entry(
                    true, ClicksReportUiModel.tpiDisplayString,
                    if (isTpi) R.color.w_color else R.color.hp_blue,
                    if (isTpi) R.color.hp_blue else R.color.w_color
                )
            )
            val simpleTpi = HPFloater.Builder.create<Boolean>()
                .addActionList(items)
                .setFloaterCallback { newIsTpi, _, _ ->
                    setImpressionsBy(newIsTpi)
                    selectionChanged = true
                }
                .setCancelableOnTouchOutSide(true)
                .setCancelMessage(getString(R.string.action_cancel))
            simpleTpi.show(supportFragmentManager)
        }
    }

    private fun setNormalizeBySelector() {
        binding.normalizeBy.setOnClickListener {
            // One entry per map pair in HashMap iteration order, with the current format's colours
            // reversed; a null map yields an empty list.
            val items = formatMap?.map { (key, value) ->
                HPFloater.Entry(
                    key, value,
                    if (key == format) R.color.w_color else R.color.hp_blue,
                    if (key == format) R.color.hp_blue else R.color.w_color
                )
            } ?: listOf()
            val simpleFormat = HPFloater.Builder.create<String>()
                .addActionList(items)
                .setFloaterCallback { newFormat, _, _ ->
                    setFormat(newFormat)
                    selectionChanged = true
                }
                .setCancelableOnTouchOutSide(true)
                .setCancelMessage(getString(R.string.action_cancel))
            simpleFormat.show(supportFragmentManager)
        }
    }

    private fun setImpressionsBy(isTpi: Boolean) {
        this.isTpi = isTpi
        binding.impressionsBy.text = if (isTpi) {
            ClicksReportUiModel.tpiDisplayString
        } else {
            ClicksReportUiModel.aggDisplayString
        }
    }

    private fun setFormat(format: String?) {
        // A null selection is ignored; a key missing from formatMap gives a null name for the
        // label.
        format ?: return
        this.format = format
        val name = formatMap!![format]
        binding.normalizeBy.text = name
    }

    private fun onApplyClicked() {
        HPUIUtils.displayToast(
            this,
            Gravity.BOTTOM,
            getString(R.string.clicks_report_setting_changed)
        )
        // The result holds only these two keys, so callers read it through the public ARG_FORMAT
        // and ARG_IS_TPI constants.
        val data = Bundle()
        data.putString(ARG_FORMAT, format)
        data.putBoolean(ARG_IS_TPI, isTpi)
        val intent2 = Intent()
        intent2.putExtras(data)
        setResult(RESULT_OK, intent2)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back never calls setResult, so the caller gets RESULT_CANCELED; the toast appears only
        // after a selection was made.
        if (selectionChanged) {
            HPUIUtils.displayToast(
                this,
                Gravity.BOTTOM,
                getString(R.string.clicks_report_setting_did_not_change)
            )
        }
        super.onBackPressed()
    }

    companion object {
        const val ARG_FORMAT = "arg_format"
        const val ARG_IS_TPI = "arg_is_tpi"
        private const val ARG_FORMAT_LIST = "arg_format_list"
        private const val ARG_DISCLAIMER = "arg_disclaimer"

        fun startClicksReportActivity(
            context: Activity,
            isTpi: Boolean,
            format: String?,
            formatList: HashMap<String, String>?,
            disclaimer: String?,
            requestCode: Int
        ) {
            // With a null or empty map nothing is launched and the caller gets no result.
            if (formatList.isNullOrEmpty()) {
                return
            }
            val data = Bundle()
            data.putBoolean(ARG_IS_TPI, isTpi)
            // A null or empty format is replaced by the first key of the map's iterator, e.g.
            // {"x":"X"} sends "x"; with several keys, HashMap order decides which one.
            data.putString(ARG_FORMAT, format.takeIf { !it.isNullOrEmpty() }
                ?: formatList.keys.iterator().next())
            data.putSerializable(ARG_FORMAT_LIST, formatList)
            data.putString(ARG_DISCLAIMER, disclaimer)
            val intent = Intent(context, ClicksReportSettingsActivity::class.java)
            intent.putExtras(data)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
