/*
 * A fragment that shows three graph panels: daily active users, monthly active users and weekly
 * sessions. It loads all three for the last three months, narrowed to the business unit chosen in
 * the segmented control. The presenter reports back per graph through loading, success and error
 * calls, and each call reaches the panel stored under that graph's key. Changing the business unit
 * reloads all three graphs. The panel tag from the arguments triggers one scroll, the first time
 * the matching graph's data arrives.
 */
package com.hp.printosmobile.presentation.modules.analyticsportal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.FragmentAnalyticsPortalBinding;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

/**
 * The usage of the mobile apps: daily and monthly active users and weekly sessions, for all
 * business units or one of them (the segmented control). A panel tag in the arguments scrolls to
 * that panel once it is shown.
 */
public class AnalyticsPortalFragment extends BaseFragment implements AnalyticsPortalView, RadioGroup.OnCheckedChangeListener {

    /**
     * The argument key for the panel tag. It is read once in onViewCreated.
     */
    private static final String PANEL_TAG_ARG = "panel_tag_arg";
    /**
     * The date pattern used for both ends of the range sent to the service.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * The months shown before today.
     */
    private static final int MONTHS_BACK = 3;

    private FragmentAnalyticsPortalBinding binding;
    private AnalyticsPortalPresenter presenter;
    /**
     * An EnumMap iterates in the enum's declaration order, so the panels are added to the
     * container as DAU, MAU, then weekly sessions.
     */
    private final Map<AnalyticsPortalGraphsEnum, PrintOSPanelView> panels = new EnumMap<>(AnalyticsPortalGraphsEnum.class);
    /**
     * Starts as ALL, which matches button_all being checked in onViewCreated.
     */
    private AnalyticsPortalBusinessUnitesEnum businessUnit = AnalyticsPortalBusinessUnitesEnum.ALL;
    /**
     * Set to null once its panel has been scrolled to, so later reloads do not scroll again.
     */
    private String panelTag;

    public static AnalyticsPortalFragment newInstance(String panelTag) {
        AnalyticsPortalFragment fragment = new AnalyticsPortalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PANEL_TAG_ARG, panelTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentAnalyticsPortalBinding.bind(view);
        if (getArguments() != null) {
            panelTag = getArguments().getString(PANEL_TAG_ARG);
        }
        // All three panels share the same layout params object.
        LinearLayout.LayoutParams layoutParams = HPUIUtils.getPanelLayoutParams(getContext());
        panels.put(AnalyticsPortalGraphsEnum.DAU_PANEL, new MobileAppDAUPanel(getContext()));
        panels.put(AnalyticsPortalGraphsEnum.MAU_PANEL, new MAUPanel(getContext()));
        panels.put(AnalyticsPortalGraphsEnum.WEEKLY_SESSIONS, new WeeklySessionsPanel(getContext()));
        for (PrintOSPanelView panel : panels.values()) {
            binding.panelsContainer.addView(panel, layoutParams);
        }
        // The presenter must be attached before loadData, because each request is made through it.
        presenter = new AnalyticsPortalPresenter();
        presenter.attachView(this);
        // The initial button is checked before the listener is set, so this first check does not
        // call onCheckedChanged and start a second load.
        binding.buSegmentedControl.check(R.id.button_all);
        binding.buSegmentedControl.setOnCheckedChangeListener(this);
        loadData();
    }

    private void loadData() {
        // The range is recomputed from the current time on every load. "to" is today, and "from"
        // is the same day three months earlier. Calendar clamps the day when needed, so from the
        // 31st of a month, if the month three back has 30 days, "from" becomes the 30th.
        Calendar calendar = Calendar.getInstance();
        String to = HPDateUtils.formatDate(calendar.getTime(), DATE_FORMAT);
        calendar.add(Calendar.MONTH, -MONTHS_BACK);
        String from = HPDateUtils.formatDate(calendar.getTime(), DATE_FORMAT);
        presenter.getDAUData(from, to, businessUnit);
        presenter.getMAUData(from, to, businessUnit);
        presenter.getWeeklySessionsData(from, to, businessUnit);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the Indigo or Latex button, including -1 when the group is cleared,
        // selects ALL.
        businessUnit = checkedId == R.id.button_indigo ? AnalyticsPortalBusinessUnitesEnum.INDIGO
                : checkedId == R.id.button_latex ? AnalyticsPortalBusinessUnitesEnum.LATEX
                : AnalyticsPortalBusinessUnitesEnum.ALL;
        Analytics.sendEvent("analytics portal business unit changed", businessUnit.getApiBuParam());
        // All three graphs are requested again for the new business unit.
        loadData();
    }

    @Override
    public void onGettingDAUSuccessful(AnalyticsPortalViewModel analyticsPortalViewModel, AnalyticsPortalBusinessUnitesEnum businessUnit) {
        // Under this key, the map holds the MobileAppDAUPanel created in onViewCreated, which
        // makes the cast hold. Any earlier error state is cleared before the new data is shown.
        MobileAppDAUPanel panel = (MobileAppDAUPanel) panels.get(AnalyticsPortalGraphsEnum.DAU_PANEL);
        panel.setErrorState(false);
        panel.onGettingDAUData(analyticsPortalViewModel);
        // The scroll runs after the data is set, so the panel already holds its content.
        scrollToLinkedPanel(AnalyticsPortalGraphsEnum.DAU_PANEL);
    }

