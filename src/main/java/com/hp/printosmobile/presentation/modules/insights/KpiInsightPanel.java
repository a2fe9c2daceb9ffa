/*
 * Shows an InsightsViewModel through the chart in its layout and serves as that chart's callback.
 * updateViewModel stores the model, hides the loading view and passes the model to the chart.
 * Picking a period shows the loading view and posts an event, and the loading view stays up until
 * a valid model arrives. Sharing goes through the holder's KpiInsightPanelCallback: the share
 * button reports the panel to it, and sharePanel stores a bitmap of the panel and hands back its
 * Uri. The current model's KPI chooses both the title and the Panel value used when sharing.
 */
package com.hp.printosmobile.presentation.modules.insights;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.KpiInsightPanelBinding;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.insights.events.KpiInsightPanelDateSelectedEvent;
import com.hp.printosmobile.presentation.modules.shared.PanelShareCallbacks;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.util.Date;

/**
 * The top 5 reasons of jams or failures over a period, as a pie with its labels. Picking another
 * period posts {@link KpiInsightPanelDateSelectedEvent}; a reason with corrective actions opens
 * them in {@link CorrectiveActionsDialog}.
 */
public class KpiInsightPanel extends PrintOSPanelView<InsightsViewModel> implements SharableObject,
        InsightsChartView.InsightsChartViewCallback {

    public static final String TAG = KpiInsightPanel.class.getSimpleName();
    private static final String SCREENSHOT_FILE_NAME = "insight_screenshot";

    /**
     * What the panel asks of the screen that holds it.
     */
    public interface KpiInsightPanelCallback extends PanelShareCallbacks {
    }

    /**
     * Passed on to CorrectiveActionsDialog, which decides what a view-only user may do there.
     */
    private final boolean isViewOnly;
    private KpiInsightPanelBinding binding;
    private KpiInsightPanelCallback callback;

    public KpiInsightPanel(Context context, boolean isViewOnly) {
        super(context);
        this.isViewOnly = isViewOnly;
    }

    @Override
    public int getContentView() {
        return R.layout.kpi_insight_panel;
    }

    @Override
    public void bindViews() {
        // binding is set here. updateViewModel and onPeriodSelected use it, so those calls depend
        // on this having run first.
        binding = KpiInsightPanelBinding.bind(getView());
        binding.insightsChart.setCallback(this);
        // The loading view starts hidden and is only shown once a period is picked.
        binding.largeLoadingView.setVisibility(GONE);
    }

    @Override
    public Spannable getTitleSpannable() {
        // Until a model is set, the title is empty text.
        if (getViewModel() == null) {
            return new SpannableString("");
        }
        return new SpannableString(getTitle());
    }

    private String getTitle() {
        return getContext().getString(getViewModel().getInsightKpiEnum() == InsightsViewModel.InsightKpiEnum.JAM
                ? R.string.insights_top_jams_title : R.string.insights_top_failures_title);
    }

    @Override
    protected String getEmptyCardText() {
        return "";
    }

    @Override
    protected boolean hasSharingButton() {
        return true;
    }

    public void addCallback(KpiInsightPanelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void updateViewModel(InsightsViewModel viewModel) {
        setViewModel(viewModel);
        // If the base class rejects the model, the chart keeps its old data and the loading view
        // stays as it was.
        if (!isValidViewModel()) {
            return;
        }
        binding.largeLoadingView.setVisibility(GONE);
        setTitle(getTitleSpannable());
        binding.insightsChart.setViewModel(viewModel);
    }

    private Panel getPanel() {
        // With no model, the value falls back to FAILURE_CHART.
        return getViewModel() != null && getViewModel().getInsightKpiEnum() == InsightsViewModel.InsightKpiEnum.JAM
                ? Panel.JAM_CHART : Panel.FAILURE_CHART;
    }

    @Override
    public void onPeriodSelected(Date from, Date to) {
        if (getViewModel() == null) {
            return;
        }
        // The loading view stays visible until updateViewModel gets a valid model for the new
        // period.
        binding.largeLoadingView.setVisibility(VISIBLE);
        new KpiInsightPanelDateSelectedEvent(getViewModel().getInsightKpiEnum(), from, to).selfPost();
    }

    @Override
    public void onCorrectiveActionsClicked(InsightsViewModel.InsightModel insightModel) {
        // The dialog gets a callback only when the hosting context implements its interface;
        // otherwise it gets null.
        CorrectiveActionsDialog dialog = CorrectiveActionsDialog.getInstance(insightModel, isViewOnly,
                getContext() instanceof CorrectiveActionsDialog.CorrectiveActionsDialogCallback
                        ? (CorrectiveActionsDialog.CorrectiveActionsDialogCallback) getContext() : null);
        DialogManager.openDialog(dialog, getContext(), CorrectiveActionsDialog.TAG);
    }

    @Override
    protected void onShareClicked() {
        if (callback != null) {
            callback.onShareButtonClicked(getPanel());
        }
    }

    @Override
    public void sharePanel() {
        // Without a holder to receive the screenshot, or a model to title it, nothing is captured.
        if (callback == null || getViewModel() == null) {
            return;
        }
        Bitmap bitmap = getShareableBitmap();
        // If no bitmap can be made, nothing is stored and the holder is not told.
        if (bitmap != null) {
            Uri uri = FileUtils.store(getContext(), bitmap, SCREENSHOT_FILE_NAME);
            callback.onScreenshotCreated(getPanel(), uri, getTitle(), "", this);
        }
    }

    @Override
    public String getShareAction() {
        return "Top 5";
    }
}
