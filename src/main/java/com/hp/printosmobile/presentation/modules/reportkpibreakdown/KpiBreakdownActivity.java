/*
 * Shows the chart panels for one KPI's breakdown, or for the overall score when no KPI name is
 * passed, for a business unit over the last 16 weeks. startActivity packs the arguments into
 * extras, and onCreate reads them, sets the title and calls loadData. loadData asks
 * KpiBreakdownDataManager for the data on an io thread and receives the list on the main thread.
 * Each result either fills panelsContainerView through showPanels, with one KpiBreakdownPanel per
 * model, or goes to showError. The try-again action and onDestroy both use the single subscription
 * field.
 */
package com.hp.printosmobile.presentation.modules.reportkpibreakdown;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.reports.ReportFilter;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The breakdown of a weekly KPI (or, without a KPI, of the overall score) over the last 16 weeks:
 * one chart panel per series. Its views are bound by the checked-in KpiBreakdownActivity_ViewBinding.
 */
public class KpiBreakdownActivity extends BaseActivity {

    private static final String KPI_NAME_EXTRA = "kpi_name_extra";
    private static final String BUSINESS_UNIT_EXTRA = "business_unit_extra";
    private static final String PANEL_TAG_EXTRA = "panel_tag_extra";
    private static final String VIEW_ONLY_EXTRA = "view_only_extra";
    private static final String ORG_ID_EXTRA = "org_id_extra";
    /**
     * 16 weeks back, the points each series keeps.
     */
    private static final int OFFSET_DAYS = -16 * 7;

    View contentLayout;
    Toolbar toolbar;
    TextView toolbarTitle;
    LinearLayout panelsContainerView;
    HPScrollView scrollView;
    View loadingView;
    RelativeLayout errorLayout;

    private String kpiName;
    private BusinessUnitViewModel businessUnitViewModel;
    private String panelTag;
    private boolean isViewOnly;
    private String orgId;
    /**
     * Allows only one load at a time: loadData cancels the previous load through this field before
     * it starts another.
     */
    private Subscription subscription;

    /**
     * kpiName null opens the overall performance; panelTag, when given, is the deep-link tag of
     * the series to scroll to.
     */
    public static void startActivity(Context context, String kpiName, BusinessUnitViewModel businessUnitViewModel,
                                     String panelTag, boolean isViewOnly, String orgId) {
        Intent intent = new Intent(context, KpiBreakdownActivity.class);
        intent.putExtra(KPI_NAME_EXTRA, kpiName);
        intent.putExtra(BUSINESS_UNIT_EXTRA, businessUnitViewModel);
        intent.putExtra(PANEL_TAG_EXTRA, panelTag);
        intent.putExtra(VIEW_ONLY_EXTRA, isViewOnly);
        intent.putExtra(ORG_ID_EXTRA, orgId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_kpi_break_down;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without extras the fields stay null and false, which opens the overall view with no
        // business unit.
        if (extras != null) {
            kpiName = extras.getString(KPI_NAME_EXTRA);
            businessUnitViewModel = (BusinessUnitViewModel) extras.getSerializable(BUSINESS_UNIT_EXTRA);
            panelTag = extras.getString(PANEL_TAG_EXTRA);
            isViewOnly = extras.getBoolean(VIEW_ONLY_EXTRA);
            orgId = extras.getString(ORG_ID_EXTRA);
        }
        setupToolbar(toolbar);
        toolbarTitle.setText(getTitleString());
        loadData();
        Analytics.sendEvent("view screen", "kpi breakdown");
    }

    private String getTitleString() {
        if (kpiName == null) {
            return getString(R.string.kpi_breakdown_overall_title);
        }
        // A name with no entry for this unit comes back as UNKNOWN, and the raw name is shown in
        // its place.
        KpiBreakdownEnum kpi = KpiBreakdownEnum.from(kpiName, getBusinessUnitEnum());
        return kpi == KpiBreakdownEnum.UNKNOWN ? kpiName : getString(kpi.getNameStringId());
    }

    private BusinessUnitEnum getBusinessUnitEnum() {
        // A missing unit becomes UNKNOWN, and for that unit KpiBreakdownEnum.from can only return
        // UNKNOWN.
        return businessUnitViewModel == null ? BusinessUnitEnum.UNKNOWN : businessUnitViewModel.getBusinessUnit();
    }

    private void loadData() {
        ReportFilter filter = new ReportFilter();
        filter.setBusinessUnit(businessUnitViewModel);
        filter.setOffSet(OFFSET_DAYS);
        // Set even when kpiName is null, because the null check below is what chooses the overall
        // request.
        filter.setKpi(new ReportFilter.Kpi(kpiName));

        Observable<List<KpiBreakdownViewModel>> observable = kpiName == null
                ? KpiBreakdownDataManager.getOverallData(filter, orgId)
                : KpiBreakdownDataManager.getKpiData(filter, false, orgId);
        // No business unit: there is nothing to ask for.
        if (observable == null) {
            // In this case the error appears without the loading view ever being shown.
            showError(APIException.create(APIException.Kind.UNEXPECTED));
            return;
        }
        HPUIUtils.setVisibility(true, loadingView);
        HPUIUtils.setVisibility(false, errorLayout);
        // Cancels a load that is still running, so an older answer cannot replace a newer one
        // after a retry.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The work runs on an io thread and the results arrive on the main thread, where the views
        // can be touched.
        subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<KpiBreakdownViewModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any other throwable is wrapped as an UNEXPECTED error, so showError
                        // always receives an APIException.
                        showError(e instanceof APIException ? (APIException) e : APIException.create(APIException.Kind.UNEXPECTED));
                    }

                    @Override
                    public void onNext(List<KpiBreakdownViewModel> models) {
                        // A failed response gives null, shown like an error.
                        if (models == null) {
                            showError(APIException.create(APIException.Kind.UNEXPECTED));
                        } else {
                            showPanels(models);
                        }
                    }
                });
    }

    private void showPanels(List<KpiBreakdownViewModel> models) {
        HPUIUtils.setVisibility(false, loadingView, errorLayout);
        HPUIUtils.setVisibility(true, contentLayout);
        // Cleared so that a second successful load replaces the panels instead of adding to them.
        panelsContainerView.removeAllViews();
        View panelToFocus = null;
        for (KpiBreakdownViewModel model : models) {
            KpiBreakdownPanel panel = new KpiBreakdownPanel(this, isViewOnly);
            panelsContainerView.addView(panel, HPUIUtils.getPanelLayoutParams(this));
            panel.updateViewModel(model);
            // Compares the tag, ignoring case, with the constant's name, which is what
            // getDeepLinkTag returns, so a lower-case tag still finds its panel. If several panels
            // match, the last one wins.
            if (panelTag != null && model.getKpiBreakdownEnum() != null
                    && panelTag.equalsIgnoreCase(model.getKpiBreakdownEnum().getDeepLinkTag())) {
                panelToFocus = panel;
            }
        }
        if (panelToFocus != null) {
            final View focus = panelToFocus;
            // Posted so getTop is read after the new panels have been laid out; read right away,
            // it would still be 0 for a view that was just added.
            scrollView.post(() -> scrollView.scrollTo(0, focus.getTop()));
        }
    }

    private void showError(APIException exception) {
        HPUIUtils.setVisibility(false, loadingView);
        // HPLocaleUtils turns the exception into a short localized message for the error layout.
        new ErrorView().displayErrorView(errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, exception),
                exception.getKind(), false, true, true, null);
    }

    void onTryAgainClicked() {
        // Reruns the whole load; loadData cancels any pending subscription first.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no result or error reaches the views of a destroyed
        // activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