    @Override
    public void onGettingMAUSuccessful(AnalyticsPortalViewModel analyticsPortalViewModel, AnalyticsPortalBusinessUnitesEnum businessUnit) {
        MAUPanel panel = (MAUPanel) panels.get(AnalyticsPortalGraphsEnum.MAU_PANEL);
        panel.setErrorState(false);
        panel.onGettingMAUData(analyticsPortalViewModel);
        scrollToLinkedPanel(AnalyticsPortalGraphsEnum.MAU_PANEL);
    }

    @Override
    public void onGettingWeeklySessionsSuccessful(WeeklySessionsViewModel analyticsPortalViewModel, AnalyticsPortalBusinessUnitesEnum businessUnit) {
        WeeklySessionsPanel panel = (WeeklySessionsPanel) panels.get(AnalyticsPortalGraphsEnum.WEEKLY_SESSIONS);
        panel.setErrorState(false);
        panel.onGettingWeeklySessionsData(analyticsPortalViewModel);
        scrollToLinkedPanel(AnalyticsPortalGraphsEnum.WEEKLY_SESSIONS);
    }

    private void scrollToLinkedPanel(AnalyticsPortalGraphsEnum graph) {
        // Tags are compared ignoring case. For example, a tag of "weeklysessions" matches
        // WEEKLY_SESSIONS. A null tag never matches.
        if (panelTag != null && panelTag.equalsIgnoreCase(graph.getPanelTag())) {
            View panel = panels.get(graph);
            // The post delays the scroll until after the pending layout pass, so getTop reflects
            // the panel's laid-out position.
            binding.scrollView.post(() -> binding.scrollView.scrollTo(0, panel.getTop()));
            panelTag = null;
        }
    }

    @Override
    public void showGeneralError(APIException ex, AnalyticsPortalGraphsEnum analyticsPortalGraphsEnum) {
        // The exception is not shown; every general error becomes the error state of that graph's
        // panel.
        onError(analyticsPortalGraphsEnum);
    }

    @Override
    public void hideErrorView() {
    }

    @Override
    public void showLoading(AnalyticsPortalGraphsEnum graphEnum) {
        // The null check covers any key without a panel, such as a call arriving before
        // onViewCreated has filled the map.
        PrintOSPanelView panel = panels.get(graphEnum);
        if (panel != null) {
            panel.showLoading();
        }
    }

    @Override
    public void hideLoading(AnalyticsPortalGraphsEnum graphEnum) {
        PrintOSPanelView panel = panels.get(graphEnum);
        if (panel != null) {
            panel.hideLoading();
        }
    }

    @Override
    public void onError(AnalyticsPortalGraphsEnum analyticsPortalGraphsEnum) {
        PrintOSPanelView panel = panels.get(analyticsPortalGraphsEnum);
        // setErrorState is called through each concrete panel type; a panel of any other type is
        // left unchanged.
        if (panel instanceof MobileAppDAUPanel) {
            ((MobileAppDAUPanel) panel).setErrorState(true);
        } else if (panel instanceof MAUPanel) {
            ((MAUPanel) panel).setErrorState(true);
        } else if (panel instanceof WeeklySessionsPanel) {
            ((WeeklySessionsPanel) panel).setErrorState(true);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first, then each panel's onDestroy is called.
        presenter.detachView();
        for (PrintOSPanelView panel : panels.values()) {
            panel.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_analytics_portal;
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.analytics_portal_title;
    }

    /**
     * The three graphs, each known to deep links by its panel tag.
     */
    public enum AnalyticsPortalGraphsEnum {
        /**
         * Each tag is the value a deep link passes as the panel tag, matched ignoring case in
         * scrollToLinkedPanel.
         */
        DAU_PANEL("MobileAppDAU"),
        MAU_PANEL("MobileAppMAU"),
        WEEKLY_SESSIONS("WeeklySessions");

        private final String panelTag;

        AnalyticsPortalGraphsEnum(String panelTag) {
            this.panelTag = panelTag;
        }

        public String getPanelTag() {
            return panelTag;
        }
    }

    /**
     * The business units the graphs can be narrowed to, by the value the portal's API takes.
     */
    public enum AnalyticsPortalBusinessUnitesEnum {
        /**
         * These strings are sent to the service as the business-unit parameter and also used as
         * the analytics event value.
         */
        ALL("all"),
        INDIGO("IndigoPress"),
        LATEX("LatexPrinter");

        private final String apiBuParam;

        AnalyticsPortalBusinessUnitesEnum(String apiBuParam) {
            this.apiBuParam = apiBuParam;
        }

        public String getApiBuParam() {
            return apiBuParam;
        }
    }
}
