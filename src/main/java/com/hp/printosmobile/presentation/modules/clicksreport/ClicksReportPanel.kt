/*
 * Card that acts only as an entry point to the clicks report: it inflates panel_clicks_report and
 * shows no header, title or empty text. It ignores view-model updates and loading. bindViews makes
 * the whole panel clickable and focusable. Each tap goes through HPUIUtils.debounce and then
 * creates and self-posts a ClicksReportClickedEvent.
 */
package com.hp.printosmobile.presentation.modules.clicksreport

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.PrintOSPanelView
import com.hp.printosmobile.utils.HPUIUtils

class ClicksReportPanel : PrintOSPanelView<Void> {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr)

    override fun getContentView(): Int {
        return R.layout.panel_clicks_report
    }

    override fun getTitleSpannable(): Spannable? {
        return null
    }

    override fun getEmptyCardText(): String {
        return ""
    }

    override fun showPanelHeader(): Boolean {
        return false
    }

    override fun updateViewModel(viewModel: Void) {}

    override fun showLoading() { }

    override fun bindViews() {
        isClickable = true
        isFocusable = true
        setOnClickListener { HPUIUtils.debounce(this) { ClicksReportClickedEvent().selfPost() } }
    }
}
