/*
 * Header-less panel with a fixed layout and no data; tapping it posts a SiteFlowClickedEvent for
 * other code to handle.
 */
package com.hp.printosmobile.presentation.modules.siteflow

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.PrintOSPanelView
import com.hp.printosmobile.utils.HPUIUtils

class SiteFlowPanel : PrintOSPanelView<Void> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun bindViews() {
        // Made clickable and focusable so the whole panel reacts to taps.
        isClickable = true
        isFocusable = true

        // Clicks go through HPUIUtils.debounce, keyed on this view, before the event is posted.
        setOnClickListener {
            HPUIUtils.debounce(this) {
                SiteFlowClickedEvent().selfPost()
            }
        }
    }

    /**
     * No data is ever bound, so there is no empty-state text, title, loading state or model
     * update.
     */
    override fun getEmptyCardText(): String {
        return ""
    }

    override fun getContentView(): Int {
        return R.layout.panel_site_flow
    }

    override fun getTitleSpannable(): Spannable? {
        return null
    }

    override fun showLoading() {
    }

    override fun showPanelHeader(): Boolean {
        return false
    }

    override fun updateViewModel(viewModel: Void) {
    }

}
