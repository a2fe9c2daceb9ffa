/*
 * Shows a tappable dashboard card built from a fixed layout, with no header, title, loading state
 * or view model; a tap logs an analytics event and opens ConsumablesReportActivity.
 */
package com.hp.printosmobile.presentation.modules.suppliesreport

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.PrintOSPanelView
import com.hp.printosmobile.utils.HPUIUtils

class ConsumablesReportPanel : PrintOSPanelView<Void?> {
    companion object {
        val TAG = ConsumablesReportPanel::class.simpleName
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    )

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    override fun bindViews() {
        isClickable = true
        isFocusable = true
        // The whole card is the click target, and the handler runs through HPUIUtils.debounce
        // keyed on this view.
        setOnClickListener {
            HPUIUtils.debounce(this) {
                Analytics.sendEvent("consumables card clicked")
                ConsumablesReportActivity.startActivity(context)
            }
        }
    }

    override fun getContentView(): Int = R.layout.panel_consumables_report

    override fun showPanelHeader(): Boolean = false

    override fun getTitleSpannable(): Spannable? = null

    override fun getEmptyCardText():String = ""


    /**
     * Left empty: with Void? as the model type there is no data to bind, so the card's content
     * comes only from its layout.
     */
    override fun showLoading() {}
    override fun updateViewModel(viewModel: Void?) {}
}
