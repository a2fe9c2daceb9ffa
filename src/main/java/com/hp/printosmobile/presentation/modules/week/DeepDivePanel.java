/*
 * Fills the PrintOSPanelView base with a panel that lists KPIs. bindViews finds the list
 * container, and updateViewModel stores the list, clears the container, then either shows the
 * base's empty card or adds one KPIExplanationView per KPI. The title, the empty text and the
 * deep-link tag come from resources and the Panel enum.
 */
package com.hp.printosmobile.presentation.modules.week;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.LinearLayout;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.kpiview.KPIViewModel;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KPIExplanationView;

import java.util.List;

/**
 * The deep dive into a KPI grouping of the selected week: the explanation of each of its KPIs,
 * one below the other.
 */
public class DeepDivePanel extends PrintOSPanelView<List<KPIViewModel>> {

    /**
     * Set only in bindViews, so updateViewModel must run after views are bound.
     */
    private LinearLayout kpiListLayout;

    public DeepDivePanel(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.panel_deep_dive;
    }

    @Override
    public void bindViews() {
        kpiListLayout = getView().findViewById(R.id.deep_dive_kpi_list);
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableString(getContext().getString(R.string.deep_dive_panel_title));
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    protected boolean isValidViewModel() {
        // A null or empty list counts as invalid and leads to the empty card.
        return getViewModel() != null && !getViewModel().isEmpty();
    }

    @Override
    public String getPanelTag() {
        return Panel.DEEP_DIVE.getDeepLinkTag();
    }

    /**
     * Only forwards to updateViewModel, which stores the list and redraws.
     */
    public void setKpiList(List<KPIViewModel> kpiList) {
        updateViewModel(kpiList);
    }

    @Override
    public void updateViewModel(List<KPIViewModel> viewModel) {
        setViewModel(viewModel);
        // Old explanations are removed before the empty check, so an empty or null list leaves no
        // stale rows behind the empty card.
        kpiListLayout.removeAllViews();
        if (showEmptyCard(true)) {
            return;
        }
        // One explanation view per KPI, added in list order, each built from a fresh view.
        for (KPIViewModel kpiViewModel : viewModel) {
            KPIExplanationView explanationView = new KPIExplanationView(getContext());
            explanationView.setViewModel(kpiViewModel);
            kpiListLayout.addView(explanationView);
        }
    }
}
