/*
 * Shows a static, header-less card that opens the yearly trends screen when tapped. It has no view
 * model and no loading state, so all of its behaviour sits in bindViews, which makes the whole
 * view clickable.
 */
package com.hp.printosmobile.presentation.modules.scitexyearlytrend

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.PrintOSPanelView
import com.hp.printosmobile.utils.HPUIUtils

class ScitexYearlyTrendPanel : PrintOSPanelView<Void?> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getContentView(): Int = R.layout.panel_yearly_trends


    /**
     * Left empty because the type parameter is Void? and the panel displays no data.
     */
    override fun updateViewModel(viewModel: Void?) {

    }

    override fun showPanelHeader(): Boolean {
        return false
    }

    override fun getTitleSpannable(): Spannable? {
        return null
    }

    override fun getEmptyCardText(): String {
        return ""
    }

    override fun showLoading() {

    }

    override fun bindViews() {
        isClickable = true
        isFocusable = true

        setOnClickListener {
            // Wrapped in HPUIUtils.debounce with this view, and the screen always starts from
            // PRODUCTION's valueKpi, whichever tab was last used.
            HPUIUtils.debounce(this) {
                ScitexYearlyTrendsActivity.startActivity(context, ScitexYearlyTrendDataModel.YearlyTrendsTabs.PRODUCTION.valueKpi)
            }
        }
    }


    companion object {
        val TAG = ScitexYearlyTrendPanel::class.simpleName
    }


}
